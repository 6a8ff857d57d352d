/*
 * Checked exception type with a no-argument form and a detail-message form.
 */
package app.game;

public final class AppException extends Exception {
    public AppException() {
    }

    public AppException(String detailMessage) {
        super(detailMessage);
    }
}
