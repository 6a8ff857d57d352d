/*
 * Draws a lobby tile image. For tiles flagged by their split name, it stretches a banner sprite
 * over the image.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * A game tile of the lobby carousel. A name part "c" after the slash ("play_friends/c") marks a
 * game that is coming soon: the lobby's coming-soon banner is drawn over the tile.
 */
final class MenuTile extends Image {
   private LobbyScreen screen;
   private final boolean comingSoon;

   MenuTile(LobbyScreen screen, Drawable drawable, String[] parts) {
      super(drawable);
      this.screen = screen;
      // The length check makes a name with no slash part, a one-element array, count as not coming
      // soon.
      this.comingSoon = parts.length > 1 && parts[1].equals("c");
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      if (this.comingSoon) {
         Sprite banner = this.screen.comingSoonSprite;
         // The sprite belongs to the lobby and every tile uses it, so its bounds are reset to this
         // tile before each draw.
         banner.setBounds(this.getX(), this.getY(), this.getWidth(), this.getHeight());
         banner.draw(batch, this.getColor().a * parentAlpha);
      }
   }
}
