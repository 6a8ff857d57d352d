package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.weltavik.card.game.free.MainActivity;

import java.util.Iterator;

/**
 * Joins the access point named by WifiApManager's static SSID and key, then calls onSuccess or
 * onFailure on the callback when one is given. If Wi-Fi is off, it turns Wi-Fi on, waits for one
 * scan-results broadcast and runs itself again. Otherwise it walks the scan results the Wi-Fi
 * manager already holds, adds a network for each entry with a matching SSID, and stops at the
 * first add and save that both succeed. Running out of results turns Wi-Fi off and reports
 * failure.
 */
public final class WifiConnectTask implements Runnable {
	private final WifiJoinCallback callback;
	private MainActivity activity;


	 public WifiConnectTask(MainActivity mainActivity, WifiJoinCallback callback) {
		 this.activity = mainActivity;
		 this.callback = callback;
	}

	/**
	 * Connects to the access point configured in WifiApManager and reports the result to the callback.
	 */
	@Override
	public final void run()
	{
		boolean connected = false;
		
				// Called for its effect before the static fields are read; the returned instance
				// is not kept.
				WifiApManager.getInstance(activity);
        Log.i("WifiAp", "* connectToAP");
        String ssid = WifiApManager.ssid;
		String password = WifiApManager.presharedKey;

		if(!WifiApManager.wifiManager.isWifiEnabled()) {
			WifiApManager.wifiManager.setWifiEnabled(true);
			Log.i("WifiAp", "* Enabled wifi");
			// Wi-Fi comes on in the background, so the join runs again once a scan has results.
			activity.registerReceiver(new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// The receiver unregisters itself first, so only one broadcast triggers the
					// rerun; the return below leaves the outcome to that later run.
					activity.unregisterReceiver(this);
					WifiConnectTask.this.run();
				}
			}, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
			WifiApManager.wifiManager.startScan();
			return;
		}

		WifiConfiguration wifiConfig = new WifiConfiguration();

		// With Wi-Fi already on, no new scan is started, so the loop walks the results the manager
		// already holds.
		Iterator<ScanResult> results = WifiApManager.wifiManager.getScanResults().iterator();
		
		Log.d("WifiAp", "# password ***");
		
		// Each pass takes one result: entries with another SSID are skipped, and the end of the
		// list ends the loop with connected false.
		do {
			if(!results.hasNext()) {
				 //If all scanned AP isn't the one we want, then quit
				WifiApManager.wifiManager.setWifiEnabled(false);
				connected = false;
				break;
			}
			ScanResult scanResult = results.next();
			if(!scanResult.SSID.equals(ssid)) {
				continue;
			}

			String security = WifiApManager.getSecurity(scanResult);
			if(security.equalsIgnoreCase("OPEN")) {
				// Android expects the SSID wrapped in double quotes, hence the added quote marks.
				wifiConfig.SSID = "\"" + ssid + "\"";
			    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

				int res=WifiApManager.wifiManager.addNetwork(wifiConfig);
				Log.d("WifiAp","# add Network returned "+res);
				// Passing true to enableNetwork disables the other configured networks, so the
				// device tries this one.
				Log.d("WifiAp","# enableNetwork returned "+WifiApManager.wifiManager.enableNetwork(res, true));
				WifiApManager.wifiManager.setWifiEnabled(true);
			} else if(security.equalsIgnoreCase("WEP")) {
				wifiConfig.SSID = "\"" + ssid + "\"";
			    // The WEP key goes in slot 0 as a quoted string, and slot 0 is set as the transmit
			    // key.
			    wifiConfig.wepKeys[0] = "\"" + password + "\"";
			    wifiConfig.wepTxKeyIndex = 0;
			    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);

				int res = WifiApManager.wifiManager.addNetwork(wifiConfig);
				Log.d("WifiAp", "### 1 ### add Network returned " + res);
				Log.d("WifiAp", "# enableNetwork returned " + WifiApManager.wifiManager.enableNetwork(res, true));
				WifiApManager.wifiManager.setWifiEnabled(true);
			}

			// For every matching result, whatever its security type, the same config object is
			// then filled with WPA-PSK settings over TKIP and CCMP and added again.
			wifiConfig.SSID = "\"" + ssid + "\"";
		    wifiConfig.preSharedKey = "\"" + password + "\"";
		    wifiConfig.hiddenSSID = true;
		    wifiConfig.status = WifiConfiguration.Status.ENABLED;        
		    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
		    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
		    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
		    wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
		    wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
		    wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
		    wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

		    int res = WifiApManager.wifiManager.addNetwork(wifiConfig);
			Log.d("WifiAp", "### 2 ### add Network returned " + res);
			WifiApManager.wifiManager.enableNetwork(res, true);
			boolean saved = WifiApManager.wifiManager.saveConfiguration();

			// addNetwork returns -1 on failure, so the join counts only when the add worked and
			// saveConfiguration returned true; otherwise the next result is tried. With results A,
			// B, B and ssid B, A is skipped, the first B fails to save and the second B sets
			// connected.
			if(res != -1 && saved) {
				Log.d("WifiAp", "### Change happen");
				Log.d("WifiAp", "*** connectedSsidName " + ssid);
				connected=true;
				break;
			} else {
				Log.d("WifiAp", "*** Change NOT happen");
			}
		} while(true);
		
			if(connected)
		{
			// A null callback is allowed; the outcome is then dropped.
			if (this.callback != null) {
				callback.onSuccess();
			}
			
		}
		else
		{
			
			if(this.callback!=null)
			{
				this.callback.onFailure();
			}
		}
	}
}
