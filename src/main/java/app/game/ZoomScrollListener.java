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
   public final boolean scrolled(InputEvent event, float x, float y, int amount) {
      // The current position is saved as the previous one before any scroll.
      this.zoomView.prevX = this.zoomView.currentX;
      this.zoomView.prevY = this.zoomView.currentY;
      // Horizontal scroll wins; vertical is used only when x cannot scroll. Returning false leaves
      // the event unhandled.
      if(this.zoomView.canScrollX) {
         // One wheel step moves a quarter of the larger of 90% view width or 10% range, clamped to
         // [0, max]. Width 800 gives 180 px.
         this.zoomView.scrollX = MathUtils.clamp(this.zoomView.scrollX + Math.max(0.9F * this.zoomView.viewWidth, 0.1F * this.zoomView.maxScrollX) / 4.0F * (float)amount, 0.0F, this.zoomView.maxScrollX);
         return true;
      } else if(this.zoomView.canScrollY) {
         this.zoomView.scrollY = MathUtils.clamp(this.zoomView.scrollY + Math.max(0.9F * this.zoomView.viewHeight, 0.1F * this.zoomView.maxScrollY) / 4.0F * (float)amount, 0.0F, this.zoomView.maxScrollY);
         return true;
      } else {
         return false;
      }
   }
}
