package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Runs when a sprite's exit tween completes.
 */
final class SpriteRemovalCallback implements TweenCallback
{
	private ExitSequence owner;
	
	private final Sprite sprite;
    
    SpriteRemovalCallback(ExitSequence owner, Sprite sprite)
    {
    	this.owner = owner;
		this.sprite = sprite;
    }
    
    @Override
    public void onEvent(int type, BaseTween<?> source)
    {
    	// finished is set by every sprite's callback, so it becomes true when the first one
    	// completes, not the last.
    	owner.parent.outer.screen.panel.view.sprites.remove(sprite);
    	owner.parent.outer.screen.panel.view.finishState.finished = true;
    }
}
