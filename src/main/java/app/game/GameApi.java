/*
 * Declares the platform services the shared game code calls: hotspot setup and joining,
 * installed-package listing and app launching, menus, ads and video ads, social login, friend
 * invites, sharing, toasts and popups, event logging, HTTP posting, feedback and network status.
 * Several methods take callback or listener parameters rather than returning a value.
 */
package app.game;

import java.util.ArrayList;

public interface GameApi {
   void connectToHotspot(WifiJoinCallback callback);

   void enableHotspot(ConnectionListener listener);

   ArrayList getInstalledPackages();

   void hideMenu();

   String getAccountName();

   void share();

   void showPopup(String message, GameContext game);

   void logEvent(String eventName, String key, String value);

   void openSettings();

   void showMenu();

   void showAdds();

   void loginWithFacebook(HomeScreen screen);

   boolean canShowAd();

   boolean openApp(String packageName, boolean checkInstalled);

   void showVideoAd(Command callback);

   boolean showToast(String message);

   void postRequest(String url, String body, ServerHelper.ResponseCallback callback);

   void sendFeedback();

   void askTableId(TableIdListener listener);

   String getAndroidId();

   void inviteFriends(String friendIds, RewardCollector collector);

   void loadInvitableFriends(FriendsCallback listener);

   void logout(Callback callback);

   boolean isNetworkConnected();
}
