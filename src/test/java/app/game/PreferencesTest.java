/*
 * Checks the game's Preferences wrapper against real Android shared preferences. Gdx.app is
 * replaced by a proxy that answers getPreferences with AndroidPreferences over the named shared
 * preferences file and returns null for every other call. Values are written through one wrapper
 * and read through a new one with the same name, so only what reached the file survives. The raw
 * map is then searched to show the stored names and values are not kept as written.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

/**
 * The settings and profile store keeps its values, encoded, in the phone's shared preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	@Test
	public void valuesOutliveTheStoreAndAreKeptEncoded() {
		Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Application.class },
				(proxy, method, args) -> method.getName().equals("getPreferences")
						? new AndroidPreferences(RuntimeEnvironment.getApplication()
								.getSharedPreferences((String) args[0], Context.MODE_PRIVATE))
						: null);
		Preferences preferences = new Preferences(GameConstants.heartsKey);
		// getString without a default gives null for a missing key, while getLong returns the
		// default it is given.
		assertNull("a missing key reads as null", preferences.getString(GameConstants.nameKey + "OFFLINE"));
		assertEquals(7L, preferences.getLong(GameConstants.amountKey + "OFFLINE", 7L));
		preferences.putString(GameConstants.nameKey + "OFFLINE", "Ann Lee");
		// 5000000000 is beyond the int range, so reading it back shows a long keeps all 64 bits.
		preferences.putLong(GameConstants.amountKey + "OFFLINE", 5000000000L);
		preferences.putInteger(GameConstants.streakKey + "OFFLINE", 3);
		preferences.putBoolean(GameConstants.soundKey, false);

		Preferences reopened = new Preferences(GameConstants.heartsKey);
		assertEquals("Ann Lee", reopened.getString(GameConstants.nameKey + "OFFLINE"));
		assertEquals(5000000000L, reopened.getLong(GameConstants.amountKey + "OFFLINE"));
		assertEquals(3, reopened.getInteger(GameConstants.streakKey + "OFFLINE", 0));
		assertFalse(reopened.getBoolean(GameConstants.soundKey, true));
		String stored = RuntimeEnvironment.getApplication()
				.getSharedPreferences(GameConstants.heartsKey, Context.MODE_PRIVATE).getAll().toString();
		// getAll's toString lists every stored name and value. The check looks for the written
		// name and for a word taken from one key's name.
		assertFalse("names and values are not stored as written", stored.contains("Ann Lee") || stored.contains("amount"));

		// A removal made through one wrapper is seen by a wrapper opened afterwards.
		reopened.remove(GameConstants.nameKey + "OFFLINE");
		assertNull(new Preferences(GameConstants.heartsKey).getString(GameConstants.nameKey + "OFFLINE"));
	}
}
