/*
 * Builds a scrollable avatar store screen from data/Avatars/avatar.json. It has a header with a
 * back image and cash and chip bars, then one card per pack with three preview images and either
 * an OWNED label or a price button with a buy image. Ownership is read from preferences in OFFLINE
 * login mode and from the profile's avatar list otherwise. Clicks go to separate listener classes
 * that each receive this stage. showPurchasePopup stores a new ResultDialog3 in purchasePopup, and
 * clearPurchasePopup sets that field back to null.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public final class AvatarsStage extends BaseScreen
{
    GameContext game;
    private Drawable buyMinBackground;
    Drawable ownedBackground;
    private Drawable notOwnedBackground;
    Label.LabelStyle ownedLabelStyle;
    private Label.LabelStyle lockedNameStyle;
    private Label.LabelStyle ownedNameStyle;
    private Drawable chipIcon;
    private Drawable cashIcon;
    private ImageTextButton.ImageTextButtonStyle chipButtonStyle;
    private ImageTextButton.ImageTextButtonStyle cashButtonStyle;
    ResultDialog3 purchasePopup;

    /**
     * Drops the stored popup reference; showPurchasePopup is the method that assigns a new one.
     */
    static void clearPurchasePopup(final AvatarsStage stage) {
        stage.purchasePopup = null;
    }

    public AvatarsStage(final GameContext game) {
        super(game.font20, Color.WHITE);
        this.game = game;
        this.buyMinBackground = game.getDrawable2("buy-min");
        final Table table = new Table();
        table.setBounds(0.0f, 0.0f, GameConstants.screenWidth, GameConstants.screenHeight);
        // Align value 2 is top in libGDX, so the root table's cell content sits at the top of the
        // screen.
        table.align(2);
        table.setBackground(game.getDrawable2("bg/store_bg"));
        final Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = game.facebookFont;
        final Label label = new Label("AVATARS", labelStyle);
        // Centres the title horizontally, 50 units below the top edge.
        label.setPosition(GameConstants.screenWidth / 2 - label.getWidth() / 2.0f, GameConstants.screenHeight - 50);
        table.addActor(label);
        this.addActor(table);
        final BitmapFont bitmapFont = game.font20;
        // setColor changes the shared game.font20 instance, so every other user of that font also
        // draws in white afterwards.
        bitmapFont.setColor(Color.WHITE);
        final CashLabelImage cashLabelImage = new CashLabelImage(this, game.getDrawable2("cash_bar"), bitmapFont, game);
        final ChipBarImage chipBarImage = new ChipBarImage(this, game.getDrawable2("chip_bar"), bitmapFont, game);
        final Image image = new Image(game.getDrawable2("back"));
        image.addListener(new AvatarsBackListener(this, game));
        chipBarImage.addListener(new AvatarsChipBarListener(this, game));
        cashLabelImage.addListener(new AvatarsCashBarListener(this, game));
        // The header actors use fixed x positions on one line, 50 units below the top.
        image.setPosition(20.0f, GameConstants.screenHeight - 50);
        cashLabelImage.setPosition(500.0f, GameConstants.screenHeight - 50);
        chipBarImage.setPosition(620.0f, GameConstants.screenHeight - 50);
        table.addActor(image);
        table.addActor(cashLabelImage);
        table.addActor(chipBarImage);
        final Table table2 = new Table();
        this.notOwnedBackground = game.getDrawable2("bg/not_owned");
        this.ownedBackground = game.getDrawable2("bg/owned");
        (this.ownedNameStyle = new Label.LabelStyle()).font = game.footerFont;
        (this.ownedLabelStyle = new Label.LabelStyle()).font = game.offerFont;
        (this.lockedNameStyle = new Label.LabelStyle()).font = game.chipsCountFont;
        this.chipIcon = game.getDrawable2("chip_icon");
        this.cashIcon = game.getDrawable2("cash_icon");
        (this.chipButtonStyle = new ImageTextButton.ImageTextButtonStyle()).imageUp = this.chipIcon;
        this.chipButtonStyle.font = this.ownedNameStyle.font;
        (this.cashButtonStyle = new ImageTextButton.ImageTextButtonStyle()).imageUp = this.cashIcon;
        this.cashButtonStyle.font = this.ownedNameStyle.font;
        // Each top-level entry needs "Pack Name", which getString without a default throws on if
        // missing. "Cash" and "Coins" are optional and fall back to null.
        for (final JsonValue jsonValue : new JsonReader().parse(Gdx.files.internal("data/Avatars/avatar.json"))) {
            final String packName = jsonValue.getString("Pack Name");
            final String cashPrice = jsonValue.getString("Cash", null);
            String price = jsonValue.getString("Coins", null);
            boolean owned;
            if (game.loginMode == GameContext.LoginMode.OFFLINE) {
                owned = game.preferences.getBoolean(packName, false);
            }
            else {
                owned = game.profile.avtars.contains(packName);
            }
            // A "Cash" price wins over "Coins", and isCash records which one was used so the cash or
            // chip button style is chosen.
            if (cashPrice != null) {
                price = cashPrice;
            }
            final boolean isCash = cashPrice != null;
            // Each pack folder must hold 1.png, 2.png and 3.png. Linear filtering smooths the
            // previews when they are drawn at a different size.
            final Texture texture = new Texture(Gdx.files.internal("data/Avatars/" + packName + "/1.png"));
            final Texture texture2 = new Texture(Gdx.files.internal("data/Avatars/" + packName + "/2.png"));
            final Texture texture3 = new Texture(Gdx.files.internal("data/Avatars/" + packName + "/3.png"));
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            texture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            texture3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            // The same blur drawable and sprite are passed to all three preview images of this
            // card.
            final Drawable drawable2 = this.game.getDrawable2("circle_blur-min");
            final Sprite sprite = this.game.getSprite2("gola");
            final Image image2 = new AvatarBadgeImage(this, drawable2, texture, sprite);
            final Image image3 = new AvatarFrameImage(this, drawable2, texture2, sprite);
            final Image image4 = new AvatarFrameImage(this, drawable2, texture3, sprite);
            // x values are centred on the not-owned background's minimum width, even for owned
            // cards. For example, with width 200 and image width 80, the badge is at x 60 and y
            // 100, and the two frames are at x 0 and x 120 with y 160.
            image2.setPosition(this.notOwnedBackground.getMinWidth() / 2.0f - image2.getWidth() / 2.0f, 100.0f);
            image3.setPosition(this.notOwnedBackground.getMinWidth() / 2.0f - image3.getWidth() / 2.0f - 60.0f, 160.0f);
            image4.setPosition(this.notOwnedBackground.getMinWidth() / 2.0f - image4.getWidth() / 2.0f + 60.0f, 160.0f);
            final Label label2 = new Label("OWNED", this.ownedLabelStyle);
            final ImageTextButton priceButton = new ImageTextButton(price, isCash ? this.cashButtonStyle : this.chipButtonStyle);
            final Image buyImage = new Image(this.buyMinBackground);
            buyImage.setName(packName);
            final OwnedItemTable ownedItemTable = new OwnedItemTable(this, owned, priceButton, buyImage);
            ownedItemTable.setName(packName);
            ownedItemTable.align(2);
            ownedItemTable.setBackground(owned ? this.ownedBackground : this.notOwnedBackground);
            // Each underscore becomes three spaces, so "A_B" is shown as "A   B". Owned and locked
            // cards use different name fonts.
            ownedItemTable.add(new Label(packName.replaceAll("_", "   "), owned ? this.ownedNameStyle : this.lockedNameStyle)).padTop(50.0f);
            ownedItemTable.row();
            // addActor places these images at absolute positions outside the cell layout. The
            // badge is added last, so it draws over the two frames.
            ownedItemTable.addActor(image3);
            ownedItemTable.addActor(image4);
            ownedItemTable.addActor(image2);
            // This listener is on the whole card, separate from the buy image's purchase listener.
            ownedItemTable.addListener(new PlayButtonListener(this, packName));
            if (owned) {
                // expandY with align 4 (bottom) pushes the OWNED label to the foot of the card.
                ownedItemTable.add(label2).expandY().align(4).padBottom(30.0f);
            }
            else {
                ownedItemTable.add(priceButton).expandY().align(4).padBottom(5.0f);
                ownedItemTable.row();
                ownedItemTable.add(buyImage).padBottom(10.0f);
            }
            // The purchase listener is attached whether or not the pack is owned, but the buy
            // image is only placed on a card when the pack is not owned.
            buyImage.addListener(new AvatarPurchaseListener(this, isCash, price, ownedItemTable, priceButton, buyImage, packName));
            table2.add(ownedItemTable).padRight(10.0f);
        }
        final ScrollPane scrollPane = new ScrollPane(table2);
        // The pane keeps a 25-unit margin on the left, right and bottom. Its height equals the
        // owned background's minimum height, so a row of cards fits without vertical scrolling.
        scrollPane.setBounds(25.0f, 25.0f, GameConstants.screenWidth - 50, this.ownedBackground.getMinHeight());
        table.addActor(scrollPane);
    }

    /**
     * Loads fresh textures for the three previews, wraps them in sprites and builds the popup with
     * a purchase message. The popup is only stored here; this method does not show it.
     */
    static void showPurchasePopup(final AvatarsStage stage, final String packName) {
        final Array sprites = new Array();
        final Texture texture = new Texture(Gdx.files.internal("data/Avatars/" + packName + "/1.png"));
        final Texture texture2 = new Texture(Gdx.files.internal("data/Avatars/" + packName + "/2.png"));
        final Texture texture3 = new Texture(Gdx.files.internal("data/Avatars/" + packName + "/3.png"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        texture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        texture3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sprites.add(new Sprite(texture));
        sprites.add(new Sprite(texture2));
        sprites.add(new Sprite(texture3));
        stage.purchasePopup = new ResultDialog3(stage.game, sprites, "You Have Bought " + packName + " pack");
    }
}
