/*
 * Click handler for a result dialog: it first tells the result listener the player quits, then
 * dismisses the dialog and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ContinueClickListener
  extends ClickListener {
  private ResultDialog2 owner;
  private final ResultDialog2.ResultListener callback;

  ContinueClickListener(ResultDialog2 owner, ResultDialog2.ResultListener callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    callback.onQuit();
    owner.dismiss();
    event.handle();
  }
}
