/*
 * Plain value holder with no behaviour: the three package-visible final fields are set once in the
 * constructor and only read afterwards.
 */
package app.game;

/**
 * What the First Play rules popup needs to open the table once its Play button is pressed: the
 * lobby's city listener, the buy-in and the city index.
 */
final class FirstPlayCallback {
   final TableSelectListener owner;
   final long buyIn;
   final int cityIndex;

   FirstPlayCallback(TableSelectListener owner, long buyIn, int cityIndex) {
      this.owner = owner;
      this.buyIn = buyIn;
      this.cityIndex = cityIndex;
   }
}
