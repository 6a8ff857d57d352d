/*
 * Runnable that makes sure the activity has a Facebook session, then hands it to
 * InvitableFriendsSessionCallback, which fetches invitable friends and delivers them, or null, to
 * the callback.
 */
package app.game;

import com.weltavik.card.game.free.MainActivity;

public final class InvitableFriendsLoader implements Runnable {
    final MainActivity activity;
    private final FriendsCallback callback;

    public InvitableFriendsLoader(MainActivity activity, FriendsCallback friendsCallback) {
        this.activity = activity;
        this.callback = friendsCallback;
    }

    @Override
    public final void run() {
        MainActivity.ensureFacebookSession(this.activity, new InvitableFriendsSessionCallback(this, this.callback));
    }
}
