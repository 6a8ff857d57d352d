/*
 * Click handler on a deck entry in the card back popup: it plays the click sound if enabled,
 * empties the popup queue and opens the decks dialog for the category found from the deck name.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeckClickListener extends ClickListener {
    private CardBackDialog screen;
    private final GameContext context;
	private final String deckName;

	DeckClickListener(CardBackDialog screen, GameContext context, String deckName) {
        this.screen = screen;
        this.context = context;
        this.deckName = deckName;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Sound defaults to on when the preference has never been saved.
		boolean isSoundOn = context.preferences.getBoolean(GameConstants.soundKey, true);
		if (isSoundOn) {
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}
		// Queued popups are dropped before the new dialog goes on the stage.
		context.popupQueue.clear();
		new DecksDialog(context, CardBackDialog.deckCategory(deckName)).show(context.stage);
		// The popup is hidden after the dialog is shown, then the click is consumed.
		screen.hide();
		event.handle();
	}
}
