/*
 * Callback receiving a ServerResponse together with the Purchase it belongs to.
 */
package app.game;

public interface ResponseListener
{
    void onResponse(ServerResponse response, Purchase req);
}
