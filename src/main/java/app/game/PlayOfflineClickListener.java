/*
 * Handles the home-screen Play Offline click. After the optional button sound, it hands off to the
 * home screen's playOffline and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayOfflineClickListener
  extends ClickListener {
  private HomeScreen owner;

  PlayOfflineClickListener(HomeScreen owner) {
    this.owner = owner;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // The click sound plays only when the sound preference is on, which is the default. Offline
    // play starts either way.
    if (owner.game.preferences.getBoolean(GameConstants.soundKey, true)) {
      // SoundManager is created on first use.
      if (SoundManager.instance == null) {
        SoundManager.instance = new SoundManager();
      }
      SoundManager.instance.playButtonClick();
    }

    owner.playOffline();

    // handle() stops the click from reaching other listeners.
    event.handle();
  }
}
