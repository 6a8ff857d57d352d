/*
 * Hides the parent listener's dialog and then opens a fresh ShopScreen on the game stage, so the
 * shop takes the dialog's place.
 */
package app.game;

final class OpenShopAction implements Action {

    private FreeChipsVideoListener parent;
    private final GameContext game;


    OpenShopAction(FreeChipsVideoListener parent, GameContext game) {
        this.parent = parent;
        this.game = game;
    }

    @Override
    public final void perform() {
        parent.dialog.hide();
        new ShopScreen(game).showOn(game.stage,null);
    }
}
