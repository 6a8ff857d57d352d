package app.game;

/**
 * RequestCallback whose results are FriendEntry values.
 */
public abstract class UserRequestCallback extends RequestCallback<FriendEntry> {
}
