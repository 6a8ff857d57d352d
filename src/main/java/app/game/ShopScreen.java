/*
 * Builds the chip store screen: a full-screen table with a top header (title, cash bar, chip bar,
 * back button) and a grid of eight product buttons. Each button's caption is a price stored in
 * preferences under its product id, with a placeholder used otherwise. Clicks go to
 * BuyClickListener2 for products, to DialogCloseClickListener for back and to
 * ConfirmPurchaseListener for the cash bar, and the last two both receive showBack.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class ShopScreen extends BaseScreen
{
    /**
     * The three arrays are parallel: index i gives the button image name, the fallback caption and
     * the product id, so all three must keep the same length and order.
     */
    private String[] amountLabels = new String[] {
        "50k", "200k", "1m", "2m", "20m", "200m", "1b", "5b"};
    private String[] priceLabels = new String[] {
        "$1", "$1", "$1", "$1", "$1", "$1", "$1", "$1"
    };

    String productIds[] = {
        "iap_50000chips",
        "iap_200000chips",
        "iap_1000000chips",
        "iap_2000000chips",
        "iap_20000000chips",
        "iap_200000000chips",
        "iap_1000000000chips",
        "iap_5000000000chips"
    };

    public ShopScreen(GameContext assets, Boolean showBack)
    {
        // font20 and white are passed to the base screen before any actors are built.
        super(assets.font20, Color.WHITE);

        Table root = new Table();
        root.setBounds(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);
        // Alignment value 2 is Align.top in libGDX, so the grid added below sits at the top of the
        // root table.
        root.align(2);
        root.setBackground(assets.getDrawable2("bg/store_bg"));

        Label.LabelStyle fontStyle = new Label.LabelStyle();
        fontStyle.font = assets.facebookFont;
        Label title = new Label("CHIPS", fontStyle);
        // The title is centred horizontally and placed 50 units below the top edge, the same
        // height as the bars and the back button.
        title.setPosition(GameConstants.screenWidth/2 - title.getWidth()/2, GameConstants.screenHeight - 50);
        root.addActor(title);

        BitmapFont font = assets.font20;
        // This changes the colour of the shared font20 object, so other users of that font also
        // draw in white.
        font.setColor(Color.WHITE);

        CashLabelImage2 cash = new CashLabelImage2(this, assets.getDrawable2("cash_bar"), font, assets);
        ChipsLabelImage chips = new ChipsLabelImage(this, assets.getDrawable2("chip_bar"), font, assets);
        Image back = new Image(assets.getDrawable2("back"));
        back.setPosition(20, GameConstants.screenHeight - 50);
        cash.setPosition(500, GameConstants.screenHeight - 50);
        chips.setPosition(620, GameConstants.screenHeight - 50);
        root.addActor(cash);
        root.addActor(chips);
        root.addActor(back);

        Table grid = new Table();
        // The 72-unit top padding keeps the grid below the header row of absolutely positioned
        // actors.
        root.add(grid).padTop(72);
        int i;
        for (i = 0; i<amountLabels.length; i++)
        {
            ImageTextButton.ImageTextButtonStyle style = new ImageTextButton.ImageTextButtonStyle();
            style.font = assets.timerFont;
            style.up = assets.getDrawable2("inapp/" + amountLabels[i]);
            // A price saved under the product id replaces the placeholder; for example, a stored
            // value for iap_50000chips replaces "$1" on the first button.
            String caption = assets.preferences.getString(productIds[i], priceLabels[i]);
            ImageTextButton button = new ImageTextButton(caption, style);
            // The button and its label both carry the index as their name, so either actor
            // receiving the click has the index available.
            button.setName("" + i);
            button.getLabel().setName("" + i);
            button.padTop(18);
            grid.add(button).pad(0, 2, 6, 2);

            // Starting a new row after index 3 lays out the eight products as two rows of four.
            if (i == 3) grid.row();
            // Each button gets its own listener instance.
            button.addListener(new BuyClickListener2(this, assets));
        }
        back.addListener(new DialogCloseClickListener(this, assets, showBack));

        cash.addListener(new ConfirmPurchaseListener(this, assets, showBack));

        this.addActor(root);
    }

    public ShopScreen(GameContext assets)
    {
        // showBack defaults to true when it is not given.
        this(assets, true);
    }
}
