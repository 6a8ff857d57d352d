/*
 * Download-button handler on the invite screen. When online, it opens the store page for the
 * package named by the clicked actor, turns the button into a claim button and records the package
 * in a stored string. When offline, it shows a popup instead.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RateAppClickListener extends ClickListener
{
    private InviteScreen shop;

    RateAppClickListener(InviteScreen shop)
    {
        this.shop = shop;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        if (this.shop.game.activity.isNetworkConnected())
        {
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + event.getTarget().getName());
            ((Image)event.getTarget()).setDrawable(this.shop.game.getDrawable2("CLAIM_BUTTON"));
            // Swapping listeners makes the next click run the installed-package check in
            // UnlockClickListener instead of opening the store again.
            event.getTarget().removeListener(this.shop.buyListener);
            event.getTarget().addListener(this.shop.claimListener);
            // Package names are appended with no separator; UnlockClickListener later removes them
            // again by text replace.
            this.shop.game.preferences.putString(GameConstants.downloadPkgKey,this.shop.game.preferences.getString(GameConstants.downloadPkgKey, "") + event.getTarget().getName());
        }
        else
        {
            (new PopupDialog(this.shop.game, false)).show(this.shop.game.stage);
        }
    }
}
