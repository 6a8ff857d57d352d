/*
 * Checks the device's networks for the ConnectivityReceiver's activity and stores the result in
 * the activity's game state as isReady. When a network is connected, it also starts ad setup.
 */
package app.game;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.weltavik.card.game.free.MainActivity;

final class NetworkCheckRunnable implements Runnable {
    final ConnectivityReceiver receiver;

    NetworkCheckRunnable(ConnectivityReceiver connectivityReceiver) {
        receiver = connectivityReceiver;
    }

    @Override
    public final void run() {
        // Only the first connected network matters; with none connected, isReady becomes false.
        for (NetworkInfo networkInfo : ((ConnectivityManager) receiver.activity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            if (networkInfo.isConnected()) {
                MainActivity.getGameState(receiver.activity).isReady = true;
                // Ad initialization is handed to the activity's UI thread, and only on the
                // connected path.
                receiver.activity.runOnUiThread(new UnityAdsInitRunnable(this));
                return;
            }
        }
        MainActivity.getGameState(receiver.activity).isReady = false;
    }
}
