/*
 * Builds the offers store page: a full-screen header with a title, cash and chip bars and a back
 * button, plus a content table filled from offer data kept in preferences. The offer type,
 * comma-separated image names and comma-separated ids drive both the banner art and four
 * purchasable tiles. Without usable data, a no-offers message is shown instead. Listeners on the
 * back button and bars receive the panel and the fromLobby flag, and each tile's listener receives
 * its offer id.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class OffersScreenPanel extends BaseScreen {
   GameContext game;
   Sprite stripSprite;


   public OffersScreenPanel(GameContext game) {
      // The public constructor always passes fromLobby as true.
      this(game, Boolean.valueOf(true));
   }

   private OffersScreenPanel(GameContext game, Boolean fromLobby) {
      super(game.font20, Color.WHITE);
      this.game = game;
      Table header = new Table();
      header.setBounds(0.0F, 0.0F, GameConstants.screenWidth, GameConstants.screenHeight);
      // Align 2 is top, so header rows stack down from the top edge.
      header.align(2);
      header.setBackground(game.getDrawable2("bg/store_bg"));
      Label.LabelStyle titleStyle = new Label.LabelStyle();
      titleStyle.font = game.facebookFont;
      // The title is centred horizontally by subtracting half its measured width, and it sits 50
      // pixels below the top.
      Label title;
      (title = new Label("OFFERS", titleStyle)).setPosition(GameConstants.screenWidth / 2 - title.getWidth() / 2.0F, GameConstants.screenHeight - 50);
      header.addActor(title);
      BitmapFont font = game.font20;
      font.setColor(Color.WHITE);
      Image cashBar = new CashBar(this, game.getDrawable2("cash_bar"), font, game);
      Image chipBar = new ChipBar(this, game.getDrawable2("chip_bar"), font, game);
      Image back = new Image(game.getDrawable2("back"));
      back.setPosition(20.0F, GameConstants.screenHeight - 50);
      cashBar.setPosition(500.0F, GameConstants.screenHeight - 50);
      chipBar.setPosition(620.0F, GameConstants.screenHeight - 50);
      header.addActor(cashBar);
      header.addActor(chipBar);
      header.addActor(back);
      header.add(new Table()).padTop(80.0F);
      Table content = new Table();
      String offerType = this.game.preferences.getString(GameConstants.offersTypeKey);
      String offers = this.game.preferences.getString(GameConstants.offersKey);
      String offerIds = this.game.preferences.getString(GameConstants.offersIdsKey);
      // An offer type of "NA" means no offers, even when the lists are stored.
      if(offers != null && offerIds != null && offerType != null && !offerType.equals("NA")) {
         String[] offerImages = offers.split(",");
         String[] offerIdList = offerIds.split(",");
         // The small icon name uses the offer type's first two characters, so the type needs at
         // least two: "cash5" gives offer/ca_small.
         Drawable smallIcon = this.game.getDrawable2("offer/" + offerType.substring(0, 2) + "_small");
         // "2x" and "3x" use the mixed strip. Otherwise, a type containing "cash" or "chips" picks
         // that strip, and any other type leaves stripSprite unset.
         if(!offerType.equals("2x") && !offerType.equals("3x")) {
            if(offerType.contains("cash")) {
               this.stripSprite = this.game.getSprite2("offer/strip_cash-min");
            } else if(offerType.contains("chips")) {
               this.stripSprite = this.game.getSprite2("offer/strip_chips-min");
            }
         } else {
            this.stripSprite = this.game.getSprite2("offer/strip_mixed-min");
         }

         Color stripColor = Color.valueOf("52ba00ff");
         StatusImage banner = new StatusImage(this, this.game.getDrawable2("offer/strip-min"), smallIcon, stripColor);
         Table offerTable = new Table();
         offerTable.setSize(700.0F, 380.0F);
         offerTable.setPosition(50.0F, 30.0F);
         content.addActor(offerTable);
         offerTable.align(2);
         offerTable.add(banner).colspan(4);
         offerTable.row();
         int index = 0;

         // Four offer tiles laid out as two rows of two.
         for(int row = 0; row < 2; ++row) {
            for(int column = 0; column < 2; ++column) {
               // Entries are consumed in order with index 0 to 3, so both lists need at least four
               // items. Each tile's buy listener gets the id at the same position as its image.
               String offerId = offerIdList[index];
               Image tile = new TextOverlayImage(this, this.game.getDrawable2("offer/" + offerImages[index]), offerId);
               tile.addListener(new BuyClickListener(this, offerId));
               offerTable.add(tile).width(191.0F).height(185.0F);
               ++index;
            }
         }
      } else {
         Label emptyLabel = new Label("NO   OFFERS   TODAY", new Label.LabelStyle(this.game.facebookFont, Color.WHITE));
         // Alignment 1 centres the label on the point 400,240.
         emptyLabel.setPosition(400.0F, 240.0F, 1);
         content.addActor(emptyLabel);
      }

      content.setPosition(0.0F, 0.0F);
      this.addActor(header);
      this.addActor(content);
      back.addListener(new OffersBackClickListener(this, game, fromLobby));
      cashBar.addListener(new PurchaseClickListener2(this, game, fromLobby));
      chipBar.addListener(new ConfirmClickListener3(this, game, fromLobby));
   }

   // Draws the stored preference value centred on the bar at the given position.
   static void drawPreferenceValue(OffersScreenPanel panel, Batch batch, String key, float x, float y) {
      String value = panel.game.preferences.getString(key, "");
      // The text is centred 93 pixels right of x, with its top 89 pixels above y: text 40 wide at
      // x 500 starts at 573. A missing key draws an empty string.
      panel.game.timerFont.draw(batch, value, 93.0F + x - XpUtil.textWidth(panel.game.timerFont, value) / 2.0F, 89.0F + y);
   }
}
