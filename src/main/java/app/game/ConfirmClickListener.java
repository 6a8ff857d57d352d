/*
 * Click handler for the Buy button of NotEnoughChipsDialog. It plays a click when sound is
 * enabled, then either passes the dialog's cash-or-chips mode to the listener or opens a shop
 * screen, and finally hides the dialog.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmClickListener
        extends ClickListener {
    private NotEnoughChipsDialog dialog;
    private final GameContext game;
    private final NotEnoughChipsDialog.NotEnoughChipsListener listener;

    ConfirmClickListener(
            NotEnoughChipsDialog notEnoughChipsDialog,
            GameContext game,
            NotEnoughChipsDialog.NotEnoughChipsListener listener) {
        super();
        dialog= notEnoughChipsDialog;
        this.game= game;
        this.listener= listener;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The sound setting defaults to true, so a missing preference still plays the click;
        // SoundManager is created on first use.
        if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null){ SoundManager.instance = new SoundManager(); }
            SoundManager.instance.playButtonClick();
        }
        // A listener takes over the choice; without one, cash opens StoreScreen3 and chips
        // ShopScreen.
        if (listener != null) {
            listener.onCashChosen(dialog.cashMode);
        } else {
            if (dialog.cashMode) {
                new StoreScreen3(game).show(game.stage);
            } else {
                new ShopScreen(game).show(game.stage);
            }
        }
        // Hiding happens after whichever branch ran.
        dialog.hide();
        event.handle();
    }
}
