/*
 * Turns libGDX keyboard, touch and mouse callbacks into onKey and onTouch calls on the game
 * context, each tagged with a TouchEvent kind. The pointer index and mouse button are dropped, so
 * different touch pointers reach the game in the same form. keyDown alone returns true, marking
 * the event handled. Every other callback returns false, so a surrounding input multiplexer still
 * passes those events on. keyTyped, scrolled and all GestureDetector callbacks do nothing beyond
 * returning false.
 */
package app.game;

import app.game.GameConstants.TouchEvent;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

public final class InputEventRouter implements InputProcessor,
		GestureDetector.GestureListener {
	/**
	 * The two calls an input receiver takes: positions with a touch kind, and key codes with a
	 * down or up kind.
	 */
	interface TouchEventSink {
		void onTouch(int x, int y, GameConstants.TouchEvent touchEvent);
		void onKey(int keyCode, GameConstants.TouchEvent touchEvent);
	}
	public InputEventRouter(final GameContext game) {
		this.game = game;
	}

	@Override
	public final boolean keyDown(final int keycode) {
		// Key presses reuse the touch kinds, with TOUCH_DOWN for a press and TOUCH_UP for a
		// release.
		game.onKey(keycode, TouchEvent.TOUCH_DOWN);
		// Only key presses are consumed; keyUp below returns false.
		return true;
	}

	@Override
	public final boolean keyUp(final int keycode) {
		game.onKey(keycode, TouchEvent.TOUCH_UP);
		return false;
	}

	@Override
	public final boolean keyTyped(final char character) {
		return false;
	}

	@Override
	public final boolean touchDown(final int x, final int y, final int pointer,
			final int button) {
		// The screen coordinates are passed through unconverted, and pointer and button are
		// dropped.
		game.onTouch(x, y, TouchEvent.TOUCH_DOWN);
		return false;
	}

	@Override
	public final boolean touchUp(final int x, final int y, final int pointer,
			final int button) {
		game.onTouch(x, y, TouchEvent.TOUCH_UP);
		return false;
	}

	@Override
	public final boolean touchDragged(final int x, final int y,
			final int pointer) {
		game.onTouch(x, y, TouchEvent.TOUCH_DRAGGED);
		return false;
	}

	@Override
	public final boolean mouseMoved(final int x, final int y) {
		// Mouse motion without a button pressed reaches the game as MOVE.
		game.onTouch(x, y, TouchEvent.MOVE);
		return false;
	}

	@Override
	public final boolean scrolled(final float amountX, final float amountY) {
		return false;
	}

	/**
	 * The gesture overload, with float coordinates, reports nothing to the game.
	 */
	@Override
	public final boolean touchDown(final float x, final float y,
			final int pointer, final int button) {
		return false;
	}

	@Override
	public final boolean tap(final float x, final float y, final int count,
			final int button) {
		return false;
	}

	@Override
	public final boolean longPress(final float x, final float y) {
		return false;
	}

	@Override
	public final boolean fling(final float velocityX, final float velocityY,
			final int button) {
		return false;
	}

	@Override
	public final boolean pan(final float x, final float y, final float deltaX,
			final float deltaY) {
		return false;
	}

	@Override
	public final boolean panStop(final float x, final float y,
			final int pointer, final int button) {
		return false;
	}

	@Override
	public final boolean zoom(final float originalDistance,
			final float currentDistance) {
		return false;
	}

	@Override
	public final boolean pinch(final Vector2 initialPointer1,
			final Vector2 initialPointer2, final Vector2 pointer1,
			final Vector2 pointer2) {
		return false;
	}

	@Override
	public final void pinchStop() {
	}

	private GameContext game;
}
