/*
 * Handles taps on an owned deck's use button. After the optional click sound, it restores the
 * previous selection to the use image and marks the tapped button as using. It then logs the
 * choice and selects that deck in the profile.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeckSelectListener extends ClickListener {
	private DecksDialog dialog;

	DeckSelectListener(DecksDialog deckScreen) {
		dialog = deckScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(dialog.game.preferences.getBoolean(GameConstants.soundKey,true)){
			if(SoundManager.instance==null){
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
		}
		if(dialog.selectedImage != null) {
			dialog.selectedImage.setDrawable(dialog.useDrawable);
		}

		// The deck name is read from the actor's name, which createDeckCard sets to the pack name.
		dialog.selectedImage = (Image) event.getTarget();
		dialog.selectedImage.setDrawable(dialog.usingDrawable);
		dialog.game.activity.logEvent("DECK", "KEY_SELECT", dialog.selectedImage.getName());
		dialog.game.profile.selectDeck(dialog.selectedImage.getName());

	}
}
