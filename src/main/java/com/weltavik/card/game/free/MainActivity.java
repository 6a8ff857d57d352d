/*
 * Hosts the libGDX game on Android and carries out the platform services the game asks for through
 * GameApi. onCreate builds the GameContext and starts the game, then sets up Facebook, billing,
 * ads, analytics and a connectivity receiver. Most GameApi calls only post a task object to the UI
 * thread, and those tasks reach this activity's private state through the static accessors.
 * Purchase results return through onResponse, which consumes a successful purchase in the
 * background. Lifecycle methods also manage a daily offer alarm, which is set when the activity
 * finishes if the daily bonus preference allows and is cancelled whenever the activity starts.
 */
package com.weltavik.card.game.free;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.Session;
import com.flurry.android.FlurryAgent;
import com.unity3d.ads.android.UnityAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.game.BillingHelper;
import app.game.BillingManager;
import app.game.Callback;
import app.game.Command;
import app.game.ConnectionListener;
import app.game.ConnectivityReceiver;
import app.game.ConsumeTask;
import app.game.TableIdListener;
import app.game.FacebookManager;
import app.game.FacebookSessionCallback;
import app.game.FacebookUser;
import app.game.GameApi;
import app.game.GameConstants;
import app.game.GameContext;
import app.game.HomeScreen;
import app.game.InvitableFriendsLoader;
import app.game.WifiJoinCallback;
import app.game.LogoutListener;
import app.game.PlayerProfile;
import app.game.Purchase;
import app.game.PurchaseRunnable;
import app.game.ResponseListener;
import app.game.ServerHelper;
import app.game.ServerResponse;
import app.game.FriendsCallback;
import app.game.PurchaseResultListener;
import app.game.SessionListener;
import app.game.ShareDialogLauncher;
import app.game.ShareRunnable;
import app.game.ProfileLoadTask;
import app.game.ActivityHolderTask;
import app.game.RewardCollector;
import app.game.UnityAdsCallback;
import app.game.AsyncLauncherRunnable;
import app.game.ShowToastTask;
import app.game.WifiConnectTask;
import app.game.LoginCheckTask;
import app.game.TableIdDialogTask;
import app.game.NoOpRunnable;
import app.game.FeedbackEmailTask;
import app.game.FlurryLogTask;

public  class MainActivity   extends  AndroidApplication implements GameApi,ResponseListener

{

	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	private ConnectivityReceiver connectivityReceiver;
	private  BillingManager billingHelper;
	private  FacebookManager services;
	
	/**
	 * Read and written only through isVideoStarted and setVideoStarted.
	 */
	private boolean videoStarted;

	/**
	 * Purchase outcomes are reported to it only when it is non-null; the context the game runs in
	 * is gameState.
	 */
	public GameContext sessionState;
	/**
	 * Stored by showVideoAd and handed out through getAdCallback.
	 */
	private Command adCallback;
	private GameContext gameState;
	private HashMap<String, String> extras = new HashMap<String, String>();
	

	public UnityAdsCallback adsListener=new UnityAdsCallback(this);
	

	public MainActivity()
	{
		
	
	}
	
	private int retryCount = 0;
	

	

	@Override 
	protected void onCreate(final  Bundle savedInstanceState) 
	{
		super.onCreate( savedInstanceState );

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		
		config.useCompass = false;
		config.useAccelerometer=false;

		config.useImmersiveMode=true;
		config.useWakelock=true;

		// gameState is created first because initialize runs it as the game.
		gameState = new GameContext(this);
		initialize(gameState, config );

		// Attached again in onResume, so the manager follows the current activity instance.
		services = FacebookManager.attachActivity(this);
		billingHelper=new BillingManager(MainActivity.this, "YOUR_BILLING_PUBLIC_KEY", MainActivity.this);

		// Unity Ads is set up here only if a network is connected; ConnectivityReceiver sets it up
		// again whenever a network comes up.
		if(isNetworkConnected())
			UnityAds.init(this, "YOUR_UNITY_ADS_GAME_ID", adsListener);
		
	
		FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
		
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		 connectivityReceiver = new ConnectivityReceiver(this);
		registerReceiver(connectivityReceiver, filter);  
		
		


	}
	



