/*
 * Shows a shared promotional popup whose button text and click handling depend on the PopupType.
 * The background is centred on (400, 240) and the close cross sits in its top-right corner.
 * PopupTypeListener handles the button for the given type, CloseClickListener2 handles the cross,
 * and onShown only hides the popup.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class InviteDialog extends BaseScreen {
    public InviteDialog(final GameContext resources, final InviteDialog.PopupType type)
    {
      super(resources.font20, Color.WHITE);
      
      Image background = new Image(resources.getDrawable2("bg/common_pop"));
      // Align value 1 is Align.center, so the image is centred on (400, 240).
      background.setPosition(400.0F, 240.0F, 1);
      addActor(background);
      
      Image cross = new Image(resources.getDrawable2("cross_common_pop"));
      // The cross's centre is pulled inward by half its own size, so its right edge meets the
      // background's right edge and its top sits 3 units below the background's top. For example,
      // a 500-wide background and a 40-wide cross give a centre x of 630 and a right edge of 650.
      cross.setPosition(background.getWidth() / 2.0F + 400.0F - cross.getWidth() / 2.0F, background.getHeight() / 2.0F + 240.0F - cross.getHeight() / 2.0F - 3.0F, 1);
      addActor(cross);
      
      PopupButtonImage button = new PopupButtonImage(this, resources.getDrawable2("btn_common_pop"), type, resources);
      button.setPosition(400.0F, 70.0F, 1);
      addActor(button);
      
      button.addListener(new PopupTypeListener(this, resources, type));
      
      cross.addListener(new CloseClickListener2(this, resources));
    }
    
    @Override
    protected final void onShown()
    {
      hide();
    }
    
    public static enum PopupType {
      LOGIN, INVITE, WATCH_VEDIO;
    }
}
