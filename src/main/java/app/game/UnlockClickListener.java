/*
 * Claim-button handler on the invite screen. If the package named by the clicked actor is
 * installed, it shows a 2500-chip reward popup, marks the package claimed, adds 2500 chips and
 * rebuilds the offers. Otherwise it turns the button back into a download button and shows a
 * not-downloaded popup. Both paths drop the package from the pending download string.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.List;

final class UnlockClickListener extends ClickListener
{
    private InviteScreen shop;

    UnlockClickListener(InviteScreen shop)
    {
        this.shop = shop;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        List<String> items = this.shop.game.activity.getInstalledPackages();
        String itemName = event.getTarget().getName();
        if (items.contains(itemName))
        {
            (new RewardPopup2(this.shop.game, 0L, 2500L, false)).show(this.shop.game.stage);
            this.shop.game.preferences.putBoolean(itemName, true);
            // replace removes every occurrence of the name from the concatenated string that
            // RateAppClickListener appends to.
            this.shop.game.preferences.putString(GameConstants.downloadPkgKey, this.shop.game.preferences.getString(GameConstants.downloadPkgKey, "").replace(itemName, ""));
            this.shop.game.profile.setChips(this.shop.game.profile.chips + 2500L);
            InviteScreen.rebuildOffers(this.shop, this.shop.game);
        }
        else
        {
            ((Image)event.getTarget()).setDrawable(this.shop.game.getDrawable2("2500_BUTTON"));
            // Swapping back to buyListener makes the next click open the store page again.
            event.getTarget().removeListener(this.shop.claimListener);
            event.getTarget().addListener(this.shop.buyListener);
            (new NotDownloadedPopup(this.shop.game)).show(this.shop.game.stage);
            this.shop.game.preferences.putString(GameConstants.downloadPkgKey, this.shop.game.preferences.getString(GameConstants.downloadPkgKey, "").replace(itemName, ""));
        }
    }
}
