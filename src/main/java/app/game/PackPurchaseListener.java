/*
 * Sells a deck pack when its image is clicked, paying with either cash or chips from the player
 * profile according to the flag fixed at construction. On success it deducts the price, adds the
 * pack to the owned decks, hides the price widgets and makes the pack the selected deck. After
 * that, the image answers to the screen's shared deck listener instead of this one. If the balance
 * is short, a dialog reports it in the matching currency mode.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PackPurchaseListener extends ClickListener {

    private DecksDialog screen;
    /**
     * Picks the balance charged: cash when true, chips when false.
     */
    private final boolean useCash;
    private final String priceText;
    private final Image packImage;
    private final String packName;
    private final Label priceLabel;
    private final Image priceIcon;

    PackPurchaseListener(DecksDialog screen, boolean useCash, String priceText, Image image, String packName, Label priceLabel, Image priceIcon) {
        this.screen = screen;
        this.useCash = useCash;
        this.priceText = priceText;
        this.packImage = image;
        this.packName = packName;
        this.priceLabel = priceLabel;
        this.priceIcon = priceIcon;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (useCash) {
            long cash = screen.game.profile.cash;
            // The price text must be a plain integer, or parseInt throws before any state changes;
            // e.g. cash 500 and price 300 leaves 200.
            int price = Integer.parseInt(priceText);
            if (cash >= price) {
                // Swapping listeners means later clicks select the owned deck rather than buying
                // it again.
                packImage.removeListener(this);
                packImage.addCaptureListener(screen.deckListener);
                screen.game.profile.setCash(cash - price);
                // Owned decks are kept as one comma-separated string, so the new name is appended
                // after a comma.
                screen.game.profile.setDecks(screen.game.profile.decks + "," + packName);
                priceLabel.setVisible(false);
                priceIcon.setVisible(false);
                packImage.setDrawable(screen.usingDrawable);
                // No deck may be selected yet, so the old highlight is reset only when one exists.
                if (screen.selectedImage != null) {
                    screen.selectedImage.setDrawable(screen.useDrawable);
                }
                screen.selectedImage = packImage;
                screen.game.profile.setSelectedDeck(packName);
                DecksDialog.purchaseComplete(screen, packName);
            } else {
                NotEnoughChipsDialog md = new NotEnoughChipsDialog(screen.game, screen, "Unfortunately you don't have enough \nCash to buy this pack");
                md.setCashMode(true);
                md.show(screen.game.stage);
            }
        } else {
            long chips = screen.game.profile.chips;
            int price = Integer.parseInt(priceText);
            // Mirrors the cash branch step for step, charging the chip balance instead.
            if (chips >= price) {
                packImage.removeListener(this);
                packImage.addCaptureListener(screen.deckListener);
                screen.game.profile.setChips(chips - price);
                System.out.println(packName + "  sdsa   " + screen.game.profile.decks);
                screen.game.profile.setDecks(screen.game.profile.decks + "," + packName);
                priceLabel.setVisible(false);
                priceIcon.setVisible(false);
                packImage.setDrawable(screen.usingDrawable);
                if (screen.selectedImage != null) {
                    screen.selectedImage.setDrawable(screen.useDrawable);
                }
                screen.selectedImage = packImage;
                screen.game.profile.setSelectedDeck(packName);
                DecksDialog.purchaseComplete(screen, packName);
            } else {
                NotEnoughChipsDialog md = new NotEnoughChipsDialog(screen.game, screen, "Unfortunately you don't have enough \nChips to buy this pack");
                md.setCashMode(false);
                md.show(screen.getStage());
            }
        }
        // Runs on both success and refusal, so the click is always marked handled.
        event.handle();

    }
}
