/*
 * A tween callback that, when fired, asks the computer player's selector to choose a card from the
 * items against the lead card and flag. It stores the choice as lastCard, lays out the hand and
 * side again, and clears timerRunning and waiting.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.utils.Array;

final class CompleteCallback implements TweenCallback {
	private ComputerPlayer owner;
	private final Array items;
	private final Card leadCard;
	private final boolean flag;

	CompleteCallback(ComputerPlayer computerPlayer, Array items, Card card, boolean flag) {
		owner = computerPlayer;
		this.items = items;
		leadCard = card;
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
