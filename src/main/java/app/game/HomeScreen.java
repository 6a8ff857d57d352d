/*
 * Title screen built on a stretched stage with animated title art and one of two button sets. The
 * set depends on whether a social network name is stored in preferences. With no name, the screen
 * offers social login, guest and offline buttons; with a name, it offers online play, logout and
 * offline. Login callbacks arrive through onResult and onComplete, which post their work to the
 * render thread, and through onCancel. startTime, stamped by the login helpers, is read by
 * enterLobby to keep the connecting view up for at least one second.
 */
package app.game;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public final class HomeScreen extends InputScreen implements ResultListener, Callback {
	/**
	 * Millisecond timestamp of the latest login attempt, compared in enterLobby.
	 */
	protected long startTime;
	Stage stage;
	GameContext game;
	Sprite leftSprite;
	Sprite rightSprite;

	public HomeScreen(GameContext game) {
		this.game = game;
		// Stretch scaling maps the fixed GameConstants size onto any window, so every position
		// below is in those virtual units whatever the device resolution.
		stage = new Stage(new ScalingViewport(Scaling.stretch,
				GameConstants.screenWidth, GameConstants.screenHeight,
				game.camera));
		// StageSetupRunnable receives the game and this stage, and runs on a later frame through
		// postRunnable rather than inside the constructor.
		Gdx.app.postRunnable(new StageSetupRunnable(game, stage));
		this.leftSprite = game.getSprite2("l");
		this.rightSprite = game.getSprite2("r");
		Table table1 = new HomeTable(this);
		table1.setBackground(game.getDrawable2("main_bg"));
		table1.setBounds(0, 0, GameConstants.screenWidth,
				GameConstants.screenHeight);
		stage.addActor(table1);

		Image image1 = new Image(game.getDrawable2("heart_icon"));
		// Centring the origin makes the pulse scale around the icon's middle instead of its
		// bottom-left corner.
		image1.setOrigin(image1.getWidth() / 2, image1.getHeight() / 2);
		// Pulse cycle: shrink to 0.9 over 2 s, then grow to 1.1 over 2 s, repeated forever, for a
		// 4-second cycle.
		SequenceAction sequence = new SequenceAction();
		sequence.addAction(Actions.scaleTo(0.9f, 0.9f, 2f));
		sequence.addAction(Actions.scaleTo(1.1f, 1.1f, 2f));
		image1.addAction(Actions.forever(sequence));
		image1.setPosition(GameConstants.screenWidth / 2 - image1.getWidth()
				/ 2, GameConstants.screenHeight - image1.getHeight() - 10);
		table1.addActor(image1);

		Image titleImage = new Image(game.getDrawable2("hearts_title"));
		titleImage.setPosition(GameConstants.screenWidth / 2
				- titleImage.getWidth() / 2, GameConstants.screenHeight
				- titleImage.getHeight() - 70);
		table1.addActor(titleImage);

		Image starImage = new Image(game.getDrawable2("star"));
		// The star's lower-left corner sits 37 units left of the title's right edge, and 10 units
		// below the title's vertical middle.
		starImage.setPosition(
				titleImage.getX() + titleImage.getWidth()
						- 37, titleImage.getY()
						+ titleImage.getHeight() / 2
						- 10);
		starImage
				.setOrigin(starImage.getWidth() / 2, starImage.getHeight() / 2);
		// Two forever actions run in parallel on the star. One spins it 10 degrees every 0.1 s,
		// which is 100 degrees per second. The other pulses it between scale 0.7 and 1.0 over 4 s.
		starImage.addAction(Actions.forever(Actions.rotateBy(10.0f, 0.1f)));

		SequenceAction sequence2 = new SequenceAction();
		sequence2.addAction(Actions.scaleTo(0.7f, 0.7f, 2f));
		sequence2.addAction(Actions.scaleTo(1.0f, 1.0f, 2f));

		starImage.addAction(Actions.forever(sequence2));
		table1.addActor(starImage);

		// A null social network name selects the first-time layout. Any stored name selects the
		// returning-user layout in the else branch.
		if (game.preferences.getString(GameConstants.socialNetworkNameKey) == null) {
			Image loginTextImage = new Image(game.getDrawable2("login text"));
			loginTextImage
					.setPosition(GameConstants.screenWidth / 2 - loginTextImage.getWidth() / 2, 80);
			table1.addActor(loginTextImage);

			Image facebookImage = new FacebookLoginImage(this, game.getDrawable2("facebook"));
			facebookImage
					.setPosition(GameConstants.screenWidth / 2 - facebookImage.getWidth() / 2, 150);
			table1.addActor(facebookImage);

			Image guestImage = new Image(game.getDrawable2("guest"));
			// Guest and offline sit side by side at y = 30, each 40 units from the centre line.
			guestImage.setPosition(GameConstants.screenWidth / 2- guestImage.getWidth() - 40, 30);
			table1.addActor(guestImage);

			Image offlineImage = new Image(game.getDrawable2("offline"));
			offlineImage.setPosition(GameConstants.screenWidth / 2+  40, 30);
			table1.addActor(offlineImage);

			// Each handler receives this screen so it can act on it when its image is clicked.
			facebookImage.addListener(new ConnectClickListener2(this));
			offlineImage.addListener(new PlayOfflineClickListener(this));
			guestImage.addListener(new GuestClickListener(this));

		} else {
			// White font at size 30, shared by the logout and offline button styles.
			BitmapFont font = FontFactory.TrueType.load(
					"data/font/king richard rg.ttf", 30, Color.WHITE);

			Image facebookImage = new PlayOnlineLabel(this, game.getDrawable2("facebook"));
			facebookImage
					.setPosition(GameConstants.screenWidth / 2 - facebookImage.getWidth() / 2, 150);
			table1.addActor(facebookImage);

			facebookImage.addListener(new PlayOnlineClickListener(this));

			String socialNetwork = game.preferences.getString(GameConstants.socialNetworkNameKey);
			ImageTextButton.ImageTextButtonStyle buttonStyle = new ImageTextButton.ImageTextButtonStyle();
			if (socialNetwork != null) {
				buttonStyle.imageUp = game.getDrawable2(socialNetwork);
			}

			buttonStyle.font = font;
			// Matching ignores case. Any stored name besides the two checked ones gets the
			// Facebook label.
			String logoutText = " Logout From ";
			if (socialNetwork != null) {
				if (socialNetwork.compareToIgnoreCase("googleplus") == 0) {
					logoutText += "Google+";
				} else if (socialNetwork.compareToIgnoreCase("twitter") == 0) {
					logoutText += "Twitter";
				} else {
					logoutText += "Facebook";
				}
			}

			ImageTextButton.ImageTextButtonStyle buttonStyle2 = new ImageTextButton.ImageTextButtonStyle();
			buttonStyle2.imageUp = game.getDrawable2("logout button");
			buttonStyle2.font = font;
			ImageTextButton logoutButton;
			(logoutButton = new ImageTextButton(logoutText, buttonStyle2)).setPosition(GameConstants.screenWidth / 2 - logoutButton.getWidth() / 2,  10);
			table1.addActor(logoutButton);
			logoutButton.addListener(new LogoutClickListener(this));

			ImageTextButton.ImageTextButtonStyle buttonStyle3 = new ImageTextButton.ImageTextButtonStyle();
			buttonStyle3.imageUp = game.getDrawable2("offline button");
			buttonStyle3.font = font;
			ImageTextButton offlineButton;
			(offlineButton = new ImageTextButton(" Play Offline", buttonStyle3)).setPosition(GameConstants.screenWidth / 2 - offlineButton.getWidth() / 2, 80);
			table1.addActor(offlineButton);

			offlineButton.addListener(new PlayOfflineClickListener(this));
		}

	}

	@Override
	public final void show() {
		// Music counts as on when the preference is unset. The shared SoundManager is created on
		// first use.
		if (this.game.preferences.getBoolean(GameConstants.musicKey, true)) {
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playCasinoMusic();
		}

		// Any login mode other than OFFLINE triggers goOffline each time this screen is shown.
		if (this.game.loginMode != GameContext.LoginMode.OFFLINE) {
			this.game.goOffline();
		}
		// The popup appears only when the game is not ready and a particular package is absent
		// from the installed list.
		if (!this.game.isReady
				&& !this.game.activity.getInstalledPackages().contains(
						"com.weltavik.card.game.free")) {
			PopupView popup = new PopupView(this.game);
			popup.show(this.game.stage);
		}
	}

	@Override
	public final void onInput(float x, float y, GameConstants.TouchEvent type) {
	}

	@Override
	public final void render(float delta) {
		// Advances the stage with Gdx.graphics' frame delta instead of the delta parameter.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public final void resize(int width, int height) {
		stage.getViewport().update(width, height);
	}

	@Override
	public final void pause() {
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void hide() {
		// Hiding schedules DisposeScreenRunnable for a later frame. dispose itself does nothing.
		Gdx.app.postRunnable(new DisposeScreenRunnable(this));
	}

	@Override
	public final void dispose() {
	}

	@Override
	public final void onUpdate() {
		PopupDialog popupDialog = new PopupDialog(game);
		popupDialog.show(game.stage);
	}
	
	@Override
	public final void onComplete() {
		Gdx.app.postRunnable(new SplashTimerRunnable(this));
	}

	@Override
	public final void onResult(String id, String name, String pictureUrl,
			String gender, String email) {
		System.out.println("HomeScreen.onLogin()");
		// The profile fields go to ConnectTask, which runs on the render thread through
		// postRunnable.
		Gdx.app.postRunnable(new ConnectTask(this, id, name, pictureUrl,
				gender, email));
	}

	@Override
	public final void onCancel() {
		// A cancelled login only refreshes roomState. The screen stays as it is.
		game.roomState.refresh();
	}

	public final void playOffline() {
		this.game.loginMode = GameContext.LoginMode.OFFLINE;
		this.game.loadProfile();
		this.game.setScreen(new LobbyScreen(this.game));

		// Counts offline entries. Example: a stored 0 becomes 1 and the welcome popup shows; a
		// stored 1 becomes 2 and no popup shows. So only a first entry, or a count of zero or
		// below, shows it.
		int clickCount = game.preferences
				.getInteger(GameConstants.offlineClickKey);
		this.game.preferences.putInteger(GameConstants.offlineClickKey,
				clickCount + 1);
		if (clickCount <= 0) {
			WelcomePopup welcomePopup = new WelcomePopup(game);
			welcomePopup.show(game.stage);
		}
	}

	/**
	 * Guest login sends "dev" plus the device id. startTime is stamped so enterLobby can keep the
	 * connecting view up for a minimum time.
	 */
	static void loginAsGuest(HomeScreen screen) {
		screen.game.roomState.statusLabel.setText("Connecting Via Guest...");
		screen.startTime = System.currentTimeMillis();
		// Passes the display name "Guest", an id of "dev" followed by the device id, two "NF"
		// values, the account name, false, and a ScreenHolder. The social path passes true and a
		// ServerEventListener instead.
		screen.game.login("Guest", "dev" + screen.game.activity.getAndroidId(),
				"NF", "NF", screen.game.activity.getAccountName(), false,
				new ScreenHolder(screen));
		// Here the connecting view is shown after login is requested. The social path shows it
		// before.
		screen.game.roomState.show(screen.game.stage);
	}

	static void loginWithSocialNetwork(HomeScreen screen) {
		// Requires a stored name: a null value fails at the first comparison. Matching ignores
		// case, and unmatched names get the Facebook message.
		String socialNetwork = screen.game.preferences.getString(GameConstants.socialNetworkNameKey);
		String message = "Connecting Via ";
		if (socialNetwork.compareToIgnoreCase("googleplus") == 0) {
			message += " Google+...";
		} else if (socialNetwork.compareToIgnoreCase("twitter") == 0) {
			message += " Twitter...";
		} else {
			message += " Facebook...";
		}
		screen.game.roomState.statusLabel.setText(message);
		screen.game.roomState.show(screen.game.stage);

		// Only the stored user id is sent. The other text arguments are empty strings.
		String userId = screen.game.preferences.getString(GameConstants.userIdKey);
		screen.startTime = System.currentTimeMillis();
		// startTime is set just before connecting, so the one-second minimum in enterLobby counts
		// from here.
		screen.game.login("", userId, "", "", "", true,
				new ServerEventListener(screen));
	}

	// Keeps the connecting view up for at least a second before entering the lobby.
	static void enterLobby(HomeScreen screen) {
		// Example: called 400 ms after startTime, it schedules LobbyDelayCallback after a full 1 s
		// tween and returns. Called at 1200 ms, it refreshes roomState and switches to the lobby
		// at once.
		if (System.currentTimeMillis() - screen.startTime < 1000L) {
			Timeline.createParallel().delay(1.0f)
					.setCallback(new LobbyDelayCallback(screen))
					.start(screen.game.animationManager.tweenManager);
			return;
		}
		screen.game.roomState.refresh();
		screen.game.setScreen(new LobbyScreen(screen.game));
	}

}
