/*
 * A lobby-bound modal that, once shown, plays the click sound if sound is enabled. It then clears
 * the game's connection type and hides itself.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class ModalStage extends BaseScreen {
    @Override
    protected final void onShown() {
        if (LobbyScreen.getGame(lobby).preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null)
                SoundManager.instance = new SoundManager();
            SoundManager.instance.playButtonClick();
        }
        LobbyScreen.getGame(lobby).connectionType = null;
        hide();
    }

    private LobbyScreen lobby;

    ModalStage(LobbyScreen lobby, BitmapFont font, Color color) {
        super(font, color);
        this.lobby = lobby;
    }

}
