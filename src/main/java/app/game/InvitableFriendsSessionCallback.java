/*
 * Receives the Facebook session and, when there is one, sends an asynchronous GET for
 * me/invitable_friends, whose reply InvitableFriendsResponseCallback turns into profiles for the
 * callback.
 */
package app.game;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.weltavik.card.game.free.MainActivity;

final class InvitableFriendsSessionCallback implements SessionListener {
    private InvitableFriendsLoader parent;
    private final FriendsCallback callback;

    InvitableFriendsSessionCallback(InvitableFriendsLoader friendsLoader, FriendsCallback friendsCallback) {
        this.parent = friendsLoader;
        this.callback = friendsCallback;
    }

    @Override
    public final void onSession(Session session) {
        // Without a session no request is made and the callback gets null.
        if (session == null) {
            this.callback.deliver(null);
            return;
        }
        Bundle bundle = new Bundle();
        // Ids stored under the invite-ids preference are sent as exclude_ids so those users are
        // left out; with none stored the request carries no parameters.
        String excludeIds = MainActivity.getGameState(this.parent.activity).preferences.getString(GameConstants.inviteIdsKey, null);
        if (excludeIds != null) {
            bundle.putString("exclude_ids", excludeIds);
        }
        new Request(session, "me/invitable_friends/", bundle, HttpMethod.GET, new InvitableFriendsResponseCallback(this, this.callback)).executeAsync();
    }
}
