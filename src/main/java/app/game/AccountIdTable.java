/*
 * Draws the table, then two overlays: the account id from the profile screen in any login mode but
 * OFFLINE, and the shared star sprite at its own position.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

final class AccountIdTable extends Table {
    private ProfileScreen profile;
    private final GameContext resources;

    AccountIdTable(ProfileScreen profile, GameContext resources) {
        this.profile = profile;
        this.resources = resources;
    }

    @Override
    public final void draw(Batch spriteBatch, float parentAlpha) {
        super.draw(spriteBatch, parentAlpha);
        if (this.resources.loginMode != GameContext.LoginMode.OFFLINE) {
            // Centred in a 300-pixel-wide area from the table's x, 380 above its y, and wrapped
            // when too long.
            this.resources.font20.draw(spriteBatch, "Account Id\n" + this.profile.accountId, this.getX(), 380.0f + this.getY(), 300.0f, 1, true);
        }
        this.profile.resources.starSprite.draw(spriteBatch);
    }
}
