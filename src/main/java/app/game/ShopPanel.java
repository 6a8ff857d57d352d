/*
 * Builds the shop screen: a full-screen table with the store background, a SHOP title, a back
 * button, cash and chip counters, and six tab images. Each tappable image gets its own click
 * listener built from this panel and the shared context. Counters and back button are placed by
 * hand, while the table lays out the tabs as a grid.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class ShopPanel extends BaseScreen {
    public ShopPanel(GameContext resources) {
        super(resources.font20, Color.WHITE);

        Table stack = new Table();
        stack.setBounds(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);
        // Align value 2 is top, so the tab grid sits at the top of the screen instead of the
        // centre.
        stack.align(2);
        stack.setBackground(resources.getDrawable2("bg/store_bg"));

        final Label.LabelStyle shopLabelStyle = new Label.LabelStyle();
        shopLabelStyle.font = resources.facebookFont;
        final Label shopLabel = new Label("SHOP", shopLabelStyle);
        // The label's width comes from its text, so this centres the title horizontally, 50 pixels
        // below the top.
        shopLabel.setPosition(GameConstants.screenWidth / 2 - shopLabel.getWidth() / 2.0F, GameConstants.screenHeight - 50);
        stack.addActor(shopLabel);
        addActor(stack);
        BitmapFont font = resources.font20;
        // font20 is the shared context font, so this colour holds wherever it is drawn, not only
        // here.
        font.setColor(Color.WHITE);

        Image cashIcon = new CashImage(this, resources.getDrawable2("cash_bar"), font, resources);
        Image chipIcon = new ChipsImage4(this, resources.getDrawable2("chip_bar"), font, resources);

        Image backButton = new Image(resources.getDrawable2("back"));
        Image tabChips = new Image(resources.getDrawable2("chips_tab"));
        Image tabCash = new Image(resources.getDrawable2("cash_tab"));
     	Image tabFreeStuff = new Image(resources.getDrawable2("free stuff_tab"));
     	Image tabAvatars = new Image(resources.getDrawable2("avatars_tab"));
     	Image tabDecks = new Image(resources.getDrawable2("decks_tab"));
     	Image tabOffers = new Image(resources.getDrawable2("offers_tab"));

        backButton.addListener(new RandomVideoClickListener(this, resources));
        chipIcon.addListener(new PopupClickListener(this, resources));
        cashIcon.addListener(new CashStoreClickListener(this, resources));
        
        tabChips.addListener(new CloseAndShopListener(this, resources));
        tabCash.addListener(new ShopCloseListener(this, resources));
        tabFreeStuff.addListener(new MenuItemClickListener(this, resources));
        tabAvatars.addListener(new ContinueClickListener2(this, resources));
        tabDecks.addListener(new BasicModeClickListener(this, resources));
        tabOffers.addListener(new ButtonClickListener(this, resources));

        // These three are added with addActor, so the table's layout ignores them and these
        // positions hold.
        backButton.setPosition(20.0F, GameConstants.screenHeight - 50);
        cashIcon.setPosition(500.0F, GameConstants.screenHeight - 50);
        chipIcon.setPosition(620.0F, GameConstants.screenHeight - 50);

        stack.addActor(backButton);
        stack.addActor(cashIcon);
        stack.addActor(chipIcon);

        // Cells form two rows of three; pad is top, left, bottom, right, so the first row sits 70
        // below the table top and the middle column gets 5 pixels on each side.
        stack.add(tabChips).pad(70, 0, 0, 0);
        stack.add(tabCash).pad(70, 5, 0, 5);
        stack.add(tabFreeStuff).pad(70, 0, 0, 0);
        
        stack.row();
        
        stack.add(tabAvatars).pad(10, 0, 0, 0);
        stack.add(tabDecks).pad(10, 5, 0, 5);
        stack.add(tabOffers).pad(10, 0, 0, 0);
    }
}
