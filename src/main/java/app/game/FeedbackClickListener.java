/*
 * Click listener that plays the button click when sound is on, asks the platform activity to send
 * feedback, and then consumes the event.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the feedback e-mail (GIVE FEEDBACK); the settings screen stays shown.
 */
final class FeedbackClickListener
        extends ClickListener {
    private SettingsScreen screen;
    private final GameContext game;

    FeedbackClickListener(SettingsScreen screen, GameContext game) {
        super();
        this.screen= screen;
        this.game= game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Sound defaults to on when the preference has never been saved.
        if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
            // Created on first need and shared afterwards.
            if (SoundManager.instance == null){ SoundManager.instance = new SoundManager(); }
            SoundManager.instance.playButtonClick();
        }
        // The sound check reads the game passed in, while this call goes through screen.game.
        screen.game.activity.sendFeedback();
        event.handle();
    }
}
