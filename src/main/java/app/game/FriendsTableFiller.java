/*
 * Builds each AvatarWidget2 from the picker's game and atlasSkin, reaching the picker through the
 * callback's owner. The raw list is cast item by item, so every item must be a PlayerProfile.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

/**
 * Fills the friends picker with one selectable row per invitable friend, three to a line. A failed
 * lookup (null) leaves it empty.
 */
final class FriendsTableFiller implements Runnable {
   private SessionCallback callback;
   private final ArrayList items;
   private final Table table;

   FriendsTableFiller(SessionCallback callback, ArrayList items, Table table) {
      this.callback = callback;
      this.items = items;
      this.table = table;
   }

   @Override
   public final void run() {
      if(this.items == null) {
         return;
      }

      GameContext game = FriendsPickerScreen.getGame(this.callback.owner);
      for(int i = 0; i < this.items.size(); ++i) {
         AvatarWidget2 row = new AvatarWidget2(game, (PlayerProfile)this.items.get(i), game.atlasSkin);
         // A WidgetGroup has no preferred size, so the cell takes the row's own.
         this.table.add(row).size(row.getWidth(), row.getHeight()).pad(5.0F);
         // True after the 3rd, 6th, 9th cell; 7 friends, for example, end with one cell on the
         // last line and no trailing row().
         if(i % 3 == 2) {
            this.table.row();
         }
      }
   }
}
