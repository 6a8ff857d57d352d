/*
 * Click handler on the profile screen that plays the click sound when enabled, then opens the shop
 * on the profile screen's stage.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShopButtonListener extends ClickListener {
    private ProfileScreen profile;
    private final GameContext resources;

    ShopButtonListener(ProfileScreen profile, GameContext resources) {
        this.profile = profile;
        this.resources = resources;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (this.resources.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        // A new ShopPanel is built on each click, so no actors or listeners carry over between
        // visits.
        new ShopPanel(this.profile.resources).show(this.profile.getStage());
        event.handle();
    }
}
