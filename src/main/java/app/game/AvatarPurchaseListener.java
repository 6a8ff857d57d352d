/*
 * Handles a click on an avatar's buy button in the avatar shop. It plays the click sound, then
 * checks the chosen balance, cash or chips, against the price. If the balance is enough, it
 * deducts the price, marks the slot owned, removes the buy widgets, records the avatar as owned
 * and shows the purchase popup through AvatarsStage.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class AvatarPurchaseListener extends ClickListener {
    private final OwnedItemTable slot;
    private final ImageTextButton button;
    private final Image image;

    private AvatarsStage screen;
    private final String avatarId;
    private final boolean useCash;
    /**
     * Parsed with Integer.parseInt on every click, so it must hold a plain decimal integer or the
     * click throws NumberFormatException.
     */
    private final String priceText;

    AvatarPurchaseListener( AvatarsStage screen, boolean useCash, String price, OwnedItemTable slot, ImageTextButton button, Image image, String avatarId )
    {
        this.screen = screen;
        this.useCash = useCash;
        this.priceText = price;
        this.slot = slot;
        this.button = button;
        this.image = image;
        this.avatarId = avatarId;
    }

    @Override
    public final void clicked( final InputEvent event, final float x, final float y )
    {
        if ( this.screen.game.preferences.getBoolean( GameConstants.soundKey, true ) )
        {
            if ( SoundManager.instance == null )
            {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        // useCash decides which balance pays, profile.cash or profile.chips. The two branches
        // otherwise take the same steps in the same order.
        if ( this.useCash )
        {
            final long cash = this.screen.game.profile.cash;
            final int price = Integer.parseInt( this.priceText );
            // A short balance returns at once and leaves the UI, the balances and the event
            // untouched. For example, cash 40 against price 50 does nothing.
            if ( cash < price )
            {
                return;
            }
            this.slot.setBackground( this.screen.ownedBackground );
            this.button.remove();
            // The listener is detached before the image is removed, so this purchase cannot fire a
            // second time.
            this.image.removeListener( this );
            this.image.remove();
            this.screen.game.profile.setCash( cash - price );
            // Owned avatars are kept as one comma-separated string, and the new id is appended
            // after a comma. For example, "a1" plus "a2" becomes "a1,a2".
            this.screen.game.profile.setAvatars( new StringBuilder( String.valueOf( this.screen.game.profile.avtars ) ).append( "," ).append( this.avatarId ).toString() );
            // Buying an avatar switches the profile off the social-network avatar.
            this.screen.game.profile.useSocialAvtar = false;
            AvatarsStage.showPurchasePopup(this.screen, this.avatarId);
        }
        else
        {
            final long chips = this.screen.game.profile.chips;
            final int price = Integer.parseInt( this.priceText );
            // Same balance check as the cash branch, applied to chips.
            if ( chips < price )
            {
                return;
            }
            this.slot.setBackground(this.screen.ownedBackground);
            this.button.remove();
            this.image.removeListener( this );
            this.image.remove();
            this.screen.game.profile.setChips( chips - price );
            this.screen.game.profile.setAvatars( new StringBuilder( String.valueOf( this.screen.game.profile.avtars ) ).append( "," ).append( this.avatarId ).toString() );
            this.screen.game.profile.useSocialAvtar = false;
            AvatarsStage.showPurchasePopup(this.screen, this.avatarId);
        }
        event.handle();
    }
}
