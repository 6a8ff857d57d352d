/*
 * Turns one graph object into its name as text.
 */
package app.game;

import com.facebook.model.GraphObject;

/**
 * One entry of an education's "concentration" list: its name.
 */
final class ConcentrationMapper implements GraphConverter<String> {
	private Education owner;

	ConcentrationMapper(Education owner) {
		this.owner = owner;
	}

	@Override
	public final Object convert(GraphObject graphObject) {
		// A missing name becomes the text "null" through String.valueOf, not a null reference.
		return graphObject == null ? null : String.valueOf(graphObject.getProperty("name"));
	}
}
