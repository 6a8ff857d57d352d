/*
 * Turns a Facebook GraphObject into a CoverPhoto.Photo by reading its height, width and source
 * properties.
 */
package app.game;

import com.facebook.model.GraphObject;

final class GraphMediaParser implements GraphConverter<CoverPhoto.Photo> {
    private CoverPhoto owner;

    GraphMediaParser(CoverPhoto coverPhoto) {
        owner = coverPhoto;
    }

    @Override
    public final Object convert(GraphObject graphObject) {
        final CoverPhoto.Photo photo = new CoverPhoto.Photo();
        // The integer properties are read through GraphResponseParser even when graphObject is
        // null.
        photo.height = GraphResponseParser.getIntegerProperty(graphObject, "height");
        photo.width = GraphResponseParser.getIntegerProperty(graphObject, "width");
        String source = null;
        // source stays null only when graphObject itself is null. Otherwise String.valueOf turns a
        // null property into the text "null".
        if (graphObject != null) {
            source = String.valueOf(graphObject.getProperty("source"));
        }
        photo.source = source;

        return photo;
    }
}
