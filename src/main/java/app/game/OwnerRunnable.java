/*
 * Runnable that, when run, refreshes the room state reached from the handler through its task,
 * owner and game.
 */
package app.game;

final class OwnerRunnable
  implements Runnable
{
  private ConnectResponseHandler owner;

  OwnerRunnable(ConnectResponseHandler handler)
  {
    this.owner = handler;
  }

  @Override
  public final void run()
  {
    this.owner.task.owner.game.roomState.refresh();
  }
}
