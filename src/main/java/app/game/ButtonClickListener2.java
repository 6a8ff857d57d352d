/*
 * Click handler for a PopupDialog button. It plays the click sound when the sound preference is on
 * (default true), runs the optional action, then hides the owning dialog and marks the event
 * handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener2 extends ClickListener
{
    private PopupDialog owner;

    private final GameContext game;
    private final Action action;

    ButtonClickListener2(PopupDialog owner, GameContext game, Action action) {
        this.owner = owner;
        this.game = game;
        this.action = action;
    }

    public final void clicked(InputEvent event, float x, float y) {
        if (this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
            // Creates the shared SoundManager lazily on the first click that needs it.
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        // With a null action, the button only closes the dialog.
        if (this.action != null) {
            this.action.perform();
        }
        this.owner.hide();
        event.handle();
    }
}
