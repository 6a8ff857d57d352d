/*
 * Starts offline, removes the Wi-Fi address and turns Wi-Fi off with an empty scan list, then
 * starts a join. Only after the join has begun does a scan deliver the host's hotspot, and the
 * join must go on to ask for the table id. The order matters: the address and the hotspot must
 * both be absent when the join starts.
 */
package jobs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowScanResult;

import app.game.WifiApManager;
import phone.Phone;

/**
 * Join Table on a phone with no Wi-Fi address and Wi-Fi off: the join waits for the scan that
 * finds the host's hotspot, then asks for the table id. (A class of its own: a second phone start
 * in one JVM keeps the first one's cached sprites, so WifiTableJobTest cannot run after it.)
 */
@RunWith(RobolectricTestRunner.class)
public class WifiJoinJobTest {
	@Test
	public void joiningWithWifiOffWaitsForTheScan() {
		Phone phone = Player.offline();
		// With no hearts.wifi.address property, the phone has no Wi-Fi address, which is the case
		// this test covers.
		System.clearProperty("hearts.wifi.address");
		WifiManager wifi = (WifiManager) phone.activity.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		// The Robolectric shadow's empty list means the first look for the hotspot finds nothing.
		shadowOf(wifi).setScanResults(new ArrayList<ScanResult>());
		phone.waitSeconds(1);
		phone.tap(240, 240);
		Player.waitFor(phone, "Label \"Join Table\"", 5);
		phone.tap(400, 205);
		// One second for the join to start waiting before the hotspot appears.
		phone.waitSeconds(1);
		// The scan that follows finds the hotspot, and the phone joined to it has its address.
		System.setProperty("hearts.wifi.address", "127.0.0.2");
		shadowOf(wifi).setScanResults(Collections.singletonList(
				ShadowScanResult.newInstance(WifiApManager.ssid, "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -40, 2437)));
		// The scan is started so that the join sees the new results.
		wifi.startScan();
		// Up to 10 s for the join to notice the scan and ask for the id.
		Player.waitFor(phone, "text \"Enter Table Id\"", 10);
	}
}
