/*
 * Runnable that makes sure a Facebook session exists, then hands the session to a
 * SessionShareCallback. The callback carries the offset already shared, the full id list and the
 * reward collector. ShareCompleteListener posts a fresh launcher for each further batch.
 */
package app.game;

import com.weltavik.card.game.free.MainActivity;

public final class ShareDialogLauncher implements Runnable
{
    private final int count;
    private final String friendIds;
    private final RewardCollector resultCallback;
    final MainActivity activity;

    public ShareDialogLauncher(MainActivity activity, int sharedCount, String idsCsv, RewardCollector callback)
    {
        this.activity = activity;
        this.count = sharedCount;
        this.friendIds = idsCsv;
        this.resultCallback = callback;
    }

    @Override
    public final void run()
    {
        MainActivity.ensureFacebookSession(this.activity, new SessionShareCallback(this, this.count, this.friendIds, this.resultCallback));
    }
}
