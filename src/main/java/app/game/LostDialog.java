/*
 * Lays out a full-screen table with one centred box on the stretched pop_back background. The box
 * is a two-column grid: the icon and the amount share a row, and the title and button span both
 * columns. Free Chips gets a FreeChipsClickListener built from this dialog and the game.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Notice queued after a lost or abandoned table ("LOST   CHIPS", "Connection Too Slow...",
 * "Timeout..."): the title, the amount beside a chips icon, and a button to the free-chips screen.
 * BACK closes it.
 */
public final class LostDialog extends BaseScreen {

   public LostDialog(GameContext game, String amount, String title) {
      super(game.font20, Color.WHITE);
      Table t = new Table();
      t.setBounds(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);
      addActor(t);
      Table box = new Table();
      // 1 << 1 is 2, libGDX's top alignment, so the rows start at the top of the box.
      box.align(1 << 1);
      Drawable drawable = game.getDrawable2("bg/pop_back");
      drawable.setMinWidth(420);
      drawable.setMinHeight(260);
      box.setBackground(drawable);
      t.add(box);
      ImageTextButton.ImageTextButtonStyle titleStyle = new ImageTextButton.ImageTextButtonStyle();
      titleStyle.font = game.labelFont;
      titleStyle.up = game.getDrawable2("BLURRRRRR");
      box.add(new ImageTextButton(title, titleStyle)).padTop(10).colspan(2);
      box.row();
      Label.LabelStyle ls = new Label.LabelStyle();
      ls.font = game.labelFont;
      // The icon aligns right (16) and the amount aligns left (8), so the two meet at the middle
      // of the box. The leading space in the text keeps them apart.
      box.add(new Image(game.getDrawable2("CHIPS1"))).padTop(20).padBottom(30).align(16);
      box.add(new Label(" " + amount, ls)).padTop(20).padBottom(30).align(8);
      box.row();
      ImageTextButton.ImageTextButtonStyle bs = new ImageTextButton.ImageTextButtonStyle();
      bs.up = game.getDrawable2("button_bg");
      bs.font = game.timerFont;
      bs.fontColor = new Color(1, 0.6f, 0, 1);
      ImageTextButton freeChips = new ImageTextButton("Free Chips", bs);
      box.add(freeChips).width(130).height(39).colspan(2);
      freeChips.addListener(new FreeChipsClickListener(this, game));
   }

   @Override
   protected final void onShown() {
      // Every call of onShown closes the dialog, so it does not stay up once BaseScreen calls this
      // method.
      hide();
   }
}
