/*
 * Handles a click on a result dialog button: it plays the click sound when sound is enabled,
 * reports onRetry to the listener if one was given, and then dismisses the owning dialog.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Result dialog click listener that reports a retry and dismisses the dialog.
 */
final class NextHandClickListener extends ClickListener {
    private final ResultDialog2.ResultListener callback;
    private ResultDialog owner;
    private final GameContext assets;

    NextHandClickListener(ResultDialog owner, final GameContext assets, final ResultDialog2.ResultListener callback) {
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

        // Without a listener the click only plays the sound and closes the dialog.
        if (callback != null) {
            callback.onRetry();
        }
        owner.dismiss();
        event.handle();
    }
}
