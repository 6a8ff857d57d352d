/*
 * Click handler on SettingsScreen that plays a click when sound is on, then opens a RulesDialog
 * built from the screen's game.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowDialogClickListener
        extends ClickListener {
    private SettingsScreen screen;
    private final GameContext game;

    ShowDialogClickListener(SettingsScreen screen, GameContext game) {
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
        RulesDialog dialog= new RulesDialog(screen.game);
        // The dialog goes on the settings screen's own stage rather than game.stage.
        dialog.show(screen.getStage());
        event.handle();
    }
}
