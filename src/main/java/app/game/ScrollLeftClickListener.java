/*
 * Scrolls the achievements pane one page to the left on each click, playing a button click first
 * when sound is enabled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ScrollLeftClickListener extends ClickListener {
    private AchievementsPanel owner;
    private final GameContext assets;
    private final ScrollPane scrollPane;

    ScrollLeftClickListener(AchievementsPanel achievementsPanel, GameContext gameContext, ScrollPane scrollPane) {
        super();
        owner = achievementsPanel;
        assets = gameContext;
        this.scrollPane = scrollPane;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (assets.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        // Each click moves back 668 units. ScrollPane.setScrollX clamps the value at zero, so from
        // a scroll of 500 the pane stops at 0.
        scrollPane.setScrollX(scrollPane.getScrollX() - 668.0f);
        // The event is marked handled after scrolling.
        event.handle();
    }
}
