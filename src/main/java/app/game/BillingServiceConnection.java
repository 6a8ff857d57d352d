/*
 * Completes BillingHelper's setup when the billing service binds. It stores the service interface,
 * requires API 3 support for in-app items, records subscription support, sets setupDone and
 * reports one ServerResponse to the ResultListener. Every exit reports exactly once, except when
 * the helper is already disposed.
 */
package app.game;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

/**
 * Finishes billing setup once the service is bound: checks that in-app items (and subscriptions)
 * are supported, marks the helper set up, and tells the listener.
 */
public final class BillingServiceConnection implements ServiceConnection {
	private final BillingHelper helper;
	private final BillingHelper.ResultListener listener;

	public BillingServiceConnection(BillingHelper helper, BillingHelper.ResultListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		if (helper.debugLog)
			Log.d(helper.tag, "Billing service disconnected.");
		// Only the service reference is dropped; setupDone keeps its value.
		helper.service = null;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder) {
		// A disposed helper takes no service, and its listener is not told.
		if (helper.disposed)
			return;
		if (helper.debugLog)
			Log.d(helper.tag, "Billing service connected.");
		helper.service = IInAppBillingService.Stub.asInterface(binder);
		String packageName = helper.context.getPackageName();
		try {
			// API version 3 for in-app items; without it billing cannot be used.
			int response = helper.service.isBillingSupported(3, packageName, "inapp");
			if (response != 0) {
				if (listener != null)
					listener.onSetupFinished(new ServerResponse(response, "Error checking for billing v3 support."));
				// setupDone stays false, so checkSetupDone keeps rejecting operations.
				helper.subscriptionsSupported = false;
				return;
			}
			// Subscription support is only recorded; a "no" here does not stop setup.
			helper.subscriptionsSupported = helper.service.isBillingSupported(3, packageName, "subs") == 0;
			helper.setupDone = true;
		} catch (RemoteException e) {
			if (listener != null)
				listener.onSetupFinished(new ServerResponse(-1001, "RemoteException while setting up in-app billing."));
			return;
		}
		if (listener != null)
			listener.onSetupFinished(new ServerResponse(0, "Setup successful."));
	}
}
