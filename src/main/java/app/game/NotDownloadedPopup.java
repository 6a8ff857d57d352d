/*
 * Builds a full-screen modal holding one centred box with a title, a two-line message and an OK
 * button. The button's HideOnClickListener is given this popup and the game. The layout matches
 * the lost-chips dialog, but with a single column and a minimum height of 240.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Told when CLAIM is pressed for an app that is not installed yet; OK closes it.
 */
final class NotDownloadedPopup extends BaseScreen {

   NotDownloadedPopup(GameContext game) {
      super(game.font20, Color.WHITE);
      Table t = new Table();
      t.setBounds(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);
      addActor(t);
      Table box = new Table();
      // 1 << 1 equals 2, libGDX's top alignment, so the title row starts at the top of the box.
      box.align(1 << 1);
      Drawable drawable = game.getDrawable2("bg/pop_back");
      drawable.setMinWidth(420);
      drawable.setMinHeight(240);
      box.setBackground(drawable);
      t.add(box);
      ImageTextButton.ImageTextButtonStyle titleStyle = new ImageTextButton.ImageTextButtonStyle();
      titleStyle.font = game.labelFont;
      titleStyle.up = game.getDrawable2("BLURRRRRR");
      // With one cell per row, the title and button centre without any colspan.
      box.add(new ImageTextButton("Not   Installed", titleStyle)).padTop(10);
      box.row();
      Label.LabelStyle ls = new Label.LabelStyle();
      ls.font = game.timerFont;
      Label text = new Label("Install the game first,\nthen come back to claim your chips.", ls);
      // Alignment 1 centres both message lines within the label.
      text.setAlignment(1);
      box.add(text).padTop(10).padBottom(30);
      box.row();
      ImageTextButton.ImageTextButtonStyle bs = new ImageTextButton.ImageTextButtonStyle();
      bs.up = game.getDrawable2("button_bg");
      bs.font = game.timerFont;
      bs.fontColor = new Color(1, 0.6f, 0, 1);
      ImageTextButton ok = new ImageTextButton("OK", bs);
      box.add(ok).width(130).height(39);
      ok.addListener(new HideOnClickListener(this, game));
   }
}
