/*
 * Runs once a Facebook session exists and opens a friend-requests dialog with a fixed invite
 * message. MainActivity.joinCsvFrom builds this batch of recipients from the offset and the full
 * id list. When the dialog finishes, a ShareCompleteListener decides whether another batch is
 * needed.
 */
package app.game;

import android.os.Bundle;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.weltavik.card.game.free.MainActivity;

final class SessionShareCallback implements SessionListener
{
    private final int count;
    private final String friendIds;
    private final RewardCollector resultCallback;
    final ShareDialogLauncher launcher;

    SessionShareCallback(ShareDialogLauncher launcher, int count, String friendIds, RewardCollector resultCallback)
    {
        this.launcher = launcher;
        this.count = count;
        this.friendIds = friendIds;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onSession(Session session)
    {
        Bundle args = new Bundle();
        args.putString("message", "Hey there! I am playing Hearts the classic game in a Casino. The more I win the more Chips I get!");
        final String idsCsv = MainActivity.joinCsvFrom(this.count, this.friendIds);
        final WebDialog.RequestsDialogBuilder builder = new WebDialog.RequestsDialogBuilder(this.launcher.activity, session, args);
        // idsCsv is this batch and friendIds is the full list; they fill the listener's friendIds
        // and allIds slots in that order.
        builder.setOnCompleteListener(new ShareCompleteListener(this, this.count, idsCsv, this.friendIds, this.resultCallback));
        builder.setTo(idsCsv).build().show();
    }
}
