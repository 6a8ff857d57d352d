package app.game;

public final class ReconnectListener
  implements VisibilityListener
{
  private MenuClickListener dialog;

  ReconnectListener(MenuClickListener dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void onShow()
  {
    if ((LobbyScreen.getGame(dialog.lobby).preferences.getString(GameConstants.socialNetworkNameKey) == null ) 
    		&& (LobbyScreen.getGame(dialog.lobby).loginMode == GameContext.LoginMode.OFFLINE)) {
      dialog.lobby.onUpdate();
      return;
    }
   
    dialog.lobby.connect();
  }

  @Override
  public final void onHide()
  {
    
  }
}
