/*
 * Table that draws itself and then overlays the shared star sprite and the home screen's two
 * corner sprites. The left sprite is placed with its top at y = 480, and the right sprite with its
 * right edge at x = 800.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

final class HomeTable extends Table {
	
	private HomeScreen home;
	
	HomeTable(HomeScreen screen) {
		super();
		this.home = screen;
	}

	@Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        home.game.starSprite.draw(batch);
        batch.draw(home.leftSprite, 0, 480 - home.leftSprite.getHeight());
        batch.draw(home.rightSprite, 800 - home.rightSprite.getWidth(), 0);
    }
}
