/*
 * Closes a not-downloaded popup on click. If the sound preference is on (it defaults to on), the
 * button click sound plays first, creating the shared sound manager if none exists yet.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HideOnClickListener
  extends ClickListener {
  private NotDownloadedPopup target;
  private final GameContext assets;

  HideOnClickListener(NotDownloadedPopup target, GameContext assets) {
    this.target = target;
    this.assets = assets;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {

    if (assets.preferences.getBoolean(GameConstants.soundKey, true)) {
      if (SoundManager.instance == null) {
        SoundManager.instance = new SoundManager();
      }
      SoundManager.instance.playButtonClick();
    }

    target.dismiss();
    event.handle();
  }
}
