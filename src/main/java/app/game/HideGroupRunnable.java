/*
 * Closes a lobby overlay without changing city: hides the group, disables the lobby buttons and
 * slides the button table back to the origin over 0.6 seconds.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

final class HideGroupRunnable implements Runnable {
   private LobbyScreen screen;
   private final WidgetGroup group;

   HideGroupRunnable(LobbyScreen screen, WidgetGroup group) {
      this.screen = screen;
      this.group = group;
   }

   @Override
   public final void run() {
      this.group.setVisible(false);
      this.screen.updateButtons(false);
      this.screen.buttonTable.addAction(Actions.moveTo(0.0F, 0.0F, 0.6F));
   }
}
