/*
 * Completes a move to the menu wheel: rebuilds the bottom row with the online button, slides the
 * row back to y 0 over 0.6 s, hides the faded-out group if one was given, and shows the online
 * button.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

final class ShowMenuAction implements Runnable {
   private LobbyScreen screen;
   private final WidgetGroup group;

   ShowMenuAction(LobbyScreen screen, WidgetGroup group) {
      this.screen = screen;
      this.group = group;
   }

   @Override
   public final void run() {
      this.screen.updateButtons(true);
      this.screen.buttonTable.addAction(Actions.moveTo(0.0F, 0.0F, 0.6F));
      if(this.group != null) {
         this.group.setVisible(false);
      }

      this.screen.onlineButton.setVisible(true);
   }
}
