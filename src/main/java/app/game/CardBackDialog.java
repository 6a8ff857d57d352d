/*
 * Builds a reward popup with a congratulation banner, four copies of one card back and a view
 * button that opens the named deck. The popup also has a close button. A fixed 673 by 391
 * background sets the popup's size, and both buttons hand their clicks to listeners bound to this
 * dialog and the game context.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class CardBackDialog extends BaseScreen {
    public CardBackDialog(GameContext gameContext, String cardBack, String deckName) {
        super(gameContext.menuFont, Color.WHITE);
        Table table = new Table();
        table.setBounds(0.0f, 0.0f, GameConstants.screenWidth, GameConstants.screenHeight);
        Table bodyTable = new Table();
        // In libGDX, align value 2 is Align.top, so the rows below stack down from the top of the
        // background.
        bodyTable.align(2);
        Drawable chipsPopupBg = gameContext.getDrawable2("bg/pop_back");
        // These minimum sizes make the background, and so the body table, 673 by 391, and the
        // close button position is computed from them.
        chipsPopupBg.setMinWidth(673.0f);
        chipsPopupBg.setMinHeight(391.0f);
        bodyTable.setBackground(chipsPopupBg);
        ImageButton.ImageButtonStyle closeStyle = new ImageButton.ImageButtonStyle();
        closeStyle.up = gameContext.getDrawable2("CROSS_NF");
        closeStyle.down = gameContext.getDrawable2("CROSS_F");
        final ImageButton closeButton = new ImageButton(closeStyle);
        // The close button is added as a plain child rather than a cell, so table layout leaves it
        // 20 units in from the background's top-right corner.
        closeButton.setPosition(chipsPopupBg.getMinWidth() - 20.0f, chipsPopupBg.getMinHeight() - 20.0f);
        bodyTable.addActor(closeButton);
        table.add(bodyTable);
        bodyTable.row();
        // This empty cell with 150 of top padding pushes the card row below the banner area.
        bodyTable.add().padTop(150.0f);
        bodyTable.row();
        Table cardTable = new Table();
        bodyTable.add(cardTable).padTop(25.0f);
        // Region names are the card back plus "_back", so a cardBack of "red" looks up "red_back".
        // A name the atlas lacks makes Skin.getDrawable throw.
        Skin cardSkin = new Skin(CardAssets.assets.get("data/atlas/cardBacks.atlas", TextureAtlas.class));
        cardTable.add(new Image(cardSkin.getDrawable(cardBack + "_back"))).padRight(10.0f);
        cardTable.add(new Image(cardSkin.getDrawable(cardBack + "_back"))).padRight(10.0f);
        cardTable.add(new Image(cardSkin.getDrawable(cardBack + "_back"))).padRight(10.0f);
        cardTable.add(new Image(cardSkin.getDrawable(cardBack + "_back"))).padRight(10.0f);
        bodyTable.row();
        Image viewButton = new Image(gameContext.getDrawable2("VIEW BUTTON"));
        bodyTable.add(viewButton).padTop(20.0f);
        viewButton.addListener(new DeckClickListener(this, gameContext, deckName));
        addActor(table);
        Sprite chipsFlash = gameContext.getSprite2("BLURRRRRR");
        Image chipsCongrats = new UnlockImageActor(this, gameContext.getDrawable2("cong"), chipsFlash, gameContext);
        chipsCongrats.setWidth(673.0f);
        chipsCongrats.setHeight(100.0f);
        // Align value 1 is center, so the banner's center sits at 400, 370.
        chipsCongrats.setPosition(400.0f, 370.0f, 1);
        addActor(chipsCongrats);
        closeButton.addListener(new CloseClickListener2(this, gameContext));
    }

    // Maps a deck name to its deck category; unknown names count as owned decks.
    static DecksDialog.DeckCategory deckCategory(String name) {
        // A zero from compareToIgnoreCase means a match that ignores case, so "elite" or "ELITE"
        // both give ELITE, and "standard" gives BASIC.
        if (name.compareToIgnoreCase("Elite") == 0) {
            return DecksDialog.DeckCategory.ELITE;
        }
        if (name.compareToIgnoreCase("Country") == 0) {
            return DecksDialog.DeckCategory.COUNTRY;
        }
        if (name.compareToIgnoreCase("Standard") == 0) {
            return DecksDialog.DeckCategory.BASIC;
        }
        return DecksDialog.DeckCategory.OWNED;
    }

    @Override
    protected final void onShown() {
        hide();
        super.onShown();
    }
}
