/*
 * Converts a Graph API object to its "name" property as text. A null object gives null, while a
 * null property becomes the string "null" through String.valueOf.
 */
package app.game;

import com.facebook.model.GraphObject;

final class PageNameExtractor implements GraphConverter<String> {
    private FacebookUser owner;

    PageNameExtractor(FacebookUser owner) {
        this.owner= owner;
    }

    @Override
    public final Object convert(GraphObject graphObject) {
        if (graphObject == null) {
            return null;
        }
        return String.valueOf(graphObject.getProperty("name"));
    }
}
