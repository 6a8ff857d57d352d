/*
 * Close-button handler for RewardPopup2: plays the button click when the sound preference is on
 * (default true), creating the shared SoundManager if needed, then hides the popup and marks the
 * event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PopupCloseListener2 extends ClickListener {

    private RewardPopup2 popup;
    private final GameContext game;


    PopupCloseListener2(RewardPopup2 popup, GameContext game) {
        this.popup = popup;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        boolean playSound = game.preferences.getBoolean(GameConstants.soundKey, true);
        if (playSound) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }

            SoundManager.instance.playButtonClick();
        }

        popup.hide();
        event.handle();
    }
}
