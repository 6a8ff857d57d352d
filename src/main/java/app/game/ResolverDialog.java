/*
 * Builds a Dialog whose ListView shows the label of every activity that accepts a plain-text
 * ACTION_SEND. The matching ResolveInfo list is kept in the same order, so a row's position picks
 * its target. The click listener gets this dialog and the text, and resolve sends the text
 * straight to the chosen activity.
 */
package app.game;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.weltavik.card.game.free.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The share chooser: lists the apps that take shared text, and sends the text to the one picked.
 */
public final class ResolverDialog extends Dialog {
	private final MainActivity activity;
	/** The share targets, in the order the list shows them. */
	final List<ResolveInfo> resolveInfos;

	public ResolverDialog(MainActivity activity, String text) {
		super(activity);
		this.activity = activity;
		setTitle("Share via");
		PackageManager packageManager = activity.getPackageManager();
		// Row i of the list below shows the label of resolveInfos.get(i); when no app matches, the
		// list is simply empty.
		resolveInfos = packageManager.queryIntentActivities(shareIntent(text), 0);
		List<CharSequence> labels = new ArrayList<CharSequence>();
		for (ResolveInfo info : resolveInfos) {
			labels.add(info.loadLabel(packageManager));
		}
		ListView listView = new ListView(activity);
		listView.setAdapter(new ArrayAdapter<CharSequence>(activity, android.R.layout.simple_list_item_1, labels));
		listView.setOnItemClickListener(new ResolverClickListener(this, text));
		setContentView(listView);
	}

	private static Intent shareIntent(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return intent;
	}

	/** Opens the chosen app with the text to share. */
	static void resolve(ResolverDialog dialog, String text, ResolveInfo info) {
		Intent intent = shareIntent(text);
		// Naming the package and class makes the intent explicit, so only the chosen activity
		// starts and no system chooser appears.
		intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		dialog.activity.startActivity(intent);
	}
}
