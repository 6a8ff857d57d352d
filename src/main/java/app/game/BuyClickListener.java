/*
 * Click handler for a purchase button on the offers panel. It consumes the event and plays the
 * click sound when the sound preference is on. It then asks the platform activity to show the
 * purchase popup for its item id.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BuyClickListener extends ClickListener
{
    private final String itemId;
    private OffersScreenPanel overlay;

    BuyClickListener(OffersScreenPanel parentPanel, String itemId)
    {
        this.overlay = parentPanel;
        this.itemId = itemId;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        event.handle();
        if (this.overlay.game.preferences.getBoolean(GameConstants.soundKey, true))
        {
            if (SoundManager.instance == null)
            {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        GameContext game = this.overlay.game;
        System.out.println("Hearts.buy()");
        // The item id given at construction decides which purchase the popup offers.
        game.activity.showPopup(this.itemId, game);
    }
}
