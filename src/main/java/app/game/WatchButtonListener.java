package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Reward popup button for a free-chips video. When an entry can be consumed it logs the click and
 * shows a video ad whose reward runs through ChipsGainAction. Otherwise it shows an offline notice
 * when there is no network, or a limit-reached dialog with ChipsSettleAction when online, and the
 * popup hides in every case.
 */
final class WatchButtonListener extends ClickListener {

   RewardPopup2 owner;
   private final GameContext game;

   WatchButtonListener(RewardPopup2 rewardPopup2, GameContext game) {
      this.owner = rewardPopup2;
      this.game = game;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(SoundManager.instance==null){
         SoundManager.instance=new SoundManager();
      }
      SoundManager.instance.playButtonClick();
      // tryConsumeEntry is checked first, so the network check only decides which dialog explains
      // a refusal.
      if (this.game.tryConsumeEntry()) {
         this.game.activity.logEvent("event_watch_vedio", "CLICK", "Recevied Pop");
         this.game.activity.showVideoAd(new ChipsGainAction(this, this.game));
      } else if (!this.game.activity.isNetworkConnected()) {
         (new PopupDialog(this.game, false)).show(this.game.stage);
      } else {
         (new PopupDialog(this.game, "No   More   Videos", "You seem to have exhausted your limit for Free Chips Via watching a video. Try again tomorrow.", new ChipsSettleAction(this, this.game))).show(this.game.stage);
      }

      this.owner.hide();
      event.handle();
   }
}
