/*
 * Copies a place's id and name, plus the address and coordinates from its nested location object,
 * out of a Graph object when the place is constructed. It has no other methods.
 */
package app.game;

import com.facebook.model.GraphObject;

public final class PlaceInfo {

	PlaceInfo(final GraphObject object) {
		// A null object returns at once, leaving every field null.
		if (object == null) {
			return;
		}

		placeId = object == null ? null : String.valueOf(object.getProperty("id"));
		placeName = object == null ? null : String.valueOf(object.getProperty("name"));

		// Without a location object the address strings stay null. Zip and the coordinates are
		// read as Integer and Double through GraphResponseParser helpers.
		final GraphObject location = object == null ? null : object.getPropertyAs("location", GraphObject.class);
		street = location == null ? null : String.valueOf(location.getProperty("street"));
		city = location == null ? null : String.valueOf(location.getProperty("city"));
		country = location == null ? null : String.valueOf(location.getProperty("country"));

		zip = GraphResponseParser.getIntegerProperty(location, "zip");
		state = location == null ? null : String.valueOf(location.getProperty("state"));
		latitude = GraphResponseParser.getDoubleProperty(location, "latitude");
		longitude = GraphResponseParser.getDoubleProperty(location, "longitude");
	}

	private String placeId;
	private String placeName;
	private String street;
	private String city;
	private String country;
	private Integer zip;
	private String state;
	private Double latitude;
	private Double longitude;
}
