/*
 * Confirm button handler for a PopupDialog: it plays the click sound if sound is enabled, calls
 * onConfirm on the optional TableActionCallback, then hides the dialog and marks the event
 * handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmClickListener4 extends ClickListener
{

    private PopupDialog screen;
    private final GameContext assets;
    private final TableActionCallback callback;

    ConfirmClickListener4(PopupDialog popupDialog, GameContext game, TableActionCallback tableActionCallback)
    {
        super();
        this.screen = popupDialog;
        this.assets = game;
        this.callback = tableActionCallback;
    }

    public final void clicked(InputEvent e, float x, float y)
    {
        // The sound preference defaults to true, so the click plays unless sound was turned off.
        if (assets.preferences.getBoolean(GameConstants.soundKey, true))
        {
            if (SoundManager.instance == null ) SoundManager.instance = new SoundManager();
            SoundManager.instance.playButtonClick();
        }

        // With a null callback, the dialog is simply hidden with no other action.
        if (callback != null) callback.onConfirm();
        screen.hide();
        e.handle();
    }
}
