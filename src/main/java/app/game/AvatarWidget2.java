/*
 * Scene2d widget for one player profile: a skinned background, the avatar sprite, the first word
 * of the name, and a tick mark when selected. AvatarClickListener flips the public selected flag,
 * and draw reads it every frame.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public final class AvatarWidget2 extends WidgetGroup
{
    public boolean selected;
    private String displayName;
    private Sprite avatarSprite;
    private Image background;
    private Sprite tickSprite;
    private Color bgColor = Color.valueOf("b9b9de");
    public PlayerProfile profile;
    GameContext game;

    public AvatarWidget2(GameContext game, PlayerProfile profile, Skin skin)
    {
        this.game = game;
        this.profile = profile;
        this.background = new Image(skin.getDrawable("name-profile"));
        this.setSize(this.background.getWidth(), this.background.getHeight());
        this.addActor(this.background);
        this.tickSprite = skin.getSprite("Tick-mark");
        this.addListener(new AvatarClickListener(this));
        // Keeps only the first space-separated word of the trimmed name, so "Ann Lee" gives "Ann".
        this.displayName = profile.name.trim().split(" ")[0];

        // Names longer than 8 characters are cut to 6 plus "..", so "Alexandria" becomes
        // "Alexan..", which is 8 characters long.
        if (this.displayName.length() > 8)
        {
            this.displayName = this.displayName.substring(0, 6) + "..";
        }
    }

    @Override
    public final void draw(Batch batch, float alpha)
    {
        super.draw(batch, alpha);

        if (this.avatarSprite != null)
        {
            this.avatarSprite.setPosition(this.getX() + 4.0F, this.getY() + 4.0F);
            this.avatarSprite.setSize(58.0F, 58.0F);
            this.avatarSprite.draw(batch);
        }
        else
        {
            // The avatar is fetched lazily on the first frame where it is missing, so that frame
            // draws no avatar; it appears from the next frame on.
            if (SpriteCache.instance == null)
            {
                SpriteCache.instance = new SpriteCache();
            }
            this.avatarSprite = SpriteCache.instance.getSprite(this.profile.avatar);
        }

        if (this.displayName != null)
        {
            // Centres the name on x + 110 by subtracting half of its measured width, with the
            // baseline 58 units up.
            this.game.timerFont.draw(batch, this.displayName, this.getX() + 110.0F - XpUtil.textWidth(this.game.timerFont, this.displayName) / 2.0F, this.getY() + 58.0F);

            if (this.selected)
            {
                this.tickSprite.setPosition(this.getX() + 135.0F, this.getY() + 9.0F);
                this.tickSprite.draw(batch);
            }
        }
    }
}
