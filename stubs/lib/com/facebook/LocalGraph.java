/*
 * Part of the Facebook Android SDK 3.x stand-in written for this project (no class of the SDK):
 * answers the Graph requests the game makes from one local user and a local friend list, with no
 * network.
 *
 * Settings (Java system properties):
 *   facebook.user.id      id of the local user      (default 100000000000001)
 *   facebook.user.name    name of the local user    (default "Local Player")
 *   facebook.user.gender  gender of the local user  (default "male")
 *   facebook.user.email   e-mail of the local user  (default "player@example.com")
 *   facebook.friends      the local friends, comma-separated names (default a small made-up list)
 *
 * Paths: "me", "me/friends", "me/invitable_friends" (honours exclude_ids), POST "me/feed".
 */
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

final class LocalGraph {
	private static final String DEFAULT_FRIENDS = "Alma Reyes,Bruno Keller,Carla Jensen,Dmitri Olsen,Esme Laurent,Felix Amari";
	private static final AtomicInteger postCounter = new AtomicInteger();

	private LocalGraph() {
	}

	static String userId() {
		return System.getProperty("facebook.user.id", "100000000000001");
	}

	static String userName() {
		return System.getProperty("facebook.user.name", "Local Player");
	}

	static String[] friendNames() {
		String[] names = System.getProperty("facebook.friends", DEFAULT_FRIENDS).split(",");
		for (int i = 0; i < names.length; i++) {
			names[i] = names[i].trim();
		}
		return names;
	}

	/** Id of the index-th local friend; invitable friends get the opaque kind of id Facebook gives. */
	static String friendId(int index, boolean invitable) {
		String id = String.valueOf(200000000000001L + index);
		return invitable ? "invite_" + id : id;
	}

	/** A new id for a posted item or an app request. */
	static String newObjectId() {
		return userId() + "_" + postCounter.incrementAndGet();
	}

	static Response answer(Request request) {
		Session session = request.getSession();
		if (session == null) {
			session = Session.getActiveSession();
		}
		if (session == null || !session.isOpened()) {
			return error(request, 190, "OAuthException", "An active access token must be used to query information about the current user.");
		}
		String path = request.getGraphPath() == null ? "" : request.getGraphPath();
		while (path.startsWith("/")) {
			path = path.substring(1);
		}
		while (path.endsWith("/")) {
			path = path.substring(0, path.length() - 1);
		}
		Bundle parameters = request.getParameters();
		HttpMethod method = request.getHttpMethod() == null ? HttpMethod.GET : request.getHttpMethod();
		try {
			// Parameters such as fields are ignored here, so every person comes with the same full
			// field set, where the Graph returns only the fields asked for.
			if (method == HttpMethod.GET && (path.equals("me") || path.equals(userId()))) {
				return success(request, user());
			}
			if (method == HttpMethod.GET && path.equals("me/friends")) {
				return success(request, friends(false, null));
			}
			if (method == HttpMethod.GET && path.equals("me/invitable_friends")) {
				String exclude = parameters == null ? null : parameters.getString("exclude_ids");
				return success(request, friends(true, exclude));
			}
			// The Graph needs a publish permission for this and puts the post on the timeline.
			// Here no permission is checked, and the message is only printed, with an id made
			// locally.
			if (method == HttpMethod.POST && path.equals("me/feed")) {
				JSONObject post = new JSONObject();
				post.put("id", newObjectId());
				System.out.println("Facebook stand-in: posted to the local feed: "
						+ (parameters == null ? "" : parameters.getString("message")));
				return success(request, post);
			}
		} catch (JSONException e) {
			return error(request, 1, "JSONException", e.getMessage());
		}
		return error(request, 2500, "OAuthException", "Unknown path components: /" + path);
	}

	private static JSONObject user() throws JSONException {
		JSONObject user = person(userId(), userName());
		user.put("gender", System.getProperty("facebook.user.gender", "male"));
		user.put("email", System.getProperty("facebook.user.email", "player@example.com"));
		return user;
	}

	private static JSONObject friends(boolean invitable, String excludeIds) throws JSONException {
		Set<String> excluded = new HashSet<String>();
		if (excludeIds != null) {
			excluded.addAll(Arrays.asList(excludeIds.split(",")));
		}
		JSONArray data = new JSONArray();
		String[] names = friendNames();
		for (int i = 0; i < names.length; i++) {
			String id = friendId(i, invitable);
			if (names[i].length() > 0 && !excluded.contains(id)) {
				data.put(person(id, names[i]));
			}
		}
		// The result has only a data array, with no paging object such as the Graph adds to lists.
		JSONObject result = new JSONObject();
		result.put("data", data);
		return result;
	}

	/** id, name, first/middle/last name and picture.data.url, as the Graph gives a person. */
	private static JSONObject person(String id, String name) throws JSONException {
		JSONObject person = new JSONObject();
		person.put("id", id);
		person.put("name", name);
		String[] parts = name.split(" ");
		person.put("first_name", parts[0]);
		if (parts.length > 2) {
			StringBuilder middle = new StringBuilder();
			for (int i = 1; i < parts.length - 1; i++) {
				middle.append(i > 1 ? " " : "").append(parts[i]);
			}
			person.put("middle_name", middle.toString());
		}
		if (parts.length > 1) {
			person.put("last_name", parts[parts.length - 1]);
		}
		JSONObject pictureData = new JSONObject();
		// No picture host here: the address comes from a setting, empty by default.
		pictureData.put("url", System.getProperty("facebook.picture.url", ""));
		pictureData.put("is_silhouette", true);
		JSONObject picture = new JSONObject();
		picture.put("data", pictureData);
		person.put("picture", picture);
		return person;
	}

	private static Response success(Request request, JSONObject json) {
		return new Response(request, GraphObject.Factory.create(json), null);
	}

	private static Response error(Request request, int code, String type, String message) {
		return new Response(request, null, new FacebookRequestError(code, type, message));
	}
}
