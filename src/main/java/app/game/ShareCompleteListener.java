/*
 * Handles the end of one friend-requests dialog. On success, if the ids sent so far are fewer than
 * the full list, it posts a new ShareDialogLauncher to the UI thread that starts at the new
 * offset. Otherwise it reports the total sent to the reward collector.
 */
package app.game;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;
import com.weltavik.card.game.free.MainActivity;

final class ShareCompleteListener implements WebDialog.OnCompleteListener
{
    private SessionShareCallback sessionCallback;
    private final String friendIds;
    private final int count;
    private final String allIds;
    private final RewardCollector resultCallback;

    ShareCompleteListener(SessionShareCallback sessionCallback, int count, String friendIds, String allIds, RewardCollector resultCallback)
    {
        this.sessionCallback = sessionCallback;
        this.friendIds = friendIds;
        this.count = count;
        this.allIds = allIds;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onComplete(Bundle values, FacebookException error)
    {
        if (error == null)
        {
            // Example: with offset 0, a batch of 3 ids and 7 ids in all, 0 + 3 < 7, so the next
            // launcher starts at offset 3.
            if (count + this.friendIds.split(",").length < this.allIds.split(",").length)
            {
                MainActivity activity = this.sessionCallback.launcher.activity;
                int count = this.count + this.friendIds.split(",").length;
                activity.runOnUiThread(new ShareDialogLauncher(activity, count, this.allIds, this.resultCallback));
            }
            else
            {
                this.resultCallback.collect(this.count + this.friendIds.split(",").length);
            }
        }
        else
        {
            // On error this batch is not counted; only the ids sent before it are reported.
            this.resultCallback.collect(count);
        }
    }
}
