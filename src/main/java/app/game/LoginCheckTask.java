/*
 * Task that tries to turn on the Wi-Fi hotspot through WifiApManager and reports success or
 * failure to an optional connection callback.
 */
package app.game;

import com.weltavik.card.game.free.MainActivity;

public final class LoginCheckTask implements Runnable {
    private MainActivity activity;
    private final ConnectionListener callback;

    public LoginCheckTask(MainActivity activity, ConnectionListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Exactly one callback method fires per run, and none when the callback is null.
        if (WifiApManager.getInstance(activity).enableHotspot()) {
            if (callback != null) {
                callback.onConnected();
            }
        } else if (callback != null) {
            callback.onFailed();
        }
    }
}
