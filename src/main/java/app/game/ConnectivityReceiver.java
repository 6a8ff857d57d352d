/*
 * Receives connectivity broadcasts and hands each one to the game loop thread with postRunnable,
 * where a NetworkCheckRunnable bound to this receiver runs.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.weltavik.card.game.free.MainActivity;

public final class ConnectivityReceiver extends BroadcastReceiver{
	MainActivity activity;

	public ConnectivityReceiver(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Gdx.app.postRunnable(new NetworkCheckRunnable(this));
	}
}
