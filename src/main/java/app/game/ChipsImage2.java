/*
 * Image that draws the profile's chip count, formatted by XpUtil, over its drawable. The count is
 * read from the profile on each frame, so later chip changes show up. The text is centred in a 100
 * pixel box that starts 55 pixels right of the image's left edge, and is centred vertically using
 * the font's cap height.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.pelrezo.hearts.model.ProfileData;

final class ChipsImage2 extends Image{
	
	private final BitmapFont chipsFont;
	private ProfileDialog screen;
	private final ProfileData profile;
	ChipsImage2(ProfileDialog screen,Drawable drawable,BitmapFont font,ProfileData profile) {
		super(drawable);
		this.screen=screen;
		chipsFont=font;
		this.profile=profile;
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		chipsFont.draw(batch, XpUtil.formatChips(profile.chips), getX()+55, getY()+getHeight()/2+chipsFont.getCapHeight()/2,100,Align.center,true);
	}

	
}
