package app.game;

import java.util.ArrayList;

/**
 * Platform services the game calls into: items, dialogs, connection state and profile data.
 * Methods taking a listener or callback report results through it.
 */
public interface GameApi {
   void addItem(WifiJoinCallback item);

   void setLevel(ConnectionListener listener);

   ArrayList getItems();

   void hideMenu();

   String getToken();

   void refresh();

   void showPopup(String message, GameContext game);

   void showMessage(String title, String message, String detail);

   void pauseGame();

   void showMenu();

   void showAdds();

   void switchToMenu(HomeScreen screen);

   boolean isConnected();

   boolean checkFlag(String key, boolean defaultValue);

   void setMatch(Command callback);

   boolean hasItem(String id);

   void showConfirm(String title, String message, ServerHelper.ResponseCallback callback);

   void save();

   void addItemList(TableIdListener event);

   String getPlayerName();

   void showScore(String score, RewardCollector collector);

   void updateProfile(FriendsCallback listener);

   void joinRoom(Callback callback);

   boolean isReady();
}
