/*
 * Plays a phone's GL surface for a libGDX app that Robolectric hosts, doing less than a real
 * surface. No render thread runs: libGDX's onDrawFrame is called only from frame(), after the main
 * looper is idled up to the phone clock, or from the short-lived thread that destroy() starts
 * while the activity shuts down. The GL installed by reflection is a proxy that draws no pixels.
 * It turns the game's indexed draws into named sprite rectangles, which screen() prints together
 * with the stages' actors, dialogs, toasts, notifications and started intents.
 */
package phone;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * Phone stand-in: the screen, GPU and touch of a phone, for the app that Robolectric hosts.
 * Robolectric has no GL surface, so this does the surface's part: it gives libGDX a GL that
 * draws no pixels but notes the textured quads of each frame, calls the surface callbacks, draws
 * frames in real time, turns taps and keys into the events a phone's view gets, and prints what
 * the screen shows: the actors of the stages that take input, the sprites drawn, and the
 * Android dialogs, toasts, notifications and the activities the app starts. Like a phone it has a
 * mail app, which takes shared text and mail, installs apps, goes on and off the network, ends a
 * finished app and fires alarms. It knows no class of the app: it starts the manifest's launcher
 * activity. Coordinates are the 800x480 game's, y up.
 */
public final class Phone {
	public static final int WIDTH = 800, HEIGHT = 480;
	private static final long FRAME_MS = 16;

	public final Activity activity;
	private final ActivityController<? extends Activity> controller;
	private final AndroidGraphics graphics;
	private final NetworkInfo network;
	private volatile boolean destroyed;
	private final Object gl;
	private final Map<Integer, String> attribNames = new HashMap<>();
	private final Map<String, Object[]> attribs = new HashMap<>();
	private final Map<String, List<TextureAtlas.TextureAtlasData.Region>> atlasPages = new HashMap<>();
	private List<String> drawn = new ArrayList<>();
	private List<String> drawing = new ArrayList<>();
	private float[] projection = new float[16];
	private final Set<Notification> notificationsSeen = Collections.newSetFromMap(new IdentityHashMap<>());
	private int boundTexture, nextId = 1, toastsSeen;
	private long clock = SystemClock.uptimeMillis(), lastReal = System.currentTimeMillis();

