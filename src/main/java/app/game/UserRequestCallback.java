package app.game;

/**
 * RequestCallback whose results are FacebookUser values.
 */
public abstract class UserRequestCallback extends RequestCallback<FacebookUser> {
}
