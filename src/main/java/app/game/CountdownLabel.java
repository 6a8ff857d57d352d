package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Label that, while the panel is started, lowers the panel's countdown once per timer interval
 * each time it is drawn.
 */
final class CountdownLabel extends Label {
    private ConnectingDialog parent;
    private final GameContext resources;

    CountdownLabel(ConnectingDialog dialog, String string, Label.LabelStyle labelStyle, GameContext gameContext) {
        super(string, labelStyle);
        this.parent = dialog;
        this.resources = gameContext;
    }

    @Override
    public final void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        if (this.parent.started) {
            // One tick each time the timer's interval has elapsed.
            Interval timer = this.parent.timer;
            boolean reachedTarget;
            // The timer is compared against System.nanoTime, so period is in nanoseconds.
            // lastTick resets to now, so a long frame gives one tick and never catches up on
            // missed ones.
            if (timer.lastTick + timer.period <= System.nanoTime()) {
                timer.lastTick = System.nanoTime();
                reachedTarget = true;
            } else {
                reachedTarget = false;
            }
            if (reachedTarget && this.parent.countdown > 0) {
                --this.parent.countdown;
            }
            // Once the countdown reaches zero the number is no longer drawn, and the status text
            // is set again on every frame.
            if (this.parent.countdown > 0) {
                this.resources.buttonFont.draw(batch, String.valueOf(this.parent.countdown), this.getX() + this.getWidth(), this.getY() + this.getHeight() / 2.0f + this.resources.buttonFont.getXHeight() / 2.0f, 75.0f, 1, false);
                return;
            }
            this.parent.statusLabel.setText("Please Wait...");
        }
    }
}
