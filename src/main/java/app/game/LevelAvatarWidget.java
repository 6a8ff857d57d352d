/*
 * Avatar widget for the profile dialog that also draws the player's name, level and level bar
 * below and to the left of the avatar on every frame. The level bar is an actor owned by the
 * dialog, so it is moved under this widget before drawLevelBar renders it with the given progress.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.pelrezo.hearts.model.ProfileData;

final class LevelAvatarWidget extends AvatarWidget {
	private ProfileDialog screen;
	private final BitmapFont nameFont;
	private final String nameText;
	private final int level;
	private final double progress;
	private final BitmapFont levelFont;
	LevelAvatarWidget(ProfileDialog screen,ProfileData profile, GameContext game, BitmapFont nameFont,String nameText, BitmapFont writeFont, int level,double progress) {
		super(profile, game);
		this.screen=screen;
		this.nameFont=nameFont;
		this.nameText=nameText;
		levelFont=writeFont;
		this.level=level;
		this.progress=progress;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		nameFont.draw(batch, nameText, getX()-70, getY()-10);
		// A stored level of 0 is shown as Lv 1.
		levelFont.draw(batch, "Lv  "+(level==0?1:level), getX()-70, getY()-50);
		screen.levelBar.setPosition(getX()-70, getY()-80);
		ProfileDialog.drawLevelBar(screen, batch, progress);
	}
	
}
