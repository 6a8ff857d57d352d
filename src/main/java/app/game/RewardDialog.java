/*
 * Credits the chips in the constructor, before the dialog is ever shown. It then builds a
 * full-screen table with a centred box holding a title row and an icon-and-amount row. A
 * three-second delay on that table removes it through RemoveActorRunnable, and show plays the
 * cash-chip sound when sound is on before handing over to BaseScreen.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Pays the chips for advertised apps that were installed since (GameContext.render counts them)
 * and shows the amount for three seconds before it removes itself.
 */
public final class RewardDialog extends BaseScreen {
   private GameContext game;

   public RewardDialog(GameContext game, long chips) {
      super(game.font20, Color.WHITE);
      this.game = game;
      game.profile.setChips(game.profile.chips + chips);
      Table t = new Table();
      t.setBounds(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);
      Table box = new Table();
      // 1 << 1 is libGDX Align.top, so the rows stack from the top of the box rather than being
      // centred vertically.
      box.align(1 << 1);
      Drawable drawable = game.getDrawable2("bg/pop_back");
      // The minimum size keeps the box at least 420 by 220, even when its rows need less.
      drawable.setMinWidth(420);
      drawable.setMinHeight(220);
      box.setBackground(drawable);
      t.add(box);
      ImageTextButton.ImageTextButtonStyle titleStyle = new ImageTextButton.ImageTextButtonStyle();
      titleStyle.font = game.labelFont;
      titleStyle.up = game.getDrawable2("BLURRRRRR");
      // colspan(2) lets the title span both cells of the icon-and-amount row below it.
      box.add(new ImageTextButton("Thanks   For   Installing", titleStyle)).padTop(10).colspan(2);
      box.row();
      Label.LabelStyle ls = new Label.LabelStyle();
      ls.font = game.labelFont;
      // Align 16 and 8 are right and left, so the icon and the amount meet in the middle of the
      // box.
      box.add(new Image(game.getDrawable2("CHIPS1"))).padTop(30).align(16);
      box.add(new Label(" +" + XpUtil.formatChips(chips), ls)).padTop(30).align(8);
      addActor(t);
      t.addAction(Actions.sequence(Actions.delay(3.0F), Actions.run(new RemoveActorRunnable(this, t))));
   }

   @Override
   public final BaseScreen show(Stage stage) {
      if (this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }
         SoundManager.instance.playCashChip();
      }
      return super.show(stage);
   }
}
