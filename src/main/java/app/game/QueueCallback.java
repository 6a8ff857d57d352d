/*
 * A tween callback that settles the player's next card. A bot running on the server picks locally
 * through its selector. Otherwise a card string queued in tableMap under the profile key is
 * consumed and applied, and if no string is pending the move goes to onCardMoved.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.utils.Array;

final class QueueCallback implements TweenCallback {
	private ComputerPlayer owner;
	private final Array items;
	private final Card leadCard;
	private final boolean flag;

	QueueCallback(ComputerPlayer computerPlayer, Array items, Card card,
			boolean flag) {
		this.owner = computerPlayer;
		this.items = items;
		this.leadCard = card;
		this.flag = flag;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
				
		if(owner.profile.isBot) {
			if(owner.game.isServer) {
				owner.lastCard =  owner.selector.chooseCard(items, leadCard, flag);
				owner.layoutCards();
				owner.layoutSide();
				owner.timerRunning = false;
				owner.waiting = false;
				return;
			};			
			
		}
		// remove consumes the entry, so each queued string is applied only once.
		String card = (String) owner.game.tableMap.remove(owner.profile.add);
		if(card != null) {
			if(!card.contains(",")) {
				owner.lastCard =  owner.findCard(card);			
				owner.layoutCards();
				owner.layoutSide();
				owner.timerRunning = false;
				return;
			} else {
				// For "a,b" each card is applied in turn and the last one becomes lastCard. A bare
				// "," splits into nothing, so timerRunning keeps its value and control may reach
				// onCardMoved.
				String[] split = card.split(",");
				for (String string : split) {
					owner.lastCard =  owner.findCard(string);
					owner.layoutCards();
					owner.layoutSide();
					owner.timerRunning = false;
				}
				if(!owner.timerRunning) {
					return;
				}
			}
		}
		owner.onCardMoved(items, leadCard, flag);
	}
}
