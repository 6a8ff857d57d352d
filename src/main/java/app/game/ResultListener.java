package app.game;

public interface ResultListener {
   /**
    * Takes the user's id, name, picture URL, gender and e-mail; onCancel carries no data.
    */
   void onResult(String id, String name, String pictureUrl, String gender, String email);

   void onCancel();
}
