/*
 * Handles a click on a store item. When the sound preference is on (default true), it plays the
 * button click and creates the shared SoundManager first if needed. It then looks up the clicked
 * item's purchase id and asks the activity to show the purchase popup for it.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PurchaseListener extends ClickListener {
    private StoreScreen3 shop;
    private final GameContext context;

    PurchaseListener(StoreScreen3 shopRefresh, GameContext context) {
        this.shop = shopRefresh;
        this.context = context;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (this.context.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        // The clicked actor's name must be a decimal index into the store's iapIds. A non-numeric
        // name throws NumberFormatException, and an index past the array's end throws an index
        // exception.
        String iapKey = this.shop.iapIds[Integer.parseInt(event.getTarget().getName())];
        GameContext ctx = this.context;
        System.out.println("Hearts.buy()");
        ctx.activity.showPopup(iapKey, ctx);
        event.handle();
    }
}
