/*
 * Click handler in the decks dialog that opens the shop for any category other than OWNED and
 * closes the dialog in every case.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeckStateClickListener extends ClickListener {
    private DecksDialog screen;
    private final DecksDialog.DeckCategory state;
    private final GameContext context;

	DeckStateClickListener(DecksDialog screen, DecksDialog.DeckCategory stateDeck, GameContext context) {
        this.screen = screen;
        this.state = stateDeck;
        this.context = context;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (state != DecksDialog.DeckCategory.OWNED) {
			new ShopPanel(context).showOn(context.stage, null);
		}
		// Hides the decks dialog whether or not the shop opened, then marks the event handled.
		screen.hide();
		event.handle();
	}
}
