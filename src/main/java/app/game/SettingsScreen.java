/*
 * Builds the settings side panel and slides it in and out. A bar image sits against the right
 * screen edge. A full-screen table aligned top-right lays out the title, back button, preference
 * toggles and action buttons, and each button has its own listener. show pushes the table one bar
 * width to the right and slides it to 0 over half a second. hide tells the optional close
 * listener, then slides the table back out while dismissing the screen.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton.ImageTextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class SettingsScreen extends BaseScreen {
	
	GameContext game;
	private Label.LabelStyle labelStyle;
	private Drawable barDrawable;
	private Table menuTable;
	/**
	 * May be null; hide checks it before calling onClose.
	 */
	private DialogVisibilityListener listener;
	
	public SettingsScreen(final GameContext game, DialogVisibilityListener listener){
		super(game.font20, Color.WHITE);
		this.game = game;
		this.listener = listener;
		// Registered on the screen itself, so clicks to the left of the panel close it.
		addListener(new SettingsBackListener(this, game));
		
		
		labelStyle = new Label.LabelStyle();
        labelStyle.font = game.font20;
        labelStyle.fontColor = Color.WHITE;
        
		// The bar's minimum width sets the panel width. It fixes the background position, the
		// width of each toggle row, and the slide distance in show and hide.
		barDrawable = game.getDrawable2("bg/bar");
		Image background2 = new Image(barDrawable);
		// Setting x to screenWidth minus the bar width pins the bar against the right edge.
		background2.setPosition(GameConstants.screenWidth - barDrawable.getMinWidth(),0);
		
		menuTable = new Table();
		menuTable.align(18); // top | right
		// Full-screen bounds let the top-right alignment push every cell into the panel area.
		menuTable.setBounds(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);
		// Using addActor instead of add keeps the background out of the cell layout, at the
		// position set above.
		menuTable.addActor(background2);
		ImageTextButtonStyle imageTextButtonStyle = new ImageTextButtonStyle();
        imageTextButtonStyle.imageUp = game.getDrawable2("settings");
        imageTextButtonStyle.font = game.footerFont;
        ImageTextButton imagetextbutton = new ImageTextButton("                  SETTINGS", imageTextButtonStyle);
        menuTable.add(imagetextbutton).padTop(15);
        
        Image back_button = new Image(game.getDrawable2("back_button"));
        menuTable.add(back_button).padTop(10).align(16).padRight(15); // right
        
        menuTable.row();
		// colspan(2) spans both columns of the first row, the title and the back button.
		menuTable.add(new Image(game.getDrawable2("line"))).width(257).padTop(10).colspan(2);
		menuTable.row();
		menuTable.add(createToggleRow("SOUNDS", 1)).width(barDrawable.getMinWidth()).padTop(10).colspan(2);
		menuTable.row();
		menuTable.add(createToggleRow("MUSIC", 2)).width(barDrawable.getMinWidth()).padTop(10).colspan(2);
		menuTable.row();
		// The NOTIFICATIONS row uses id 4, which reads the daily bonus preference.
		menuTable.add(createToggleRow("NOTIFICATIONS", 4)).width(barDrawable.getMinWidth()).padTop(15).colspan(2);
		menuTable.row();
		menuTable.add(createToggleRow("VIBRATION", 5)).width(barDrawable.getMinWidth()).padTop(15).colspan(2);
		
		
		
		menuTable.row();
		menuTable.add(new Image(game.getDrawable2("line"))).width(257).padTop(15).colspan(2);
		
		ImageTextButtonStyle feedbackButtonStyle = new ImageTextButtonStyle();
		feedbackButtonStyle.imageUp = game.getDrawable2("give feedback");
		feedbackButtonStyle.font = game.font20;
		feedbackButtonStyle.fontColor = Color.WHITE;
        ImageTextButton feedbackButton = new ImageTextButton(" GIVE FEEDBACK", feedbackButtonStyle);
        ImageTextButtonStyle exitButtonStyle = new ImageTextButtonStyle();
        exitButtonStyle.imageUp = game.getDrawable2("exit");
        exitButtonStyle.font = game.font20;
        exitButtonStyle.fontColor = Color.WHITE;
        ImageTextButton exitButton = new ImageTextButton(" EXIT", exitButtonStyle);
        ImageTextButtonStyle helpButtonStyle = new ImageTextButtonStyle();
        helpButtonStyle.imageUp = game.getDrawable2("info"); 
        helpButtonStyle.font = game.font20;
        helpButtonStyle.fontColor = Color.WHITE;
        ImageTextButton helpButton = new ImageTextButton(" HELP", helpButtonStyle);
        ImageTextButtonStyle logoutButtonStyle = new ImageTextButtonStyle();
        logoutButtonStyle.imageUp = game.getDrawable2("logout button"); 
        logoutButtonStyle.font = game.font20;
        logoutButtonStyle.fontColor = Color.WHITE;
        ImageTextButton logoutButton = new ImageTextButton("LOGOUT", logoutButtonStyle);
        ImageTextButtonStyle shareButtonStyle = new ImageTextButtonStyle();
        shareButtonStyle.imageUp = game.getDrawable2("share");
        shareButtonStyle.font = game.font20;
        shareButtonStyle.fontColor = Color.WHITE;
        ImageTextButton shareButton = new ImageTextButton(" Share", shareButtonStyle);
        
        menuTable.row();
		menuTable.add(feedbackButton).padTop(10).padRight(68).colspan(2);
		menuTable.row();
		menuTable.add(shareButton).padTop(10).padRight(146).colspan(2);
		 
		// The logout row is added only when the login mode is ONLINE.
		if(game.loginMode==GameContext.LoginMode.ONLINE) {
			menuTable.row();
			menuTable.add(logoutButton).padTop(10).padRight(95);
		}

		menuTable.row();
		menuTable.add(helpButton).padTop(10).padRight(150).colspan(2);
		menuTable.row();
		menuTable.add(exitButton).padTop(10).padRight(155).colspan(2);
		
        addActor(menuTable);
        
        back_button.addListener(new SettingsCloseListener(this, game));
        
        shareButton.addListener(new CloseClickListener3(this, game));
        helpButton.addListener(new ShowDialogClickListener(this, game));
        exitButton.addListener(new SettingsExitClickListener(this, game));
        feedbackButton.addListener(new FeedbackClickListener(this, game));
        logoutButton.addListener(new DisconnectClickListener(this, game));
        
	}
	
	/**
	 * Returns a two-cell row: the label expands across the left side and the toggle sits at the
	 * right. The toggle's start state comes from the preference for its id and counts as on when
	 * unset. An id outside 1 to 5 leaves it off.
	 */
	private Table createToggleRow(String text, int id) {
		
		Table row = new Table();
		row.add(new Label(text, labelStyle)).expandX().padLeft(20).align(8); // left
		ToggleImage toggleImage = new ToggleImage(game.getDrawable2("on_button"), game.getDrawable2("off_button"), id);
		if(id==1) {
			toggleImage.on = game.preferences.getBoolean(GameConstants.soundKey, true);
		} else if(id==2) {
			toggleImage.on = game.preferences.getBoolean(GameConstants.musicKey, true);
		} else if(id==3) {
			toggleImage.on = game.preferences.getBoolean(GameConstants.chatKey, true);
		} else if(id==4) {
			toggleImage.on = game.preferences.getBoolean(GameConstants.dailyBonusKey, true);
		} else if(id==5) {
			toggleImage.on = game.preferences.getBoolean(GameConstants.vibrateKey, true);
		}
		
		row.add(toggleImage).padRight(20);
		return row;
	};
	
	/**
	 * An image that draws one of two drawables according to its on flag; its click listener is
	 * given the row id.
	 */
	final class ToggleImage extends Image {

		private Drawable onDrawable;
		
		private Drawable offDrawable;
		
		boolean on;
		
		/**
		 * Gives code that holds the toggle a reference to the enclosing screen.
		 */
		SettingsScreen owner = SettingsScreen.this;
		
		public ToggleImage(Drawable onDrawable, Drawable offDrawable, int id) {
			super();
			this.onDrawable = onDrawable;
			this.offDrawable = offDrawable;
			// Setting the on drawable gives the image its size; draw then picks which drawable to
			// paint.
			super.setDrawable(onDrawable);
			addListener(new SettingToggleListener(this, id));
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			// The flag is read every frame, so a change to on shows at the next draw.
			if(on) {
				onDrawable.draw(batch, getX(), getY(), getWidth(), getHeight());
			} else {
				offDrawable.draw(batch, getX(), getY(), getWidth(), getHeight());
			}
		}
	};
	
	@Override
	protected void onShown() {
		super.onShown();
		hide();	
	}
	
	
	@Override
	public final void hide() {
		if(listener != null) listener.onClose();
		menuTable.addAction(Actions.sequence(Actions.moveTo(barDrawable.getMinWidth(), 0, .5f)));
		super.dismissWith(Actions.sequence(Actions.moveTo(100, 0, .5f)));
	}

	@Override
	public final BaseScreen show(Stage stage) {
		// The table first jumps one bar width to the right, so every show slides in from the same
		// place, even if a hide animation was cut short.
		menuTable.addAction(Actions.sequence(Actions.moveTo(barDrawable.getMinWidth(), 0),Actions.moveTo(0, 0, .5f)));
		return super.showOn(stage, null);}	
}
