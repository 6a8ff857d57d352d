/*
 * Graph converter that turns each raw graph object into a GraphUser2.
 */
package app.game;

import com.facebook.model.GraphObject;

/**
 * One entry of an education's "with" list: the person's id and name.
 */
final class WithPeopleMapper implements GraphConverter<GraphUser2> {
	private Education owner;

	WithPeopleMapper(Education owner) {
		this.owner = owner;
	}

	@Override
	public final Object convert(GraphObject graphObject) {
		// The result is returned as Object, as the converter method declares.
		return GraphUser2.fromGraphObject(graphObject);
	}
}
