/*
 * Stores or removes the social network id in the encrypted preference store. Once at least a
 * second has passed since startTime, it resets the room and enters the lobby in online mode.
 * Otherwise it schedules PreferenceRetryCallback with this task on a timeline delayed by 1.
 */
package app.game;

import aurelienribon.tweenengine.Timeline;

final class PreferenceSaveTask implements Runnable {
    final ConnectResponseHandler outer;
    private final String value;
    private final long startTime;

    PreferenceSaveTask(ConnectResponseHandler outer, String value, long startTime) {
        this.outer = outer;
        this.value = value;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        GameContext game = outer.task.owner.game;
        Preferences preferences = game.preferences;
        String key = GameConstants.socialNetworkIdKey;
        String value = this.value;
        // A null value removes the entry. The key and the value are stored encoded, each with
        // its own cipher.
        if (value == null) {
            preferences.store.remove(Preferences.encrypt(key, preferences.keyCipher));
            // Flushing right after each change writes it to storage before any screen switch
            // happens.
            preferences.store.flush();
        } else {
            preferences.store.putString(Preferences.encrypt(key, preferences.keyCipher),
                    Preferences.encrypt(value, preferences.valueCipher));
            preferences.store.flush();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // For example, finishing 300 ms after start takes the delayed path, while 1500 ms goes
        // straight to the lobby.
        if (elapsed < 1000) {
            Timeline.createParallel().delay(1).setCallback(new PreferenceRetryCallback(this))
                    .start(outer.task.owner.game.animationManager.tweenManager);
        } else {
            // The room is reset and loginMode set to ONLINE before the LobbyScreen is constructed,
            // so the new screen is built under online mode.
            outer.task.owner.game.roomState.reset();
            outer.task.owner.game.loginMode = GameContext.LoginMode.ONLINE;
            outer.task.owner.game.setScreen(new LobbyScreen(outer.task.owner.game));
        }
    }
}
