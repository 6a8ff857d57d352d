/*
 * Receives the result of consuming a purchase and logs it. When the billing helper still exists,
 * it either logs success or shows an error alert through the billing manager.
 */
package app.game;

import android.util.Log;

/**
 * Purchase consumption listener; logs the outcome of the onConsumed callback.
 */
final class PurchaseConsumeListener implements BillingHelper.PurchaseListener {
    private BillingManager owner;

    PurchaseConsumeListener(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onConsumed(final Purchase item, final ServerResponse result) {
        Log.d("INAPP", "Consumption finished. Purchase: " + item + ", result: " + result);

        // With no helper, nothing beyond the first log line happens.
        if (owner.billingHelper == null) {
            return;
        }

        // Response code 0 is success. Any other code, for example 6, leads to the error alert and
        // then the closing log line.
        boolean success = result.code == 0;

        if (success) {
            Log.d("INAPP", "Consumption successful. Provisioning.");
            return;
        } else {
            BillingManager.showError(owner, "Error while consuming: " + result);
        }

        Log.d("INAPP", "End consumption flow.");
    }
}
