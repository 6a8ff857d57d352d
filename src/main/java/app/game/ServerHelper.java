/*
 * Sends POST requests to the game server and returns the body or an error through
 * ResponseCallback. The transport depends on the platform.
 */
package app.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

public final class ServerHelper
{
    private GameContext context;

    public ServerHelper(final GameContext context) {
        this.context = context;
    }

    public final void sendRequest(String url, final String content, final ResponseCallback listener) {
        // On Android the activity's postRequest does the work. Every other backend builds a libGDX
        // POST and lets HttpResponseHandler turn the result into callback calls.
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            System.out.println("ServerHelper.writeRequest()");
            this.context.activity.postRequest(url, content, listener);
        }
        else {
            final Net.HttpRequest request = new Net.HttpRequest("POST");
            request.setUrl(url);
            request.setContent(content);
            Gdx.net.sendHttpRequest(request, new HttpResponseHandler(this, listener));
        }
    }

    /**
     * Exactly one of these methods is expected per request: an error message or the response body.
     */
    public interface ResponseCallback {
        void onError(String message);
        void onSuccess(String result);
    }
}
