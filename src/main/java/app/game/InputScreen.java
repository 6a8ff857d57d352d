/*
 * Screen base that adds a touch handler, given the coordinates and the event kind, plus an update
 * hook.
 */
package app.game;

import com.badlogic.gdx.Screen;

import app.game.GameConstants.TouchEvent;

public abstract class InputScreen implements Screen {
   public abstract void onInput(float x, float y, TouchEvent event);

   public abstract void onUpdate();
}
