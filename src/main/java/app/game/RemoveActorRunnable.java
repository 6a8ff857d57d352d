/*
 * Runnable for deferred use that removes one widget group from a reward dialog and then hides the
 * dialog.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

final class RemoveActorRunnable implements Runnable
{
   private RewardDialog dialog;
   private final WidgetGroup actor;

   RemoveActorRunnable(RewardDialog dialog, WidgetGroup actor)
   {

      this.dialog  = dialog;
      this.actor  =  actor;
   }

   @Override
   public final void run()
   {
      dialog.removeActor(actor);
      dialog.hide();
   }
}
