/*
 * Click handler that plays the button sound when it is enabled, shows a new PopupDialog on the
 * game stage, hides the settings screen and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Swaps the settings screen for a PopupDialog.
 */
final class SettingsExitClickListener
        extends ClickListener {
    private SettingsScreen screen;
    private final GameContext game;

    SettingsExitClickListener(SettingsScreen screen, GameContext game) {
        super();
        this.screen= screen;
        this.game= game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null){ SoundManager.instance = new SoundManager(); }
            SoundManager.instance.playButtonClick();
        }
        // The dialog and its stage come from screen.game, while the sound check above reads the
        // game passed to the constructor.
        PopupDialog dialog= new PopupDialog(screen.game);
        // Shown on the game stage first, then the settings screen is hidden.
        dialog.show(screen.game.stage);
        screen.hide();
        event.handle();
    }
}
