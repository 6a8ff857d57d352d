/*
 * Click handler that marks the event handled, plays the button click when the sound preference
 * (read through the ProfileScreen's resources, default true) is on, then hides the owner screen.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmClickListener5 extends ClickListener {

    private ProfileScreen screen;
    private final BaseScreen owner;


    ConfirmClickListener5(ProfileScreen screen, BaseScreen owner) {
        this.screen = screen;
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        event.handle();

        // Get sound preference from Preferences
        if (screen.resources.preferences.getBoolean(GameConstants.soundKey, true)) {
            // The shared SoundManager is created lazily when none exists yet.
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }

            SoundManager.instance.playButtonClick();
        }

        owner.hide();
    }
}
