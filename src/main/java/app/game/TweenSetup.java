/*
 * Registers tween accessors for sprites, images and 2D vectors, then creates the manager this
 * object exposes. The registration is static, so it covers every TweenManager, not just this one.
 */
package app.game;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class TweenSetup {
  public TweenManager tweenManager;

  public TweenSetup() {
    // Tween accessors
    Tween.registerAccessor(Sprite.class, new SpriteTweenAccessor());
    Tween.registerAccessor(Image.class, new ImageTweenAccessor());
    Tween.registerAccessor(Vector2.class, new Vector2TweenAccessor());

    this.tweenManager = new TweenManager();
  }
}
