/*
 * Flips a settings toggle on click, plays the click sound, and writes the new state to the
 * preference chosen by the key. For the music toggle it also starts or pauses the casino music.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click listener for settings toggle buttons.
 */
final class SettingToggleListener extends ClickListener {
    /**
     * 1 is sound, 2 music, 3 chat, 4 daily bonus and 5 vibrate; any other value only flips the
     * toggle and stores nothing.
     */
    private final int settingKey;
    private SettingsScreen.ToggleImage holder;

    SettingToggleListener(final SettingsScreen.ToggleImage holder, final int key) {
        this.holder = holder;
        this.settingKey = key;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The sound preference is read before the toggle changes, so switching sound off still
        // plays this click, and switching it on does not.
        if (holder.owner.game.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }

        // The state is flipped before it is stored, so the preference receives the new value.
        holder.on = !holder.on;
        event.handle();

        if (settingKey == 1) {
            holder.owner.game.preferences.putBoolean(GameConstants.soundKey, holder.on);
        } else if (settingKey == 2) {
            holder.owner.game.preferences.putBoolean(GameConstants.musicKey, holder.on);
            // Turning music on starts the casino music, and turning it off pauses it, creating the
            // shared SoundManager first if needed.
            if (holder.on) {
                if (SoundManager.instance == null) {
                    SoundManager.instance = new SoundManager();
                }
                SoundManager.instance.playCasinoMusic();
            } else {
                if (SoundManager.instance == null) {
                    SoundManager.instance = new SoundManager();
                }
                SoundManager.instance.casinoMusic.pause();
            }
        } else if (settingKey == 3) {
            holder.owner.game.preferences.putBoolean(GameConstants.chatKey, holder.on);
        } else if (settingKey == 4) {
            holder.owner.game.preferences.putBoolean(GameConstants.dailyBonusKey, holder.on);
        } else if (settingKey == 5) {
            holder.owner.game.preferences.putBoolean(GameConstants.vibrateKey, holder.on);
        }
    }
}
