/*
 * Toggles the widget's public selected flag when a click lands in a fixed 100 by 31 box that
 * starts 60 units in from the widget's left. If the stored sound preference is on (on by default),
 * the button click plays first.
 */
package app.game;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class AvatarClickListener extends ClickListener
{
    private AvatarWidget2 widget;

    AvatarClickListener(AvatarWidget2 widget)
    {
        this.widget = widget;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        // Clicks outside the box are not handled and leave the flag as it was.
        if ((new Rectangle(60.0F, 0.0F, 100.0F, 31.0F)).contains(x, y))
        {
            if (this.widget.game.preferences.getBoolean(GameConstants.soundKey, true))
            {
                if (SoundManager.instance == null)
                {
                    SoundManager.instance = new SoundManager();
                }
                SoundManager.instance.playButtonClick();
            }
            event.handle();
            widget.selected = !widget.selected;
        }
    }
}
