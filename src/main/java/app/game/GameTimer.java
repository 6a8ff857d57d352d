package app.game;

import java.util.Timer;

public final class GameTimer {
    public boolean running;
    public int elapsed;
    public TimeoutAction stats;
    public CountdownTask owner;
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
     * Formats seconds as zero-padded HH:MM:SS, so 3725 gives "01:02:05". Hours are not capped, so
     * 360000 gives "100:00:00". The result is also kept in timeText.
     */
    public final String formatTime(int n) {
        int n2 = n / 3600;
        if (n2 < 10) {
            this.timeText = "0" + n2 + ":";
        } else {
            this.timeText = new StringBuilder(String.valueOf(n2)).append(":").toString();
        }
        int n3 = n % 3600;
        int n4;
        if ((n4 = n3 / 60) < 10) {
            final String timeText = this.timeText;
            this.timeText = timeText + "0" + n4 + ":";
        } else {
            final String timeText2 = this.timeText;
            this.timeText = timeText2 + n4 + ":";
        }
        int n5;
        if ((n5 = n % 60) < 10) {
            final String timeText3 = this.timeText;
            this.timeText = timeText3 + "0" + n5;
        } else {
            final String timeText4 = this.timeText;
            this.timeText = timeText4 + n5;
        }
        return this.timeText;
    }
}
