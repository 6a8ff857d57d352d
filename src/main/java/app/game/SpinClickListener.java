/*
 * Handles a tap on the reward wheel while it is not spinning, and picks how the spin is paid for.
 * A stored free spin count is used first and decreased by one. Next comes an entry through
 * tryConsumeEntry, which plays the click and shows a video ad. After that, 2 cash pays for the
 * spin, and with too little cash a not-enough-cash dialog opens.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class SpinClickListener extends ClickListener {
	RewardState wheel;
	private final Drawable background;

	 SpinClickListener(RewardState spinWheel,Drawable background) {
		wheel=spinWheel;
		this.background=background;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(!wheel.spinning){
			
			if(wheel.context.preferences.getInteger(GameConstants.spinKey, 0)>0){
				// Each prize slot is 18 degrees, and the spin turns 5400 degrees minus the slot
				// difference; going from slot 2 to slot 5 gives -(5400-(90-36)) = -5346.
				int oldIndex=wheel.selectedIndex*18;
				wheel.selectedIndex=RewardState.pickPrize(wheel);
				RewardState.startSpin(wheel, -(5400-(wheel.selectedIndex*18-oldIndex)));
				wheel.context.preferences.putInteger(GameConstants.spinKey, wheel.context.preferences.getInteger(GameConstants.spinKey, 0)-1);
			}else
			if(wheel.context.tryConsumeEntry()){
				if(SoundManager.instance==null)
					SoundManager.instance=new SoundManager();
				SoundManager.instance.playButtonClick();
				wheel.context.activity.logEvent("event_watch_vedio", "CLICK", "Spin");
				wheel.context.activity.showVideoAd(new SpinCountUpdater(this,background));
			}else if(wheel.context.profile.cash<2){
				NotEnoughChipsDialog dialog=new NotEnoughChipsDialog(wheel.context, null,"Unfortunately you don't have enough \nCash to Spin");
				dialog.setCashMode(true);
				dialog.show(wheel.getStage());
			}else{
				wheel.context.profile.setCash(wheel.context.profile.cash-2);
				int oldIndex=wheel.selectedIndex*18;
				wheel.selectedIndex=RewardState.pickPrize(wheel);
				RewardState.startSpin(wheel, -(5400-(wheel.selectedIndex*18-oldIndex)));
			}
			
			
		}
		// The event is handled even when the wheel is already spinning.
		event.handle();
	}
}
