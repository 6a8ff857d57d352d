/*
 * Builds the avatar shop as a panel centred on the screen, with a close button, a scroll pane of
 * avatar packs read from a JSON list, left and right arrows, and a header naming the selected
 * pack. Each pack shows ten avatars in two rows of five. Below them is a price and buy row, or a
 * spacer if the pack is already owned. The arrow and purchase listeners receive this panel, the
 * pack name list and the header button. The panel also answers the not-enough-chips dialog by
 * opening a store.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public final class AvatarShopPanel
  extends BaseScreen
  implements NotEnoughChipsDialog.NotEnoughChipsListener {
  GameContext assets;
  /**
   * Index, in avatar.json order, of the pack whose name matches the constructor's name. It stays 0
   * when none matches, and the last match wins if several do.
   */
  int selectedIndex = 0;
  AutoScrollPane avatarList;

  public AvatarShopPanel(GameContext assets,
                         String curSelectedName) {
    super(assets.font20, Color.WHITE);

    this.assets = assets;

    Drawable chip = assets.getDrawable2("chip_icon");
    Drawable diamond = assets.getDrawable2("cash_icon");
    Drawable buyImg = assets.getDrawable2("buy-min");
    Drawable grey = assets.getDrawable2("greenery");

    //main container
    Table mainTable = new Table();
    // Covers the whole screen, so a table's default centred cell places the panel in the middle.
    mainTable.setBounds(0, 0, GameConstants.screenWidth,
                        GameConstants.screenHeight);
    addActor(mainTable);

    //outer panel
    Table panelTable = new Table();
    Drawable bgDrawable = assets.getDrawable2("bg/pop_back");
    // The cell below reads these minimums back, so the panel is exactly 745 by 439.
    bgDrawable.setMinWidth(745);
    bgDrawable.setMinHeight(439);
    panelTable.setBackground(bgDrawable);
    mainTable.add(panelTable).width(bgDrawable.getMinWidth()).height(
      bgDrawable.getMinHeight());

    //panel close button
    ImageButton.ImageButtonStyle closeButtonStyle = new ImageButton
      .ImageButtonStyle();
    closeButtonStyle.up = assets.getDrawable2("CROSS_NF");
    closeButtonStyle.down = assets.getDrawable2("CROSS_F");
    ImageButton closeButton = new ImageButton(closeButtonStyle);
    // Added as a free actor rather than a cell, so its position is in panel coordinates: 40 left
    // of and 30 below the top-right corner, at (705, 409).
    closeButton.setPosition(bgDrawable.getMinWidth() - 40,
                            bgDrawable.getMinHeight() - 30);
    panelTable.addActor(closeButton);
    closeButton.addListener(new CloseDialogClickListener(this, assets));

    //avatar table
    JsonReader jsonReader = new JsonReader();
    JsonValue base = jsonReader.parse(Gdx.files.internal(
      "data/Avatars/avatar.json"));
    Table avatarTable = new Table();
    avatarList = new AutoScrollPane(this, avatarTable);
    avatarList.setBounds(0, 0, 600, 300);
    // Drops every listener the pane already holds, so touches on the list are not handled by them.
    avatarList.getListeners().clear();

    Image left = new Image(assets.getDrawable2("arrow_l_n"));
    Image right = new Image(assets.getDrawable2("arrow_r_n"));

    panelTable.add(left).padRight(10);
    panelTable.add(avatarList).width(600);
    panelTable.add(right).padLeft(10);

    Label.LabelStyle lstyle = new Label.LabelStyle();
    lstyle.font = assets.footerFont;

    ImageTextButton.ImageTextButtonStyle tstyle = new ImageTextButton
      .ImageTextButtonStyle();
    tstyle.font = assets.cashCountFont;
    tstyle.up = assets.getDrawable2("BLURRRRRR");

    int i = 0;
    Array<String> avList = new Array<>();
    // Each entry must have a Pack Name, because getString without a default fails on a missing
    // key. Cash and Coins may be absent and then read as null.
    for (JsonValue val : base) {
      String curpackname = val.getString("Pack Name");
      String curCash = val.getString("Cash", null);
      String curCoins = val.getString("Coins", null);
      avList.add(curpackname);

      Table curTable = new Table();
      avatarTable.add(curTable).padTop(80);

      int m = 1;
      // Loads 1.png to 10.png from the pack's folder. Breaking the row after the fifth image gives
      // two rows of five 86-pixel cells.
      while (m <= 10) {
        String curImg = "" + m + ".png";

        Texture tex = new Texture(Gdx.files.internal(
          "data/Avatars/" + curpackname + "/" + curImg));
        tex.setFilter(Texture.TextureFilter.Linear,
                      Texture.TextureFilter.Linear);

        Image image = new AvatarImage(this, assets.getDrawable2(
          "gola"), assets, curpackname, curImg, grey, tex);
        curTable.add(image).width(86).height(86).pad(20, 17, 20, 17);

        image.setTouchable(Touchable.enabled);
        image.addListener(new AvatarClickListener2(this, assets,
                                                   curpackname, curImg));
        if (m == 5) {
          curTable.row();
        }

        m++;
      }

      curTable.row();
      // Offline, ownership comes from a boolean preference keyed by pack name, defaulting to
      // false. Otherwise it depends on whether the profile's avatar list contains the name.
      boolean bought = (assets.loginMode == GameContext.LoginMode
        .OFFLINE ? (assets.preferences.getBoolean(curpackname,
                                                  false))
        : (assets.profile.avtars.contains(curpackname)));

      if (bought == false) {

        Table l = new Table();
        // Spans the five avatar columns, so the buy row sits under the whole grid.
        curTable.add(l).colspan(5);

        Image c = new Image(buyImg);
        l.add(c).padRight(10);
        c.addListener(new PackPurchaseListener2(this, assets,
                                                curCash, curpackname, c, l,
                                                curCoins));

        Label cLabel = new Label("For", lstyle);
        l.add(cLabel).padRight(10);

        // A pack with a Cash entry is priced in cash with the cash icon. Otherwise the chip icon
        // and the Coins value are shown.
        Image cashImg = new Image(curCash != null ? diamond : chip);
        l.add(cashImg).padRight(10);

        Label amount = new Label(curCash != null ? curCash : curCoins,
                                 lstyle);
        l.add(amount);
      }
      else {
        // An empty cell as tall as the buy image keeps owned packs the same height as unowned
        // ones.
        curTable.add().height(buyImg.getMinHeight());
      }

      // The selected name must be non-null, because compareToIgnoreCase throws on null.
      if (curpackname.compareToIgnoreCase(curSelectedName) == 0) {
        selectedIndex = i;
      }

      i++;
    }

    // Needs at least one pack in the file. Underscores become three spaces, so Gold_Pack shows as
    // "Gold   Pack".
    ImageTextButton packname = new ImageTextButton(
      avList.get(selectedIndex).replaceAll("_", "   "), tstyle);
    packname.setPosition((GameConstants.screenWidth / 2) -
                           packname.getWidth() / 2 - 20, 330);
    panelTable.addActor(packname);
    left.addListener(new PrevTextClickListener(this, assets,
                                               packname, avList));
    right.addListener(new CycleTextListener(this, assets, avList,
                                            packname));
  }

  @Override
  public final void onCashChosen(boolean isChip) {
    if (isChip) {
      StoreScreen3 shopRefresh = new StoreScreen3(assets, true);
      shopRefresh.show(assets.stage);
    }
    else {
      ShopScreen shopScreen = new ShopScreen(assets, true);
      shopScreen.show(assets.stage);

    }
  }

  @Override
  public final void onAccept() {
    InviteScreen inviteScreen = new InviteScreen(assets);
    inviteScreen.show(assets.stage);
  }

  // Shows the first three avatars of a bought pack in a confirmation dialog.
  static void showPackBought(AvatarShopPanel panel, String packName) {
    Array<Sprite> sprites = new Array<>();
    Texture tex1 = new Texture(Gdx.files.internal(
      "data/Avatars/" + packName + "/1.png"));
    Texture tex2 = new Texture(Gdx.files.internal(
      "data/Avatars/" + packName + "/2.png"));
    Texture tex3 = new Texture(Gdx.files.internal(
      "data/Avatars/" + packName + "/3.png"));
    tex1.setFilter(Texture.TextureFilter.Linear,
                   Texture.TextureFilter.Linear);
    tex2.setFilter(Texture.TextureFilter.Linear,
                   Texture.TextureFilter.Linear);
    tex3.setFilter(Texture.TextureFilter.Linear,
                   Texture.TextureFilter.Linear);
    sprites.add(new Sprite(tex1));
    sprites.add(new Sprite(tex2));
    sprites.add(new Sprite(tex3));
    // The message uses the raw pack name, so underscores stay, unlike in the shop header.
    ResultDialog3 dialog = new ResultDialog3(panel.assets, sprites,
      "You Have Bought " + packName + " pack");
    dialog.show(panel.assets.stage);
  }

}
