/*
 * Handles a click by playing the button sound when the sound preference is on (default true),
 * creating the shared SoundManager on first use. It then hides the dialog and marks the event
 * handled so it goes no further.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class StartListener extends ClickListener {
    private ProfileDialog dialog;
    private final GameContext context;

    StartListener(ProfileDialog dialog, GameContext ctx) {
        this.dialog = dialog;
        this.context = ctx;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (this.context.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        this.dialog.hide();
        event.handle();
    }
}
