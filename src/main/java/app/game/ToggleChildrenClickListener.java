/*
 * Acts as a select-all toggle for the friends picker: each click flips allSelected and copies the
 * new value to every child of the table.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

final class ToggleChildrenClickListener extends ClickListener {
   private FriendsPickerScreen menu;
   private final Table table;

   ToggleChildrenClickListener(FriendsPickerScreen menu, Table table) {
      this.menu = menu;
      this.table = table;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      boolean open;
      // Toggles menu.allSelected; every child then mirrors the new value.
      if(!this.menu.allSelected) {
         open = true;
      } else {
         open = false;
      }

      this.menu.allSelected = open;
      // Every child must be an AvatarWidget2, or the cast throws ClassCastException.
      SnapshotArray children = this.table.getChildren();

      // For example, with allSelected false and three widgets, all three become selected. With an
      // empty table, only the flag flips.
      for(int i = 0; i < children.size; ++i) {
         AvatarWidget2 widget = (AvatarWidget2)children.get(i);
         widget.selected = this.menu.allSelected;
      }

   }
}
