/*
 * Listens for keyboard and scroll focus changes on a popup, and cancels a loss of focus when the
 * popup is the last child of the stage root and focus would move to an outside actor.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;

/** Keeps keyboard and scroll focus inside a modal popup while it is the top-most actor. */
final class PopupFocusListener extends FocusListener {
	private BaseScreen popup;

	PopupFocusListener(BaseScreen popup) {
		this.popup = popup;
	}

	@Override
	public final void keyboardFocusChanged(final FocusEvent event, final Actor actor, final boolean focused) {
		if (!focused) {
			cancelFocusChange(event);
		}
	}

	@Override
	public final void scrollFocusChanged(final FocusEvent event, final Actor actor, final boolean focused) {
		if (!focused) {
			cancelFocusChange(event);
		}
	}

	private void cancelFocusChange(final FocusEvent event) {
		Stage stage = popup.getStage();
		// Nothing is cancelled when acceptsEmptyHits is false, when the popup is not on a stage,
		// or when another actor was added above it.
		if (popup.acceptsEmptyHits && stage != null && stage.getRoot().getChildren().size > 0 && stage.getRoot().getChildren().peek() == popup) { // Dialog is top most actor.
			Actor newFocusedActor = event.getRelatedActor();
			// Clearing focus (a null actor) is allowed, and so is returning focus to an actor that
			// held keyboard or scroll focus before the popup.
			if (newFocusedActor != null && !newFocusedActor.isDescendantOf(popup) && !newFocusedActor.equals(popup.previousKeyboardFocus) && !newFocusedActor.equals(popup.previousScrollFocus)){
				event.cancel();
			}
		}
	}
}
