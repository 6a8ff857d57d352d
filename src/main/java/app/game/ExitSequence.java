/*
 * Command that makes the deck visible again and slides every sprite in the controller's sprites
 * list to (520, screenHeight - 45) over half a second. Each tween removes its own sprite from the
 * list when it completes.
 */
package app.game;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.Sprite;

final class ExitSequence implements Command
{		
	final RightChipThrow parent;
	private final GameContext game;
	
	ExitSequence(final RightChipThrow parent, final GameContext game)
	{
		this.parent = parent;
		this.game = game;
	}	
		
    @Override    
	public final void run()
	{
    	parent.outer.owner.action.controller.deck.visible = true;
    	
		for(final Sprite sp : parent.outer.owner.action.controller.sprites)
        {
            final Tween tween1 = Tween.to(sp, SpriteTweenAccessor.XY, 0.50f).target(520, GameConstants.screenHeight - 45).
            		setCallback(new SpriteRemovalCallback(this, sp));

        	tween1.start(game.animationManager.tweenManager);
        }
		    	
		// finish() runs right away rather than after the tweens end; the sprites keep animating
		// and leave the list later.
		parent.outer.owner.action.controller.finish();
    }
}
