/*
 * Wraps the rows table in a ScrollPane that scrolls only vertically.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Scrolling list of the per-hand scores in the score sheet.
 */
final class ScoreTable extends ScrollPane {
   private ResultDialog2 dialog;

   ScoreTable(ResultDialog2 dialog, Table rows) {
      super(rows);
      this.dialog = dialog;
      // The first flag disables horizontal scrolling; the second keeps vertical scrolling on.
      this.setScrollingDisabled(true, false);
   }
}
