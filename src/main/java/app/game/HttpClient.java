/*
 * Blocking request over HttpURLConnection. It sets the method and a JSON content type, writes the
 * body as UTF-8 when there is one, and parses the whole reply as one JSONObject. errorMessage is
 * static and shared by every call.
 */
package app.game;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Sends a JSON body to the profile server and reads its JSON object reply. Any failure gives
 * null, and its reason is kept for getErrorMessage.
 */
public final class HttpClient {
	private static String errorMessage;

	public static JSONObject request(String url, String method, String body) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);
			connection.setRequestProperty("Content-Type", "application/json");
			if (body != null) {
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			int code = connection.getResponseCode();
			// Only 200 counts as success; even 201 or 204 returns null.
			if (code != HttpURLConnection.HTTP_OK) {
				errorMessage = "Fail to get Response Code : " + code;
				connection.disconnect();
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads in 4096-byte chunks until read() returns -1.
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			connection.disconnect();
			return new JSONObject(reply.toString("UTF-8"));
		} catch (Exception e) {
			// A reply that is not a JSON object also ends here, through the JSONException thrown
			// by the constructor.
			errorMessage = e.getMessage();
			return null;
		}
	}

	public static String getErrorMessage() {
		return errorMessage;
	}
}
