/*
 * Close button handler for an AchievementPopup: it plays the click sound if the popup's context
 * has sound enabled, then hides the popup and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClosePopupListener extends ClickListener
{
    private AchievementPopup owner;

    ClosePopupListener(AchievementPopup achievementPopup)
    {
        this.owner = achievementPopup;
    }

    public final void clicked(InputEvent event, float x, float y)
    {
        // A missing sound key counts as enabled because the default is true.
        if (owner.context.preferences.getBoolean(GameConstants.soundKey, true))
        {
            if (SoundManager.instance == null)
            {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        owner.hide();
        event.handle();
    }
}
