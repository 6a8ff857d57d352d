package app.game;

/**
 * Answers the confirmation dialog that GameOverActions.onNextHand opens, passing the same four
 * flags on to PlayScreen2.
 */
final class ConfirmResultListener implements TableActionCallback {

    private GameOverActions actions;
    private final boolean restartGame;
    private final boolean showAd;
    private final boolean fromMenu;
    private final boolean fromWifi;

    ConfirmResultListener(GameOverActions actions, boolean restartGame, boolean showAd, boolean fromMenu, boolean fromWifi) {
        this.actions = actions;
        this.restartGame = restartGame;
        this.showAd = showAd;
        this.fromMenu = fromMenu;
        this.fromWifi = fromWifi;
    }

    @Override
    public final void onCancel() {
        if (this.restartGame) {
            this.actions.screen.showStatistics(this.restartGame, this.showAd, this.fromMenu, this.fromWifi);
        } else {
            PlayScreen2.getTable(this.actions.screen).setPaused(false);
        }

    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onOpen() {
        PlayScreen2.startTransitionFor(this.actions.screen, this.restartGame, this.showAd, this.fromMenu,this.fromWifi);
    }

}
