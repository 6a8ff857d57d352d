/*
 * Click handler that plays the button sound when it is enabled, adds a fixed 668 units to the
 * pane's horizontal scroll and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Right arrow of the achievements panel: scrolls one page right.
 */
final class ScrollRightClickListener extends ClickListener {
   private AchievementsPanel owner;
   private GameContext game;
   private ScrollPane scrollPane;

   ScrollRightClickListener(AchievementsPanel owner, GameContext game, ScrollPane scrollPane) {
      this.owner = owner;
      this.game = game;
      this.scrollPane = scrollPane;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // A missing sound key counts as on, and the SoundManager singleton is created on first use.
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      // Each click scrolls one 668-unit page right; ScrollPane clamps past the end.
      this.scrollPane.setScrollX(this.scrollPane.getScrollX() + 668.0f);
      // Handling the event stops it from reaching listeners further up the actor tree.
      event.handle();
   }
}
