/*
 * Part of the Facebook Android SDK 3.x stand-in written for this project (no class of the SDK):
 * the one GraphObject kind, backed by a JSONObject. It serves as GraphObject and GraphUser, the
 * Graph types the game asks for.
 */
package com.facebook.model;

import org.json.JSONObject;

final class JsonGraphObject implements GraphUser {
	private final JSONObject state;

	JsonGraphObject(JSONObject state) {
		this.state = state == null ? new JSONObject() : state;
	}

	@Override
	public Object getProperty(String propertyName) {
		Object value = state.opt(propertyName);
		return value == JSONObject.NULL ? null : value;
	}

	@Override
	public <T extends GraphObject> T getPropertyAs(String propertyName, Class<T> graphObjectClass) {
		Object value = getProperty(propertyName);
		if (value == null) {
			return null;
		}
		if (value instanceof JSONObject) {
			return new JsonGraphObject((JSONObject) value).cast(graphObjectClass);
		}
		throw new ClassCastException("Property " + propertyName + " is not a Graph object: " + value);
	}

	@Override
	public <T extends GraphObject> T cast(Class<T> graphObjectClass) {
		if (!graphObjectClass.isInstance(this)) {
			throw new ClassCastException("The local Graph has no objects of " + graphObjectClass.getName());
		}
		return graphObjectClass.cast(this);
	}

	@Override
	public String toString() {
		return "GraphObject" + state;
	}
}
