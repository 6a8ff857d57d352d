/*
 * Drives dragging of a text bubble window from pointer input. touchDown decides whether a press
 * starts a drag and records where it began. touchDragged computes new bounds from the pointer's
 * travel while pendingLayout is set, and touchUp ends the drag. resizeEdges is a bit set in which
 * 32 means move and the Align bits select edges to resize; touchDown here only ever sets the move
 * bit.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;

final class ResizeListener extends InputListener {
    private TextBubbleTable window;
    private int resizeEdges;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    ResizeListener(final TextBubbleTable window) {
        super();
        this.window = window;
    }

    public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        // Only the primary button starts a drag; other buttons leave the earlier state untouched.
        if (button == 0) {
            final float width = this.window.getWidth();
            final float height = this.window.getHeight();
            this.resizeEdges = 0;
            // A press inside the top padding (title area) moves the whole window.
            if (this.window.autoFocus && this.resizeEdges == 0
                && y <= height
                && y >= height - this.window.getPadTop()
                && x >= 0.0F && x <= width) {
                // The value 32 sits above the Align edge bits, so it flags a move without
                // selecting any edge.
                this.resizeEdges = 32;
            }

            this.window.pendingLayout = this.resizeEdges != 0;
            this.downX = x;
            this.downY = y;
            this.lastX = x;
            this.lastY = y;
        }

        // Returning true claims the touch, so this listener receives the drag and release.
        // Otherwise the event is taken only when the window accepts empty hits.
        return (this.resizeEdges != 0) || this.window.acceptsEmptyHits;
    }

    public final void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        this.window.pendingLayout = false;
    }

    public final void touchDragged(final InputEvent event, final float x, final float y, final int pointer) {
        if (this.window.pendingLayout) {
            final float oldWidth = this.window.getWidth();
            final float oldHeight = this.window.getHeight();
            float newWidth = oldWidth;
            float newHeight = oldHeight;
            float newX = this.window.getX();
            float newY = this.window.getY();
            final float minWidth = this.window.getMinWidth();
            final float maxWidth = this.window.getMaxWidth();
            final float minHeight = this.window.getMinHeight();
            final float maxHeight = this.window.getMaxHeight();
            final Stage stage = this.window.getStage();
            // Position is clamped only for a window placed directly on the stage root with
            // keepInStage set.
            boolean clampPosition = this.window.keepInStage && this.window.getParent() == stage.getRoot();

            // Coordinates are local to the window, which moves with the pointer, so the offset
            // from the press point is the travel since the last event. Pressing at x 40 and
            // dragging 5 to the right gives local 45; the window moves 5 and the pointer is back
            // at local 40.
            if ((this.resizeEdges & 32) != 0) {
                final float amountX = x - this.downX;
                final float amountY = y - this.downY;
                newX += amountX;
                newY += amountY;
            }

            // The left edge moves right only until the width reaches minWidth. With width 200,
            // minWidth 150 and a drag of 80, the move is cut to 50, giving width 150 and x shifted
            // by 50. When clamping is on, x stays at or above 0.
            if ((this.resizeEdges & Align.left) != 0) {
                float amountX = x - this.downX;
                if (newWidth - amountX < minWidth) {
                    amountX = -(minWidth - newWidth);
                }

                if (clampPosition && newX + amountX < 0.0F) {
                    amountX = -newX;
                }

                newWidth -= amountX;
                newX += amountX;
            }

            if ((this.resizeEdges & Align.bottom) != 0) {
                float amountY = y - this.downY;
                if (newHeight - amountY < minHeight) {
                    amountY = -(minHeight - newHeight);
                }

                if (clampPosition && newY + amountY < 0.0F) {
                    amountY = -newY;
                }

                newHeight -= amountY;
                newY += amountY;
            }

            // The right edge changes only the width, so its local x shifts as the window grows.
            // Travel is therefore measured from the last event instead of the press point.
            if ((this.resizeEdges & Align.right) != 0) {
                float amountX = x - this.lastX;
                if (newWidth + amountX < minWidth) {
                    amountX = minWidth - newWidth;
                }

                // When clamping is on, this keeps the right edge inside the stage.
                if (clampPosition && newX + newWidth + amountX > stage.getWidth()) {
                    amountX = stage.getWidth() - newX - newWidth;
                }

                newWidth += amountX;
            }

            if ((this.resizeEdges & Align.top) != 0) {
                float amountY = y - this.lastY;
                if (newHeight + amountY < minHeight) {
                    amountY = minHeight - newHeight;
                }

                if (clampPosition && newY + newHeight + amountY > stage.getHeight()) {
                    amountY = stage.getHeight() - newY - newHeight;
                }

                newHeight += amountY;
            }

            // Stored so the right and top edges can measure travel on the next drag event.
            this.lastX = x;
            this.lastY = y;
            // Bounds are rounded to whole units before being applied.
            this.window.setBounds(Math.round(newX), Math.round(newY), Math.round(newWidth), Math.round(newHeight));
        }
    }

    /**
     * These handlers take an event only when the window accepts empty hits.
     */
    public final boolean mouseMoved(final InputEvent event, final float x, final float y) {
        return this.window.acceptsEmptyHits;
    }

    public final boolean scrolled(final InputEvent event, final float x, final float y, final float amountX, final float amountY) {
        return this.window.acceptsEmptyHits;
    }

    public final boolean keyDown(final InputEvent event, final int keycode) {
        return this.window.acceptsEmptyHits;
    }

    public final boolean keyUp(final InputEvent event, final int keycode) {
        return this.window.acceptsEmptyHits;
    }

    public final boolean keyTyped(final InputEvent event, final char character) {
        return this.window.acceptsEmptyHits;
    }
}
