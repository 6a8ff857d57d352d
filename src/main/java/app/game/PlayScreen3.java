/*
 * Each frame this screen draws the table sprites in one batch pass, then acts and draws the
 * scene2d stage on top. Touches are unprojected into world coordinates and tested against sprite
 * bounding boxes in a fixed order, and the first match wins. showPassDirection turns on the
 * passing state (arrow, message, hand timer), and a tap on the arrow ends it once the game runner
 * accepts the discard. New dialogs replace activeDialog after the old one is hidden. show pauses
 * the casino music; hide resumes it and posts stage disposal.
 */
package app.game;

import static app.game.XpUtil.formatChips;
import static app.game.GameConstants.musicKey;
import static app.game.GameConstants.screenHeight;
import static app.game.GameConstants.screenWidth;
import static app.game.GameConstants.soundKey;
import static app.game.GameConstants.vibrateKey;
import static app.game.CardAssets.computeViewport;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import app.game.GameConstants.TouchEvent;
import app.game.GameContext.ConnectionType;
import app.game.GameContext.RoundState;
import app.game.LobbyScreen.City;
import app.game.ButtonBinder.Side;

/**
 * Rendering layer of a card table: draws the table, handles touches on its controls and shows the
 * table's dialogs. The game itself is run by {@link OnlineTableScreen}.
 */
public final class PlayScreen3 extends InputScreen implements GameTable {
	/**
	 * Reused for every touch, so onInput allocates nothing.
	 */
	private Vector3 touchPoint = new Vector3();
	/**
	 * Drawn centered on nameSprite each frame.
	 */
	public String bottomText = "";
	public GameContext game;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	BitmapFont font;
	private Sprite background;
	private Sprite centerSprite;
	private Sprite vibrationOnSprite;
	private Sprite volumeOnSprite;
	private Sprite vibrationOffSprite;
	private Sprite volumeOffSprite;
	/**
	 * Each toggle points at either the on sprite or the off sprite, chosen from the stored
	 * preference.
	 */
	private Sprite vibrationToggle;
	private Sprite volumeToggle;
	private Sprite arrowSprite;
	Sprite levelBar;
	Sprite levelGreenMid;
	Sprite levelGreenEnd;
	public Sprite nameSprite;
	private Sprite potSprite;
	public DeckCardActor handView;
	Stage stage;
	/**
	 * While true, render shows the arrow and passMessage, and a tap on the arrow submits the
	 * discard.
	 */
	public boolean passing;
	private String passMessage;
	private Sprite exitButton;
	private Sprite statisticsButton;
	public OnlineTableScreen gameState;
	public long buyIn;
	/**
	 * Until this is set, the pot shows 0 instead of the stake.
	 */
	public boolean showChips;
	/**
	 * The dialog currently on screen, hidden before another replaces it.
	 */
	public BaseScreen activeDialog;
	private BitmapFont handFont;
	private Sprite handBackSprite;
	/**
	 * Set by hideButtons.
	 */
	boolean buttonsHidden;
	private long pausedAt;

