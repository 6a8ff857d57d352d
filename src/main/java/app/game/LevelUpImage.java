/*
 * Draws its drawable, then a sprite band and a caption at fixed coordinates on top, in the game's
 * dialog font.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class LevelUpImage extends Image {
   private MedalPopup popup;
   private final Sprite sprite;
   private final GameContext game;

   LevelUpImage(MedalPopup popup, Drawable drawable, Sprite sprite, GameContext game) {
      super(drawable);
      this.popup = popup;
      this.sprite = sprite;
      this.game = game;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      batch.draw(this.sprite, 200.0F, 237.0F, 400.0F, 70.0F);
      // Alignment 1 centers the caption across an 800-unit width starting at x 0, with wrapping
      // on; it sits at y 280, inside the 237 to 307 band drawn just before it.
      this.game.dialogFont.draw(batch, "You   Leveled   Up!", 0.0F, 280.0F, 800.0F, 1, true);
   }
}
