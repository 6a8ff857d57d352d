package app.game;

/**
 * Runnable that logs a failed login and passes the username, not an error message, to the
 * callback.
 */
final class LoginFailTask implements Runnable
{
    private PostingCallbackWrapper owner;

    private final String username;
    private final ServerHelper.ResponseCallback callback;

    LoginFailTask(PostingCallbackWrapper owner, String username, ServerHelper.ResponseCallback callback) {
        this.owner = owner;
        this.username = username;
        this.callback = callback;
    }

    public final void run() {
        System.out.println("login fail" + username);
        // The callback is optional; with none, the failure is only logged.
        if (callback != null) {
            callback.onError(username);
        }
    }
}
