package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmPurchaseListener extends ClickListener
{
    private ShopScreen owner;

    private final GameContext purchase;
    private final Boolean confirmed;

    ConfirmPurchaseListener(ShopScreen owner, GameContext purchase, Boolean confirmed) {
        this.owner = owner;
        this.purchase = purchase;
        this.confirmed = confirmed;
    }

    /**
     * The click sound plays unless the sound preference is false; a missing preference counts as
     * on.
     */
    public final void clicked(InputEvent inputEvent, float n, float n2) {
        if (this.purchase.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        // Unboxing throws if confirmed is null. The new popup is shown before this one is hidden.
        final StoreScreen3 popup = new StoreScreen3(this.purchase, this.confirmed.booleanValue());
        popup.show(this.purchase.stage, null);
        this.owner.hide();
        inputEvent.handle();
    }
}
