/*
 * Holds one work-history entry read from a Graph API object: employer and location as GraphUser2
 * values, plus position name, description, and start and end dates as strings.
 */
package app.game;

import com.facebook.model.GraphObject;

import org.json.JSONObject;

public final class WorkEntry {
    private GraphUser2 employer;
    private GraphUser2 location;
    private String position;
    private String description;
    private String startDate;
    private String endDate;

    /**
     * A null graphObject is passed straight to getIdNameProperty and as null to fromGraphObject,
     * and every string field then stays null.
     */
    WorkEntry(final GraphObject graphObject) {
        employer= GraphResponseParser.getIdNameProperty(graphObject, "employer");
        location= GraphUser2.fromGraphObject(
                graphObject == null ? null : graphObject.getPropertyAs("location", GraphObject.class));
        JSONObject positionObject= null;
        if (graphObject != null) {
            positionObject= (JSONObject) graphObject.getProperty("position");
        }
        if (positionObject != null) {
            // String.valueOf turns a missing name into the string "null"; position stays null only
            // when there is no position object.
            position= String.valueOf(positionObject.opt("name"));
        }
        description=
                graphObject == null ? null : String.valueOf(graphObject.getProperty("description"));
        startDate=
                graphObject == null ? null : String.valueOf(graphObject.getProperty("start_date"));
        endDate= graphObject == null ? null : String.valueOf(graphObject.getProperty("end_date"));
    }
}
