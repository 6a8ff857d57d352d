/*
 * Checks that the game follows the network state the phone reports, and that the carousel tiles
 * for other games fire the right intents. The phone's network switch drives game.isReady. With the
 * network off, a tile tap brings an error and no intent; with it on, the screen dump lists the
 * intent the tile fired. Installing packages on the phone between taps changes a tile's intent
 * from a store page view to a launch of the package's main activity, unless the package has no
 * launcher activity.
 */
package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameConstants;
import app.game.GameContext;
import phone.Phone;

/**
 * The network going down and up again as the game learns it from the connectivity broadcast, and
 * the tiles of the other games, the last ones reached by dragging the carousel: an installed game
 * opens, another opens its store page, as does one installed without a launcher activity, none
 * without a network.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTilesTest {
	@Test
	public void tilesOpenGamesOrStorePagesWhenOnline() {
		Phone phone = Player.offline();
		GameContext game = Player.game(phone);
		// isReady is read straight after the switch, so the change must reach the game before the
		// call returns.
		phone.network(false);
		assertFalse(game.isReady);
		phone.tap(520, 240);
		String screen = Player.waitFor(phone, "Network   Connection   Error !", 5);
		// Fired intents show in the dump as "intent ..." lines, and none may appear while offline.
		assertFalse(screen, screen.contains("intent "));
		phone.tap(727, 420);

		phone.network(true);
		// Switching the network back on must make the game ready again at once.
		assertTrue(game.isReady);
		phone.tap(520, 240);
		screen = phone.screen();
		// The poker game is not installed, so its tile opens its store page.
		assertTrue(screen, screen.contains("intent android.intent.action.VIEW market://details?id=" + GameConstants.pokerPackage));
		phone.install(GameConstants.twentyNinePackage);
		phone.tap(690, 240);
		screen = phone.screen();
		// With the package installed, its tile launches .MainActivity in it instead.
		assertTrue(screen, screen.contains("intent android.intent.action.MAIN " + GameConstants.twentyNinePackage + "/.MainActivity"));

		// A 500 px drag to the left moves the carousel so the last tiles come into reach.
		phone.drag(600, 240, 100, 240);
		phone.tap(560, 240);
		screen = phone.screen();
		assertTrue(screen, screen.contains("market://details?id=" + GameConstants.callBreakPackage));
		phone.tap(710, 240);
		screen = phone.screen();
		assertTrue(screen, screen.contains("market://details?id=" + GameConstants.blackjackPackage));

		// An installed game without a launcher activity cannot be opened: its store page opens.
		PackageInfo noLauncher = new PackageInfo();
		noLauncher.packageName = GameConstants.blackjackPackage;
		// Registers the package with the package manager but gives it no activities, so a launch
		// lookup finds nothing to open.
		shadowOf(phone.activity.getPackageManager()).installPackage(noLauncher);
		phone.tap(710, 240);
		screen = phone.screen();
		// Installed but not launchable, the tile still sends the store page.
		assertTrue(screen, screen.contains("market://details?id=" + GameConstants.blackjackPackage));
	}
}
