package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the feedback e-mail (GIVE FEEDBACK); the settings screen stays shown.
 */
final class LobbyClickListener
        extends ClickListener {
    private SettingsScreen screen;
    private final GameContext game;

    LobbyClickListener(SettingsScreen screen, GameContext gam) {
        super();
        this.screen= screen;
        game= gam;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Sound defaults to on when the preference has never been saved.
        if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null){ SoundManager.instance = new SoundManager(); }
            SoundManager.instance.playButtonClick();
        }
        screen.game.activity.sendFeedback();
        event.handle();
    }
}
