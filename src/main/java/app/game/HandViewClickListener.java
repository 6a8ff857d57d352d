/*
 * Click listener on the play screen's hand view that opens a ProfileDialog for screen.game.profile
 * and keeps what show() returns in screen.activeDialog.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HandViewClickListener extends ClickListener {
    PlayScreen3 screen;

    HandViewClickListener(PlayScreen3 screen) {
        this.screen = screen;
    }

    /**
     * The profile dialog opens only while buttons are hidden. The click is consumed either way.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (screen.buttonsHidden) {
            // An UnlockCallback built on this listener is handed to the dialog.
            screen.activeDialog =
                    new ProfileDialog(screen.game, screen.game.profile, new UnlockCallback(this)).
                            show(screen.game.stage);
        }
        event.handle();
    }
}
