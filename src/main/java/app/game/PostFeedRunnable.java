/*
 * When run, calls game.login with the stored social network id, empty strings for the other text
 * arguments and true, and reports the result to a new PostFeedCallback.
 */
package app.game;

final class PostFeedRunnable implements Runnable {
    final LobbyScreen owner;

    PostFeedRunnable(LobbyScreen owner) {
        this.owner= owner;
    }

    @Override
    public final void run() {
        owner.game.login("", owner.game.preferences.getString(GameConstants.socialNetworkIdKey), "",
                         "", "", true, new PostFeedCallback(this));
    }
}
