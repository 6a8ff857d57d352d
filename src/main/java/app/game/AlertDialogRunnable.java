/*
 * Builds and shows an Android alert with the given message and a single OK button, using the
 * billing manager's activity as the dialog context, and logs the message under the INAPP tag
 * first.
 */
package app.game;

import android.app.AlertDialog;
import android.util.Log;

/**
 * Runnable wrapper to show a native Android alert dialog on the UI thread.
 */
final class AlertDialogRunnable implements Runnable {
    private BillingManager owner;
    private final String message;

    AlertDialogRunnable(BillingManager billingManager, String text) {
        this.owner = billingManager;
        this.message = text;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setMessage(message);
        // A null click listener means OK only closes the dialog.
        builder.setNeutralButton("OK", null);
        Log.d("INAPP", "Showing alert dialog: " + message);
        builder.create().show();
    }
}
