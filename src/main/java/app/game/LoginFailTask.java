package app.game;

/**
 * Runnable that logs a failed login and passes the error message to the callback.
 */
final class LoginFailTask implements Runnable
{
    private PostingCallbackWrapper owner;

    private final String message;
    private final ServerHelper.ResponseCallback callback;

    LoginFailTask(PostingCallbackWrapper owner, String message, ServerHelper.ResponseCallback callback) {
        this.owner = owner;
        this.message = message;
        this.callback = callback;
    }

    public final void run() {
        System.out.println("login fail" + message);
        // The callback is optional; with none, the failure is only logged.
        if (callback != null) {
            callback.onError(message);
        }
    }
}
