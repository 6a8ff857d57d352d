package app.game;

public interface ResultListener {
   /**
    * Takes five strings in a fixed order; onCancel carries no data.
    */
   void onResult(String first, String second, String third, String fourth, String fifth);

   void onCancel();
}
