/*
 * Stand-in for com.facebook.model.GraphObject of the Facebook Android SDK 3.x, written for this
 * project: a Graph object backed by a JSON object (see JsonGraphObject). getProperty gives the raw
 * JSON value (a JSONObject for nested objects, a JSONArray for lists such as "data"); Factory
 * makes a Graph object of a JSON object, e.g. of each item of such a list.
 */
package com.facebook.model;

import org.json.JSONObject;

public interface GraphObject {
	Object getProperty(String propertyName);

	<T extends GraphObject> T getPropertyAs(String propertyName, Class<T> graphObjectClass);

	<T extends GraphObject> T cast(Class<T> graphObjectClass);

	final class Factory {
		private Factory() {
		}

		public static GraphObject create(JSONObject json) {
			return new JsonGraphObject(json);
		}

		public static <T extends GraphObject> T create(JSONObject json, Class<T> graphObjectClass) {
			// Any Graph interface other than GraphObject and GraphUser throws ClassCastException
			// here, whereas the SDK builds a proxy for any such interface.
			return create(json).cast(graphObjectClass);
		}
	}
}
