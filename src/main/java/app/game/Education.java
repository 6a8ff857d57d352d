/*
 * Builds an education record from a Graph API object. School, degree and year are each read from
 * the "name" field of a nested JSON object. Concentrations and companions are filled by
 * GraphResponseParser, through mapper objects bound to this instance. Type is the string form of a
 * top-level property. A null response leaves school, degree, year and type null.
 */
package app.game;

import com.facebook.model.GraphObject;

import java.util.ArrayList;

import org.json.JSONObject;

public final class Education {
   private String school;
   private String year;
   private String degree;
   private ArrayList concentrations;
   
   private ArrayList withPeople;
   private String type;

   Education(GraphObject response) {
       String school = null;
       // The cast requires the property to be a JSONObject when present; any other value type
       // throws ClassCastException here.
       JSONObject schoolProperty = response == null ? null : (JSONObject) response.getProperty("school");
       if (schoolProperty != null) {
           // String.valueOf turns a missing "name" into the text "null". Only an absent school
           // object leaves the field as a real null.
           school = String.valueOf(schoolProperty.opt("name"));
       }
       this.school = school;
       String degree = null;
       JSONObject degreeProperty = response == null ? null : (JSONObject) response.getProperty("degree");
       if (degreeProperty != null) {
           degree = String.valueOf(degreeProperty.opt("name"));
       }
       this.degree = degree;
       
       String year = null;
       JSONObject yearProperty = response == null ? null : (JSONObject) response.getProperty("year");
       if (yearProperty != null) {
           year = String.valueOf(yearProperty.opt("name"));
       }
       this.year = year;
       
       this.concentrations = GraphResponseParser.mapPropertyList(response, "concentration", new ConcentrationMapper(this));
       this.withPeople = GraphResponseParser.mapPropertyList(response, "with", new WithPeopleMapper(this));
       
       // Type is read directly rather than from a nested object. A missing property also becomes
       // the text "null".
       this.type = response == null ? null : String.valueOf(response.getProperty("type"));
   }
}
