/*
 * Handles a failed login, reaching the screen through the PostFeedCallback's task owner. It slides
 * the top bar back into place, clears the room state, restores the city panel and shows a popup on
 * the game's stage.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs when login fails: login mode is left unchanged and a popup is shown.
 */
final class LoginErrorRunnable implements Runnable {
    private PostFeedCallback callback;

    LoginErrorRunnable(PostFeedCallback callback) {
        this.callback= callback;
    }

    @Override
    public final void run() {
        // Top bar slides to screenHeight - 80 after a 0.6 s pause.
        callback.task.owner.topBar.addAction(Actions.sequence(
                Actions.delay(0.6f),
                Actions.moveTo(0, GameConstants.screenHeight - 80, 0.6f)));
        callback.task.owner.game.roomState.clear();
        // When the game is ready the city panel is rebuilt. Otherwise the existing cityPanel is
        // only shown again.
        if (callback.task.owner.game.isReady) {
            callback.task.owner.rebuildCityPanel();
        } else {
            callback.task.owner.showCityPanel(callback.task.owner.cityPanel);
        }
        new PopupDialog(callback.task.owner.game, false).show(callback.task.owner.game.stage);
    }
}
