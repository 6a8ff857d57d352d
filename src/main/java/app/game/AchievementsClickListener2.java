/*
 * Handles a tap on the achievements control. When the sound preference is on, it plays the button
 * click, then opens the achievements panel for the current profile on the game stage.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class AchievementsClickListener2 extends ClickListener
{
    private ProfileScreen context;
    private final GameContext game;
    
    AchievementsClickListener2(ProfileScreen context, final GameContext game) {
        this.context = context;
        this.game = game;
    }
    
    public void clicked(final InputEvent event, final float x, final float y) {
        // Sound counts as on when the preference was never saved, and the sound manager is created
        // on first use.
        if (this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        new AchievementsPanel(this.game, this.game.profile.achivements).show(this.game.stage);
        event.handle();
    }
}
