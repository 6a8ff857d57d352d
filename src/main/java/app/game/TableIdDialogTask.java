/*
 * Builds and shows a modal Android dialog asking for a table id, wiring its OK and Cancel buttons
 * to listeners that forward the entered text or a cancel to the same TableIdListener.
 */
package app.game;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltavik.card.game.free.MainActivity;
import com.weltavik.card.game.free.R;

public final class TableIdDialogTask implements Runnable {
    private MainActivity activity;
    private final TableIdListener callback;

    public TableIdDialogTask(MainActivity activity, TableIdListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.input_dialog_layout, null);
        TextView title = (TextView) dialogView.findViewById(R.id.txtTitle);
        title.setText("Enter Table Id");
        TextView editText = (TextView) dialogView.findViewById(R.id.edittext);
        // The number class is set last, so it is the input type in effect.
        editText.setRawInputType(InputType.TYPE_CLASS_PHONE);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Limits the entry to at most three characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(dialogView);
        // Not cancelable, so back or an outside tap cannot close it and exactly one of the two
        // buttons closes it, notifying the callback.
        dialogBuilder.setCancelable(false)
                .setPositiveButton("OK", new InputConfirmListener(activity, callback, editText))
                .setNegativeButton("Cancel", new InputCancelListener(activity, callback));
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
}
