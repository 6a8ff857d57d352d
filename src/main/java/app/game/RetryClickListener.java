/*
 * Handles a click on a result dialog button. It plays the click sound if enabled, calls
 * onCountdownEnd on the listener when there is one, then dismisses the owning dialog and marks the
 * event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Result dialog click listener that reports the countdown end and dismisses the dialog.
 */
final class RetryClickListener extends ClickListener {
    private final ResultDialog2.ResultListener callback;
    private ResultDialog owner;
    private final GameContext assets;

    RetryClickListener(ResultDialog owner, final GameContext assets, final ResultDialog2.ResultListener callback) {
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

        // A null listener is skipped and the dialog still closes. The callback fires before
        // dismiss.
        if (callback != null) {
            callback.onCountdownEnd();
        }
        owner.dismiss();
        event.handle();
    }
}