	private Phone(ActivityController<? extends Activity> controller) {
		this.controller = controller;
		this.activity = controller.get();
		this.network = connectivity().getActiveNetworkInfo();
		this.graphics = (AndroidGraphics) ((AndroidApplication) activity).getGraphics();
		this.gl = Proxy.newProxyInstance(GL20.class.getClassLoader(),
				new Class<?>[]{GL20.class, javax.microedition.khronos.opengles.GL10.class}, new Gl());
		Gdx.gl = Gdx.gl20 = (GL20) gl;
		try {
			Field field = AndroidGraphics.class.getDeclaredField("gl20");
			field.setAccessible(true);
			field.set(graphics, gl);
			field = AndroidGraphics.class.getDeclaredField("glVersion");
			field.setAccessible(true);
			field.set(graphics, new com.badlogic.gdx.graphics.glutils.GLVersion(
					com.badlogic.gdx.Application.ApplicationType.Android, "OpenGL ES 2.0", "phone", "phone"));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		graphics.onSurfaceChanged((javax.microedition.khronos.opengles.GL10) gl, WIDTH, HEIGHT);
		frame();
	}

	/**
	 * Starts the launcher activity of the app's manifest and shows its first frame. Settings not
	 * given as system properties get this phone's defaults: the profile-server stand-in started
	 * on this machine, the Wi-Fi address 127.0.0.2.
	 */
	public static Phone start() {
		try {
			if (System.getProperty("hearts.server.url") == null) {
				System.setProperty("hearts.server.url", stubs.server.ProfileServer.start(0));
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// This phone reaches no outside network: web requests to other hosts end at a closed
		// local port instead of leaving the machine.
		if (System.getProperty("http.proxyHost") == null) {
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "9");
		}
		if (System.getProperty("hearts.wifi.address") == null) {
			System.setProperty("hearts.wifi.address", "127.0.0.2");
		}
		// The phone's player plays any media file: an hour of sound, ready at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Context context = RuntimeEnvironment.getApplication();
		android.provider.Settings.Secure.putString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID,
				System.getProperty("phone.device.id", "5a1e7d3c9b2f4e61"));
		// The phone's Play Store: its billing service is the stand-in, which answers unpaid.
		Intent bind = new Intent(InAppBillingService.BIND_ACTION).setPackage("com.android.vending");
		android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
		info.serviceInfo = new android.content.pm.ServiceInfo();
		info.serviceInfo.packageName = "com.android.vending";
		info.serviceInfo.name = InAppBillingService.class.getName();
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(bind, info);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name),
				new InAppBillingService(context));
		// The phone's mail app takes shared text and mail.
		IntentFilter mail = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
		try {
			mail.addDataType("plain/text");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			throw new IllegalStateException(e);
		}
		install("phone.mail", "Mail", mail);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		try {
			Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
			return new Phone(Robolectric.buildActivity(type, launch).setup());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Installs an app whose one activity takes the intents of the given filter. */
	private static void install(String packageName, String label, IntentFilter takes) {
		PackageManager manager = RuntimeEnvironment.getApplication().getPackageManager();
		PackageInfo app = new PackageInfo();
		app.packageName = packageName;
		shadowOf(manager).installPackage(app);
		ComponentName activity = new ComponentName(packageName, packageName + ".MainActivity");
		shadowOf(manager).addActivityIfNotPresent(activity).nonLocalizedLabel = label;
		shadowOf(manager).addIntentFilterForActivity(activity, takes);
	}

	/** Installs the app of the given package, with a launcher activity. */
	public void install(String packageName) {
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		install(packageName, packageName, launcher);
		waitSeconds(0.5);
	}

	private ConnectivityManager connectivity() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/** The phone's network goes off or on, and Android's connectivity broadcast tells the apps. */
	public void network(boolean on) {
		ConnectivityManager manager = connectivity();
		shadowOf(manager).clearAllNetworks();
		if (on) {
			shadowOf(manager).setNetworkInfo(network.getType(), network);
		}
		shadowOf(manager).setActiveNetworkInfo(on ? network : null);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		waitSeconds(0.5);
	}

	/**
	 * Android's end of a finished activity: pause, stop and destroy, which takes its window down.
	 * Meanwhile the surface's thread draws the frames in which libGDX pauses and disposes the game.
	 */
	private void destroy() {
		if (destroyed) {
			return;
		}
		Thread surface = new Thread(() -> {
			while (!destroyed) {
				graphics.onDrawFrame((javax.microedition.khronos.opengles.GL10) gl);
				try {
					Thread.sleep(FRAME_MS);
				} catch (InterruptedException e) {
					return;
				}
			}
		}, "phone surface");
		surface.start();
		controller.pause().stop().destroy();
		destroyed = true;
		try {
			surface.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		drawn = new ArrayList<>();
	}

	/** Moves the clock to the next alarm set with AlarmManager and fires it; false when none is set. */
	public boolean alarm() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
		if (next == null) {
			return false;
		}
		// RTC alarms count from wall time, the others from elapsedRealtime. The looper is idled by
		// the gap, never backwards, before the alarm fires, where a phone would simply wait.
		boolean wallClock = next.type == AlarmManager.RTC || next.type == AlarmManager.RTC_WAKEUP;
		long wait = next.triggerAtTime - (wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, wait)));
		clock = SystemClock.uptimeMillis();
		alarms.fireAlarm(next);
		shadowOf(Looper.getMainLooper()).idle();
		return true;
	}

	/** One frame: Android's queued work up to now, then libGDX's runnables, input and render. */
	public void frame() {
		if (activity.isFinishing()) {
			destroy();
			shadowOf(Looper.getMainLooper()).idle();
			return;
		}
		long now = System.currentTimeMillis();
		clock += Math.max(1, now - lastReal);
		lastReal = now;
		// Robolectric's looper clock moves only here, not with real time as on a phone. Each frame
		// adds the real milliseconds passed, at least 1, so a frame that follows a 16 ms sleep
		// moves it 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, clock - SystemClock.uptimeMillis())));
		drawing = new ArrayList<>();
		graphics.onDrawFrame((javax.microedition.khronos.opengles.GL10) gl);
		drawn = drawing;
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Draws frames for the given real time. */
	public void waitSeconds(double seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		do {
			long start = System.currentTimeMillis();
			frame();
			long rest = FRAME_MS - (System.currentTimeMillis() - start);
			if (rest > 0) {
				try {
					Thread.sleep(rest);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		} while (System.currentTimeMillis() < end && !activity.isFinishing());
	}

	/** A finger down and up at x, y of the game's screen (y up). */
	public void tap(float x, float y) {
		View view = graphics.getView();
		long down = SystemClock.uptimeMillis();
		// Screen pixels equal game units, since the surface is 800x480, so only y is flipped: game
		// y 100 becomes touch y 380.
		MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, HEIGHT - y, 0);
		view.dispatchTouchEvent(event);
		frame();
		event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, HEIGHT - y, 0);
		view.dispatchTouchEvent(event);
		waitSeconds(0.5);
	}

	/** A finger down at x1, y1, moved over a few frames to x2, y2, and up. */
	public void drag(float x1, float y1, float x2, float y2) {
		View view = graphics.getView();
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, HEIGHT - y1, 0));
		frame();
		for (int step = 1; step <= 10; step++) {
			view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
					x1 + (x2 - x1) * step / 10, HEIGHT - (y1 + (y2 - y1) * step / 10), 0));
			waitSeconds(0);
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x2, HEIGHT - y2, 0));
		waitSeconds(0.5);
	}

	/** The Android dialog on top, or null when none shows. */
	private static Dialog showingDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The phone's BACK key: to the Android dialog on top when one shows, else to the app. */
	public void back() {
		Dialog dialog = showingDialog();
		if (dialog != null) {
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else {
			View view = graphics.getView();
			view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			frame();
			view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		waitSeconds(0.5);
	}

	/** Presses the view of the showing Android dialog whose text is the given one. */
	public boolean press(String text) {
		Dialog dialog = showingDialog();
		if (dialog == null) {
			return false;
		}
		boolean pressed = press(dialog.getWindow().getDecorView(), text);
		waitSeconds(0.5);
		return pressed;
	}

	private static boolean press(View view, String text) {
		if (view instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText())) && view.isShown()) {
			return view.performClick();
		}
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getCount(); i++) {
				if (text.equalsIgnoreCase(String.valueOf(list.getItemAtPosition(i)))) {
					return list.performItemClick(list, i, i);
				}
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (press(group.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Types into the text field of the showing Android dialog. */
	public boolean type(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText field = dialog == null ? null : find(dialog.getWindow().getDecorView());
		if (field == null) {
			return false;
		}
		field.setText(text);
		frame();
		return true;
	}

	private static EditText find(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = find(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** What the screen shows now. */
	public String screen() {
		StringBuilder out = new StringBuilder();
		InputProcessor processor = destroyed ? null : Gdx.input.getInputProcessor();
		List<Stage> stages = new ArrayList<>();
		if (processor instanceof InputMultiplexer) {
			for (InputProcessor each : ((InputMultiplexer) processor).getProcessors()) {
				if (each instanceof Stage) {
					stages.add((Stage) each);
				}
			}
		} else if (processor instanceof Stage) {
			stages.add((Stage) processor);
		}
		for (Stage stage : stages) {
			out.append("stage\n");
			for (Actor actor : stage.getActors()) {
				print(actor, out, 1);
			}
		}
		Map<String, Integer> counts = new HashMap<>();
		for (String sprite : drawn) {
			counts.merge(sprite.substring(0, sprite.lastIndexOf(' ', sprite.lastIndexOf(' ') - 1)), 1, Integer::sum);
		}
		for (String sprite : drawn) {
			String name = sprite.substring(0, sprite.lastIndexOf(' ', sprite.lastIndexOf(' ') - 1));
			Integer count = counts.get(name);
			if (count != null && count > 3) {
				out.append("sprite ").append(name).append(" x").append(count).append('\n');
				counts.remove(name);
			} else if (count != null) {
				out.append("sprite ").append(sprite).append('\n');
			}
		}
		Dialog dialog = showingDialog();
		if (dialog != null) {
			out.append("dialog");
			if (dialog instanceof AlertDialog) {
				CharSequence title = shadowOf((AlertDialog) dialog).getTitle();
				CharSequence message = shadowOf((AlertDialog) dialog).getMessage();
				if (title != null && title.length() > 0) {
					out.append(" \"").append(title).append('"');
				}
				if (message != null && message.length() > 0) {
					out.append(" \"").append(message).append('"');
				}
			}
			out.append('\n');
			printViews(dialog.getWindow().getDecorView(), out);
		}
		List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		if (toasts.size() > toastsSeen) {
			toastsSeen = toasts.size();
			out.append("toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
		}
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> notifications = shadowOf(manager).getAllNotifications();
		for (Notification each : notifications) {
			if (!notificationsSeen.add(each)) {
				continue;
			}
			out.append("notification \"").append(each.extras.getCharSequence(Notification.EXTRA_TITLE))
					.append("\" \"").append(each.extras.getCharSequence(Notification.EXTRA_TEXT)).append("\"\n");
		}
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
			out.append("intent ").append(describe(started)).append('\n');
		}
		if (destroyed) {
			out.append("app finished\n");
		}
		return out.toString();
	}

	/** An intent's action, data, type, component and texts; a chooser's title and target. */
	private static String describe(Intent intent) {
		StringBuilder out = new StringBuilder(String.valueOf(intent.getAction()));
		if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
			return out.append(" \"").append(intent.getCharSequenceExtra(Intent.EXTRA_TITLE)).append("\" ")
					.append(describe(intent.getParcelableExtra(Intent.EXTRA_INTENT))).toString();
		}
		for (String part : new String[]{intent.getDataString(), intent.getType(),
				intent.getComponent() == null ? null : intent.getComponent().flattenToShortString()}) {
			if (part != null) {
				out.append(' ').append(part);
			}
		}
		for (String key : new String[]{Intent.EXTRA_EMAIL, Intent.EXTRA_SUBJECT, Intent.EXTRA_TEXT}) {
			Object value = intent.getExtras() == null ? null : intent.getExtras().get(key);
			if (value != null) {
				out.append(" \"").append(value instanceof String[] ? String.join(",", (String[]) value) : value).append('"');
			}
		}
		return out.toString();
	}

	private static void printViews(View view, StringBuilder out) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append("  ").append(view instanceof EditText ? "field" : view.isClickable() ? "button" : "text")
					.append(" \"").append(((TextView) view).getText()).append("\"\n");
		}
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getCount(); i++) {
				out.append("  item \"").append(list.getItemAtPosition(i)).append("\"\n");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printViews(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	private void print(Actor actor, StringBuilder out, int depth) {
		if (!actor.isVisible()) {
			return;
		}
		String kind = actor.getClass().getSimpleName();
		if (kind.isEmpty()) {
			kind = actor.getClass().getSuperclass().getSimpleName();
		}
		out.append("  ".repeat(depth)).append(kind);
		String text = null;
		if (actor instanceof Label) {
			text = ((Label) actor).getText().toString();
		} else if (actor instanceof TextButton) {
			text = ((TextButton) actor).getText().toString();
		} else if (actor instanceof TextField) {
			text = ((TextField) actor).getText();
		}
		if (text != null) {
			out.append(" \"").append(text.replace("\n", "\\n")).append('"');
		}
		String drawable = null;
		if (actor instanceof Image) {
			drawable = name(((Image) actor).getDrawable());
		} else if (actor instanceof ImageButton) {
			drawable = name(((ImageButton) actor).getImage().getDrawable());
		} else if (actor instanceof Button && ((Button) actor).getStyle() != null) {
			drawable = name(((Button) actor).getStyle().up);
		}
		if (drawable != null) {
			out.append(" [").append(drawable).append(']');
		}
		com.badlogic.gdx.math.Vector2 at = actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2());
		out.append(' ').append(Math.round(at.x)).append(',').append(Math.round(at.y)).append(' ')
				.append(Math.round(actor.getWidth() * actor.getScaleX())).append('x')
				.append(Math.round(actor.getHeight() * actor.getScaleY())).append('\n');
		if (actor instanceof Group && !(actor instanceof Button && text != null)) {
			for (Actor child : ((Group) actor).getChildren()) {
				print(child, out, depth + 1);
			}
		}
	}

	private String name(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BaseDrawable && ((BaseDrawable) drawable).getName() != null) {
			return ((BaseDrawable) drawable).getName();
		}
		if (drawable instanceof TextureRegionDrawable) {
			return name(((TextureRegionDrawable) drawable).getRegion());
		}
		if (drawable instanceof SpriteDrawable) {
			Sprite sprite = ((SpriteDrawable) drawable).getSprite();
			if (sprite instanceof TextureAtlas.AtlasSprite) {
				return ((TextureAtlas.AtlasSprite) sprite).getAtlasRegion().name;
			}
			return name(sprite);
		}
		if (drawable instanceof NinePatchDrawable && drawable.getClass() == NinePatchDrawable.class) {
			return "ninepatch";
		}
		return drawable.getClass().getSimpleName();
	}

	private String name(TextureRegion region) {
		if (region instanceof TextureAtlas.AtlasRegion) {
			return ((TextureAtlas.AtlasRegion) region).name;
		}
		Texture texture = region.getTexture();
		return texture == null ? null : name(texture, region.getRegionX() + region.getRegionWidth() / 2f,
				region.getRegionY() + region.getRegionHeight() / 2f, region.getRegionX(), region.getRegionY(),
				region.getRegionWidth(), region.getRegionHeight());
	}

	/** The atlas region at texel cx, cy of the texture, else its file with the texel rectangle. */
	private String name(Texture texture, float cx, float cy, int x, int y, int w, int h) {
		if (!(texture.getTextureData() instanceof FileTextureData)) {
			return null;
		}
		String path = ((FileTextureData) texture.getTextureData()).getFileHandle().path();
		List<TextureAtlas.TextureAtlasData.Region> regions = atlasRegions(path);
		for (TextureAtlas.TextureAtlasData.Region region : regions) {
			int rw = region.degrees == 90 ? region.height : region.width;
			int rh = region.degrees == 90 ? region.width : region.height;
			if (cx >= region.left && cx < region.left + rw && cy >= region.top && cy < region.top + rh) {
				return region.name;
			}
		}
		return path + "(" + x + "," + y + " " + w + "x" + h + ")";
	}

	private List<TextureAtlas.TextureAtlasData.Region> atlasRegions(String page) {
		if (atlasPages.isEmpty()) {
			atlasPages.put("", new ArrayList<>());
			for (String file : assets("")) {
				if (file.endsWith(".atlas")) {
					com.badlogic.gdx.files.FileHandle handle = Gdx.files.internal(file);
					TextureAtlas.TextureAtlasData data = new TextureAtlas.TextureAtlasData(handle, handle.parent(), false);
					for (TextureAtlas.TextureAtlasData.Region region : data.getRegions()) {
						atlasPages.computeIfAbsent(region.page.textureFile.path(), k -> new ArrayList<>()).add(region);
					}
				}
			}
		}
		return atlasPages.getOrDefault(page, new ArrayList<>());
	}

	private List<String> assets(String dir) {
		List<String> files = new ArrayList<>();
		try {
			String[] names = activity.getAssets().list(dir);
			for (String name : names == null ? new String[0] : names) {
				String path = dir.isEmpty() ? name : dir + "/" + name;
				List<String> inside = assets(path);
				if (inside.isEmpty()) {
					files.add(path);
				} else {
					files.addAll(inside);
				}
			}
		} catch (IOException e) {
			// not a folder
		}
		return files;
	}

	private Texture texture(int handle) {
		try {
			Field field = Texture.class.getDeclaredField("managedTextures");
			field.setAccessible(true);
			@SuppressWarnings("unchecked")
			Map<Object, Array<Texture>> all = (Map<Object, Array<Texture>>) field.get(null);
			Array<Texture> textures = all.get(Gdx.app);
			if (textures != null) {
				for (Texture texture : textures) {
					if (texture.getTextureObjectHandle() == handle) {
						return texture;
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return null;
	}

	/** Notes the textured quads of a draw call, in the game's coordinates. */
	private void drawElements(int count, Buffer indexBuffer) {
		Object[] position = attribs.get("a_position");
		Object[] texCoord = attribs.get("a_texCoord0");
		Texture texture = texture(boundTexture);
		if (position == null || texCoord == null || texture == null || !(indexBuffer instanceof ShortBuffer)) {
			return;
		}
		ShortBuffer indices = (ShortBuffer) indexBuffer;
		// Takes each six indices as one quad, as libGDX's SpriteBatch indexes them, and records
		// the bounding boxes of its positions and texture coordinates.
		for (int quad = 0; quad + 6 <= count; quad += 6) {
			float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
			float u0 = Float.MAX_VALUE, v0 = Float.MAX_VALUE, u1 = -Float.MAX_VALUE, v1 = -Float.MAX_VALUE;
			for (int i = 0; i < 6; i++) {
				int vertex = indices.get(indices.position() + quad + i);
				float[] p = screen(read(position, vertex));
				float[] t = read(texCoord, vertex);
				x0 = Math.min(x0, p[0]); x1 = Math.max(x1, p[0]); y0 = Math.min(y0, p[1]); y1 = Math.max(y1, p[1]);
				u0 = Math.min(u0, t[0]); u1 = Math.max(u1, t[0]); v0 = Math.min(v0, t[1]); v1 = Math.max(v1, t[1]);
			}
			int tw = texture.getWidth(), th = texture.getHeight();
			String name = name(texture, (u0 + u1) / 2 * tw, (v0 + v1) / 2 * th, Math.round(u0 * tw), Math.round(v0 * th),
					Math.round((u1 - u0) * tw), Math.round((v1 - v0) * th));
			if (name != null) {
				drawing.add(name + " " + Math.round(x0) + "," + Math.round(y0) + " " + Math.round(x1 - x0) + "x" + Math.round(y1 - y0));
			}
		}
	}

	/** A vertex through the projection and transform of the draw call, to screen coordinates. */
	private float[] screen(float[] p) {
		float[] m = projection;
		float w = m[3] * p[0] + m[7] * p[1] + m[15];
		float x = (m[0] * p[0] + m[4] * p[1] + m[12]) / w;
		float y = (m[1] * p[0] + m[5] * p[1] + m[13]) / w;
		return new float[]{(x + 1) / 2 * WIDTH, (y + 1) / 2 * HEIGHT};
	}

	private static float[] read(Object[] attrib, int vertex) {
		int at = (Integer) attrib[1] + vertex * (Integer) attrib[2];
		if (attrib[0] instanceof FloatBuffer) {
			FloatBuffer floats = (FloatBuffer) attrib[0];
			return new float[]{floats.get(at / 4), floats.get(at / 4 + 1)};
		}
		ByteBuffer buffer = (ByteBuffer) attrib[0];
		return new float[]{buffer.getFloat(at), buffer.getFloat(at + 4)};
	}

	/** The GL that draws nothing: non-zero handles, compiled shaders, no errors. */
	private final class Gl implements InvocationHandler {
		private final String[] attributes = {"a_position", "a_color", "a_texCoord0"};

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			// Unlike OpenGL ES, glGetError never reports an error and every framebuffer is
			// complete. Shader and program queries answer 1, read as compiled, linked and no
			// error, except for three active attributes and no active uniforms.
			switch (method.getName()) {
				case "glGetError":
					return 0;
				case "glCheckFramebufferStatus":
					return GL20.GL_FRAMEBUFFER_COMPLETE;
				case "glGetShaderiv":
				case "glGetProgramiv": {
					int pname = (Integer) args[1];
					((IntBuffer) args[2]).put(0, pname == GL20.GL_ACTIVE_ATTRIBUTES ? attributes.length
							: pname == GL20.GL_ACTIVE_UNIFORMS ? 0 : 1);
					return null;
				}
				case "glGetActiveAttrib":
					// The same three names are returned for any program and any shader source.
					return attributes[(Integer) args[1]];
				// Gives a fresh location on every call, even for a name asked before, unlike GL.
				// attribNames maps the location back so glVertexAttribPointer can file the data
				// under its name.
				case "glGetAttribLocation": {
					int id = nextId++;
					attribNames.put(id, (String) args[1]);
					return id;
				}
				case "glVertexAttribPointer":
					if (args[5] instanceof ByteBuffer) {
						ByteBuffer buffer = ((ByteBuffer) args[5]).duplicate().order(ByteOrder.nativeOrder());
						attribs.put(attribNames.get((Integer) args[0]),
								new Object[]{buffer, ((ByteBuffer) args[5]).position(), args[4]});
					} else if (args[5] instanceof FloatBuffer) {
						attribs.put(attribNames.get((Integer) args[0]),
								new Object[]{((FloatBuffer) args[5]).duplicate(), ((FloatBuffer) args[5]).position() * 4, args[4]});
					}
					return null;
				// Keeps only the last matrix uploaded, whatever uniform it is for; screen() uses
				// it as the projection of the draws that follow.
				case "glUniformMatrix4fv":
					if (args[3] instanceof float[]) {
						System.arraycopy((float[]) args[3], (Integer) args[4], projection, 0, 16);
					} else if (args[3] instanceof FloatBuffer) {
						((FloatBuffer) args[3]).duplicate().get(projection);
					}
					return null;
				case "glBindTexture":
					boundTexture = (Integer) args[1];
					return null;
				// Only indexed draws with a client-side buffer are noted. glDrawArrays and draws
				// from buffer objects reach the default branch and leave no trace.
				case "glDrawElements":
					if (args[3] instanceof Buffer) {
						drawElements((Integer) args[1], (Buffer) args[3]);
					}
					return null;
				case "toString":
					return "phone GL";
				case "hashCode":
					return System.identityHashCode(proxy);
				case "equals":
					return proxy == args[0];
				default:
					break;
			}
			// Every other call that returns an int gets a new counter value, so glGenTexture,
			// glCreateShader and glCreateProgram never return 0. Boolean queries answer true and
			// strings are empty.
			Class<?> type = method.getReturnType();
			if (type == int.class) {
				return nextId++;
			}
			if (type == boolean.class) {
				return true;
			}
			if (type == String.class) {
				return "";
			}
			if (type == float.class) {
				return 0f;
			}
			if (type == long.class) {
				return 0L;
			}
			return null;
		}
	}

	/** Reads commands (see the help line below) and prints the screen after each. */
	public void run(BufferedReader in) throws IOException {
		System.out.print(screen());
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+", 2);
			String rest = words.length > 1 ? words[1] : "";
			System.out.println("> " + line.trim());
			switch (words[0]) {
				case "tap": {
					String[] xy = rest.split("\\s+");
					tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
					break;
				}
				case "drag": {
					String[] points = rest.split("\\s+");
					drag(Float.parseFloat(points[0]), Float.parseFloat(points[1]), Float.parseFloat(points[2]),
							Float.parseFloat(points[3]));
					break;
				}
				case "back":
					back();
					break;
				case "install":
					install(rest);
					break;
				case "network":
					network(!rest.equals("off"));
					break;
				case "alarm":
					if (!alarm()) {
						System.out.println("no alarm set");
					}
					break;
				case "wait":
					waitSeconds(Double.parseDouble(rest));
					break;
				case "press":
					if (!press(rest)) {
						System.out.println("no such button");
					}
					break;
				case "type":
					if (!type(rest)) {
						System.out.println("no text field");
					}
					break;
				case "quit":
					return;
				case "screen":
				case "":
					frame();
					break;
				default:
					System.out.println("commands: tap x y | drag x1 y1 x2 y2 | back | wait seconds | screen | press TEXT"
							+ " | type TEXT | install PACKAGE | network off|on | alarm | quit");
			}
			System.out.print(screen());
		}
	}
}
