package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ContinueClickListener
  extends ClickListener {
  private PopupDialog owner;
  private final PopupDialog.PopupListener callback;

  ContinueClickListener(PopupDialog owner, PopupDialog.PopupListener callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // Calls onQuit before dismissing. Unlike in CountdownImage, callback must not be null here.
    callback.onQuit();
    owner.dismiss();
    event.handle();
  }
}
