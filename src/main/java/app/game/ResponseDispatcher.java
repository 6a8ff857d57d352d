/*
 * Runnable that hands the first Purchase and the first ServerResponse from two lists to the
 * handler's onConsumed.
 */
package app.game;

import java.util.ArrayList;

final class ResponseDispatcher implements Runnable {
    private ConsumeTask session;
    private final PurchaseResultListener handler;
    private final ArrayList requests;
    private final ArrayList responses;

    ResponseDispatcher(ConsumeTask session, PurchaseResultListener handler,
                       ArrayList requests, ArrayList responses) {
        this.session = session;
        this.handler = handler;
        this.requests = requests;
        this.responses = responses;
    }

    public final void run() {
        // Only index 0 of each list is read, so an empty list throws IndexOutOfBoundsException,
        // and extra entries are ignored.
        handler.onConsumed((Purchase) requests.get(0), (ServerResponse) responses.get(0));
    }
}
