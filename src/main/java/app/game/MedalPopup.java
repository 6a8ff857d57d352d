/*
 * Builds a level-up popup on top of BaseScreen: a bottom-aligned panel holding a close button, the
 * animated rank medal and a row of plus icons ending in a cash icon, with a congratulations banner
 * above it. The rank comes from the profile's XP, and the medal's scale animation controls when
 * LevelNumberImage draws that rank. The close button gets its listener last, after every actor is
 * in place.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class MedalPopup extends BaseScreen {
   /**
    * Number of plus icons in the reward row; 0 leaves only the cash icon.
    */
   public int count;

   public MedalPopup(GameContext game, int count) {
      super(game.font28, Color.WHITE);
      this.count = count;
      Table root = new Table();
      root.setBounds(0.0F, 0.0F, GameConstants.screenWidth, GameConstants.screenHeight);
      BitmapFont font = game.font32;
      Table panel = new Table();
      // Align value 4 is bottom, so the panel's content sits at its lower edge.
      panel.align(4);
      Drawable background = game.getDrawable2("bg/pop_back");
      background.setMinWidth(498.0F);
      background.setMinHeight(320.0F);
      panel.setBackground(background);
      ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
      style.up = game.getDrawable2("CROSS_NF");
      style.down = game.getDrawable2("CROSS_F");
      ImageButton closeButton = new ImageButton(style);
      // The button sits 20 units inside the panel's top-right corner, at 478, 300 for the 498 by
      // 320 background.
      closeButton.setPosition(background.getMinWidth() - 20.0F, background.getMinHeight() - 20.0F);
      panel.addActor(closeButton);
      root.add(panel);
      int rank = XpUtil.rankIndex(game.profile.xp);
      Drawable medalDrawable = game.getDrawable2("MEDAL");
      Image medal = new LevelNumberImage(this, medalDrawable, font, rank);
      medal.setOrigin(1);
      ScaleToAction grow = Actions.scaleTo(1.0F, 1.0F, 0.5F);
      // The scale snaps to 0, holds at 0 for 0.2 seconds, then grows to 1 over 0.5 seconds. The
      // rank number therefore appears about 0.7 seconds after the actions start.
      medal.addAction(Actions.sequence(Actions.scaleTo(0.0F, 0.0F), Actions.scaleTo(0.0F, 0.0F, 0.2F), grow));
      panel.add(medal).padBottom(5.0F);
      panel.row();
      panel.add().padBottom(10.0F);
      panel.row();
      Table rewardRow = new Table();

      for(int i = 0; i < count; ++i) {
         Image plus = new Image(game.getDrawable2("PLUS"));
         rewardRow.add(plus).padRight(5.0F);
      }

      rewardRow.add(new Image(game.getDrawable2("cash_icon")));
      panel.add(rewardRow).padBottom(10.0F);
      this.addActor(root);
      Sprite blur = game.getSprite2("BLURRRRRR");
      Drawable congratsDrawable = game.getDrawable2("cong");
      Image banner = new LevelUpImage(this, congratsDrawable, blur, game);
      banner.setWidth(498.0F);
      banner.setHeight(100.0F);
      banner.setPosition(400.0F, 340.0F, 1);
      this.addActor(banner);
      closeButton.addListener(new CloseClickListener2(this, game));
   }

   @Override
   protected final void onShown() {
      this.hide();
      super.onShown();
   }
}
