/*
 * Click handler on the offers panel. When sound is enabled (the preference defaults to on) it
 * plays the button click, creating the shared SoundManager on first use. It then opens a
 * StoreScreen3 with the stored purchased flag and hides the panel.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PurchaseClickListener2 extends ClickListener
{
	private OffersScreenPanel screen;
	private final GameContext game;
    private final Boolean purchased;
    
    PurchaseClickListener2(final OffersScreenPanel screen,
    		final GameContext game, final Boolean purchased)
    {
    	this.screen = screen;
		this.game = game;
		this.purchased = purchased;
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
        
		new StoreScreen3(game, purchased).showOn(game.stage, null);
		screen.hide();
        event.handle();
    }
}
