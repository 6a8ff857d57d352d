/*
 * Cancel button handler for the table id dialog: it tells the callback input was canceled, if
 * there is one, then cancels the dialog.
 */
package app.game;

import android.content.DialogInterface;

import com.weltavik.card.game.free.MainActivity;

public final class InputCancelListener implements DialogInterface.OnClickListener {
    private MainActivity activity;
    private final TableIdListener callback;

    InputCancelListener(MainActivity activity, TableIdListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.canceled();
        }
        // Runs even without a callback, so the dialog always closes.
        dialog.cancel();
    }
}
