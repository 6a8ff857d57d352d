/*
 * Handles a click on a popup dialog button. It plays the click sound if sound is enabled, runs an
 * optional callback, then hides the dialog and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionClickListener extends ClickListener {
    private PopupDialog screen;
    private final GameContext player;
    private final TableEntryCallback callback;

    ActionClickListener( PopupDialog screen, GameContext player, TableEntryCallback callback )
    {
        this.screen = screen;
        this.player = player;
        this.callback = callback;
    }


    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        // Sound counts as on when the preference was never set. The SoundManager singleton is
        // created lazily on the first click that needs it.
        if (this.player.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        // A null callback is skipped. When a callback is present it runs before the dialog hides.
        if (this.callback != null) {
            this.callback.onShow();
        }
        this.screen.hide();
        event.handle();
    }
}
