/*
 * Plain declaration, written for this project, of the members of this support-library (v4) class
 * that the support-library helpers in app.game call. Nothing in the game creates or runs it; it
 * only has to compile.
 */
package android.support.v4.widget;

import android.content.Context;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {
	public ContentLoadingProgressBar(Context context) {
		super(context);
	}

	public static void checkDismissed() {
	}

	public static void setStartTime(ContentLoadingProgressBar bar, long time) {
	}

	public static void clearPostedShow(ContentLoadingProgressBar bar) {
	}
}
