/*
 * Tween callback that removes one sprite from the controller's sprites list, reached through the
 * owning ExitSequence, so each card drops out of the list once its exit tween calls back.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.Sprite;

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
    	owner.parent.outer.owner.action.controller.sprites.remove(sprite);
    }
}