	/**
	 * Builds every sprite up front and creates the game runner with a stake four times buyIn,
	 * so a buyIn of 250 gives 1000.
	 */
	public PlayScreen3(final GameContext game, final long buyIn, City city, final int roundLimit, final int scoreLimit, final int botLevel) {
		this.game = game;
		this.buyIn = buyIn;
		this.camera = game.camera;
		this.batch = game.batch;
		this.font = game.font20;

		// This texture is loaded per city rather than taken from the shared sprites, which is why
		// dispose frees it.
		background = new Sprite(new Texture(Gdx.files.internal("data/bg/bg_" + city.name() + ".jpg")));
		centerSprite = game.getSprite2("CENTER_GOLA");
		centerSprite.setPosition(screenWidth / 2 - centerSprite.getWidth() / 2, 90);

		vibrationOnSprite = game.getSprite2("vib");
		volumeOnSprite = game.getSprite2("vol");
		vibrationOffSprite = game.getSprite2("vib-can");
		volumeOffSprite = game.getSprite2("vol-can");

		// A missing preference counts as on.
		vibrationToggle = game.preferences.getBoolean(vibrateKey, true) ? vibrationOnSprite : vibrationOffSprite;
		volumeToggle = game.preferences.getBoolean(soundKey, true) ? volumeOnSprite : volumeOffSprite;

		arrowSprite = game.getSprite2("arrow");
		// Rotating about the center lets showPassDirection turn the arrow in place.
		arrowSprite.setOrigin(arrowSprite.getWidth() / 2, arrowSprite.getHeight() / 2);

		levelBar = game.getSprite2("level bar");
		levelGreenMid = game.getSprite2("level_green_mid");
		levelGreenEnd = game.getSprite2("level_green_end");
		nameSprite = game.getSprite2("sprite");
		// Starts just below the bottom edge, at y equal to minus its height.
		nameSprite.setPosition(screenWidth - nameSprite.getWidth(), -nameSprite.getHeight());

		potSprite = game.getSprite2("pot");
		potSprite.setPosition(520, screenHeight-45);
		handView = new DeckCardActor(this, game, game.cashFont);
		handView.addListener(new HandViewClickListener(this));
		// The stage is stretched to the fixed screen size on the shared camera, so actors use the
		// same coordinates as the sprites.
		stage = new Stage(new ScalingViewport(Scaling.stretch, screenWidth, screenHeight, game.camera));
		
		// Stage setup runs later on the render thread, after this constructor returns.
		Gdx.app.postRunnable(new StageSetupRunnable(game, stage));
		handView.setPosition(10, screenHeight - 80);
		stage.addActor(handView);

		handView.playScreen = this;
		passing = false;
		exitButton = game.getSprite2("exit");
		statisticsButton = game.getSprite2("statistics");
		// buyIn << 2 is buyIn times four.
		gameState = new OnlineTableScreen(game, city, buyIn << 2, this, roundLimit, scoreLimit, botLevel);
		handFont = game.hintFont;
		handBackSprite = game.getSprite2("handBack");
		// Starts just above the top edge; animateHandBack slides it through the screen.
		handBackSprite.setPosition(screenWidth / 2 - handBackSprite.getWidth() / 2, screenHeight);
	}

	@Override
	public final void show() {
		// Both buttons start just above the top edge, with statistics 10 pixels left of exit.
		// hideButtons later tweens them down into view.
		exitButton.setPosition(screenWidth - exitButton.getWidth() - 10, screenHeight);
		statisticsButton.setPosition(exitButton.getX() - statisticsButton.getWidth() - 10, screenHeight);

		// Pause casino music
		if (game.preferences.getBoolean(musicKey, true)) {
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.casinoMusic.pause();
		}
	}

	@Override
	public final void render(final float delta) {
		batch.begin();
		batch.draw(background, 0, 0);
		centerSprite.draw(batch);
		exitButton.draw(batch);
		statisticsButton.draw(batch);
		exitButton.draw(batch);
		// The toggles are positioned every frame because tapping swaps in a different sprite
		// object, which has its own position.
		vibrationToggle.setPosition(220, 425);
		volumeToggle.setPosition(280, 425);
		vibrationToggle.draw(batch);
		volumeToggle.draw(batch);
		
		if (passing) {
			arrowSprite.draw(batch);
			font.draw(batch, passMessage, centerSprite.getX(), centerSprite.getY() + 70, centerSprite.getWidth(), Align.center, true);
		}

		potSprite.draw(batch);
		// Shows the same value passed to the game runner, four times buyIn, or 0 until
		// showChips is set.
		font.draw(batch, "" + (showChips ? formatChips(buyIn << 2) : 0), potSprite.getX(), potSprite.getY() + potSprite.getHeight() / 2 + font.getCapHeight() / 2, potSprite.getWidth()
				, Align.center, true);
		// The game runner draws its seats and cards inside this same batch pass.
		gameState.draw(batch);
		exitButton.draw(batch);
		nameSprite.draw(batch);
		font.draw(batch, bottomText, nameSprite.getX(), nameSprite.getY() + nameSprite.getHeight() / 2 + font.getXHeight() / 2, nameSprite.getWidth(), Align.center, true);
		handBackSprite.draw(batch);
		// The round number comes from the game runner each frame.
		handFont.draw(batch, "Hand " + gameState.getRound(), handBackSprite.getX(), handBackSprite.getY() + handBackSprite.getHeight() / 2 + handFont.getCapHeight() / 2, handBackSprite.getWidth(), Align.center, true);
		batch.end();
		// The stage runs after batch.end(), so its actors, including handView, draw over
		// everything above.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public final void resize(final int width, final int height) {
		// Only the shared viewport calculation is updated; the stage keeps its fixed stretch size.
		computeViewport(width, height);
	}

	@Override
	public final void onUpdate() {

	}

