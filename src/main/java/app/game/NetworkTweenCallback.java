/*
 * Tween completion handler for a ComputerPlayer. It calls onExit when the device is off Wi-Fi, the
 * player is in the pass-card phase and the login mode is offline, and otherwise calls onNamed with
 * null.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class NetworkTweenCallback implements TweenCallback {
    private ComputerPlayer owner;
    
    NetworkTweenCallback(ComputerPlayer owner)
    {
      this.owner = owner;
    }
    
    @Override
    public final void onEvent(int type, BaseTween<?> tween)
    {
      // All three conditions must hold; if any one fails, control falls through to onNamed.
      if ((owner.game.connectionType != GameContext.ConnectionType.WIFI) && (owner.phase == ButtonBinder.Phase.PASS_CARD) && (owner.game.loginMode == GameContext.LoginMode.OFFLINE)) {
        owner.onExit();
        return;
      }
      owner.onNamed(null);
    }
}
