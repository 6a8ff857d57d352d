/*
 * Callback that receives a single Results.Result when one is ready.
 */
package app.game;

interface ResultCallback {
    void onResult(Results.Result result);
}
