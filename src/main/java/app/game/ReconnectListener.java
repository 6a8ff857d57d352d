/*
 * On show, refreshes the lobby only when in offline mode with no stored social network name;
 * otherwise it asks the lobby to connect. Hiding does nothing.
 */
package app.game;

public final class ReconnectListener
  implements VisibilityListener
{
  private MenuClickListener listener;

  ReconnectListener(MenuClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onShow()
  {
    if ((LobbyScreen.getGame(listener.lobby).preferences.getString(GameConstants.socialNetworkNameKey) == null ) 
    		&& (LobbyScreen.getGame(listener.lobby).loginMode == GameContext.LoginMode.OFFLINE)) {
      listener.lobby.onUpdate();
      return;
    }
   
    listener.lobby.connect();
  }

  @Override
  public final void onHide()
  {
    
  }
}
