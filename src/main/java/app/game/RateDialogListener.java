/*
 * Click handler for the rate-us dialog that plays a click sound and acts on the clicked actor's
 * text, compared case-insensitively.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RateDialogListener extends ClickListener {

	private RateUsStage dialog;

	RateDialogListener(RateUsStage dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {

		if (this.dialog.game.preferences.getBoolean(
				GameConstants.soundKey, true)) {
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
		}

		String text;
		// The target is read as a Label and otherwise cast to ImageTextButton, so any other actor
		// type would throw.
		if (event.getTarget() instanceof Label) {
			text = ((Label) event.getTarget()).getText().toString();
		} else {
			text = ((ImageTextButton) event.getTarget()).getText().toString();
		}
		// Good slides the second page in to (185, 115) and the first page off to the right at x
		// 1050; Bad slides the third page in and the first page off to the left at x -500, each
		// over 0.4 seconds.
		if (text.compareToIgnoreCase("Good") == 0) {
			this.dialog.secondPage.addAction(Actions.moveTo(185F,
					115F, 0.4F));
			this.dialog.firstPage.addAction(Actions.moveTo(1050F,
					115F, 0.4F));

		} else if (text.compareToIgnoreCase("Bad") == 0) {
			this.dialog.thirdPage.addAction(Actions.moveTo(185F,
					115F, 0.4F));
			this.dialog.firstPage.addAction(Actions.moveTo(-500F,
					115F, 0.4F));

		} else if (text.compareToIgnoreCase("Rate us") == 0) {
			// With a network, the app's store listing is opened directly or, if that fails, in the
			// browser, and the reviewed flag is set; offline, a popup is shown instead. The dialog
			// closes in both cases.
			if (this.dialog.game.activity.isNetworkConnected()) {
				if (!this.dialog.game.activity
						.openApp(GameConstants.heartsPackage, false)) {
					Gdx.net.openURI("https://play.google.com/store/apps/details?id="
							+ GameConstants.heartsPackage);
				}
				this.dialog.game.preferences.putBoolean(
						GameConstants.reviewedKey, true);
			} else {
				(new PopupDialog(this.dialog.game, false))
						.show(this.dialog.game.stage);
			}
			this.dialog.close();

		} else if (text.compareToIgnoreCase("later") == 0) {
			// Later closes without setting the reviewed flag, unlike Mail Us and Cancel.
			this.dialog.close();
		} else if (text.compareToIgnoreCase("Mail Us") == 0) {
			this.dialog.game.preferences.putBoolean(
					GameConstants.reviewedKey, true);
			this.dialog.game.activity.sendFeedback();
			this.dialog.close();
		} else if (text.compareToIgnoreCase("Cancel") == 0) {
			this.dialog.game.preferences.putBoolean(
					GameConstants.reviewedKey, true);
			this.dialog.close();
		}
		// The event is marked handled for every text, including ones that match no branch.
		event.handle();
	}

}
