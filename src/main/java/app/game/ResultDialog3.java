/*
 * Builds a full-screen result popup that shows three cards and a message. A screen-sized outer
 * table centres a fixed-size background panel. The cards are placed at absolute positions inside
 * that panel, and the message label sits in a table cell at the panel's bottom. A close button
 * sits on the outer table and gets its click listener once the layout is done.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;

// --- Result Dialog Panel (3-card win display) ---
public final class ResultDialog3 extends BaseScreen {
  public ResultDialog3(final GameContext context, Array<Sprite> cards, String message)
  {
    super(context.font20, Color.WHITE);
    Drawable blurDrawable = context.getDrawable2("circle_blur-min");
    Drawable frameDrawable = context.getDrawable2("gola");
    blurDrawable.setMinWidth(100.0F);
    blurDrawable.setMinHeight(100.0F);

    ImageButton.ImageButtonStyle stylesClose = new ImageButton.ImageButtonStyle();
    stylesClose.up = context.getDrawable2("CROSS_NF");
    stylesClose.down = context.getDrawable2("CROSS_F");

    Table outerTable = new Table();
    outerTable.setBounds(0.0F, 0.0F, GameConstants.screenWidth, GameConstants.screenHeight);
    addActor(outerTable);

    Table innerTable = new Table();
    // In libGDX, align 2 is top. The table is switched to bottom (4) before the label cell is
    // added, so the message sits at the panel's foot.
    innerTable.align(2);

    Drawable drawableDialog = context.getDrawable2("bg/pop_back");
    // These minimum sizes fix the panel at 470 by 278, whatever the texture's own size is.
    drawableDialog.setMinWidth(470.0F);
    drawableDialog.setMinHeight(278.0F);
    innerTable.setBackground(drawableDialog);

    outerTable.add(innerTable);

    Sprite sprite = context.getSprite2("BLURRRRRR");

    // The close button is added with addActor rather than add, so it takes no table cell and keeps
    // the absolute position set below.
    ImageButton closeButton = new CloseButton(this,
    		stylesClose, sprite, context);
    closeButton.setPosition(600.0F, 350.0F);
    outerTable.addActor(closeButton);

    Image imageCard;

    // A single card is drawn three times as a fan. Any other count reads indexes 0 to 2, so that
    // branch needs at least three sprites.
    if (cards.size == 1)
    {
      imageCard = new Image(cards.get(0));
      // Origin 5 is bottom (4) plus centre (1), so rotation and scaling pivot on the bottom
      // middle. scaleBy(-0.3) takes the scale from 1 to 0.7.
      imageCard.setOrigin(5);
      imageCard.setRotation(10.0F);
      imageCard.scaleBy(-0.3F);
      imageCard.setPosition(180.0F, 100.0F);
      innerTable.addActor(imageCard);

      imageCard = new Image(cards.get(0));
      imageCard.setOrigin(5);
      imageCard.setRotation(-10.0F);
      imageCard.scaleBy(-0.3F);
      imageCard.setPosition(215.0F, 100.0F);
      innerTable.addActor(imageCard);

      // This unrotated copy is added last, so it draws over the two tilted copies.
      imageCard = new Image(cards.get(0));
      imageCard.setOrigin(5);
      imageCard.scaleBy(-0.3F);
      imageCard.setPosition(200.0F, 110.0F);
      innerTable.addActor(imageCard);
    }
    else
    {
      imageCard = new CardFrameImage(this, blurDrawable, cards.get(0), frameDrawable);
      imageCard.setPosition(130.0F, 100.0F);
      innerTable.addActor(imageCard);

      // The middle card uses the overlay variant and the outer two use the frame variant. The
      // third card is added last and placed lower, so it draws in front.
      imageCard = new CardOverlayImage(this, blurDrawable, cards.get(1), frameDrawable);
      imageCard.setPosition(230.0F, 100.0F);
      innerTable.addActor(imageCard);

      imageCard = new CardFrameImage(this, blurDrawable, cards.get(2), frameDrawable);
      imageCard.setPosition(180.0F, 70.0F);
      innerTable.addActor(imageCard);
    }

    innerTable.align(4);

    Label.LabelStyle resultLabelStyle = new Label.LabelStyle();
    resultLabelStyle.font = context.font20;
    resultLabelStyle.fontColor = Color.WHITE;
    innerTable.add(new Label(message, resultLabelStyle)).padBottom(15.0F);

    innerTable.row();

    closeButton.addListener(new CloseClickListener2(this, context));

  }

  @Override
  protected final void onShown() {
    hide();
    super.onShown();
  }
}
