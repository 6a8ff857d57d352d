/*
 * Closes a lobby side panel: it resets the lobby buttons, slides the button table back to the
 * origin over 0.6 seconds and hides the panel.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

final class HidePanelRunnable implements Runnable {
    private LobbyScreen owner;
    private final WidgetGroup panel;
    
    HidePanelRunnable(LobbyScreen owner, WidgetGroup panel)
    {
      this.owner = owner;
      this.panel = panel;
    }
    
    @Override
    public final void run()
    {
      owner.updateButtons(false);
      owner.buttonTable.addAction(Actions.moveTo(0.0F, 0.0F, 0.6F));
      // The panel disappears immediately while the table's move animation is still running.
      panel.setVisible(false);
    }
}
