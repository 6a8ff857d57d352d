/*
 * Turns mouse-wheel scrolling into panning of the ZoomView, using the horizontal axis whenever it
 * can scroll and the vertical axis otherwise.
 */
package app.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ZoomScrollListener extends InputListener {
   private ZoomView zoomView;

   ZoomScrollListener(ZoomView zoomView) {
      this.zoomView = zoomView;
   }

   @Override
   public final boolean scrolled(InputEvent event, float x, float y, float amountX, float amount) {
      if(this.zoomView.isScrollX()) {
         // Each wheel unit moves a quarter of the larger of 90% of the scroll width and 10% of the
         // maximum, clamped to 0..max. With a width of 400 and a maximum of 1000, that is 90 per
         // unit.
         this.zoomView.setScrollX(MathUtils.clamp(this.zoomView.getScrollX() + Math.max(0.9F * this.zoomView.getScrollWidth(), 0.1F * this.zoomView.getMaxX()) / 4.0F * amount, 0.0F, this.zoomView.getMaxX()));
         return true;
      } else if(this.zoomView.isScrollY()) {
         this.zoomView.setScrollY(MathUtils.clamp(this.zoomView.getScrollY() + Math.max(0.9F * this.zoomView.getScrollHeight(), 0.1F * this.zoomView.getMaxY()) / 4.0F * amount, 0.0F, this.zoomView.getMaxY()));
         return true;
      } else {
         // Returning false leaves the event unhandled when neither axis can scroll.
         return false;
      }
   }
}
