/*
 * Returns a Graph API object's "name" property as text, or null for a null object; String.valueOf
 * turns a null property into the string "null".
 */
package app.game;

import com.facebook.model.GraphObject;

final class UserNameExtractor implements GraphConverter<String> {
    private FacebookUser owner;

    UserNameExtractor(FacebookUser owner) {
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
