package app.game;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.Sprite;

final class SlideSpritesAction implements Command {

    final BindRightButtonAction parent;


    SlideSpritesAction(BindRightButtonAction parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The pot shows its chips and the next seating tick deals; then the chips slide to the
        // pot.
        this.parent.parent.parent.owner.table.tableControl.showChips = true;
        this.parent.parent.parent.owner.table.phase = 2;

        for (Sprite sprite : this.parent.parent.parent.owner.table.sprites2) {
            // Each sprite moves over 0.5 s to x 520, 45 px below the screen top. Its own callback
            // runs when that sprite's tween ends.
            Tween tween = Tween.to(sprite, SpriteTweenAccessor.XY, 0.5F).target(520.0F, GameConstants.screenHeight - 45);
            tween.setCallback(new SpriteRemoveCallback(this, sprite));
            tween.start(this.parent.parent.parent.owner.table.game.animationManager.tweenManager);
        }

    }

}
