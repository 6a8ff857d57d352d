/*
 * Tween callback run each time a deal step finishes. It plays the card sound if enabled and gives
 * every seat the top card of the deck. Once the deck is empty, each seat sorts and refreshes its
 * hand and enters the pass phase, and the table prepares a pass. On the no-pass round, every seat
 * switches to play, and the seat holding "c1" gets a delayed PlayCardCallback.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenCallback;

final class TurnCompleteCallback implements TweenCallback
{
    final Table controller;

    TurnCompleteCallback(Table controller)
    {
        this.controller = controller;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source)
    {
        if (this.controller.game.preferences.getBoolean(GameConstants.soundKey, true))
        {
            if (SoundManager.instance == null)
            {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playCardSound();
        }
        for (ButtonBinder entry : this.controller.seats.values())
        {
            // removeIndex(0) takes one card per seat on each call, so the deck must hold at least
            // as many cards as there are seats.
            entry.addCard(this.controller.deck.cards.removeIndex(0), true);
        }
        if (this.controller.deck.cards.size == 0)
        {
            for (ButtonBinder entry : this.controller.seats.values())
            {
                entry.sortHand();
                entry.update();
                entry.setPhase(ButtonBinder.Phase.PASS_CARD);
                // rotation % 4 == 3 is the round without passing. Values 0 to 2 pick the pass
                // direction for preparePass.
                if (this.controller.rotation % 4 == 3)
                {
                    this.controller.update();
                }
                else
                {
                    this.controller.preparePass(this.controller.rotation % 4);
                }
            }
            if (this.controller.rotation % 4 == 3)
            {
                for (ButtonBinder entry : this.controller.seats.values())
                {
                    entry.setPhase(ButtonBinder.Phase.PLAY);
                    entry.clearSelection();
                    if (entry.findCard("c1") != null)
                    {
                        // The one-second delay lets the tween manager fire PlayCardCallback after
                        // the table update that follows this loop.
                        Timeline.createParallel().delay(1.0F).setCallback(new PlayCardCallback(this, entry)).start(this.controller.game.animationManager.tweenManager);
                    }
                }
            }
            this.controller.update();
        }
    }
}
