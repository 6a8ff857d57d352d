package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

// Task to remove actor from stage and update reward state
final class RemoveActorTask implements Runnable
{
    private RewardState rewardState;

    private final WidgetGroup group;

    RemoveActorTask(RewardState rewardState, WidgetGroup group)
    {
      this.rewardState = rewardState;
      this.group = group;
    }

    @Override
    public final void run() {
      // The group is removed before the state is told, so finishSpin runs with it gone.
      this.rewardState.removeActor(this.group);
      RewardState.finishSpin(this.rewardState);
    }
}
