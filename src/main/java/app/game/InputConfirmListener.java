/*
 * Confirm button handler for the table id dialog that passes the field's current text to the
 * callback.
 */
package app.game;

import android.content.DialogInterface;
import android.widget.TextView;

import com.weltavik.card.game.free.MainActivity;

public final class InputConfirmListener implements DialogInterface.OnClickListener {
    private MainActivity activity;
    private final TableIdListener callback;
    private final TextView input;

    InputConfirmListener(MainActivity activity, TableIdListener callback, TextView input) {
        this.activity = activity;
        this.callback = callback;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            // The text is sent as typed, with no trimming or number check; a null callback means
            // the click does nothing.
            callback.input(input.getText().toString());
        }
    }
}
