/*
 * Handles a click that opens the avatar shop panel for one avatar. It plays the click sound, shows
 * the panel, then shows any pending purchase popup on the game stage and clears it through
 * AvatarsStage.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayButtonListener extends ClickListener {
    private AvatarsStage screen;
    private final String avatar;

    PlayButtonListener( AvatarsStage screen, String avatar )
    {
        this.screen = screen;
        this.avatar = avatar;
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
        // The panel goes on the screen's own stage, while the popup below goes on the game stage.
        new AvatarShopPanel( this.screen.game, avatar).show(this.screen.getStage());
        // A null popup is skipped. clearPurchasePopup runs either way, after the event is handled.
        if ( this.screen.purchasePopup != null )
        {
            this.screen.purchasePopup.show( this.screen.game.stage );
        }
        event.handle();
        AvatarsStage.clearPurchasePopup(this.screen);
    }
}
