/*
 * Holds the id and name read from a Facebook GraphObject.
 */
package app.game;

import com.facebook.model.GraphObject;

public final class GraphUser2
{
    private String userId;
    private String userName;

    public static GraphUser2 fromGraphObject(GraphObject graphObject) {
        final GraphUser2 graphUser2;

        graphUser2 = new GraphUser2();
        // A null graph object gives an instance with both fields null. Otherwise String.valueOf
        // turns a missing value into the text "null".
        if(graphObject == null) {
            return graphUser2;
        }
        graphUser2.userId = String.valueOf(graphObject.getProperty("id"));
        graphUser2.userName = String.valueOf(graphObject.getProperty("name"));
        return graphUser2;
    }
}
