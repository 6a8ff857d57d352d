/*
 * Draws the cash bar image, then writes the player's current cash over it on every draw call.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class CashBar2 extends Image {
	private DecksDialog dialog;
	private final GameContext game;

	CashBar2(DecksDialog decksDialog, Drawable drawable, GameContext gameContext) {
		super(drawable);
		dialog = decksDialog;
		game = gameContext;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		String cash = game.profile.cash+"";
		// The text starts 55 units in and wraps at 50 wide; half the cap height above the bar's
		// mid-height centres the capitals vertically.
		dialog.font.draw(batch, cash,getX()+55, getY()+getHeight()/2+dialog.font.getCapHeight()/2,50,Align.left,true);
	}
}
