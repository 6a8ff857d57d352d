/*
 * Handles a click on a shop button. It plays the click sound when the sound preference is on,
 * which is the default. If the context is ready, it opens the offers panel on the shop's stage and
 * hides the shop; otherwise it shows a popup on the main stage.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener
{
    private ShopPanel dialog;

    private final GameContext context;

    ButtonClickListener(ShopPanel dialog, GameContext context)
    {
      this.dialog = dialog;
      this.context = context;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (this.context.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        if (this.context.isReady)
        {
            new OffersScreenPanel(this.context).showOn(this.dialog.getStage(), null);
            this.dialog.hide();
        }
        else {
            new PopupView(this.context).show(this.context.stage);
        }

        event.handle();
    }
}
