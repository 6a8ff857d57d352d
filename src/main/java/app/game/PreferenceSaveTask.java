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
        SecurePreferences preferences = game.preferences;
        String key = GameConstants.socialNetworkIdKey;
        String value = this.value;
        // A null value removes the entry. Both the key and the value are stored only in hashed
        // form with their own salts.
        if (value == null) {
            preferences.editor.remove(SecurePreferences.hashKey(key, preferences.keySalt));
            preferences.editor.flush();
        } else {
            preferences.editor.putString(SecurePreferences.hashKey(key, preferences.keySalt),
                    SecurePreferences.hashKey(value, preferences.valueSalt));
            preferences.editor.flush();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Keeps at least one second before the lobby opens: an earlier call checks again after a
        // second, and a later one resets the room, switches to online mode and opens the lobby.
        if (elapsed < 1000) {
            Timeline.createParallel().delay(1).setCallback(new PreferenceRetryCallback(this))
                    .start(outer.task.owner.game.animationManager.tweenManager);
        } else {
            outer.task.owner.game.roomState.reset();
            outer.task.owner.game.loginMode = GameContext.LoginMode.ONLINE;
            outer.task.owner.game.setScreen(new LobbyScreen(outer.task.owner.game));
        }
    }
}
