/*
 * Hides the owning listener's dialog, then opens a new shop screen on the game stage, passing null
 * as the second argument.
 */
package app.game;

final class ChipsShopOpener implements Action {
    private WatchVideoClickListener owner;
    private final GameContext game;

    ChipsShopOpener(WatchVideoClickListener owner, GameContext game) {
        this.owner = owner;
        this.game = game;
    }

    @Override
    public final void perform() {
        owner.dialog.hide();
        new ShopScreen(game).showOn(game.stage, null);
    }
}
