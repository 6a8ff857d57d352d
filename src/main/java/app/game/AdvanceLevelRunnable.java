/*
 * Closes a lobby overlay and moves on to the next city. It disables the lobby buttons, has the
 * city panel select one past the current city, slides the button table back to the origin over 0.6
 * seconds and hides the given group.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

final class AdvanceLevelRunnable implements Runnable {
   private LobbyScreen screen;
   private final WidgetGroup group;

   AdvanceLevelRunnable(LobbyScreen screen, WidgetGroup group) {
      this.screen = screen;
      this.group = group;
   }

   @Override
   public final void run() {
      this.screen.updateButtons(false);
      ZoomView cityPanel = this.screen.cityPanel;
      int city;
      // A selected city of 0 yields 1, and any other value yields the next index, so 3 yields 4.
      if(this.screen.selectedCity == 0) {
         city = 1;
      } else {
         city = this.screen.selectedCity + 1;
      }

      cityPanel.selectCity(city);
      this.screen.buttonTable.addAction(Actions.moveTo(0.0F, 0.0F, 0.6F));
      this.group.setVisible(false);
   }
}
