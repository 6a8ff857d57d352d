/*
 * Profile request callback that turns a fetched user into the result listener's fields, or reports
 * a cancel on a null user, an exception or a failure.
 */
package app.game;

import com.weltavik.card.game.free.MainActivity;

public final class ProfileListener extends UserRequestCallback {
    private MainActivity activity;
    private final ResultListener callback;

    public ProfileListener(MainActivity activity, ResultListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(FacebookUser user) {
        // On success the listener gets id, name, a large profile-picture URL built from the id,
        // gender and email.
        if (user != null)
            callback.onResult(user.id, user.name,
                "http://graph.facebook.com/" + user.id + "/picture?type=large", user.gender, user.email);
        else
            callback.onCancel();
    }

    @Override
    public final void onThinking2() {
        // Only prints a trace line; the listener is not notified while a request is in progress.
        System.out.println("MainActivity.getProfileData(...).new OnProfileListener() {...}" +".onThinking()");
    }

    @Override
    public final void onException2(Exception e) {
        callback.onCancel();
    }

    @Override
    public final void onFail2(String errorMsg) {
        callback.onCancel();
    }
}
