/*
 * Sets up in-app billing when constructed. It creates a BillingHelper, turns on its debug logging,
 * and binds to the Play Store billing service if the device resolves that service's bind intent.
 * When nothing resolves, the setup listener is told at once with response code 3. The purchase and
 * consume listeners and the callback handler all hold this manager so billing results can reach
 * it. showError logs the message and posts an alert to the activity's UI thread.
 */
package app.game;

import android.content.Intent;
import android.util.Log;

import com.weltavik.card.game.free.MainActivity;

public final class BillingManager {
    MainActivity activity;
	public MainActivity gameActivity;
    public BillingManager(MainActivity activity,String key,MainActivity gameActivity) {
		this.activity=activity;
		this.gameActivity=gameActivity;
		billingHelper = new BillingHelper(activity, key);
		BillingHelper helper=billingHelper;
		if(helper.disposed)
			throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
		// enable debug logging
		helper.debugLog=true;
        Log.d("INAPP", "Starting setup.");
        BillingHelper.ResultListener listener=new BillingHelper.ResultListener(this);
        // These checks throw IllegalStateException, so construction fails on a helper that is
        // disposed or already set up.
        if(helper.disposed)
        	throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        if(helper.setupDone)
        	throw new IllegalStateException("IAB helper is already set up.");
        if(helper.debugLog)
        	Log.d(helper.tag, "Starting in-app billing setup.");
        helper.serviceConnection=new BillingServiceConnection(helper, listener);
        Intent intent=new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Binding happens only when the service query returns a non-empty list; flag 1 is
        // Context.BIND_AUTO_CREATE, and the return skips the unavailable report because the result
        // arrives later through the service connection.
        if(helper.context.getPackageManager().queryIntentServices(intent, 0)!=null
        		&& !helper.context.getPackageManager().queryIntentServices(intent, 0).isEmpty()){
        	helper.context.bindService(intent, helper.serviceConnection, 1);
        	return;
        }
        listener.onSetupFinished(new ServerResponse(3, "Billing service unavailable on device."));
        
	}
	public static void showError(BillingManager attempt, String message) {
    	Log.e("INAPP", "**** Inapp Error: " + message);
        String title = "Error: " + message;
        attempt.activity.runOnUiThread(new AlertDialogRunnable(attempt, title));
    }
    public BillingHelper billingHelper;
    public BillingHelper.PurchaseListener2 purchaseListener=new BillingHelper.PurchaseListener2(this);
    BillingHelper.ConsumeListener consumeListener=new BillingHelper.ConsumeListener(this);
    private PurchaseConsumeListener callbackHandler=new PurchaseConsumeListener(this);
}
