/*
 * Click handler on a ShopPanel that plays the button click when the sound preference is on
 * (default true), opens a new ShopScreen on the game stage, then hides the panel and marks the
 * event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseAndShopListener extends ClickListener {

    private ShopPanel panel;
    private final GameContext game;


    CloseAndShopListener(ShopPanel panel, GameContext game) {
        this.panel = panel;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        boolean playSound = game.preferences.getBoolean(GameConstants.soundKey, true);
        if (playSound) {
            // The shared SoundManager is created lazily on the first click that needs it.
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }

            SoundManager.instance.playButtonClick();
        }

        new ShopScreen(game).showOn(game.stage,null);
        panel.hide();
        event.handle();
    }
}
