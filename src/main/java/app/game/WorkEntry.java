package app.game;

import com.facebook.model.GraphObject;

import org.json.JSONObject;

/**
 * A null graph object leaves position, description and dates null.
 */
public final class WorkEntry {
    private GraphUser2 employer;
    private GraphUser2 location;
    private String position;
    private String description;
    private String startDate;
    private String endDate;

    WorkEntry(final GraphObject graphObj0) {
        employer= GraphResponseParser.getIdNameProperty(graphObj0, "employer");
        location= GraphUser2.fromGraphObject(
                graphObj0 == null ? null : graphObj0.getPropertyAs("location", GraphObject.class));
        JSONObject jPosObject= null;
        if (graphObj0 != null) {
            // position must be a JSONObject here, or the cast fails; without it position stays
            // null.
            jPosObject= (JSONObject) graphObj0.getProperty("position");
        }
        if (jPosObject != null) {
            position= String.valueOf(jPosObject.opt("name"));
        }
        // String.valueOf turns a missing property into the text "null".
        description=
                graphObj0 == null ? null : String.valueOf(graphObj0.getProperty("description"));
        startDate=
                graphObj0 == null ? null : String.valueOf(graphObj0.getProperty("start_date"));
        endDate= graphObj0 == null ? null : String.valueOf(graphObj0.getProperty("end_date"));
    }
}
