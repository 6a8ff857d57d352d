/*
 * Click handler for the Watch+Earn button of NotEnoughChipsDialog. If the game consumes an entry,
 * it logs the click and either explains the offer or shows a rewarded video ad. Otherwise it shows
 * an offline popup or a no-more-videos popup, and the chips dialog is hidden in every case.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class WatchVideoClickListener
        extends ClickListener {
    NotEnoughChipsDialog dialog;
    private final GameContext game;

    WatchVideoClickListener(final NotEnoughChipsDialog notEnoughChipsDialog, final GameContext game) {
        super();
        dialog= notEnoughChipsDialog;
        this.game= game;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        if (SoundManager.instance == null){ SoundManager.instance = new SoundManager(); }
        SoundManager.instance.playButtonClick();
        if (game.tryConsumeEntry()) {
            game.activity.logEvent("event_watch_vedio", "CLICK", "Not Enough");
            // The info dialog appears while the stored count is below 2, so counts 0 and 1 show
            // it. From 2 on, the ad plays with a BonusRewardListener. The count is only read here.
            int showVideoInfoCount= game.preferences.getInteger(GameConstants.showVideoInfoKey, 0);
            if (showVideoInfoCount < 2) {
                new InviteDialog(game, InviteDialog.PopupType.WATCH_VEDIO).show(game.stage);
            } else {
                game.activity.showVideoAd(new BonusRewardListener(this, game));
            }
        } else {
            // With no network the generic PopupDialog appears; when online, the limit message
            // offers the chips shop through ChipsShopOpener.
            if (!game.activity.isNetworkConnected()) {
                new PopupDialog(game, false).show(game.stage);
            } else {
                new PopupDialog(game, "No   More   Videos",
                                "You seem to have exhausted your limit for Free Chips Via watching a video. Try again tomorrow.",
                                new ChipsShopOpener(this, game)).show(game.stage);
            }
        }
        dialog.hide();
        event.handle();
    }
}
