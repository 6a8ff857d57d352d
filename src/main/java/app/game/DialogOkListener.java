/*
 * Click handler for a PopupDialog button: plays the click sound when enabled, asks the optional
 * result listener to view the result, then hides the dialog.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DialogOkListener extends ClickListener {
    private PopupDialog dialog;
    private final GameContext resources;
    private final ResultDialog2.ResultListener listener;

    DialogOkListener(PopupDialog popupDialog, GameContext gameContext, ResultDialog2.ResultListener popupListener) {
        this.dialog = popupDialog;
        this.resources = gameContext;
        this.listener = popupListener;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (this.resources.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        // A null listener is allowed and the dialog still closes; the listener is told before hide
        // is called.
        if (this.listener != null) {
            this.listener.onViewResult();
        }
        this.dialog.hide();
        event.handle();
    }
}
