/*
 * Declares a conversion from a Facebook GraphObject to a plain Object.
 */
package app.game;

import com.facebook.model.GraphObject;

public interface GraphConverter<T> {
    Object convert(GraphObject graphObject);
}
