/*
 * Holds the dialog, the context and an optional NotEnoughChipsListener. The click sound follows
 * the usual sound preference, and the dialog is dismissed and the event handled after either
 * branch.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click listener in the chip dialog that runs the callback, or opens the free chips screen when
 * there is none.
 */
final class GetFreeClickListener extends ClickListener {

    /**
     * May be null; that alone decides which branch the click takes.
     */
    private final NotEnoughChipsDialog.NotEnoughChipsListener callback;
    private final GameContext game;
    /**
     * Used for its stage and for dismiss().
     */
    private NotEnoughChipsDialog owner;

    GetFreeClickListener(NotEnoughChipsDialog owner, final GameContext game, final NotEnoughChipsDialog.NotEnoughChipsListener callback) {
        this.owner = owner;
        this.game = game;
        this.callback = callback;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // A missing sound preference counts as on.
        if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }

        // With a callback, accepting is left to it. Without one, the free chips screen opens on this
        // dialog's stage, which is read before the dialog is dismissed.
        if (callback != null) {
            callback.onAccept();
        } else {
            new InviteScreen(game).show(owner.getStage());
        }
        // Runs after either branch, so onAccept() is called while the dialog is still up.
        owner.dismiss();
        event.handle();
    }
}
