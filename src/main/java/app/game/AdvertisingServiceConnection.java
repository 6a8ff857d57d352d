/*
 * Hands a bound service's binder to a waiting caller through a blocking queue. onServiceConnected
 * puts the binder into the queue, and getBinder blocks until a binder is available. Each
 * connection supports only one getBinder call.
 */
package app.game;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.unity3d.ads.android.data.UnityAdsAdvertisingId;

import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingServiceConnection implements ServiceConnection {
	private final LinkedBlockingQueue binderQueue;
	private boolean taken;
	private UnityAdsAdvertisingId advertisingId;
	private AdvertisingServiceConnection(UnityAdsAdvertisingId advertisingId) {
		this.advertisingId = advertisingId;
		this.taken = false;
		this.binderQueue = new LinkedBlockingQueue();
	}

	/**
	 * The byte argument is never read; it only separates this public constructor from the private
	 * one.
	 */
	public AdvertisingServiceConnection(UnityAdsAdvertisingId advertisingId, byte ignored) {
		this(advertisingId);
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder) {
		try {
			this.binderQueue.put(binder);
		} catch (InterruptedException e) {

		}

	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
	}

	/**
	 * The taken flag is set before the blocking take, so even an interrupted first call makes
	 * every later call throw IllegalStateException.
	 */
	public final IBinder getBinder() throws InterruptedException {
		if (!this.taken) {
			this.taken = true;
			return (IBinder) this.binderQueue.take();
		} else
			throw new IllegalStateException();
	}
}
