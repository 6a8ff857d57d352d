/*
 * A table that draws its children first and then the game's star sprite, so the sprite is painted
 * on top of the table's contents.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

final class HudTable extends Table {
	
	private LobbyScreen screen;

	HudTable(LobbyScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		LobbyScreen.getGame(screen).starSprite.draw(batch);
	}
	
	
};
