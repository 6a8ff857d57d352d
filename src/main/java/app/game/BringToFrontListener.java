/*
 * Capture listener that raises its text bubble above its siblings whenever a touch starts on it.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BringToFrontListener extends InputListener {
    private TextBubbleTable bubble;

    BringToFrontListener (TextBubbleTable bubble) {
        this.bubble = bubble;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        bubble.toFront();
        // Returning false leaves the touch unclaimed, so the actor that was actually hit still
        // receives it.
        return false;
    }
}
