/*
 * Click handler for the Invite+Earn button of NotEnoughChipsDialog. After a click sound when sound
 * is on, it shows an INVITE-type InviteDialog on the game stage and hides the chips dialog.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class InviteClickListener
        extends ClickListener {
    private NotEnoughChipsDialog dialog;
    private final GameContext game;

    InviteClickListener(final NotEnoughChipsDialog notEnoughChipsDialog, final GameContext game) {
        super();
        dialog= notEnoughChipsDialog;
        this.game= game;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        // Sound defaults to on, and SoundManager is created lazily if absent.
        if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null){ SoundManager.instance = new SoundManager(); }
            SoundManager.instance.playButtonClick();
        }
        new InviteDialog(game, InviteDialog.PopupType.INVITE).show(game.stage);
        dialog.hide();
        event.handle();
    }
}
