/*
 * Click handler for one avatar in the shop panel. It plays the button sound when sound is on,
 * checks whether the avatar is unlocked, and selects it if so.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class AvatarClickListener2 extends ClickListener
{
   private AvatarShopPanel panel;
   private final GameContext game;
   private final String avatarKey;
   private final String avatarSuffix;

   AvatarClickListener2(AvatarShopPanel panel, GameContext game, String avatarKey, String avatarSuffix)
   {

      this.panel = panel;
      this.game = game;
      this.avatarKey = avatarKey;
      this.avatarSuffix = avatarSuffix;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y)
   {
      // Sound counts as on when the preference has never been written, because the default is
      // true.
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true))
      {
         // The shared sound manager is created on first use, so the click sound works even if
         // nothing built it earlier.
         if(SoundManager.instance == null)
         {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      boolean unlocked;
      // Offline, unlock state is a preference keyed by the avatar key and defaults to locked.
      // Online, it depends on whether the profile's collection holds that key.
      if(this.game.loginMode == GameContext.LoginMode.OFFLINE)
      {
         unlocked = this.game.preferences.getBoolean(this.avatarKey, false);
      }
      else
      {
         unlocked = this.game.profile.avtars.contains(this.avatarKey);
      }

      if(unlocked)
      {
         // The selection is stored as key and suffix joined by a slash, so key "a1" with suffix
         // "png" becomes "a1/png".
         this.game.activity.logEvent("AVTAR", "KEY_SELECT", (new StringBuilder(String.valueOf(this.avatarKey))).append("/").append(this.avatarSuffix).toString());
         this.game.profile.setAvatar((new StringBuilder(String.valueOf(this.avatarKey))).append("/").append(this.avatarSuffix).toString());
         this.game.profile.useSocialAvtar = false;
      }

      // The event is marked handled whether or not the avatar was unlocked, so a click on a locked
      // avatar is still consumed.
      event.handle();
   }
}
