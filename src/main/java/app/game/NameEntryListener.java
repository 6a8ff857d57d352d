/*
 * Handles a tap on the profile's name field: plays the click sound when enabled, then opens the
 * platform text-input dialog through an inner listener bound to this profile screen.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class NameEntryListener extends ClickListener {
   private ProfileScreen dialog;
   private final GameContext game;

   NameEntryListener(ProfileScreen dialog, GameContext game) {
      this.dialog = dialog;
      this.game = game;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      ProfileScreen.NameInputListener inputListener = this.dialog.new NameInputListener();
      // The field starts empty and the current name is passed as the hint, so the user retypes the
      // name rather than editing it.
      Gdx.input.getTextInput(inputListener, "Enter Name", "", this.dialog.name);
      event.handle();
   }
}
