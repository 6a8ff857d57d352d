/*
 * On a click, marks the event handled first, plays the button sound when enabled, hides the onDone
 * screen and sets the profile's useSocialAvtar flag.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SocialAvatarClickListener extends ClickListener {
   private ProfileScreen owner;
   private final BaseScreen onDone;

   SocialAvatarClickListener(ProfileScreen owner, BaseScreen onDone) {
      this.owner = owner;
      this.onDone = onDone;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      event.handle();
      if(this.owner.resources.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      // The flag is set after hide returns, so code run during hide still sees its earlier value.
      this.onDone.hide();
      this.owner.resources.profile.useSocialAvtar = true;
   }
}
