/*
 * Click handler for a ResultDialog2 button: plays the click sound when the sound preference is on
 * (on by default), tells the optional result listener to retry, then hides the dialog.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DialogCancelListener2 extends ClickListener {
    private ResultDialog2 dialog;
    private final GameContext resources;
    private final ResultDialog2.ResultListener listener;

    DialogCancelListener2(ResultDialog2 dialog, GameContext resources, ResultDialog2.ResultListener listener) {
        this.dialog = dialog;
        this.resources = resources;
        this.listener = listener;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (this.resources.preferences.getBoolean(GameConstants.soundKey, true)) {
            // SoundManager is created on first use, so the click plays even if nothing built one
            // earlier.
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        if (this.listener != null) {
            this.listener.onRetry();
        }
        this.dialog.hide();
        event.handle();
    }
}
