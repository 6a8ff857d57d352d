/*
 * Handles the avatar carousel's previous button: after the optional click sound it moves the
 * panel's selected index back by one, clamped at 0, shows the matching caption with each
 * underscore widened to three spaces, and scrolls the avatar list 600 units left.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

final class PrevTextClickListener extends ClickListener {

    private AvatarShopPanel carousel;
    private final GameContext game;
    private final ImageTextButton textLabel;
    private final Array texts;


    PrevTextClickListener(AvatarShopPanel carousel, GameContext game, ImageTextButton textLabel, Array texts) {
        this.carousel = carousel;
        this.game = game;
        this.textLabel = textLabel;
        this.texts = texts;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        boolean playSound = game.preferences.getBoolean(GameConstants.soundKey, true);
        if (playSound) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }

            SoundManager.instance.playButtonClick();
        }

        // The index is clamped at zero: 3 becomes 2, but 0 stays 0 and the first caption is shown
        // again.
        int newIndex = carousel.selectedIndex == 0 ? carousel.selectedIndex : carousel.selectedIndex - 1;
        carousel.selectedIndex = newIndex;
        textLabel.setText(((String) texts.get(carousel.selectedIndex)).replaceAll("_", "   "));
        // The 600-unit shift is applied even when the index was already 0.
        carousel.avatarList.setScrollX(carousel.avatarList.getScrollX() - 600f);
    }
}
