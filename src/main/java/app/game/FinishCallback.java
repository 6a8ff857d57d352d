/*
 * A tween callback that lets the computer player's selector pick lastCard from the items, lead
 * card and flag. It then refreshes the card and side layouts and clears the timerRunning and
 * waiting flags.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.utils.Array;

final class FinishCallback implements TweenCallback {
	private ComputerPlayer owner;
	private final Array items;
	private final Card leadCard;
	private final boolean flag;

	FinishCallback(ComputerPlayer computerPlayer, Array items, Card card, boolean flag) {
		this.owner = computerPlayer;
		this.items = items;
	    this.leadCard = card;
	    this.flag = flag;
	}
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		owner.lastCard =  owner.selector.chooseCard(items, leadCard, flag);
		owner.layoutCards();
		owner.layoutSide();
		owner.timerRunning = false;
		owner.waiting = false;
	}
}
