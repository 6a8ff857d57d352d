/*
 * Everything it touches is reached through holder.wheel: the context preferences under
 * spinCountKey, statusLabel, bonusTitle and spinButton.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Runs as a task callback: adds one to the stored spin count, refreshes the count label and swaps
 * the icon drawable.
 */
final class SpinCountUpdater implements Command {
   private SpinClickListener holder;
   private final Drawable drawable;


   SpinCountUpdater(SpinClickListener holder, Drawable drawable) {
      this.holder = holder;
      this.drawable = drawable;
   }

   @Override
   public final void run() {
      // The count is written back before the label reads it on the next line, so the label shows
      // the new total; a missing key counts as 0.
      this.holder.wheel.context.preferences.putInteger(GameConstants.spinCountKey, this.holder.wheel.context.preferences.getInteger(GameConstants.spinCountKey, 0) + 1);
      // The label is bonusTitle followed by the count, so a stored 4 becomes 5 and the label ends
      // in 5.
      this.holder.wheel.statusLabel.setText(this.holder.wheel.bonusTitle + this.holder.wheel.context.preferences.getInteger(GameConstants.spinCountKey, 0));
      // The drawable passed at construction replaces the button image each time this runs.
      this.holder.wheel.spinButton.setDrawable(this.drawable);
   }
}
