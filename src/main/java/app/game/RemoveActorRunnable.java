package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

/**
 * Deferred step that detaches the given actor and then hides the dialog.
 */
final class RemoveActorRunnable implements Runnable
{
   private RewardDialog stage;
   private final WidgetGroup actor;

   RemoveActorRunnable(RewardDialog stage, WidgetGroup actor)
   {

      this.stage  = stage;
      this.actor  =  actor;
   }

   @Override
   public final void run()
   {
      stage.removeActor(actor);
      stage.hide();
   }
}
