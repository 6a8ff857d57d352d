/*
 * Task that prepares the activity's services and then starts a login whose listener receives this
 * task and the home screen.
 */
package app.game;

import com.weltavik.card.game.free.MainActivity;

public final class ProfileLoadTask implements Runnable {
    public final MainActivity activity;
    private final HomeScreen screen;

    public ProfileLoadTask(MainActivity activity, HomeScreen screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Services are fetched before login starts.
        MainActivity.getServices(activity);
        FacebookManager.login(new FacebookLoginListener(this, screen));

    }
}
