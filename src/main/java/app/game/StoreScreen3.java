/*
 * Builds the store popup as a full-screen table aligned to the top. The title, the cash and chip
 * bars and the back image are placed at absolute positions. Below them sits a grid of eight
 * purchase buttons, one per price. Each button's text is read from preferences under its product
 * id, falling back to the default label. Each button and its label are named with their index,
 * matching entries in prices and iapIds. Clicks go to PurchaseListener, DismissClickListener and
 * ChipBarListener.
 */
package app.game;

import static app.game.GameConstants.screenHeight;
import static app.game.GameConstants.screenWidth;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public final class StoreScreen3 extends BaseScreen {
	/**
	 * These arrays are parallel by index; the loop runs to prices.length and indexes the others
	 * with the same i, so all three must have the same length.
	 */
	private int[] prices = {10, 25, 50, 250, 500, 750, 1000, 5000};
	private String[] priceLabels = {"$1", "$1", "$1", "$1", "$1", "$1", "$1", "$1"};
	String[] iapIds = {"iap_10cash", "iap_25cash", "iap_50cash", "iap_250cash", "iap_500cash", "iap_750cash", "iap_1000cash", "iap_5000cash"};

	/**
	 * Creates the store popup which displays the in-app billing purchase options.
	 */
	public StoreScreen3(final GameContext game, final boolean showButtons) {
		super(game.font20, Color.WHITE);
		Table tempTable = new Table();
		tempTable.setBounds(0, 0, screenWidth, screenHeight);
		tempTable.align(Align.top);
		setBackground(game.getDrawable2("bg/store_bg"));

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = game.facebookFont;
		Label storeLabel = new Label("CASH", labelStyle);
		storeLabel.setPosition(screenWidth / 2 - storeLabel.getWidth() / 2, screenHeight - 50);
		tempTable.addActor(storeLabel);

		BitmapFont labelFont = game.font20;
		labelFont.setColor(Color.WHITE);
		// Both bars share labelFont and receive this popup and the game context.
		Image cashBar = new CashLabel2(this, game.getDrawable2("cash_bar"), labelFont, game);
		Image chipBar = new ChipsImage(this, game.getDrawable2("chip_bar"), labelFont, game);
		Image backButton = new Image(game.getDrawable2("back"));
		backButton.setPosition(20, screenHeight - 50);
		cashBar.setPosition(500, screenHeight - 50);
		chipBar.setPosition(620, screenHeight - 50);
		tempTable.addActor(cashBar);
		tempTable.addActor(chipBar);
		tempTable.addActor(backButton);

		Table outerTable = new Table();
		// The button grid is the only cell in tempTable, pushed 72 pixels below the top so it
		// clears the header row.
		tempTable.add(outerTable).padTop(72);
		ImageTextButton.ImageTextButtonStyle textButtonStyle;
		ImageTextButton button;
		for (int i = 0; i < prices.length; i++) {
			textButtonStyle = new ImageTextButton.ImageTextButtonStyle();
			textButtonStyle.font = game.timerFont;
			// The up image is chosen by price, so 250 uses "inapp/250".
			textButtonStyle.up = game.getDrawable2("inapp/" + prices[i]);
			// A stored string under the product id replaces the default label; for example, the
			// key "iap_10cash" covers the first button.
			String text = game.preferences.getString(iapIds[i], priceLabels[i]);
			button = new ImageTextButton(text, textButtonStyle);
			button.setName(i + "");
			button.getLabel().setName("" + (i));
			button.padTop(24);
			outerTable.add(button).pad(0, 2, 6, 2);
			// A new row starts after the fourth button, giving two rows of four.
			if (i == 3) {
				outerTable.row();
			}
			// Each button gets its own listener instance.
			button.addListener(new PurchaseListener(this, game));
		}
		
		// Add listeners
		backButton.addListener(new DismissClickListener(this, game, showButtons));
		chipBar.addListener(new ChipBarListener(this, game, showButtons));
		
		addActor(tempTable);
	}
	public StoreScreen3(final GameContext game) {
		// With no flag given, showButtons defaults to true.
		this(game, true);
	}
}
