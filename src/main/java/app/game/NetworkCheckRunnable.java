package app.game;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.weltavik.card.game.free.MainActivity;

final class NetworkCheckRunnable implements Runnable {
    final ConnectivityReceiver activity;

    NetworkCheckRunnable(ConnectivityReceiver connectivityReceiver) {
        activity = connectivityReceiver;
    }

    @Override
    public final void run() {
        // The "connectivity" service is the ConnectivityManager. Only the first connected network
        // matters; with none connected, isReady becomes false.
        for (NetworkInfo networkInfo : ((ConnectivityManager) activity.activity.getContext().getSystemService("connectivity")).getAllNetworkInfo()) {
            if (networkInfo.isConnected()) {
                MainActivity.getGameState(activity.activity).isReady = true;
                // Ads are initialised on the UI thread, and only once a connection is found.
                activity.activity.runOnUiThread(new UnityAdsInitRunnable(this));
                return;
            }
        }
        MainActivity.getGameState(activity.activity).isReady = false;
    }
}
