/*
 * A pair of callbacks that report whether a connection attempt succeeded or failed.
 */
package app.game;

public interface ConnectCallback {
    void onConnected();
    void onFailed();
}
