/*
 * Click handler that plays a button sound when the sound preference allows it, optionally opens a
 * ShopPanel on the panel's stage, then closes the panel and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissClickListener extends ClickListener
{
  private final boolean showPopup;
  private StoreScreen3 panel;
  private final GameContext game;

  DismissClickListener(StoreScreen3 panel, GameContext game, boolean showPopup)
  {
    this.panel = panel;
    this.game = game;
    this.showPopup = showPopup;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    // A missing sound preference counts as true, so sound plays by default.
    if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
      // The shared SoundManager is created on first use.
      if (SoundManager.instance == null) {
        SoundManager.instance = new SoundManager();
      }
      SoundManager.instance.playButtonClick();
    }
    if (showPopup) {
      // The shop is opened before close(), while the panel's stage is still read from the panel.
      new ShopPanel(game).showOn(panel.getStage(), null);
    }
    
    panel.close();
    event.handle();
  }
}
