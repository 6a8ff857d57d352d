/*
 * Click handler that plays the button click when the sound preference is on (default true),
 * creating the shared SoundManager on first use, then opens an INVITE-type InviteDialog on the
 * game stage and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class InviteClickListener2 extends ClickListener {

    private InviteScreen inviteScreen;
    private final GameContext game;


    InviteClickListener2(InviteScreen inviteScreen, GameContext game) {
        this.inviteScreen = inviteScreen;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // A missing sound key reads as true, so sound plays until the player turns it off.
        boolean playSound = game.preferences.getBoolean(GameConstants.soundKey, true);
        if (playSound) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }

            SoundManager.instance.playButtonClick();
        }

        new InviteDialog(game, InviteDialog.PopupType.INVITE).show(game.stage);
        event.handle();
    }
}
