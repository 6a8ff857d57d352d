/*
 * Click handler on a ShopScreen that plays the button sound when the sound preference is on
 * (default true). It then shows a new StoreScreen3 on the game stage with the confirmed flag,
 * hides the owning ShopScreen and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmPurchaseListener extends ClickListener
{
    private ShopScreen owner;

    private final GameContext game;
    private final Boolean confirmed;

    ConfirmPurchaseListener(ShopScreen owner, GameContext game, Boolean confirmed) {
        this.owner = owner;
        this.game = game;
        this.confirmed = confirmed;
    }

    public final void clicked(InputEvent event, float x, float y) {
        if (this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        // booleanValue() unboxes the Boolean, so a null confirmed throws NullPointerException here
        // before anything is shown.
        final StoreScreen3 popup = new StoreScreen3(this.game, this.confirmed.booleanValue());
        // The new popup is shown before the owner is hidden.
        popup.show(this.game.stage, null);
        this.owner.hide();
        event.handle();
    }
}
