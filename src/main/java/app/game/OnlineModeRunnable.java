/*
 * Reaches the lobby through callback.task.owner and switches it to online mode. It sets the bet
 * limits, clears the room state, shows a Go Offline button, puts the current profile in the
 * avatar, rebuilds the city panel and slides the top bar back.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs when login succeeds: switches the lobby to online mode, so the button offers Go Offline.
 */
final class OnlineModeRunnable implements Runnable {
    private PostFeedCallback callback;

    OnlineModeRunnable(PostFeedCallback callback) {
        this.callback= callback;
    }

    @Override
    public final void run() {
        // These are the same limits the mode-two lobby button sets.
        callback.task.owner.minBet= 2;
        callback.task.owner.maxBet= -1;
        callback.task.owner.game.roomState.clear();
        callback.task.owner.onlineButton.getStyle().imageUp=
                callback.task.owner.game.getDrawable2("go_offline");
        callback.task.owner.onlineButton.setText("Go Offline");
        callback.task.owner.game.loginMode= GameContext.LoginMode.ONLINE;
        AvatarWidget avatarWidget= callback.task.owner.profileWidget;
        // Uses game.profile as it stands; no profile is loaded here.
        avatarWidget.profile= callback.task.owner.game.profile;
        avatarWidget.imageUrl= avatarWidget.profile.img_url;
        callback.task.owner.rebuildCityPanel();
        // The top bar returns with no delay.
        callback.task.owner.topBar.addAction(Actions.moveTo(0, GameConstants.screenHeight - 80, 0.6f));
    }
}
