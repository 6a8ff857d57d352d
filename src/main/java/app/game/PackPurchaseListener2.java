/*
 * Click handler for buying an avatar pack, with cash when cashPrice is set and with chips
 * otherwise; prices are decimal strings parsed on every click. A purchase that can be afforded
 * deducts the price, appends the pack id to the profile's comma-separated avatar list, turns off
 * the social avatar, removes this listener from the pack image so the pack can't be bought twice,
 * hides the pack's table and shows the bought notice. A shortfall opens a NotEnoughChipsDialog in
 * the matching cash or chip mode instead.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PackPurchaseListener2 extends ClickListener {

    private AvatarShopPanel dialogParent;
    private final GameContext game;
    private final String cashPrice;
    private final String packId;
    private final Image packImage;
    private final Table packTable;
    private final String chipPrice;


    PackPurchaseListener2(AvatarShopPanel dialogParent, GameContext game, String cashPrice, String packId, Image image, Table table, String chipPrice) {
        this.dialogParent = dialogParent;
        this.game = game;
        this.cashPrice = cashPrice;
        this.packId = packId;
        packImage = image;
        packTable = table;
        this.chipPrice = chipPrice;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        boolean playSound = game.preferences.getBoolean(GameConstants.soundKey, true);
        if (playSound) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }

        // A non-null cashPrice selects cash payment and chipPrice is not read; in the chip branch
        // chipPrice must hold an integer, or parseInt throws NumberFormatException.
        if (cashPrice != null) {
            long currentCash = game.profile.cash;
            int price = Integer.parseInt(cashPrice);
            // Equality is enough: with 500 cash and a price of 500 the purchase goes through and
            // leaves 0.
            if (currentCash >= price) {
                long newCash = currentCash - price;
                game.profile.setCash(newCash);
                // The id is joined with a leading comma, so an avatar string "a,b" becomes "a,b,p"
                // for pack id p.
                game.profile.setAvatars(game.profile.avtars + "," + packId);
                game.profile.useSocialAvtar = false;
                packImage.removeListener(this);
                packTable.setVisible(false);
                AvatarShopPanel.showPackBought(dialogParent, packId);
            } else {
                NotEnoughChipsDialog messageDialog = new NotEnoughChipsDialog(game, dialogParent, "Unfortunately you don't have enough \nCash to buy this pack");
                messageDialog.setCashMode(true);
                messageDialog.show(game.stage);
            }
        } else {
            long currentChips = game.profile.chips;
            int price = Integer.parseInt(chipPrice);
            if (currentChips >= price) {
                packImage.removeListener(this);
                packTable.setVisible(false);
                long newChips = currentChips - price;
                game.profile.setChips(newChips);
                game.profile.setAvatars(game.profile.avtars + "," + packId);
                game.profile.useSocialAvtar = false;
                AvatarShopPanel.showPackBought(dialogParent, packId);
            } else {
                NotEnoughChipsDialog messageDialog = new NotEnoughChipsDialog(game, dialogParent, "Unfortunately you don't have enough \nChips to buy this pack");
                messageDialog.setCashMode(false);
                // Unlike the cash branch, this dialog goes on the panel's own stage rather than
                // game.stage.
                messageDialog.show(dialogParent.getStage());
            }
        }
        event.handle();
    }
}
