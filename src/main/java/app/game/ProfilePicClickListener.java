/*
 * Handles a tap on the profile picture, playing the click sound first when enabled. Online players
 * not already using their social avatar get a popup built on the spot. It holds a background, a
 * title, an explanation, a social-picture button, an avatar-packs button and a close cross, each
 * with a listener that gets the screen and the popup. Everyone else goes straight to the avatar
 * shop.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

final class ProfilePicClickListener extends ClickListener {
	private ProfileScreen screen;
	private final GameContext game;

	ProfilePicClickListener(ProfileScreen screen, GameContext game) {
		this.screen = screen;
		this.game = game;
	}

	@Override final public void clicked(InputEvent event, float x, float y) {
		if(game.preferences.getBoolean(GameConstants.soundKey, true)){
			if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}

		// Both conditions must hold, so offline play or an account already using its social avatar
		// falls to the else branch.
		if(game.loginMode == GameContext.LoginMode.ONLINE && !game.profile.useSocialAvtar){
		BaseScreen choicePopup = new BaseScreen(screen.resources.font20, Color.WHITE);
		Image bg = new Image(screen.resources.getDrawable2("bg/pop_back"));
		bg.setWidth(500);
		bg.setHeight(300);
		// All popup parts are centred around x 400. The 500 by 300 background centred at (400,
		// 240) spans x 150 to 650 and y 90 to 390.
		bg.setPosition(400, 240,Align.center);
		choicePopup.addActor(bg);
		ImageTextButton.ImageTextButtonStyle iconStyle = new ImageTextButton.ImageTextButtonStyle();
		iconStyle.font = screen.resources.labelFont;
		iconStyle.up = screen.resources.getDrawable2("BLURRRRRR");
		ImageTextButton icon = new ImageTextButton("Display   Pic", iconStyle);
		icon.setPosition(400, 315,Align.center);
		choicePopup.addActor(icon);
		
		Label.LabelStyle style = new Label.LabelStyle(screen.resources.timerFont, Color.WHITE);
		Label messageLabel = new Label("Choose your profile pic from Avatar Packs or set your Social Profile pic as default.", style);
		messageLabel.setWidth(300);
		messageLabel.setWrap(true);
		messageLabel.setAlignment(Align.center);
		messageLabel.setPosition(400, 240,Align.center);
		choicePopup.addActor(messageLabel);

		String option1Name = "yes";
		String socialHandler = screen.resources.preferences.getString(GameConstants.socialNetworkNameKey);
		// The label stays "yes" when no network name is stored or the name matches none of the
		// three checked values.
		if(socialHandler !=null && socialHandler.equals("facebook")) 
			option1Name = "Use From Facebook";
		else if(socialHandler !=null && socialHandler.equals("twitter")) 
			option1Name = "Use From Twitter";
		else if(socialHandler !=null && socialHandler.equals("googleplus")) 
			option1Name = "Use From GooglePlus";
		
		ImageTextButton.ImageTextButtonStyle btnStyle = new ImageTextButton.ImageTextButtonStyle(
				screen.resources.getDrawable2("button_bg"), 
				screen.resources.getDrawable2("button_bg"), 
				null, 
				screen.resources.timerFont);
		btnStyle.fontColor = Color.valueOf("d0a653");

		ImageTextButton socialButton = new ImageTextButton(option1Name, btnStyle);
		socialButton.setSize(210, 50);
		// The buttons are 210 wide and centred at 290 and 510, so the first ends at 395 and the
		// second starts at 405, leaving a 10-unit gap around x 400.
		socialButton.setPosition(290, 155,Align.center);
		choicePopup.addActor(socialButton);
		socialButton.addListener(new SocialAvatarClickListener(screen, choicePopup));
		
		ImageTextButton avatarsButton = new ImageTextButton("Choose From Avatars", btnStyle);
		avatarsButton.setSize(210, 50);
		avatarsButton.setPosition(510, 155,Align.center);
		avatarsButton.addListener(new ShowDialogClickListener3(screen, choicePopup));
		choicePopup.addActor(avatarsButton);
		
		ImageButton closeBtn = new ImageButton(screen.resources.getDrawable2("CROSS_NF"), screen.resources.getDrawable2("CROSS_F"));
		closeBtn.setSize(32, 32);
		// Centred 8 units in from the background's top-right corner, which puts it at (642, 382)
		// for the sizes above.
		closeBtn.setPosition(bg.getRight() - 8, bg.getTop() - 8,Align.center);
		closeBtn.addListener(new ConfirmClickListener5(screen, choicePopup));
		choicePopup.addActor(closeBtn);

		choicePopup.show(screen.getStage());
		}
		else{
			AvatarShopPanel panel = new AvatarShopPanel(screen.resources, "");
			panel.show(screen.getStage());
		}

		event.handle();
	}
}
