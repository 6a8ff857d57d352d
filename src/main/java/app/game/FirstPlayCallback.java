package app.game;

/**
 * What the First Play rules popup needs to open the table once its Play button is pressed: the
 * lobby's city listener, the buy-in and the city index.
 */
final class FirstPlayCallback {
   final TableSelectListener owner;
   /** The buy-in of the chosen city. */
   final long game;
   final int cityIndex;

   FirstPlayCallback(TableSelectListener owner, long buyIn, int cityIndex) {
      this.owner = owner;
      this.game = buyIn;
      this.cityIndex = cityIndex;
   }
}
