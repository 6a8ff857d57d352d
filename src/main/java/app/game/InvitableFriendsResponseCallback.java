/*
 * Last step of the invitable-friends fetch: parses the Graph response into GraphUser objects,
 * wraps each as a FacebookUser, has MainActivity turn them into player profiles and delivers those
 * to the callback.
 */
package app.game;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;
import com.weltavik.card.game.free.MainActivity;

import java.util.ArrayList;
import java.util.List;

final class InvitableFriendsResponseCallback implements Request.Callback {
    private InvitableFriendsSessionCallback parent;
    private final FriendsCallback callback;

    InvitableFriendsResponseCallback(InvitableFriendsSessionCallback sessionCallback, FriendsCallback friendsCallback) {
        this.parent = sessionCallback;
        this.callback = friendsCallback;
    }

    @Override
    public final void onCompleted(Response response) {
        List<GraphUser> list = GraphResponseParser.parseList(response, GraphUser.class);
        // A failed parse reaches the caller as null. An empty list still goes through
        // toPlayerProfiles.
        if (list == null) {
            this.callback.deliver(null);
            return;
        }
        // Presized to the parsed count; the users keep the order of the response.
        ArrayList<FacebookUser> users = new ArrayList<FacebookUser>(list.size());
        for (GraphUser user : list) {
            users.add(new FacebookUser(user));
        }
        if (this.callback != null) {
            this.callback.deliver(MainActivity.toPlayerProfiles(users));
        }
    }
}
