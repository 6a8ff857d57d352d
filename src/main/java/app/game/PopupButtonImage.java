/*
 * Draws the InviteDialog's action button image and then overlays text chosen by PopupType: a
 * headline above and a short label on the button. Reward amounts come from GameConstants and are
 * joined into the strings on every draw.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class PopupButtonImage extends Image {
    private InviteDialog popup;
    private final InviteDialog.PopupType type;
    private final GameContext resources;
    
    PopupButtonImage(InviteDialog popup, Drawable drawable, InviteDialog.PopupType type, GameContext resources)
    {
      super(drawable);
      this.popup = popup;
      this.type = type;
      this.resources = resources;
    }
    
    @Override
    public final void draw(Batch batch, float alpha)
    {
      super.draw(batch, alpha);
      if (type == InviteDialog.PopupType.WATCH_VEDIO) {
        // Each text is drawn in an 800-wide box starting at x 0, with alignment 1 (centre) and
        // wrapping on. This centres it on x 400 whatever the image's own position.
        resources.playerFont.draw(batch, "Watch video+Download app", 0.0F, 420.0F, 800.0F, 1, true);
        resources.timerFont.draw(batch, GameConstants.videoRewardChips + "chips                            " + GameConstants.downloadRewardChips + "chips", 0.0F, 380.0F, 800.0F, 1, true);
      } else {
        // The nested ternary picks the INVITE text, then the LOGIN text, and any other type gets
        // the video text.
        resources.chipsFont.draw(batch, type == InviteDialog.PopupType.INVITE ? "Invite   your   Facebook   friends   and\n   get   " + GameConstants.inviteChipsBonus + "  chips/invite" : type == InviteDialog.PopupType.LOGIN ? "Login   to   facebook   and   get   75,000   chips" : "Earn   Extra   Chips   by   Watching   A   video", 0.0F, 410.0F, 800.0F, 1, true);
      }
      // The label at y 78 lands on the button that InviteDialog centres at y 70.
      resources.timerFont.draw(batch, type == InviteDialog.PopupType.INVITE ? "INVITE" : type == InviteDialog.PopupType.LOGIN ? "LOGIN" : "WATCH+EARN", 0.0F, 78.0F, 800.0F, 1, true);
    }
}
