package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameConstants;
import app.game.GameContext;
import phone.Phone;

/**
 * The network going down and up again as the game learns it from the connectivity broadcast, and
 * the tiles of the other games: an installed game opens, another opens its store page, none
 * without a network.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTilesTest {
	@Test
	public void tilesOpenGamesOrStorePagesWhenOnline() {
		Phone phone = Player.offline();
		GameContext game = Player.game(phone);
		ConnectivityManager network = (ConnectivityManager) phone.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = network.getActiveNetworkInfo();
		shadowOf(network).clearAllNetworks();
		shadowOf(network).setActiveNetworkInfo(null);
		phone.activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		phone.waitSeconds(0.5);
		assertFalse(game.isReady);
		phone.tap(520, 240);
		Player.waitFor(phone, "Network   Connection   Error !", 5);
		assertNull(shadowOf(phone.activity).getNextStartedActivity());
		phone.tap(727, 420);

		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		shadowOf(network).setActiveNetworkInfo(mobile);
		phone.activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		phone.waitSeconds(0.5);
		assertTrue(game.isReady);
		phone.tap(520, 240);
		assertEquals("market://details?id=" + GameConstants.pokerPackage,
				shadowOf(phone.activity).getNextStartedActivity().getDataString());

		PackageInfo card29 = new PackageInfo();
		card29.packageName = GameConstants.twentyNinePackage;
		shadowOf(phone.activity.getPackageManager()).installPackage(card29);
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = card29.packageName;
		launcher.activityInfo.name = card29.packageName + ".MainActivity";
		shadowOf(phone.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(card29.packageName), launcher);
		phone.tap(690, 240);
		Intent opened = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(launcher.activityInfo.name, opened.getComponent().getClassName());
	}
}
