/*
 * Acts as the central game object. The constructor builds only the network controller. create()
 * sets up the camera, batch, stage, fonts and skins, seeds first-run preferences, wires input and
 * opens the loading screen. Each frame, render() advances tweens, draws the current screen and the
 * stage, shows queued popups one at a time, draws the message banner, rolls the daily offers and,
 * on a throttle, rewards entries in pendingTables that are now installed packages. The class also
 * keeps the player profile and posts it as JSON through ServerHelper, applies purchases to the
 * OFFLINE balances, and runs the WIFI session through ServerController. Most fields are public and
 * read by other classes, and preferences, stage and webService stay null until create() has run.
 */
package app.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.pelrezo.hearts.model.ProfileData;
import com.google.gson.Gson;
import com.weltavik.card.game.free.MainActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The two interfaces supply onKey, onTouch, onPurchaseDone and onPurchaseFail, all overridden
 * here; the InputEventRouter built in create() forwards input to the first two.
 */
public final class GameContext extends Game implements InputEventRouter.TouchEventSink,
		GameEvents {
	public SpriteBatch batch;

	/**
	 * Assigned in create(), not in the constructor, so it stays null until libGDX calls create().
	 */
	public static GameContext instance;

	public OrthographicCamera camera;

	public BitmapFont font20;

	public Preferences preferences;

	public Stage stage;

	public Skin atlasSkin;

	public Skin textureSkin;

	public MainActivity activity;

	public Gson gson = new Gson();

	public ProfileData profile;

	public ServerHelper webService;

	/**
	 * Shared scratch map used by saveProfile, onPurchaseDone and login; each caller clears and
	 * refills it before posting, so it only ever describes the latest request.
	 */
	public HashMap requestParams = new HashMap();

	/**
	 * Popups waiting to be shown; render takes them in FIFO order, one at a time, and only while
	 * queueEnabled is true.
	 */
	public Array<BaseScreen> popupQueue = new Array();

	/**
	 * Holds package names; render drops the ones that have become installed and pays a reward for
	 * them.
	 */
	public Array<String> pendingTables = new Array<String>();

	/**
	 * Keys "bot0" to "bot3" mark taken bot seats; findFreeBotSeat scans them in that order and
	 * initMap clears them.
	 */
	public HashMap<String, Object> botSeats = new HashMap();

	public InputMultiplexer inputMultiplexer;

	public TweenSetup animationManager;

	public boolean firstRun = true;

	public HashMap<String, Object> tableMap = new HashMap<String, Object>();

	/**
	 * Zero means no id has been drawn yet; getSessionId draws it lazily and keeps it for the rest
	 * of the object's life.
	 */
	private int sessionId;

	public int playerIndex;

	/**
	 * Field initialisers run before the constructor body, so this is already non-null when the
	 * constructor passes it to ServerController.
	 */
	public ServerEventHandler eventBus = new ServerEventHandler(this);

	public ServerController connectivity;
	public boolean isReady;

	public BitmapFont timerFont;
	public BitmapFont scoreFont;

	public BitmapFont dialogFont;

	public BitmapFont menuFont;

	public BitmapFont buttonFont;

	public BitmapFont labelFont;

	public BitmapFont playerFont;

	public BitmapFont chipsFont;

	public BitmapFont tableFont;
	public BitmapFont opponentFont;
	public BitmapFont cashFont;
	public BitmapFont chipsCountFont;
	public BitmapFont cashCountFont;
	public BitmapFont hintFont;

	public BitmapFont headerFont;

	public BitmapFont footerFont;

	public BitmapFont offerFont;

	public BitmapFont largeFont;

	public BitmapFont smallFont;

	public boolean socketOpen;
	/**
	 * Created as the last step of create(); render reads its lastTick and period directly, so
	 * render depends on create having finished.
	 */
	private Interval throttleTimer;

	public SparkleEffect starSprite;

	/**
	 * The popup that render showed last; the next one in the queue waits until this one no longer
	 * has a parent on the stage.
	 */
	private BaseScreen currentPopup;

	public RoundState roundState;

	public MessageQueue messageBanner;

	public ConnectingDialog roomState;

	public LoginMode loginMode;

	public boolean queueEnabled;

	public boolean autoJoin = true;

	/** Whether the phone has a working network connection (NetworkCheckRunnable). */
	public boolean networkAvailable;

	public BitmapFont offerListFont;

	public boolean soundEnabled;

	/** This device hosts the WIFI table and drives its bots. */
	public boolean isServer;

	/** Peers that asked for the next hand (WIFI host). */
	public int nextHandRequests;

	public BitmapFont digitalFont;
	public BitmapFont facebookFont;
	public BitmapFont font28;
	public BitmapFont font32;

	public enum RoundState {
		JOINNING, PASSING, PLAYING, ROUND_FINISH, NEXTROUND
	}

	public enum ConnectionType {
		WIFI, PRACTICE
	}

	public ConnectionType connectionType;

	public enum LoginMode {
		GUEST, ONLINE, OFFLINE
	};

	/**
	 * Runs before libGDX is ready, so it touches no Gdx resources; all graphics and preferences
	 * setup waits for create().
	 */
	public GameContext(MainActivity activity) {
		this.activity = activity;
		isReady = true;
		connectivity = new ServerController(eventBus);
	}

	@Override
	public void create() {
		// Set first, so code constructed later in create() can already reach GameContext.instance.
		instance = this;
		camera = new OrthographicCamera();
		// The false flag keeps y pointing up, with the origin at the bottom-left of a screenWidth
		// by screenHeight world.
		camera.setToOrtho(false, GameConstants.screenWidth,
				GameConstants.screenHeight);
		camera.update();
		batch = new SpriteBatch();

		// The stage shares the camera, and Scaling.stretch fills the window without keeping the
		// aspect ratio.
		stage = new Stage(new ScalingViewport(Scaling.stretch,
				GameConstants.screenWidth, GameConstants.screenHeight, camera));

		font20 = FontFactory.TrueType.load("data/font/king richard rg.ttf", 20,
				Color.WHITE);
		// Holds exactly five standalone textures; getSprite2 and getDrawable2 send only these five
		// names here and every other name to atlasSkin, so a new texture needs its name added to
		// both lists.
		textureSkin = new Skin();
		textureSkin.add("main_bg", new Texture("data/main_bg.jpg"));
		textureSkin.add("l", new Texture("data/l.png"));
		textureSkin.add("r", new Texture("data/r.png"));
		textureSkin.add("heart_icon", new Texture("data/heart_icon.png"));
		textureSkin
				.add("hearts_title", new Texture("data/hearts_title.png"));

		preferences = new Preferences(GameConstants.heartsKey);
		// First launch: seed the default offline and guest profiles
		if (preferences.getString(GameConstants.nameKey + LoginMode.OFFLINE) == null) {
			// Each games.json entry whose "Package" is already installed gets a true flag stored
			// under that package name.
			JsonValue games = new JsonReader().parse(Gdx.files
					.internal("data/games.json"));
			List<String> packageNames = activity.getInstalledPackages();
			for (JsonValue game : games) {
				String p = game.getString("Package");
				if (packageNames.contains(p)) {
					preferences.putBoolean(p, true);
				}
			}
			// Balance keys are a base key followed by the mode name, for example amountKey +
			// "OFFLINE", so OFFLINE and GUEST keep separate balances; ONLINE gets no seed here.
			preferences.putString(GameConstants.nameKey + LoginMode.OFFLINE,
					"Guest");
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					50000);
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE, 10);

			preferences.putString(GameConstants.nameKey + LoginMode.GUEST,
					"Guest");
			preferences.putLong(GameConstants.amountKey + LoginMode.GUEST,
					50000);
			preferences.putLong(GameConstants.cashKey + LoginMode.GUEST, 10);
			Preferences prefs = preferences;
			// Both the key and the value are encrypted with the preference ciphers and written
			// straight into prefs.store, so flush() is called here to persist them.
			String achievementKey = Preferences.encrypt(
					GameConstants.achievementKey, prefs.keyCipher);
			String achievementValue = Preferences.encrypt("achlg200",
					prefs.valueCipher);
			prefs.store.putString(achievementKey, achievementValue);
			prefs.store.flush();
			// The avatar and deck chosen as defaults below are among the items unlocked here.
			preferences.putBoolean("Anime_Boy", true);
			preferences.putBoolean("Anime_Girl", true);
			preferences.putBoolean("Black_Mark", true);
			preferences.putString(GameConstants.selectedAvatarKey,
					"Anime_Boy/1.png");
			preferences.putString(GameConstants.selectedDeckKey, "Black_Mark");
			preferences.putLong(GameConstants.xpKey + LoginMode.OFFLINE, 5);

			// Display strings for each product id, seeded once on first launch; nothing else in
			// this class rewrites them.
			preferences.putString("iap_50000chips", "$0.99");
			preferences.putString("iap_200000chips", "$1.88");
			preferences.putString("iap_1000000chips", "$2.82");
			preferences.putString("iap_2000000chips", "$4.70");
			preferences.putString("iap_20000000chips", "$9.40");
			preferences.putString("iap_200000000chips", "$22.71");
			preferences.putString("iap_1000000000chips", "$47.00");
			preferences.putString("iap_5000000000chips", "$93.91");
			preferences.putString("iap_10cash", "$0.99");
			preferences.putString("iap_25cash", "$1.88");
			preferences.putString("iap_50cash", "$2.82");
			preferences.putString("iap_250cash", "$4.70");
			preferences.putString("iap_500cash", "$9.40");
			preferences.putString("iap_750cash", "$12.54");
			preferences.putString("iap_1000cash", "$15.65");
			preferences.putString("iap_5000cash", "$47.01");
			preferences.putString("offer2x_20cash", "$0.99");
			preferences.putString("offer2x_50cash", "$2.82");
			preferences.putString("offer2x_100cash", "$2.82");
			preferences.putString("offer2x_500cash", "$4.70");
			preferences.putString("offer2x_100000chips", "$0.99");
			preferences.putString("offer2x_200000chips", "$1.88");
			preferences.putString("offer2x_2000000chips", "$2.82");
			preferences.putString("offer2x_4000000chips", "$4.70");
			preferences.putString("offer3x_30cash", "$0.99");
			preferences.putString("offer3x_75cash", "$2.82");
			preferences.putString("offer3x_150cash", "$2.82");
			preferences.putString("offer3x_750cash", "$4.70");
			preferences.putString("offer3x_150000chips", "$0.99");
			preferences.putString("offer3x_3000000chips", "$2.82");
			preferences.putString("offer3x_600000chips", "$2.82");
			preferences.putString("offer3x_6000000chips", "$4.70");
		}

		InputEventRouter renderer = new InputEventRouter(this);
		inputMultiplexer = new InputMultiplexer();
		// The stage comes first, so UI actors see every event before the router; InputMultiplexer
		// stops at the first processor that handles an event.
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(renderer);
		Gdx.input.setInputProcessor(inputMultiplexer);
		// Without this, BACK would close the app instead of reaching onKey.
		Gdx.input.setCatchBackKey(true);

		webService = new ServerHelper(this);
		animationManager = new TweenSetup();
		setScreen(new LoadingScreen(GameContext.this));
		Texture t = new Texture(Gdx.files.internal("data/star.png"));
		t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		starSprite = new SparkleEffect(new Sprite(t), (byte) 0);

		String networkName = preferences.getString(GameConstants.socialNetworkNameKey);
		// A stored social network name is kept only when it matches the single name checked here,
		// ignoring case; any other value is removed.
		if (networkName != null) {
			if (networkName.compareToIgnoreCase("facebook") != 0) {
				preferences.remove(GameConstants.socialNetworkNameKey);
			}
		}

		// Resend a profile update that was stored locally, or reset the file
		try {
			// pData.txt holds one Java-serialized Map or a serialized null. A non-null map is
			// posted again with sync false. Any failure, such as a missing file, a corrupt stream
			// or a non-Map object, rewrites the file with null, so the next launch reads null.
			ObjectInputStream in = new ObjectInputStream(Gdx.files.local(
					"pData.txt").read());
			Map profile = (Map) in.readObject();
			in.close();
			if (profile != null) {
				postProfile(profile, false);
			}
		} catch (Exception e) {
			System.out.println("Hearts.create()" + e.getMessage());
			try {
				FileHandle file = Gdx.files.local("pData.txt");
				// try-with-resources closes the stream even if writeObject throws.
				try (OutputStream stream = file.write(false)) {
					ObjectOutputStream write = new ObjectOutputStream(
							stream);
					write.writeObject(null);
					write.close();
				}
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

		}
		throttleTimer = new Interval(10000l);

	}

	/**
	 * Removes the first queued popup of the same kind, for any of the four listed dialog types,
	 * and then appends the new one. The replacement goes to the end: [Invite A, Medal B] plus
	 * Invite C gives [Medal B, Invite C]. Other popup types can be queued any number of times.
	 */
	public void enqueuePopup(BaseScreen popup) {
		// Only one queued popup of each kind is kept; the newest replaces the old one
		for (BaseScreen child : this.popupQueue) {
			if ((child instanceof InviteDialog && popup instanceof InviteDialog)
					|| (child instanceof ActionDialog && popup instanceof ActionDialog)
					|| (child instanceof MedalPopup && popup instanceof MedalPopup)
					|| (child instanceof AchievementPopup && popup instanceof AchievementPopup)) {
				this.popupQueue.removeValue(child, true);
				break;
			}

		}
		this.popupQueue.add(popup);

	}

	/**
	 * Showing is always deferred; the popup appears only when render drains the queue with
	 * queueEnabled set.
	 */
	public void showPopup(BaseScreen popup) {
		enqueuePopup(popup);
	}

	/**
	 * Starts a WIFI session with no seats taken. tableMap is kept: the host's city, hand and
	 * points are read from it afterwards.
	 */
	public void initMap() {
		botSeats.clear();
	}

	/**
	 * The five texture-skin names are matched ignoring case. Their sprite gets Linear filtering on
	 * its shared texture at every call. Any other key creates a new Sprite from atlasSkin's atlas,
	 * which must have been assigned before such a call.
	 */
	public Sprite getSprite2(String key) {

		if (key.compareToIgnoreCase("main_bg") == 0
				|| key.compareToIgnoreCase("l") == 0
				|| key.compareToIgnoreCase("r") == 0
				|| key.compareToIgnoreCase("hearts_title") == 0
				|| key.compareToIgnoreCase("heart_icon") == 0) {
			Sprite b = textureSkin.getSprite(key);
			b.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			return b;
		}
		return atlasSkin.getAtlas().createSprite(key);
	}

	/**
	 * Uses the same name routing as getSprite2; atlas keys get a new Drawable from atlasSkin at
	 * every call.
	 */
	public Drawable getDrawable2(String key) {
		if (key.compareToIgnoreCase("main_bg") == 0
				|| key.compareToIgnoreCase("l") == 0
				|| key.compareToIgnoreCase("r") == 0
				|| key.compareToIgnoreCase("hearts_title") == 0
				|| key.compareToIgnoreCase("heart_icon") == 0) {
			return textureSkin.getDrawable(key);
		}
		return atlasSkin.newDrawable(key);
	}

	@Override
	public void resize(int width, int height) {
		// CardAssets recomputes its viewport first; super.resize then forwards the new size to the
		// current screen.
		CardAssets.computeViewport(width, height);
		stage.getViewport().update(width, height);
		super.resize(width, height);

	}

	@Override
	public void render() {
		TweenSetup tweens = animationManager;
		try {
			// Tweens advance by a fixed 1/60 second per frame rather than the real delta, and an
			// exception from the update is dropped so the frame still draws.
			tweens.tweenManager.update(0.016666668F);
		} catch (Exception e) {
		}
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);

		// The current screen draws first and the stage is drawn over it, so stage actors and
		// popups sit on top.
		super.render();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		if (popupQueue.size > 0 && queueEnabled) {
			// show() returns the popup that becomes currentPopup; once it leaves the stage, the
			// next queued popup is taken on a later frame.
			if (currentPopup == null || !currentPopup.hasParent()) {
				currentPopup = popupQueue.removeIndex(0).show(stage);
			}
		}

		// The batch is begun after stage.draw, so the banner appears above every stage actor.
		batch.begin();

		if (messageBanner != null) {
			MessageQueue banner = this.messageBanner;
			banner.banner.draw(batch);
			float capHeight = banner.titleFont.getCapHeight();
			if (banner.currentIcon != null) {
				// Places the icon left of the centred text plus a 10px gap; for a banner 800 wide,
				// layout width 200 and icon width 40, x = 400 - 100 - 40 - 10 = 250.
				banner.currentIcon.setPosition(banner.banner.getWidth() / 2.0F
						- banner.layout.width / 2.0F
						- banner.currentIcon.getWidth() - 10.0F,
						banner.banner.getY() + 30.0F);
				banner.currentIcon.draw(batch);
			}
			if (banner.currentTitle != null) {
				// Alignment 1 centres the wrapped title across the banner width.
				banner.titleFont.draw(batch, banner.currentTitle,
						banner.banner.getX(), banner.banner.getY()
								+ banner.banner.getHeight() / 2.0F
								+ capHeight - 5.0F,
						banner.banner.getWidth(), 1, true);
			}
			if (banner.currentMessage != null) {
				// Without a title the message is centred vertically on the banner
				banner.font.draw(batch, banner.currentMessage,
						banner.banner.getX(), banner.banner.getY()
								+ (banner.currentTitle == null ? banner.banner
										.getHeight()
										/ 2.0F
										+ banner.font.getXHeight()
										/ 2.0F : 30.0F),
						banner.banner.getWidth(), 1, true);
			}
		}
		Toast2.dismissFirst();
		batch.end();

		// Offers roll whenever 24 hours have passed since offer_generated_time; the default 0
		// makes the very first frame roll. The time stored is 08:00 of the current day, not the
		// moment of the roll, so a roll at 23:00 makes the next one due at 08:00 the following
		// day. Any exception in this block is ignored.
		try {
			Date offerGenDate = new Date(
					preferences.getLong("offer_generated_time", 0));
			long difference = System.currentTimeMillis()
					- offerGenDate.getTime();
			if (difference >= 60 * 60 * 24 * 1000) {
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.HOUR_OF_DAY, 8);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
				preferences.putLong("offer_generated_time",
						calendar.getTimeInMillis());
				// Date.getDay(): 0 = Sunday ... 6 = Saturday
				int day = Calendar.getInstance().getTime().getDay();
				System.out.println("Hearts.generateOffers()" + day);
				// Sunday and Friday give 3x, Monday 2xcash, Tuesday 2xchips, Wednesday and
				// Saturday 2x, and Thursday NA, which makes generateOffers clear the offers.
				switch (day) {
				case 0:
					preferences.putString(GameConstants.offersTypeKey, "3x");
					break;
				case 1:
					preferences.putString(GameConstants.offersTypeKey, "2xcash");
					break;
				case 2:
					preferences
							.putString(GameConstants.offersTypeKey, "2xchips");
					break;
				case 3:
					preferences.putString(GameConstants.offersTypeKey, "2x");
					break;
				case 4:
					preferences.putString(GameConstants.offersTypeKey, "NA");
					break;
				case 5:
					preferences.putString(GameConstants.offersTypeKey, "3x");
					break;
				case 6:
					preferences.putString(GameConstants.offersTypeKey, "2x");
					break;
				}
				generateOffers();
			}
		} catch (Exception e) {
		}

		Interval timer = throttleTimer;
		boolean elapsed;
		// An inline throttle: elapsed is true only when lastTick + period has been reached on the
		// System.nanoTime scale, and lastTick is then reset.
		if (timer.lastTick + timer.period <= System.nanoTime()) {
			timer.lastTick = System.nanoTime();
			elapsed = true;
		} else {
			elapsed = false;
		}
		// Skipped while HomeScreen is showing, so entries wait until another screen is active. The
		// reward is the number of newly installed packages times downloadRewardChips, while
		// showVideoInfoKey rises by one per batch, not per package. The dialog goes straight onto
		// the stage and skips popupQueue.
		if (elapsed && this.pendingTables.size > 0) {
			Screen s = getScreen();
			if (!(s instanceof HomeScreen)) {
				Array<String> toRemove = new Array<String>();
				List<String> packageNames = activity.getInstalledPackages();
				for (String p : this.pendingTables) {
					if (packageNames.contains(p)) {
						toRemove.add(p);
					}
				}
				for (String p : toRemove) {
					pendingTables.removeValue(p, true);
				}
				if (toRemove.size > 0) {
					Integer value = (Integer) instance.preferences.getInteger(
							GameConstants.showVideoInfoKey, 0);
					instance.preferences.putInteger(
							GameConstants.showVideoInfoKey, value + 1);
					final RewardDialog rewardDialog = new RewardDialog(
							instance, toRemove.size
									* GameConstants.downloadRewardChips);
					rewardDialog.show(instance.stage);
				}
			}

		}

	}

	@Override
	public void setScreen(Screen screen) {
		super.setScreen(screen);

	}

	@Override
	public void onKey(int keyCode, GameConstants.TouchEvent e) {
		// The cast requires the current screen to implement InputScreen, otherwise it throws
		// ClassCastException.
		InputScreen screen = (InputScreen) this.getScreen();
		switch (e) {

		// Only the release of ESCAPE or BACK is acted on, and it is forwarded as onUpdate; every
		// other key and event type is ignored.
		case TOUCH_UP:
			switch (keyCode) {
			case Keys.ESCAPE:
			case Keys.BACK:
				screen.onUpdate();
				break;

			}
			break;
		default:
			break;

		}

	}

	@Override
	public void onTouch(int x, int y, GameConstants.TouchEvent e) {
		// Every touch event is passed to the current screen unchanged, with the same InputScreen
		// cast rule as onKey.
		InputScreen screen = (InputScreen) this.getScreen();
		screen.onInput(x, y, e);
	}

	/** The system property hearts.server.url, when set, names the profile server. */
	public static String getServerUrl() {

		return System.getProperty("hearts.server.url", "http://www.server.example/heartsgame/");
	}

	/**
	 * Each part is zero-padded when below 10; at 10:15:30 this gives hrs 22, min 44 and sec 29, so
	 * the text reads "22:44:29".
	 */
	public static String getCountdownText() {
		String text = "";
		Date d = Calendar.getInstance().getTime();
		int hrs = 32 - d.getHours();
		int min = 59 - d.getMinutes();
		int sec = 59 - d.getSeconds();
		text += hrs < 10 ? "0" + hrs : hrs;
		text += ":";
		text += min < 10 ? "0" + min : min;
		text += ":";
		text += sec < 10 ? "0" + sec : sec;
		return text;
	}

	/**
	 * Labels and ids are filled from the same index, so the two comma lists stay parallel; in both
	 * arrays indexes 0 to 3 are chip offers and 4 to 7 are cash offers.
	 */
	private void generateOffers() {
		String offerslabels2x[] = { "2x50k", "2X200K", "2X1M", "2X2M", "2X10",
				"2X25", "2X50", "2X250" };
		String ids2x[] = { "offer2x_100000chips", "offer2x_200000chips",
				"offer2x_2000000chips", "offer2x_4000000chips",
				"offer2x_20cash", "offer2x_50cash", "offer2x_100cash",
				"offer2x_500cash" };
		String offerslabels3x[] = { "3X50K", "3X200K", "3X1M", "3X2M", "3X10",
				"3X25", "3X50", "3X250" };
		String ids3x[] = { "offer3x_150000chips", "offer3x_600000chips",
				"offer3x_3000000chips", "offer3x_6000000chips", "offer3x_30cash",
				"offer3x_75cash", "offer3x_150cash", "offer3x_750cash" };
		String type = preferences.getString(GameConstants.offersTypeKey, "NA");
		// A null or "NA" type removes both stored lists, so no offers remain.
		if (type == null || type.equals("NA")) {
			preferences.remove(GameConstants.offersKey);
			preferences.remove(GameConstants.offersIdsKey);
		} else {
			String labels[] = new String[4];
			String ids[] = new String[4];
			if (type.startsWith("3x")) {
				// Two distinct cash offers (4..7) and two distinct chip offers (0..3)
				Array<Integer> randoms = new Array<Integer>();
				int l = 0;
				while (true) {
					// Rejection sampling keeps drawing until two distinct values are found; l
					// carries into the next loop, which stops once four values are collected in
					// total.
					int value = MathUtils.random(4, 7);
					if (randoms.contains(value, true) == false) {
						randoms.add(value);
						l++;
						if (l >= 2) {
							break;
						}
					}
				}
				while (true) {
					int value = MathUtils.random(0, 3);
					if (randoms.contains(value, true) == false) {
						randoms.add(value);
						l++;
						if (l >= 4) {
							break;
						}
					}
				}
				// The ascending sort puts the chip offers before the cash ones; draws of [6,4,2,0]
				// become [0,2,4,6], which gives 3X50K, 3X1M, 3X10 and 3X50.
				randoms.sort();
				for (int i = 0; i < randoms.size; i++) {
					labels[i] = offerslabels3x[randoms.get(i)];
					ids[i] = ids3x[randoms.get(i)];
				}
			} else if (type.startsWith("2x")) {
				// Plain 2x uses the same two-cash and two-chip random pick as 3x, but with the 2x
				// tables.
				if (type.equals("2x")) {
					Array<Integer> randoms = new Array<Integer>();
					int l = 0;
					while (true) {
						int value = MathUtils.random(4, 7);
						if (randoms.contains(value, true) == false) {
							randoms.add(value);
							l++;
							if (l >= 2) {
								break;
							}
						}
					}

					while (true) {
						int value = MathUtils.random(0, 3);
						if (randoms.contains(value, true) == false) {
							randoms.add(value);
							l++;
							if (l >= 4) {
								break;
							}
						}
					}

					randoms.sort();
					for (int i = 0; i < randoms.size; i++) {
						labels[i] = offerslabels2x[randoms.get(i)];
						ids[i] = ids2x[randoms.get(i)];
					}
				} else if (type.equals("2xcash")) {
					// 2xcash always lists all four cash offers, indexes 4 to 7, shifted down into
					// slots 0 to 3.
					for (int i = 4; i < 8; i++) {
						labels[i - 4] = offerslabels2x[i];
						ids[i - 4] = ids2x[i];
					}
				} else if (type.equals("2xchips")) {
					for (int i = 0; i < 4; i++) {
						labels[i] = offerslabels2x[i];
						ids[i] = ids2x[i];
					}
				}

			}
			// Joins four entries as "a,b,c,d"; a type matching none of the branches leaves the
			// arrays null and writes "null,null,null,null".
			String offerLabels = labels[0];
			for (int i = 1; i < 4; i++) {
				offerLabels += "," + labels[i];
			}
			preferences.putString(GameConstants.offersKey, offerLabels);
			String offerIds = ids[0];
			for (int i = 1; i < 4; i++) {
				offerIds += "," + ids[i];
			}
			preferences.putString(GameConstants.offersIdsKey, offerIds);
		}
	}

	@Override
	public void onPurchaseDone(String id) {
		System.out.println("Hearts.done()" + id);
		long cash = preferences.getLong(GameConstants.cashKey + LoginMode.OFFLINE);
		long chips = preferences
				.getLong(GameConstants.amountKey + LoginMode.OFFLINE);
		if (id.compareToIgnoreCase("iap_50000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					50000 + chips);

		} else if (id.compareToIgnoreCase("iap_200000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					200000 + chips);

		} else if (id.compareToIgnoreCase("iap_1000000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					1000000 + chips);

		} else if (id.compareToIgnoreCase("iap_2000000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					2000000 + chips);

		} else if (id.compareToIgnoreCase("iap_20000000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					20000000 + chips);
		} else if (id.compareToIgnoreCase("iap_200000000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					200000000 + chips);

		} else if (id.compareToIgnoreCase("iap_1000000000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					1000000000 + chips);

		} else if (id.compareToIgnoreCase("iap_5000000000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					5000000000l + chips);
		} else if (id.compareToIgnoreCase("iap_10cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					10 + cash);
		} else if (id.compareToIgnoreCase("iap_25cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					25 + cash);
		} else if (id.compareToIgnoreCase("iap_50cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					50 + cash);

		} else if (id.compareToIgnoreCase("iap_250cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					250 + cash);
		} else if (id.compareToIgnoreCase("iap_500cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					500 + cash);
		} else if (id.compareToIgnoreCase("iap_750cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					750 + cash);
		} else if (id.compareToIgnoreCase("iap_1000cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					1000 + cash);
		} else if (id.compareToIgnoreCase("iap_5000cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					5000 + cash);
		} else if (id.compareToIgnoreCase("offer2x_20cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					20 + cash);
		} else if (id.compareToIgnoreCase("offer2x_50cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					50 + cash);
		} else if (id.compareToIgnoreCase("offer2x_100cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					100 + cash);
		} else if (id.compareToIgnoreCase("offer2x_500cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					500 + cash);
		} else if (id.compareToIgnoreCase("offer3x_30cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					30 + cash);
		} else if (id.compareToIgnoreCase("offer3x_75cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					75 + cash);
		} else if (id.compareToIgnoreCase("offer3x_150cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					150 + cash);
		} else if (id.compareToIgnoreCase("offer3x_750cash") == 0) {
			preferences.putLong(GameConstants.cashKey + LoginMode.OFFLINE,
					750 + cash);
		} else if (id.compareToIgnoreCase("offer2x_100000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					100000 + chips);
		} else if (id.compareToIgnoreCase("offer2x_200000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					400000 + chips);
		} else if (id.compareToIgnoreCase("offer2x_2000000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					2000000 + chips);
		} else if (id.compareToIgnoreCase("offer2x_4000000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					4000000 + chips);
		} else if (id.compareToIgnoreCase("offer3x_150000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					150000 + chips);
		} else if (id.compareToIgnoreCase("offer3x_3000000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					3000000 + chips);
		} else if (id.compareToIgnoreCase("offer3x_600000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					600000 + chips);
		} else if (id.compareToIgnoreCase("offer3x_6000000chips") == 0) {
			preferences.putLong(GameConstants.amountKey + LoginMode.OFFLINE,
					6000000 + chips);
		}
		// An achievement reward is added to the profile's balance, so offline it must hold the
		// purchase before checkAll, or the reward's save overwrites the credit.
		if (this.loginMode == LoginMode.OFFLINE) {
			profile.setCash(preferences.getLong(GameConstants.cashKey + LoginMode.OFFLINE));
			profile.setChips(preferences.getLong(GameConstants.amountKey + LoginMode.OFFLINE));
		}
		// AchievementManager reads its session from this static field and is created lazily, so
		// both are set before checkAll.
		AchievementManager.session = this;
		if (AchievementManager.instance == null) {
			AchievementManager.instance = new AchievementManager();

		}
		AchievementManager.instance.checkAll(preferences);
		AchievementManager.session = this;
		if (AchievementManager.instance == null) {
			AchievementManager.instance = new AchievementManager();

		}
		// A non-empty unlocked list shows the achievement popup directly on the stage, outside
		// popupQueue.
		if (AchievementManager.instance.unlocked.size() > 0) {
			AchievementPopup popup2 = new AchievementPopup(GameContext.this);
			popup2.show(stage);

		}

		// Read again after checkAll, so any change it made to these keys is counted in the deltas
		// below.
		long newCash = preferences.getLong(GameConstants.cashKey + LoginMode.OFFLINE);
		long newChips = preferences.getLong(GameConstants.amountKey
				+ LoginMode.OFFLINE);
		activity.logEvent("INAPP", "PURCHASE", id);
		// Only one delta is shown: cash if it grew, otherwise chips, which is zero for an unknown
		// id.
		if (cash < newCash) {
			RewardPopup2 popup = new RewardPopup2(this, newCash - cash, 0, true);
			popup.show(stage);
		} else {
			RewardPopup2 popup = new RewardPopup2(this, 0, newChips - chips,
					true);
			popup.show(stage);
		}
		// Offline, the profile takes the stored totals, and only the deltas are posted, with
		// method add_Cash_Chips, and only when a social id is stored. In the other modes the
		// deltas are added to the profile's own balances and the whole profile is posted through
		// saveProfile.
		if (this.loginMode == LoginMode.OFFLINE) {
			profile.setCash(newCash);
			profile.setChips(newChips);
			String socialUserId = preferences
					.getString(GameConstants.socialNetworkIdKey);
			if (socialUserId != null) {
				requestParams.clear();
				requestParams.put("device_id", socialUserId);
				requestParams.put("chips", newChips - chips);
				requestParams.put("cash", newCash - cash);
				requestParams.put("method", "add_Cash_Chips");
				postProfile(requestParams, false);

			}

		} else {
			profile.setCash(profile.cash + (newCash - cash));
			profile.setChips(profile.chips + (newChips - chips));
			saveProfile(false);
		}

	}

	@Override
	public void onPurchaseFail() {
		System.out.println("Hearts.fail()");
	}

	/**
	 * Chips, cash, games played, games won, xp and earnings are read from keys suffixed with the
	 * current loginMode, so loginMode must be set first. Deck, avatar and achievements come from
	 * keys shared by all modes.
	 */
	public void loadProfile() {

		profile = new ProfileData(
				"id",
				preferences.getString(GameConstants.nameKey + loginMode, "Guest"),
				"NF",
				"NF",
				"NF",
				preferences.getLong(GameConstants.amountKey + loginMode), // chips
				preferences.getLong(GameConstants.cashKey + loginMode), // cash
				preferences.getString(GameConstants.selectedDeckKey),
				"",
				"",
				preferences.getString(GameConstants.achievementKey, ""),
				false,
				preferences.getInteger(GameConstants.gamePlayedKey + loginMode,
						0),
				preferences.getInteger(GameConstants.gameWinKey + loginMode, 0),
				preferences.getString(GameConstants.selectedAvatarKey, ""),
				preferences.getLong(GameConstants.xpKey + loginMode, 0),
				preferences.getLong(GameConstants.earnAmountKey + loginMode, 0),
				activity.getAndroidId(), false);
	}

	/**
	 * In OFFLINE mode nothing is sent. Otherwise every profile field is posted with method
	 * "update", and sync is passed on to ProfileCallback.
	 */
	public void saveProfile(boolean sync) {
		if (this.loginMode == LoginMode.OFFLINE) {
			return;
		}
		requestParams.clear();
		requestParams.put("id", profile.id);
		requestParams.put("device_id", profile.deviceId);
		requestParams.put("xp", profile.xp);
		requestParams.put("current_avtar", profile.current_avtar);
		requestParams.put("name", profile.name);
		requestParams.put("img_url", profile.img_url);
		requestParams.put("chips", profile.chips);
		requestParams.put("cash", profile.cash);
		requestParams.put("decks", profile.decks);
		requestParams.put("avtars", profile.avtars);
		requestParams.put("achivements", profile.achivements);
		requestParams.put("email", profile.email);
		requestParams.put("current_deck", profile.currentDeck);
		requestParams.put("gender", profile.gender);
		requestParams.put("status", profile.status);
		requestParams.put("game_win", profile.game_won);
		requestParams.put("game_played", profile.game_played);
		requestParams.put("won_chips", profile.earnAmount);
		requestParams.put("use_avtar_social", profile.useSocialAvtar);
		requestParams.put("method", "update");
		postProfile(requestParams, sync);
	}

	/**
	 * The body is the map serialised with Gson at call time and sent to the server base URL plus
	 * UpdatePlayerProfile.php.
	 */
	private void postProfile(Map<String, Object> requestParams, boolean sync) {
		webService.sendRequest(GameContext.getServerUrl() + "UpdatePlayerProfile.php",
				gson.toJson(requestParams), new ProfileCallback(
						GameContext.this, sync, requestParams));
	}

	public void login(String name, String deviceId, String imgURL,
			String gender, String email, boolean useavatarSocial,
			ServerHelper.ResponseCallback listener) {
		// A pending local profile update is sent before logging in
		try {
			// If the stored map contains "update" among its values, it is resent through
			// LoginSaveCallback, which receives all the login arguments, and the login request is
			// not sent here. Any read failure reports to listener.onError and ends the login. A
			// stored null falls through to the normal login.
			ObjectInputStream in = new ObjectInputStream(Gdx.files.local(
					"pData.txt").read());
			Map profile = (Map) in.readObject();
			in.close();
			if (profile != null && profile.containsValue("update") == true) {
				LoginSaveCallback callback = new LoginSaveCallback(
						GameContext.this, listener, name, deviceId, imgURL,
						gender, email, useavatarSocial);
				webService.sendRequest(GameContext.getServerUrl() + "UpdatePlayerProfile.php",
						gson.toJson(profile), callback);
				return;
			}
		} catch (Exception e) {
			System.out.println("Hearts.Login" + e.getMessage());
			if (listener != null) {
				listener.onError(e.getMessage());
			}
			return;
		}
		requestParams.clear();
		requestParams.put("method", "login");
		requestParams.put("device_id", deviceId);
		requestParams.put("name", name);
		requestParams.put("img_url", imgURL);
		requestParams.put("email", email);
		requestParams.put("gender", gender);
		requestParams.put("use_avtar_social", useavatarSocial);
		PostingCallbackWrapper callback = new PostingCallbackWrapper(
				GameContext.this, listener);
		webService.sendRequest(GameContext.getServerUrl() + "CreatePlayer.php",
				gson.toJson(requestParams), callback);
	}

	/**
	 * Every field is read by name from the server JSON; use_avtar_social becomes true only for the
	 * text "1", ignoring case, and the deck comes from "current_card".
	 */
	static ProfileData parseProfile(JsonValue value) {
		return new ProfileData(value.getString("id"), value.getString("name"),
				value.getString("gender"), value.getString("img_url"),
				value.getString("email"), value.getLong("chips"),
				value.getLong("cash"), value.getString("current_card"),
				value.getString("decks"), value.getString("avtars"),
				value.getString("achivements"), value.getBoolean("status"),
				value.getInt("game_played"), value.getInt("game_won"),
				value.getString("current_avtar"), value.getLong("xp"),
				value.getLong("won_chips"), value.getString("device_id"),
				value.getString("use_avtar_social").compareToIgnoreCase("1") == 0);
	}

	/**
	 * Does nothing without a profile. It uses its own map, so the shared requestParams filled by
	 * saveProfile just before is left alone, and the null callback means the response is ignored.
	 */
	public void goOffline() {

		if (profile == null) {
			return;
		}
		saveProfile(false);
		HashMap requestParams = new HashMap();
		requestParams.put("id", profile.id);
		requestParams.put("method", "go_offline");
		webService.sendRequest(GameContext.getServerUrl() + "update.php", gson.toJson(requestParams),
				null);
	}

	private boolean isNewDay() {
		// The stored date is "day/month/year" with a zero-based month
		String dbDate = preferences.getString(GameConstants.videoDateKey,
				"1/1/1970");
		String date[] = dbDate.split("/");
		// d starts as the current moment with only day, month and year replaced, so the time of
		// day cancels out. A stored yesterday gives a 24-hour difference, df 1 and true; a stored
		// today gives df 0 and false.
		Date d = new Date();
		d.setDate(Integer.parseInt(date[0]));
		d.setMonth(Integer.parseInt(date[1]));
		d.setYear(Integer.parseInt(date[2]) - 1900);
		Calendar calendar = Calendar.getInstance();
		Date cd = calendar.getTime();
		int df = (int) ((cd.getTime() - d.getTime()) / (1000 * 60 * 60 * 24));
		return df > 0 ? true : false;

	}

	public boolean tryConsumeEntry() {
		// The video count is reset once per day
		if (isNewDay()) {
			preferences.putInteger(GameConstants.videoCountKey,
					GameConstants.defaultCount);
			Calendar cal = Calendar.getInstance();
			String dateText = cal.get(Calendar.DATE) + "/" + cal.get(Calendar.MONTH)
					+ "/" + cal.get(Calendar.YEAR);
			preferences.putString(GameConstants.videoDateKey, dateText);
		}
		if (this.activity.canShowAd() == false
				|| preferences.getInteger(GameConstants.videoCountKey, 0) <= 0) {
			activity.logEvent("event_watch_vedio", "CLICK", "EXHAUSTED");
			return false;
		}
		return true;
	}

	/**
	 * Without a Wi-Fi address the activity is asked to enable a hotspot. Otherwise one ClientHub
	 * is created and started on a new thread, and later calls only print while the hub exists.
	 */
	public void startServer() {

		if (ServerController.getWifiAddress() == null) {
			this.activity.enableHotspot(new ConnectionListener(GameContext.this));
		} else {
			if (connectivity.hub == null) {
				this.connectivity.hub = new ClientHub(connectivity);
				ClientHub hub = this.connectivity.hub;
				new Thread(new ServerStartTask(hub)).start();
			} else {
				System.out.println("server is already running........");
			}

		}
	}

	/**
	 * Without a Wi-Fi address the activity connects to a hotspot first and WifiJoinCallback takes
	 * over; otherwise joining starts at once.
	 */
	public void connectToDevice(String tableId) {
		System.out.println("TwentyNine.connectToDevice()");
		if (ServerController.getWifiAddress() == null) {
			activity.connectToHotspot(new WifiJoinCallback(GameContext.this));
		} else {
			joinTable(tableId);
		}
	}

	final void joinTable(String tableId) {
		// Without a table id, wait for a Wi-Fi address and ask the user for one
		if (tableId == null) {
			// Polls getWifiAddress in a tight loop with no sleep, blocking the calling thread
			// until an address appears. It then asks for the table id with a text prompt on
			// desktop or the activity's dialog elsewhere.
			for (;;) {
				String address = ServerController.getWifiAddress();
				if (address != null) {
					TableIdListener listener = new TableIdListener(GameContext.this,
							address);
					if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
						Gdx.input
								.getTextInput(listener, "Enter Table Id", "",
										"");
					} else {
						activity.askTableId(listener);
					}
					return;
				}
			}
		}

		// With a table id, the host lookup runs only while autoJoin is true, which is its default.
		if (autoJoin) {
			this.connectivity.lookupHost(tableId);
		}

	}

	/**
	 * The random id is fixed once and reused; the Wi-Fi address takes priority whenever one
	 * exists, so with sessionId 1234 and no address the result is "1234".
	 */
	public String getSessionId() {
		if (sessionId == 0) {
			sessionId = MathUtils.random(100, 500000);
		}
		if (ServerController.getWifiAddress() == null) {
			return sessionId + "";
		}

		return ServerController.getWifiAddress();

	}

	public void sendSessionMessage(String string) {
		if (connectivity != null) {
			ServerController controller = connectivity;
			// Messages use the form sessionId_text, for example "1234_hello", and are dropped
			// silently when no client is connected.
			String message = getSessionId() + "_" + string;
			if (controller.client != null) {
				System.out.println("Connectivity.send()");
				controller.client.send(message);
			}
		}

	}

	public void sendMessage(String id, String string) {
		if (connectivity != null) {
			ServerController controller = connectivity;
			// The same framing as sendSessionMessage, but the caller supplies the prefix.
			String message = id + "_" + string;
			if (controller.client != null) {
				System.out.println("Connectivity.send()");
				controller.client.send(message);
			}
		}
	}

	public void disconnect() {
		System.out.println("TwentyNine.disconnect()");
		// Acts only while socketOpen is true. "@quit" is sent before the socket closes, and an
		// IOException there is printed. The client is then nulled, so later sends are dropped, and
		// socketOpen is cleared even when no client existed.
		if (this.socketOpen) {
			ServerController controller = this.connectivity;
			if (controller.client != null) {
				SocketClient client = controller.client;
				try {
					client.send("@quit");
					client.socket.close();
				} catch (IOException e) {
					System.out.println(e.getMessage());
				}
				controller.client = null;
			}
			System.gc();
			socketOpen = false;
		}
	}

	/**
	 * Returns the first free seat in order bot0 to bot3; when all four are taken it also returns
	 * 0, the same result as a free bot0.
	 */
	protected int findFreeBotSeat() {
		if (!this.botSeats.containsKey("bot0")) {
			return 0;
		}

		if (!this.botSeats.containsKey("bot1")) {
			return 1;
		}

		if (!this.botSeats.containsKey("bot2")) {
			return 2;
		}

		if (!this.botSeats.containsKey("bot3")) {
			return 3;
		}
		return 0;
	}
}
