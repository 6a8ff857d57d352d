/*
 * Click handler on the offers panel. When sound is on (the preference defaults to on) it plays the
 * button click, creating the shared SoundManager on first use. It then opens a ShopScreen with the
 * stored confirmed flag and hides the panel.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmClickListener3 extends ClickListener
{
	private OffersScreenPanel screen;
	private final GameContext game;
    private final Boolean confirmed;
    
    ConfirmClickListener3(final OffersScreenPanel screen,
    		final GameContext game, Boolean confirmed)
    {
    	this.screen = screen;
		this.game = game;
		this.confirmed = confirmed;
    }
    
    @Override
    public void clicked(final InputEvent event, float x, float y) 
    {
		if (game.preferences.getBoolean(GameConstants.soundKey, true))
		{
			if (SoundManager.instance == null)
			{
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
		}
        
		new ShopScreen(game, confirmed).showOn(game.stage, null);
		screen.hide();
        event.handle();
    }
}