	@Override
	public final void dispose() {
		background.getTexture().dispose();
		// Only a human player in the bottom seat owns resources released here.
		if (gameState.seats.get(Side.BOTTOM) instanceof HumanPlayer) {
			((HumanPlayer) gameState.seats.get(Side.BOTTOM)).dispose();
		}
	}
	@Override
	public final void resume() {
	}
	@Override
	public final void pause() {
		pausedAt = System.currentTimeMillis();
	}

	@Override
	public final void hide() {
		// Resume casino music
		if (game.preferences.getBoolean(musicKey, true)) {
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playCasinoMusic();
		}
		// Stage disposal is posted so it runs on the render thread after this call.
		Gdx.app.postRunnable(new StageDisposer(this));
	}

	@Override
	public final void onInput(final float x, final float y, final TouchEvent event) {

		touchPoint.set(x, y, 0);
		// Converts screen pixels into the same world coordinates the sprites are placed in.
		camera.unproject(touchPoint);
		switch (event) {
		// Only a finger lift acts; every other event is ignored.
		case TOUCH_UP:
			if (passing) {
				if (arrowSprite.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
					if (passing) {
						// submitDiscard returns true when the discard is accepted, which ends
						// passing. Otherwise passing stays on and the hand timer restarts from
						// now.
						passing = !gameState.submitDiscard();

						boolean timerRunning = passing;	
						if (timerRunning) {
							handView.startTime = System.currentTimeMillis();
							handView.clockPlayed = false;
						} else {
							handView.clockPlayed = true;
						}
						handView.timerRunning = timerRunning;
						
						// Cards move only once the discard is accepted.
						if (!passing) {
							gameState.passCards();
						}
						// Returning here stops a tap on the arrow from also reaching the buttons
						// or the table below.
						return;
					}
				}
			}
			if (exitButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
				// Play sound
				if (game.preferences.getBoolean(soundKey, true)) {
					if (SoundManager.instance == null) {
						SoundManager.instance = new SoundManager();
					}
					SoundManager.instance.playButtonClick();
				}
				showExitDialog();
			} else if (vibrationToggle.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
				// Flips the stored flag, with a missing value read as on, then picks the matching
				// sprite.
				game.preferences.putBoolean(vibrateKey, !game.preferences.getBoolean(vibrateKey, true));
				vibrationToggle = game.preferences.getBoolean(vibrateKey, true) ? vibrationOnSprite : vibrationOffSprite;
			} else if (volumeToggle.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
				game.preferences.putBoolean(soundKey, !game.preferences.getBoolean(soundKey, true));
				volumeToggle = game.preferences.getBoolean(soundKey, true) ? volumeOnSprite : volumeOffSprite;
			} else if (statisticsButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
				// Play sound
				if (game.preferences.getBoolean(soundKey, true)) {
					if (SoundManager.instance == null) {
						SoundManager.instance = new SoundManager();
					}
					SoundManager.instance.playButtonClick();
				}
				showConfirmDialog(false, false, false);
			} else {
				// A tap that hits no control goes to the game runner in world coordinates.
				gameState.resize(touchPoint.x, touchPoint.y);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Over WIFI while still joining the dialog gets 0; in every other case it gets buyIn.
	 */
	final void showExitDialog() {
		long stake;
		if (game.connectionType == ConnectionType.WIFI) {
			if (game.roundState == RoundState.JOINNING) {
				stake = 0;
			} else {
				stake = buyIn;
			}
		} else {
			stake = buyIn;
		}
		// The leave-table callback receives the same stake as the dialog.
		activeDialog = new PopupDialog(game, stake, new LeaveTableCallback(this, stake)).show(game.stage);
	}

	public final void hideButtons() {
		buttonsHidden = true;
		// Half-second tweens on Y, driven by the shared tween manager, bring each button to 10
		// pixels below the top edge.
		Tween.to(exitButton, SpriteTweenAccessor.Y, .5f).target(screenHeight - exitButton.getHeight() - 10).start(game.animationManager.tweenManager);
		Tween.to(statisticsButton, SpriteTweenAccessor.Y, .5f).target(screenHeight - statisticsButton.getHeight() - 10).start(game.animationManager.tweenManager);
	}

	@Override
	public final void onCardPlayed(final ButtonBinder seat) {
	}

	/** Draws the level bar: its start cap, the given number of middle segments and the mirrored end cap. */
	static void drawLevelBar(final PlayScreen3 screen, final Batch batch, final double segments) {
		// The bar sprites are shared, so every call first re-anchors the caps and the middle
		// segment on levelBar.
		screen.levelBar.draw(batch);
		screen.levelGreenEnd.setX(screen.levelBar.getX());
		screen.levelGreenEnd.setY(screen.levelBar.getY());
		screen.levelGreenMid.setPosition(screen.levelBar.getX(), screen.levelBar.getY());
		screen.levelGreenEnd.draw(batch);
		screen.levelGreenMid.setX(screen.levelGreenEnd.getX() + screen.levelGreenEnd.getWidth());
		// The loop runs while i < segments, so a fraction rounds up: 2.5 draws three middle
		// pieces.
		for (int i = 0; i < segments; i++) {
			screen.levelGreenMid.draw(batch);
			screen.levelGreenMid.setX(screen.levelGreenMid.getX() + screen.levelGreenMid.getWidth());
		}
		// The end cap is mirrored for the right side, placed 2 pixels back to overlap the last
		// segment, then flipped back so the next call starts unmirrored.
		screen.levelGreenEnd.flip(true, false);
		screen.levelGreenEnd.setX(screen.levelGreenMid.getX() - 2);
		screen.levelGreenEnd.draw(batch);
		screen.levelGreenEnd.flip(true, false);
	}

	public final void showPassDirection(final int passDirection) {
		System.out.println("PlayScreenOnline.onPass()");
		// A direction of 3 shows no arrow and starts no timer.
		if (passDirection == 3) {
			return;
		}
		handView.startTime = System.currentTimeMillis();
		handView.clockPlayed = false;
		handView.timerRunning = true;
		
		passing = true;
		arrowSprite.setPosition(screenWidth / 2 - arrowSprite.getWidth() / 2, 190);
		// 0 points the arrow at 0 degrees, 1 at 180 degrees, and any other value at -90 degrees.
		arrowSprite.setRotation(passDirection == 0 ? 0 : passDirection == 1 ? 180 : -90);
		String direction = "Pass 3 Cards to ";
		switch (passDirection) {
		case 0:
			passMessage = direction + gameState.getSeatName(Side.LEFT);
			break;
		case 1:
			passMessage = direction + gameState.getSeatName(Side.RIGHT);
			break;
		case 2:
			passMessage = direction + gameState.getSeatName(Side.TOP);
			break;
		// A value outside 0 to 2 keeps the previous passMessage.
		default:
			break;
		}
	}

	public final void showConfirmDialog(final boolean animate, final boolean shootMoon, final boolean lose) {
		// The old dialog is hidden even when the WIFI check below returns without showing a new
		// one.
		if (activeDialog != null) {
			activeDialog.hide();
		}
		// If wifi and client haven't heard from server cancel dialog
		if (game.connectionType == ConnectionType.WIFI && game.roundState == RoundState.JOINNING) {
			return;
		}
		// The dialog gets the scorer and both limits from the game runner, plus the animate,
		// shootMoon and lose flags.
		activeDialog = new ResultDialog2(game, gameState.scorer, new FlowCallbackListener(this), false, animate, true, gameState.roundLimit, gameState.scoreLimit, shootMoon, lose).show(game.stage);
	}

	@Override
	public final void addCardToRound(final Card card) {
	}

	public final void onConnectionLost(boolean timeout) {
		System.out.println("PlayScreenOnline.serverConnectionLoose()");
		if (activeDialog != null) {
			activeDialog.hide();
		}
		// Leaves the table before showing the error popup; the popup gets buyIn as a string.
		gameState.leaveTable();
		game.activity.logEvent("EVENT SERVER CONNECTION", "KEY LOSSE", "Connection failure");
		new ConnectionErrorPopup(game, buyIn + "", timeout).show(game.stage);
	}

	@Override
	public final void resetTable() {
		// Only the dialog is cleared here; table state belongs to the game runner.
		if (activeDialog != null) {
			activeDialog.hide();
		}
	}
	public final void animateHandBack() {
		handBackSprite.setPosition(screenWidth / 2 - handBackSprite.getWidth() / 2, screenHeight);
		// The banner drops to the center in half a second, waits one second (the delay on the
		// second tween), then leaves below the bottom edge.
		Timeline.createSequence().beginSequence()
		.push(Tween.to(handBackSprite, SpriteTweenAccessor.Y, .5f).target(screenHeight/2 - handBackSprite.getHeight()/2).ease(TweenEquations.easeInOutExpo))
		.push(Tween.to(handBackSprite, SpriteTweenAccessor.Y, .5f).delay(1).target(-handBackSprite.getHeight()).ease(TweenEquations.easeInOutBack))
		.end().start(game.animationManager.tweenManager);
	}

	@Override
	public final Array<Card> getRoundCards() {
		return null;
	}
}
