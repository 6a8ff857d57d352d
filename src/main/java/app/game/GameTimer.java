/*
 * Holds a game timer's state (running flag, elapsed seconds, duration, timeout action, countdown
 * task) with a java.util.Timer, and turns a count of seconds into clock text.
 */
package app.game;

import java.util.Timer;

public final class GameTimer {
    public boolean running;
    public int elapsed;
    public TimeoutAction onTimeout;
    public CountdownTask countdownTask;
    public int duration;
    public Timer timer;
    private String timeText;

    public GameTimer() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();
    }

    /**
     * Pads each field to two digits: 3725 gives hours 1, remainder 125, minutes 2 and seconds 5,
     * so "01:02:05". Hours of 100 or more keep every digit, and the result is also kept in
     * timeText.
     */
    public final String formatTime(int seconds) {
        int hours = seconds / 3600;
        if (hours < 10) {
            this.timeText = "0" + hours + ":";
        } else {
            this.timeText = hours + ":";
        }
        int rest = seconds % 3600;
        int minutes;
        if ((minutes = rest / 60) < 10) {
            this.timeText = this.timeText + "0" + minutes + ":";
        } else {
            this.timeText = this.timeText + minutes + ":";
        }
        int secs;
        if ((secs = seconds % 60) < 10) {
            this.timeText = this.timeText + "0" + secs;
        } else {
            this.timeText = this.timeText + secs;
        }
        return this.timeText;
    }
}
