/*
 * On click, plays the button sound if the sound preference is on (it counts as on when unset),
 * then dismisses the owning chip dialog and marks the event handled. The stored listener is not
 * called here.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click listener for the chip dialog that plays the click sound and dismisses it without a callback.
 */
final class BackClickListener2 extends ClickListener {
    private final GameContext assets;
    private final NotEnoughChipsDialog.NotEnoughChipsListener callback;
    private NotEnoughChipsDialog owner;

    BackClickListener2(NotEnoughChipsDialog owner, final GameContext assets, final NotEnoughChipsDialog.NotEnoughChipsListener callback) {
        this.owner = owner;
        this.assets = assets;
        this.callback = callback;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (assets.preferences.getBoolean(GameConstants.soundKey, true)) {
            // The shared SoundManager is created lazily by whichever caller needs it first.
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        owner.dismiss();
        // Marking the event handled lets the stage report the touch as consumed.
        event.handle();
    }
}
