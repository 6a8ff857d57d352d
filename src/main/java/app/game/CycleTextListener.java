package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * Advances the avatar shop to its next entry on click: moves selectedIndex forward, shows that
 * entry's text on the label and scrolls the avatar list right by 600 px.
 */
final class CycleTextListener extends ClickListener {

   private AvatarShopPanel screen;
   private final GameContext game;
   private final Array texts;
   private final ImageTextButton label;

   CycleTextListener(AvatarShopPanel screen, GameContext game, Array texts, ImageTextButton label) {
      this.screen = screen;
      this.game = game;
      this.texts = texts;
      this.label = label;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // The click sound plays unless the sound preference is false, and a missing entry counts as
      // on; the sound manager is created on first use.
      if(this.game.preferences.getBoolean(GameConstants.soundKey,true)){
         if(SoundManager.instance==null){
            SoundManager.instance=new SoundManager();
         }
         SoundManager.instance.playButtonClick();
      }
      // The index stops at the last entry: with three texts, index 2 stays 2, yet the list below
      // still scrolls by 600.
      this.screen.selectedIndex = this.screen.selectedIndex == this.texts.size - 1?this.screen.selectedIndex:this.screen.selectedIndex + 1;
      // Underscores become three spaces, so "a_b" shows as "a   b".
      this.label.setText(((String)this.texts.get(this.screen.selectedIndex)).replaceAll("_", "   "));

      this.screen.avatarList.setScrollX(this.screen.avatarList.getScrollX() + 600.0F);
   }

}
