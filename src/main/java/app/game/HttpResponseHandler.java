/*
 * Adapts a libGDX HTTP response listener to ServerHelper.ResponseCallback. A status of 200 passes
 * the body to onSuccess. Other statuses, cancellation and failures with a throwable go to onError.
 * When the callback is null, every outcome is ignored.
 */
package app.game;

import com.badlogic.gdx.Net;

final class HttpResponseHandler implements Net.HttpResponseListener {
    private final ServerHelper.ResponseCallback callback;
    private ServerHelper helper;

    HttpResponseHandler(ServerHelper helper, final ServerHelper.ResponseCallback listener) {
        this.helper = helper;
        this.callback = listener;
    }

    @Override
    public final void handleHttpResponse(Net.HttpResponse httpResponse) {
        final int statusCode = httpResponse.getStatus().getStatusCode();
        // Only exactly 200 counts as success. A 204, for example, reports "Fail to get Response
        // Code : 204".
        if (statusCode != 200) {
            if (this.callback != null) {
                this.callback.onError("Fail to get Response Code : " + statusCode);
            }
            return;
        }
        final String resultAsString = httpResponse.getResultAsString();
        if (this.callback != null) {
            this.callback.onSuccess(resultAsString);
        }
    }

    @Override
    public final void failed(final Throwable t) {
        // A failure with a null Throwable triggers no callback at all.
        if (this.callback != null && t != null) {
            this.callback.onError(t.getMessage());
        }
    }

    @Override
    public final void cancelled() {
        if (this.callback != null) {
            this.callback.onError("request cancelled");
        }
    }
}
