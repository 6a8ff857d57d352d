/*
 * Hides the modal stage when a touch lands outside the box image; touches inside are left alone.
 */
package app.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Closes the lobby's Wi-Fi menu when a touch lands outside its box.
 */
final class OutsideCloseListener extends InputListener {
   private LobbyScreen lobby;
   private final Image box;
   private final ModalStage stage;

   OutsideCloseListener(LobbyScreen lobby, Image box, ModalStage stage) {
      this.lobby = lobby;
      this.box = box;
      this.stage = stage;
   }

   @Override
   public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      Vector2 point = this.box.stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
      // The stage point is first turned into the box's own coordinates. Points on the edge count
      // as inside: with width 200, local x 210 hides the menu while 200 does not.
      if(point.x < 0.0F || point.y < 0.0F || point.x > this.box.getWidth() || point.y > this.box.getHeight()) {
         this.stage.hide();
         // Returning true claims the touch; false leaves it for other listeners.
         return true;
      }

      return false;
   }
}
