/*
 * Runnable posted to reveal a content-loading progress bar.
 */
package app.game;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;

/**
 * Shows the progress bar and records the time it became visible.
 */
public final class ProgressBarShowRunnable implements Runnable {

  private ContentLoadingProgressBar bar;

  public ProgressBarShowRunnable(ContentLoadingProgressBar bar) {
    this.bar = bar;
  }

  @Override
  public final void run() {
    // The bar's posted-show state is cleared and the dismissed check is run before the start time
    // is stamped in wall-clock milliseconds.
    ContentLoadingProgressBar.clearPostedShow(bar);
    ContentLoadingProgressBar.checkDismissed();
    ContentLoadingProgressBar.setStartTime(bar, System.currentTimeMillis());
    bar.setVisibility(View.VISIBLE);
  }
}
