/*
 * Table that carries one avatar pack's ownership flag and, as final fields, its price button and
 * buy image, so other code can reach them through the card.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Card of one avatar pack in the avatar shop; it keeps whether the pack is owned and, for a pack
 * still on sale, its price button and buy image.
 */
final class OwnedItemTable extends Table {
   private AvatarsStage screen;
   /**
    * Not final, so ownership can change on an existing card.
    */
   boolean owned;
   final ImageTextButton price;
   final Image buy;

   OwnedItemTable(AvatarsStage screen, boolean owned, ImageTextButton price, Image buy) {
      this.screen = screen;
      this.owned = owned;
      this.price = price;
      this.buy = buy;
   }
}
