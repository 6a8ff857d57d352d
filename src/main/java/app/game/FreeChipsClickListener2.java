/*
 * Click listener of the profile screen that opens a new InviteScreen on every click and leaves the
 * profile screen as it is; nothing here hides or dismisses it, and the event is marked handled in
 * every case.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FreeChipsClickListener2 extends ClickListener {
    private ProfileScreen profile;
    /**
     * Supplies the sound preference and the stage the invite screen is shown on.
     */
    private final GameContext resources;

    FreeChipsClickListener2(ProfileScreen profile, GameContext resources) {
        this.profile = profile;
        this.resources = resources;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Sound counts as on when the preference is unset. SoundManager is created on the first
        // click that needs it.
        if (this.resources.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        // Each click builds a fresh InviteScreen and shows it on the context's stage.
        new InviteScreen(this.resources).show(this.resources.stage);
        event.handle();
    }
}
