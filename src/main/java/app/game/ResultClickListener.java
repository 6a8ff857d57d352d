/*
 * Handles the result popup's button: after the optional click sound, it acts on the LoadOptions if
 * present, then always hides the popup and marks the event handled. A noContinue result queues a
 * loss popup and opens a new lobby. Any other result starts the play screen's transition with the
 * options' flags.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ResultClickListener extends ClickListener {
   private PopupDialog panel;
   private final GameContext game;
   private final LoadOptions result;

   ResultClickListener(PopupDialog panel, GameContext game, LoadOptions result) {
      this.panel = panel;
      this.game = game;
      this.result = result;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      // With a null result, only the sound, hide and handle steps run.
      if(this.result != null) {
         LoadOptions options = this.result;
         // noContinue queues a LostDialog showing the bet and returns to a new LobbyScreen. The popup
         // is queued before the screen changes.
         if(options.noContinue) {
            PlayScreen2.getTable(options.target);
            // The bet becomes the dialog text, so a bet of 250 shows "250" with the "LOST   CHIPS"
            // label.
            PlayScreen2.getGame(options.target)
                  .enqueuePopup(new LostDialog(PlayScreen2.getGame(options.target),
                        String.valueOf(PlayScreen2.getBet(options.target)), "LOST   CHIPS"));
            PlayScreen2.getGame(options.target).setScreen(new LobbyScreen(PlayScreen2.getGame(options.target)));
         } else {
            // noContinue is always false on this branch.
            PlayScreen2.startTransitionFor(options.target, options.hasMoreRounds, options.showStats, options.noContinue, options.showSimpleResult);
         }
      }

      // On the noContinue branch this runs after the screen has already switched to the lobby.
      this.panel.hide();
      event.handle();
   }
}
