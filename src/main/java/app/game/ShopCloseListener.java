/*
 * Click handler on a ShopPanel that plays the button click when the sound preference is on
 * (default true), creating the shared SoundManager on first use, shows the store on the game stage
 * with a null second argument, then marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the cash store (StoreScreen3) and then hides the panel.
 */
final class ShopCloseListener extends ClickListener {

    private ShopPanel panel;
    private final GameContext game;


    ShopCloseListener(ShopPanel panel, GameContext game) {
        this.panel = panel;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        boolean playSound = game.preferences.getBoolean(GameConstants.soundKey, true);
        if (playSound) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }

            SoundManager.instance.playButtonClick();
        }

        new StoreScreen3(game).showOn(game.stage,null);
        panel.hide();
        event.handle();
    }
}
