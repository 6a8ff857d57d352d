/*
 * On every touch-down, moves the stage's scroll focus to the dialog's scoreTable. It does nothing
 * while the dialog is on no stage.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Gives the score list the scroll focus when it is touched, so it scrolls while the sheet is open.
 */
final class ScoreTableListener extends InputListener {
   private ResultDialog2 dialog;

   ScoreTableListener(ResultDialog2 dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if(this.dialog.getStage() != null) {
         this.dialog.getStage().setScrollFocus(this.dialog.scoreTable);
      }

      // Returning false leaves the touch unhandled, so the scroll pane and other listeners still
      // receive it.
      return false;
   }
}
