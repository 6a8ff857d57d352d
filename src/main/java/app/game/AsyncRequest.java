/*
 * Sends a POST request on a background thread and hands the outcome to a
 * ServerHelper.ResponseCallback on the UI thread. doInBackground passes url and body to
 * HttpClient.request, logs the JSON reply and returns it as a string. onPostExecute then calls
 * onSuccess with that string, or calls onError with HttpClient.getErrorMessage() when the reply
 * was null or empty. A null callback discards the result.
 */
package app.game;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

final class AsyncRequest extends AsyncTask {
    private HttpClient client;
    private String url;
    private String body;
    private ServerHelper.ResponseCallback callback;

    @Override
    protected final Object doInBackground(Object... params) {
        JSONObject result = HttpClient.request(this.url, "POST", this.body);
        if (result == null) {
            return null;
        }
        Log.d("All key words : ", result.toString());
        return result.toString();
    }

    @Override
    protected final void onPostExecute(Object result1) {
        String result = (String) result1;
        if (this.callback == null) {
            return;
        }
        if (result == null || result.compareToIgnoreCase("") == 0) {
            this.callback.onError(HttpClient.getErrorMessage());
        } else {
            this.callback.onSuccess(result);
        }
    }

    public AsyncRequest(String url, String body, ServerHelper.ResponseCallback callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.client = new HttpClient();
    }
}
