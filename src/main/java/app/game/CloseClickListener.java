/*
 * Handles a click on a result dialog button in three steps: the optional click sound, then the
 * listener's onNextHand, then dismissal of the owning dialog with the event marked handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Result dialog click listener that reports the next hand and dismisses the dialog.
 */
final class CloseClickListener extends ClickListener {
    private final ResultDialog2.ResultListener callback;
    private ResultDialog owner;
    private final GameContext assets;

    CloseClickListener(ResultDialog owner, final GameContext assets, final ResultDialog2.ResultListener callback) {
        this.owner = owner;
        this.assets = assets;
        this.callback = callback;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (assets.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }

        // A null listener is allowed, and the dialog still closes. The listener is notified before
        // dismiss runs.
        if (callback != null) {
            callback.onNextHand();
        }
        owner.dismiss();
        event.handle();
    }
}
