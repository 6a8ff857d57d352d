/*
 * Builds a modal overlay telling the player the server could not be reached. It shows a fixed
 * title, a wrapped explanation and an Ok button, all centred horizontally on x 400. The
 * constructor stores the context, the message and the retry flag, and these are read only later,
 * when onShown runs. OkButtonListener is given this popup. onShown plays the click sound if the
 * sound preference is on, optionally queues a LostDialog carrying the stored message, and then
 * switches to the lobby.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public final class ConnectionErrorPopup extends BaseScreen
{
  private GameContext game;
  private String message;
  /**
   * When true, onShown queues a LostDialog before leaving for the lobby.
   */
  private boolean showRetry;
  
  public ConnectionErrorPopup(GameContext game, String message, boolean showRetry)
  {
    super(game.font20, Color.WHITE);
    this.game = game;
    this.message = message;
    this.showRetry = showRetry;
    
    // The 370 by 230 background is centred at (400, 240), so it spans x 215 to 585 and y 125 to
    // 355. The title at y 320 and the 39-high button centred at y 160 both sit inside it.
    Image background = new Image(game.getDrawable2("bg/pop_back"));
    background.setSize(370.0F, 230.0F);
    background.setPosition(400.0F, 240.0F, Align.center);
    addActor(background);
    
    Label.LabelStyle ls = new Label.LabelStyle();
    ls.font = game.buttonFont;
    ls.fontColor = Color.valueOf("ffe811");
    Label title = new Label("Unable to reach server!", ls);
    title.setAlignment(Align.center);
    title.setPosition(400.0F, 320.0F, Align.center);
    addActor(title);
    
    ls = new Label.LabelStyle();
    ls.font = game.timerFont;
    ls.fontColor = Color.WHITE;
    Label text = new Label("Please check your data connection in order to play Online.", ls);
    // The 320 width with wrapping on lets the sentence break into several centred lines inside the
    // 370-wide background.
    text.setWidth(320.0F);
    text.setAlignment(Align.center);
    text.setWrap(true);
    text.setPosition(400.0F, 240.0F, Align.center);
    addActor(text);
    
    ImageTextButton.ImageTextButtonStyle ibs = new ImageTextButton.ImageTextButtonStyle();
    ibs.up = game.getDrawable2("button_bg");
    ibs.font = game.timerFont;
    ibs.fontColor = new Color(1.0F, 0.6F, 0.0F, 1.0F);
    ImageTextButton okButton = new ImageTextButton("Ok", ibs);
    okButton.setWidth(130.0F);
    okButton.setHeight(39.0F);
    okButton.setPosition(400.0F, 160.0F, Align.center);
    addActor(okButton);
    
    okButton.addListener(new OkButtonListener(this));
  }
  
  @Override
  protected final void onShown()
  {
    // BACK (BackKeyListener) and the Ok button run this: hide, click sound, an optional LostDialog
    // queued, then back to the lobby.
    hide();
    // Sound counts as on when the key has never been stored, and the SoundManager singleton is
    // created on first need.
    if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
		  if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
		  SoundManager.instance.playButtonClick();
	  }
    
    if (showRetry) {
      // String.valueOf turns a null message into the text "null" rather than passing null on.
      game.enqueuePopup(new LostDialog(game, String.valueOf(message), "Connection Too Slow..."));
    }
    
    game.setScreen(new LobbyScreen(game));
  }
}
