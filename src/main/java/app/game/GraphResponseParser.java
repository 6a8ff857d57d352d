/*
 * Static helpers over the Facebook SDK's Response and GraphObject and org.json values.
 * parseResponse dispatches on the requested reflection Type to parseList or getGraphObjectAs,
 * parseList and mapPropertyList walk JSONArray values, and the typed getters all go through
 * getText and then parse its text.
 */
package app.game;

import com.facebook.Response;
import com.facebook.model.GraphObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads Graph API answers: the "data" list of a response, one object of a given type, a list
 * property mapped item by item, and typed single properties. Absent or unreadable values give
 * null.
 */
public final class GraphResponseParser {

	private GraphResponseParser() {
	}

	/** Joins the items with the separator, e.g. {id, name} and "," give "id,name". */
	public static String join(Iterator iterator, String separator) {
		// An empty iterator gives an empty string; a null item is appended as "null".
		StringBuilder text = new StringBuilder();
		while (iterator.hasNext()) {
			text.append(iterator.next());
			if (iterator.hasNext()) {
				text.append(separator);
			}
		}
		return text.toString();
	}

	/** The items of the response's "data" list as itemClass, or null on an error or no list. */
	public static <T extends GraphObject> List<T> parseList(Response response, Class<T> itemClass) {
		// Failure gives null rather than an empty list, so callers can tell a failed request from
		// one with no items.
		if (response == null || response.getError() != null || response.getGraphObject() == null) {
			return null;
		}
		Object data = response.getGraphObject().getProperty("data");
		if (!(data instanceof JSONArray)) {
			return null;
		}
		JSONArray array = (JSONArray) data;
		// Sized to the array, but entries that are not JSON objects are skipped: [obj, 5, obj]
		// gives two items.
		List<T> list = new ArrayList<T>(array.length());
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (item != null) {
				list.add(GraphObject.Factory.create(item, itemClass));
			}
		}
		return list;
	}

	/** The response as type: a List of Graph objects from "data", else one Graph object. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T> T parseResponse(Response response, Type type) {
		// Only a parameterized type whose raw type is exactly List takes the list route;
		// List<GraphUser>, for example, becomes parseList with GraphUser.class, while
		// ArrayList<...> or a plain Class goes to getGraphObjectAs.
		if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == List.class) {
			Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
			// The item type must be a plain Class, or the cast throws ClassCastException.
			return (T) parseList(response, (Class) itemType);
		}
		return (T) response.getGraphObjectAs((Class) type);
	}

	/** Each object of the list property through the converter; null if there is no such list. */
	public static ArrayList mapPropertyList(GraphObject graphObject, String property, GraphConverter converter) {
		if (graphObject == null) {
			return null;
		}
		Object value = graphObject.getProperty(property);
		if (!(value instanceof JSONArray)) {
			return null;
		}
		JSONArray array = (JSONArray) value;
		ArrayList list = new ArrayList(array.length());
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			// Unlike parseList, non-object entries are kept and reach the converter as null, so
			// the result has one element per array entry.
			list.add(converter.convert(item == null ? null : GraphObject.Factory.create(item)));
		}
		return list;
	}

	public static Boolean getBooleanProperty(GraphObject graphObject, String property) {
		String value = getText(graphObject, property);
		// Boolean.valueOf gives true only for "true" in any case; any other text, such as "1",
		// gives false.
		return value == null ? null : Boolean.valueOf(value);
	}

	public static Integer getIntegerProperty(GraphObject graphObject, String property) {
		String value = getText(graphObject, property);
		try {
			// Text such as "3.5", or a number beyond int range, fails to parse and gives null
			// instead of throwing.
			return value == null ? null : Integer.valueOf(value);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static Long getLongProperty(GraphObject graphObject, String property) {
		String value = getText(graphObject, property);
		try {
			return value == null ? null : Long.valueOf(value);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static Double getDoubleProperty(GraphObject graphObject, String property) {
		String value = getText(graphObject, property);
		try {
			return value == null ? null : Double.valueOf(value);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** The id and name of the object held in the property (e.g. "from", "employer"). */
	public static GraphUser2 getIdNameProperty(GraphObject graphObject, String property) {
		return GraphUser2.fromGraphObject(graphObject == null ? null : graphObject.getPropertyAs(property, GraphObject.class));
	}

	private static String getText(GraphObject graphObject, String property) {
		Object value = graphObject == null ? null : graphObject.getProperty(property);
		// JSONObject.NULL is org.json's marker for a JSON null, so {"x": null} reads as absent.
		if (value == null || JSONObject.NULL.equals(value) || "".equals(value)) {
			return null;
		}
		// Numbers and booleans become text here, which the typed getters parse back.
		return String.valueOf(value);
	}
}
