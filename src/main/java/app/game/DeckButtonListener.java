/*
 * Change listener shared by the four tab buttons of the decks dialog. It identifies the tab by
 * comparing the actor with the four stored buttons. Each tab has an outer table whose visibility
 * is switched and an inner table of deck entries, which is emptied and rebuilt through the
 * matching static DecksDialog method each time the tab becomes checked.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

/**
 * Tab switch of the decks dialog: when a tab button becomes checked, its panel is the only one of
 * the four stacked panels left visible and its deck list is filled again.
 */
final class DeckButtonListener extends ChangeListener {
   private DecksDialog dialog;
   private final GameContext game;
   /**
    * The buttons identify a tab by reference only.
    */
   private final Button basicButton, eliteButton, countryButton, ownedButton;
   /**
    * The *Decks tables hold the deck entries that are rebuilt; the *Table ones are the panels
    * whose visibility changes.
    */
   private final Table basicDecks, eliteDecks, countryDecks, ownedDecks;
   private final Table basicTable, countryTable, eliteTable, ownedTable;

   /**
    * The parameter order differs from the field grouping, so a swapped argument would show or
    * refill the wrong panel.
    */
   DeckButtonListener(DecksDialog dialog, Button basicButton, GameContext game, Table basicDecks, Button eliteButton, Table eliteDecks, Button countryButton, Table countryDecks, Button ownedButton, Table ownedDecks, Table basicTable, Table countryTable, Table eliteTable, Table ownedTable) {
      this.dialog = dialog;
      this.basicButton = basicButton;
      this.game = game;
      this.basicDecks = basicDecks;
      this.eliteButton = eliteButton;
      this.eliteDecks = eliteDecks;
      this.countryButton = countryButton;
      this.countryDecks = countryDecks;
      this.ownedButton = ownedButton;
      this.ownedDecks = ownedDecks;
      this.basicTable = basicTable;
      this.countryTable = countryTable;
      this.eliteTable = eliteTable;
      this.ownedTable = ownedTable;
   }

   @Override
   public final void changed(ChangeEvent event, Actor actor) {
      // Unchecking the previous tab fires too; only the newly checked one acts.
      if(!((Button)actor).isChecked()) {
         return;
      }

      // For one of the stored buttons exactly one comparison is true, so one panel shows and the
      // other three hide.
      this.basicTable.setVisible(actor == this.basicButton);
      this.countryTable.setVisible(actor == this.countryButton);
      this.eliteTable.setVisible(actor == this.eliteButton);
      this.ownedTable.setVisible(actor == this.ownedButton);
      if(actor == this.basicButton) {
         // Clearing first stops each visit from adding a second copy of the list.
         this.basicDecks.clearChildren();
         DecksDialog.addBasicDecks(this.dialog, this.basicDecks);
      } else if(actor == this.countryButton) {
         this.countryDecks.clearChildren();
         DecksDialog.addCountryDecks(this.dialog, this.countryDecks);
      } else if(actor == this.eliteButton) {
         this.eliteDecks.clearChildren();
         DecksDialog.addEliteDecks(this.dialog, this.eliteDecks);
      } else {
         this.ownedDecks.clearChildren();
         DecksDialog.addOwnedDecks(this.dialog, this.ownedDecks);
      }
   }
}
