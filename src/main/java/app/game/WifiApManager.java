/*
 * Starts a Wi-Fi hotspot with a preset network name and WPA pre-shared key, and reports the
 * security type of a scanned network. A single instance is created lazily, and its constructor
 * fills the static wifiManager that enableHotspot uses.
 */
package app.game;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.weltavik.card.game.free.MainActivity;

import java.lang.reflect.Method;

public final class WifiApManager {

	public static WifiManager wifiManager;
	private static WifiApManager instance;

	public static String ssid = "heartsFree";
	public static String presharedKey = "heartsFree";
	private WifiApManager(final MainActivity context) 
	{
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	public static WifiApManager getInstance(final MainActivity context) 
	{
		// Only the first call's context supplies the WifiManager; contexts passed later are
		// ignored.
		if (instance == null) 
		{
			instance = new WifiApManager(context);
		}
		return instance;
	}

	public final boolean enableHotspot()
	{
		final WifiConfiguration wifiConfiguration = new WifiConfiguration();

		wifiConfiguration.SSID = ssid;
		// The network name is broadcast, so a joining device finds it by name in its scan results.
		wifiConfiguration.hiddenSSID = false;

		wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
		wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.LEAP);
		wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
		wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
		wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
		wifiConfiguration.preSharedKey = presharedKey;

		try 
		{
			// Client Wi-Fi is turned off before the hotspot starts. If the reflective call then
			// fails, Wi-Fi stays off and false is returned.
			wifiManager.setWifiEnabled(false);
			// setWifiApEnabled is not public API, so it is called through reflection
			final Class<? extends WifiManager> manager = wifiManager.getClass();
			Method method = manager.getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
			// invoke returns the Boolean from setWifiApEnabled. Any exception, such as the method
			// being absent on the device, ends in the catch.
			return (Boolean) method.invoke(wifiManager, wifiConfiguration, true);
		}
		catch (Exception exception) 
		{
			System.out.println("WifiApManager.setWifiApEnabled()" + exception.getMessage());
			Log.e(getClass().toString(), "", exception);
		}

		return false;
	}

	public static String getSecurity(final ScanResult wifiScanResults) 
	{
		 Log.i("WifiAp","* getScanResultSecurity");
		final String cap = wifiScanResults.capabilities;
		final String[] securityModes = { "WEP", "PSK", "EAP" };
		// The modes are checked from the end, so EAP wins over PSK and PSK over WEP. For example,
		// "[WPA2-PSK-CCMP][ESS]" gives PSK, and capabilities with none of them give OPEN.
		for (int i = securityModes.length - 1; i >= 0; i--) 
		{
			if (cap.contains(securityModes[i])) {
				return securityModes[i];
			}
		}

		return "OPEN";
	}
}
