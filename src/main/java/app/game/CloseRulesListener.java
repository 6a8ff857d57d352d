/*
 * Closes the rules dialog when clicked, first playing a button click unless the sound preference
 * has been turned off.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseRulesListener extends ClickListener {
    private RulesDialog screen;
    private final GameContext assets;

    CloseRulesListener(RulesDialog rulesDialog, GameContext gameContext) {
        super();
        screen = rulesDialog;
        assets = gameContext;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The sound preference defaults to true when it has never been set, and the shared
        // SoundManager is created the first time it is needed.
        if (assets.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        screen.close();
        // Marks the click as handled once the dialog has been closed.
        event.handle();
    }
}
