/*
 * Cancel-button handler for a result dialog. After the optional click sound it calls the
 * listener's onNextHand, if a listener was supplied, and then hides the dialog.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DialogCancelListener extends ClickListener
{
    private ResultDialog2 popup;
    private final GameContext game;
    private final ResultDialog2.ResultListener action;

    DialogCancelListener(ResultDialog2 popup, GameContext game, ResultDialog2.ResultListener action)
    {
        this.popup = popup;
        this.game = game;
        this.action = action;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        if (this.game.preferences.getBoolean(GameConstants.soundKey, true))
        {
            if (SoundManager.instance == null)
            {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        if (action != null)
        {
            action.onNextHand();
        }
        // A null action is allowed; the dialog is hidden either way, after the callback has run.
        popup.hide();
        event.handle();
    }
}
