package app.game;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.Sprite;

final class SlideSpritesAction implements Command {

    final BindRightButtonAction screen;


    SlideSpritesAction(BindRightButtonAction bindRightButtonAction) {
        this.screen = bindRightButtonAction;
    }

    @Override
    public final void run() {
        // animating and phase 2 are set before layoutSprites runs and before any tween starts.
        this.screen.parent.game.scene.popup.state.animating = true;
        this.screen.parent.game.scene.popup.phase = 2;
        this.screen.parent.game.scene.popup.layoutSprites();

        for (Sprite sprite : this.screen.parent.game.scene.popup.sprites) {
            // Each sprite moves over 0.5 s to x 520, 45 px below the screen top. Its own callback
            // runs when that sprite's tween ends.
            Tween tween = (Tween) Tween.to(sprite, 0, 0.5F).target(520.0F, GameConstants.screenHeight - 45);
            tween.setCallback(new SpriteRemoveCallback(this, sprite));
            tween.start(this.screen.parent.game.scene.popup.tweens.manager.pool);
        }

    }

}