	@Override
	public final boolean isNetworkConnected()
	{

		// An exception from getActiveNetworkInfo is swallowed, and the network is then reported as
		// not connected.
		ConnectivityManager connManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo =null;
		
		try {
			networkInfo = connManager.getActiveNetworkInfo();
		} catch (Exception e) {
			}
		
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}

		return false;
	}


	@Override
	protected void onResume() {

		super.onResume();

		services=FacebookManager.attachActivity(this);
		
		UnityAds.changeActivity(this);
	}


	@Override
	public final String getAccountName() {

		// Returns the first Google account's name, or "NF" when the device has no accounts or none
		// of that type.
		AccountManager manager = AccountManager.get(this); 

		String email = "NF";

		Account[] accounts = null;
		if(manager.getAccounts().length>0)
		{

			accounts = manager.getAccountsByType("com.google");

			if(accounts.length>0)
				return accounts[0].name;

		}



		return email;
	}

	@Override
	public final void showMenu() 
	{
		runOnUiThread( new NoOpRunnable(this));

	}

	@Override
	public final void hideMenu()
	{
	}
	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}
	
	/**
	 * These static accessors let the task classes read and set the activity's private fields.
	 */
	public static HashMap getExtras(final MainActivity activity)
	{
		return activity.extras;
	}
	public static GameContext getGameState(final MainActivity activity)
	{
		return activity.gameState;
	}
	public static FacebookManager getServices(final MainActivity activity)
	{
		return activity.services;
	}
	public static BillingManager getBillingHelper(final MainActivity activity)
	{
		return activity.billingHelper;
	}
	public  static Command getAdCallback(final MainActivity activity)
	{
		return  activity.adCallback;
	}
	public  static void setVideoStarted(final MainActivity activity,final boolean started){
		activity.videoStarted=started;
	}

	public static boolean isVideoStarted(final MainActivity activity){
		return activity.videoStarted;
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {


		// Billing gets the first chance at the result. Only a result it does not handle goes on to
		// the superclass, FacebookManager and any active Facebook Session, and any exception on
		// the way is swallowed.
		try {
			// Pass on the activity result to the helper for handling
			if (!billingHelper.billingHelper.handleActivityResult(requestCode, resultCode, data)) {
				// not handled, so handle it ourselves (here's where you'd
				// perform any handling of activity results not related to in-app
				// billing...
				super.onActivityResult(requestCode, resultCode, data);	
				FacebookManager.onActivityResult(requestCode, resultCode, data);


				Session session = Session.getActiveSession();

				if (session != null) 
				{
					session.onActivityResult(this, requestCode, resultCode, data);
					return;
				}
			}
		} catch (Exception e) {
		}


	}

	

	
	@Override
	public final void logout(Callback callback) 
	{

		LogoutListener logout=new LogoutListener(this, callback);
		FacebookManager.logout(logout);


	}
	

	@Override
	public final void loginWithFacebook(HomeScreen screen) {

		runOnUiThread(new ProfileLoadTask(this, screen));
	}

	

	@Override
	public final void sendFeedback() 
	{
		runOnUiThread(new FeedbackEmailTask(this));

		
		
	}

	@Override
	public final String getAndroidId()
	{

		ContentResolver cr = getContext().getContentResolver();
		String deviceId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);





		return deviceId;


	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Runs only when the activity is finishing. With the daily bonus preference on (true by
		// default), a daily repeating alarm is set for 08:00 of the following day, since the
		// calendar is set to today's 08:00:00 and one INTERVAL_DAY is added; then the process is
		// killed.
		if(isFinishing())
		{
			

			if(gameState.preferences.getBoolean(GameConstants.dailyBonusKey, true))
			{

				Intent intent = new Intent(this, OffersNotification.class);
				// Uses the same intent and request code 0 as onStart, so the cancel there matches
				// this alarm.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


				Calendar calendar=Calendar.getInstance();
				calendar.set(Calendar.HOUR_OF_DAY, 8);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);


				AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis()+AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);
			}


			android.os.Process.killProcess(android.os.Process.myPid());
			}
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		
		// Disposes the billing helper inline: it unbinds from the service only when setup finished
		// and a connection exists, then marks the helper disposed, drops its references and
		// detaches it from the manager.
		BillingManager manager = billingHelper;
		Log.d("INAPP", "Destroying helper.");
		if (manager.billingHelper != null)
		{
			BillingHelper helper = manager.billingHelper;
			if (helper.debugLog)
				Log.d(helper.tag, "Disposing.");
			if (helper.setupDone && helper.serviceConnection != null)
			{
				if (helper.debugLog)
					Log.d(helper.tag, "Unbinding from service.");
				if (helper.context != null)
					helper.context.unbindService(helper.serviceConnection);
			}
			helper.setupDone = false;
			helper.disposed = true;
			helper.context = null;
			helper.serviceConnection = null;
			helper.service = null;
			helper.consumeCallback = null;
			manager.billingHelper = null;
		}
		
		
		unregisterReceiver(connectivityReceiver);
} 

	@Override
	protected void onStart() {
		super.onStart();
		
		  // Starting the activity cancels any pending offer alarm, so the offer notification only
		  // fires after the app has finished.
		  FlurryAgent.onStartSession(this);
		  
			Intent intent = new Intent(this, OffersNotification.class);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			 AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		         alarmManager.cancel(pendingIntent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
		
	}
	

	@Override
	public void finish() {
		super.finish();
		
		// Ends the analytics session begun in onStart and detaches Facebook from this activity.
		FlurryAgent.onEndSession(this);
		
		FacebookManager.clearActivity();
	}
	

	

	@Override
	public final void logEvent(final String eventName,final String key , final String value)
	{
		runOnUiThread(new FlurryLogTask( this,  key ,  value,  eventName));

	}

	@Override
	public final void onResponse(final ServerResponse result, final Purchase purchase)
	{
		
		
		// Result code 0 means success; the game is told the outcome first, and only a success
		// leads to consuming the purchase.
		boolean status=result.code==0?true:false;

		if(status)
		{

			if(sessionState!=null)
				sessionState.onPurchaseDone(purchase.sku);
			
			BillingManager manager = billingHelper;
			PurchaseResultListener consumeListener = new PurchaseResultListener(this);
			BillingHelper helper = manager.billingHelper;
			// Use after disposal throws, and checkSetupDone guards against consuming before setup
			// has finished.
			if (helper.disposed)
				throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
			helper.checkSetupDone("consume");
			ArrayList purchases = new ArrayList();
			purchases.add(purchase);
			// The Handler is bound to the calling thread's Looper, so ConsumeTask can report back
			// to PurchaseResultListener on that thread.
			Handler handler = new Handler();
			helper.flagStartAsync("consume");
			// consume the purchase on a background thread
			new Thread(new ConsumeTask(helper, purchases, consumeListener, handler)).start();

		}
		else
		{
			if(sessionState!=null)
				sessionState.onPurchaseFail( );
		}		


	}


	@Override
	public final void showPopup(final String itemId, final GameContext gameState)
	{
		runOnUiThread(new PurchaseRunnable(this, gameState, itemId));


	}

	@Override
	public final void share()
	{
		runOnUiThread(new ShareRunnable(this));
		
		
	}

	@Override
	public final boolean canShowAd() 
	{
		
		// Both Unity Ads checks must pass.
		boolean status=false;
		if(
		UnityAds.canShow() && 
			    UnityAds.canShowAds() )
			status=true;
		
		return status;
	}
	
	@Override
	public final void showVideoAd(Command callback) 
	{
		
		// The callback is stored even when no ad can be shown, replacing any earlier one.
		adCallback=callback;
		if(
				UnityAds.canShow() && 
					    UnityAds.canShowAds() )
			UnityAds.show();				
	}

	
	@Override
	public final ArrayList getInstalledPackages() {
		// Collects the package name of every installed application.
		List<ApplicationInfo> apkList = this.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
		
		ArrayList list = new ArrayList<String>();
		
		for(int i = 0; i<apkList.size();i++)
		{
			list.add(apkList.get(i).packageName);
		}
		

		
		return list;
	}
	

	@Override
	public final void inviteFriends(final String friendIds, final RewardCollector collector)
	{
		
		runOnUiThread(new ShareDialogLauncher( this, 0, friendIds,collector));

	}

	/**
	 * Returns at most 50 comma-separated ids, starting at index position: "a,b,c,d" from position
	 * 1 gives "b,c,d". It returns null when position is at or past the last id, and a negative
	 * position throws.
	 */
	public static String joinCsvFrom(final int position, final String orgCsv) 
	{


		String modifiedList = null;


		String[] ids = orgCsv.split(",");

		int counter = 0;
		for (int i = position; i < ids.length; i++) {

			if (modifiedList == null)
				modifiedList = ids[i];
			else
				modifiedList += ("," + ids[i]);


			counter++;

			if (counter >= 50)
				break;




		}

		return modifiedList;	
	}
	
	

	@Override
	public final void loadInvitableFriends(final FriendsCallback callback)
	{

		runOnUiThread (new InvitableFriendsLoader(this, callback));



	}
	
	/**
	 * Copies each user's id, name parts and picture URL into a new PlayerProfile, keeping the list
	 * order.
	 */
	public static ArrayList toPlayerProfiles(ArrayList users)
	{


		ArrayList profiles  =  new ArrayList();

		for(int i=0; i<users.size();i++)
		{
			// Every element must be a FacebookUser, or the cast throws.
			FacebookUser user = (FacebookUser) users.get(i);

			PlayerProfile profile = new PlayerProfile(user.id, user.name, user.firstName, user.middleName, user.lastName, user.pictureUrl);
			profiles.add(profile);
		}

		return profiles;

	}	
	
	
	public static void ensureFacebookSession(final MainActivity app,final SessionListener session) 
	{
		// Opens a new session with four read permissions when none is active or the active one is
		// closed; the callback then arrives through FacebookSessionCallback. Otherwise the
		// listener gets the current session at once.
		if (Session.getActiveSession() == null || Session.getActiveSession().isClosed())
		{
			Session.openActiveSession(app, true, Arrays.asList("public_profile,email,user_about_me,user_friends".split(",")), new FacebookSessionCallback(app, session));
		} 
		else 
		{
			session.onSession(Session.getActiveSession());
		}
	}


	
	
	@Override
	public final void showAdds( ) {
		
		 System.out.println("MainActivity.showAdds()");
			runOnUiThread(new ActivityHolderTask(this));		
		
	}

	@Override
	public final void openSettings() {
		
		// Opens the system settings screen, with 0 as the request code.
		Intent intent=new Intent(Settings.ACTION_SETTINGS);
		startActivityForResult( intent,0);
	

		
		
	}

	
	@Override
	public final boolean showToast(final String message) {
		
		// The toast is shown later on the UI thread, so true only means it was posted.
		runOnUiThread(new ShowToastTask( this, message));
		
		return true;
	}
	
	@Override
	public final boolean openApp( final String appId,final boolean checkStatus) 
	{
		boolean success=false;
		
		// When checkStatus is false and a network is up, the store page opens without checking
		// whether the app is installed. Offline, the method falls through to the launch check
		// below.
		if(!checkStatus)
			if(isNetworkConnected())
			{
				startActivity( 
						new Intent(Intent.ACTION_VIEW,                      
								Uri.parse("market://details?id=" + appId)));
				return true;
			}
		
		
		ArrayList installedPackages=getInstalledPackages();
		
		// An installed app with a launcher activity is launched. Otherwise the store page opens when
		// online. Returns false only when the app cannot be launched and there is no network.
		Intent launchIntent = getPackageManager().getLaunchIntentForPackage(appId);
		if(installedPackages.contains(appId) && launchIntent != null)
		{
				
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
			startActivity(launchIntent);

			
			return true;
		}
		
		
		else if(isNetworkConnected())
		{
			startActivity( 
					new Intent(Intent.ACTION_VIEW,                      
							Uri.parse("market://details?id=" + appId)));
			return true;
		}
		
		
		
		
		
		
		
		
		
		return success;
	}
	

	@Override
	public final void postRequest(final String url,final String body,final ServerHelper.ResponseCallback callback) 
	{
		
		// Only posts the task; the request and the callback run from AsyncLauncherRunnable.
		runOnUiThread(new AsyncLauncherRunnable(this, url, body, callback));
		
	}
	

	@Override
	public final void connectToHotspot(final WifiJoinCallback callback) 
	{
		
		// connectToHotspot, enableHotspot and askTableId each only post their task with the
		// caller's callback to the UI thread.
		runOnUiThread(new WifiConnectTask(this, callback));
	
		
	}
	

	@Override
	public final void enableHotspot(final ConnectionListener callback) {
		
		runOnUiThread(new LoginCheckTask(this, callback));	}
	

	@Override
	public final void askTableId(final TableIdListener callback)
	{
		
		runOnUiThread(new TableIdDialogTask(MainActivity.this, callback));
	}

	

	

}
