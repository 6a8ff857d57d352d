/*
 * Handles a tap on an entry in the resolver dialog's list. It takes the ResolveInfo at the tapped
 * position in the dialog's resolveInfos, logs its activity class name, hands it with the target
 * string to ResolverDialog.resolve, then dismisses the dialog.
 */
package app.game;

import android.content.pm.ResolveInfo;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class ResolverClickListener implements AdapterView.OnItemClickListener {
	private ResolverDialog dialog;
    private final String target;
	private final boolean alwaysUse;

	ResolverClickListener(ResolverDialog dialog, String target) {
        this.dialog = dialog;
        this.target = target;
        alwaysUse = true;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    	Log.e("App Name", ""+((ResolveInfo) dialog.resolveInfos.get(position)).activityInfo.name);
    	// The adapter position indexes resolveInfos directly, so that list must stay in the same
    	// order as the displayed items.
    	ResolverDialog.resolve(dialog, target, (ResolveInfo) dialog.resolveInfos.get(position));

        dialog.dismiss();
    }
}
