/*
 * Click handler that marks the event handled, hides the owner screen, plays the button click if
 * sound is enabled (default true), then opens an AvatarShopPanel built with an empty string on the
 * ProfileScreen's stage.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowDialogClickListener3 extends ClickListener {

    private ProfileScreen screen;
    private final BaseScreen owner;


    ShowDialogClickListener3(ProfileScreen screen, BaseScreen owner) {
        this.screen = screen;
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        event.handle();
        owner.hide();

        // Get sound preference from Preferences
        if (screen.resources.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }

            SoundManager.instance.playButtonClick();
        }

        // The ProfileScreen's stage is read here, after owner.hide() has already run.
        new AvatarShopPanel(screen.resources, "").show(screen.getStage());
    }
}
