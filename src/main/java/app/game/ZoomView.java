/*
 * Each frame, act updates the fling time, watches for the end of a drag or fling so it can snap,
 * and sets every cell's alpha from its distance to the view's middle. select does the actual
 * scrolling for selectIndex, selectCity and the snap.
 */
package app.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Horizontal carousel of the lobby (game tiles and cities). Cells sit in content, spaced by the
 * constructor's value; a selected cell is scrolled to the middle, a drag or fling comes to rest on
 * the nearest cell, and cells fade towards the edges.
 */
public class ZoomView extends ScrollPane {
   Table content;
   /** Selected cells are centred in the view; otherwise their left edge is brought to the view's. */
   boolean centered;
   boolean fadeEdges = true;
   boolean snapToCell = true;
   /**
    * When false, the fling time is set to zero each frame, so a released drag stops at once.
    */
   boolean flingEnabled;
   /**
    * True while the previous frame was panning, dragging or flinging; this lets the snap run once
    * when the motion ends.
    */
   private boolean moving;

   public ZoomView(float spacing) {
      super(null);
      this.content = new Table();
      this.content.defaults().space(spacing);
      this.setActor(this.content);
      this.setScrollingDisabled(false, true);
      this.setOverscroll(false, false);
   }

   @Override
   protected void addScrollListener() {
      this.addListener(new ZoomScrollListener(this));
   }

   /**
    * Scrolls so that cell index of content (empty spacer cells count) stands in the middle, or at
    * the left edge.
    */
   public void select(int index) {
      // Validating first lays the table out, so cell positions are current.
      this.validate();
      if (index < 0 || index >= this.content.getCells().size) {
         return;
      }

      Cell cell = this.content.getCells().get(index);
      // Example: a cell at x 300 and width 100, in a 400-wide view, centres at 350 - 200 = 150.
      float x = this.centered ? cell.getActorX() + cell.getActorWidth() / 2.0F - this.getScrollWidth() / 2.0F : cell.getActorX();
      this.setScrollX(MathUtils.clamp(x, 0.0F, this.getMaxX()));
   }

   public void selectIndex(int index) {
      this.select(index);
   }

   public void selectCity(int index) {
      this.select(index);
   }

   @Override
   public void act(float delta) {
      this.setFlingTime(this.flingEnabled ? 1.0F : 0.0F);
      super.act(delta);
      if (this.isPanning() || this.isDragging() || this.isFlinging()) {
         this.moving = true;
      } else if (this.moving) {
         this.moving = false;
         if (this.snapToCell) {
            this.select(this.nearestCell());
         }
      }

      if (this.fadeEdges) {
         // A cell is opaque in the middle and fades to a third at the view's edge.
         float middle = this.getVisualScrollX() + this.getScrollWidth() / 2.0F;
         for (Actor cell : this.content.getChildren()) {
            float distance = Math.abs(cell.getX() + cell.getWidth() / 2.0F - middle) / (this.getScrollWidth() / 2.0F);
            // Example: a cell half way to the edge gets 1 - 0.5 * 2/3 = 2/3; at or beyond the edge
            // the alpha stays at 1/3.
            cell.getColor().a = MathUtils.clamp(1.0F - distance * 2.0F / 3.0F, 1.0F / 3.0F, 1.0F);
         }
      }
   }

   private int nearestCell() {
      // Measures from the target scroll position rather than the visual one.
      float middle = this.getScrollX() + this.getScrollWidth() / 2.0F;
      int nearest = 0;
      float best = Float.MAX_VALUE;
      for (int i = 0; i < this.content.getCells().size; ++i) {
         Cell cell = this.content.getCells().get(i);
         if (cell.getActor() == null) {
            continue;
         }

         float distance = Math.abs(cell.getActorX() + cell.getActorWidth() / 2.0F - middle);
         // Strict comparison keeps the lower index on a tie; if every cell is empty, index 0 is
         // returned.
         if (distance < best) {
            best = distance;
            nearest = i;
         }
      }

      return nearest;
   }
}
