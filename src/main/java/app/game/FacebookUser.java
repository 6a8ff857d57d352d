/*
 * Builds a fixed snapshot of a Facebook Graph user in the constructor, reading every supported
 * property from the given GraphUser once. Plain properties become strings, installed and verified
 * become Booleans and timezone an Integer. List properties are mapped entry by entry through
 * GraphResponseParser.mapPropertyList, with a converter that receives this user. Nested objects
 * (age range, cover, currency, location, picture) are unpacked from their sub-objects. FieldParams
 * separately builds the Bundle that names which fields a Graph request should return.
 */
package app.game;

import android.os.Bundle;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONObject;

public final class FacebookUser {

	public static final class FieldParams {
		/**
		 * The field names in the FieldSet are joined with commas and stored under the "fields"
		 * key. This happens once, so names added to the set later are not included. Their order
		 * follows HashSet iteration, so it is not fixed.
		 */
		private FieldParams(final FieldSet parent) {
			params = new Bundle();
			final String f = GraphResponseParser.join(parent.fields.iterator(), ",");
			params.putString("fields", f);
		}

		public FieldParams(final FieldSet parent, final byte marker) {
			this(parent);
		}

		public final Bundle params;

		public static final class FieldSet {
			public HashSet fields = new HashSet();
		}
	}

	public FacebookUser(final GraphUser user) {
		this.user = user;

		// A string field is null only when user is null. For a present user, String.valueOf turns
		// a property the user lacks into the four-character text "null".
		id = user == null ? null : String.valueOf(user.getProperty("id"));
		name = user == null ? null : String.valueOf(user.getProperty("name"));
		firstName = user == null ? null : String.valueOf(user.getProperty("first_name"));
		middleName = user == null ? null : String.valueOf(user.getProperty("middle_name"));
		lastName = user == null ? null : String.valueOf(user.getProperty("last_name"));
		gender = user == null ? null : String.valueOf(user.getProperty("gender"));
		locale = user == null ? null : String.valueOf(user.getProperty("locale"));

		// The user may be null when it reaches mapPropertyList, as with the other list fields.
		languages = GraphResponseParser.mapPropertyList(user, "languages", new LanguageMapper(this));
		link = user == null ? null : String.valueOf(user.getProperty("link"));
		username = user == null ? null : String.valueOf(user.getProperty("username"));

		GraphObject tmp = user == null ? null : user.getPropertyAs("age_range", GraphObject.class);
		// ageRange stays null when age_range is absent; min and max are kept as strings.
		if (tmp != null) ageRange = new StringPair( tmp == null ? null : String.valueOf(tmp.getProperty("min")),
				tmp == null ? null : String.valueOf(tmp.getProperty("max")));
		thirdPartyId = user == null ? null : String.valueOf(user.getProperty("third_party_id"));

		installed = GraphResponseParser.getBooleanProperty(user, "installed");
		timezone = GraphResponseParser.getIntegerProperty(user, "timezone");
		updatedTime = user == null ? null : String.valueOf(user.getProperty("updated_time"));
		verified = GraphResponseParser.getBooleanProperty(user, "verified");
		bio = user == null ? null : String.valueOf(user.getProperty("bio"));
		birthday = user == null ? null : String.valueOf(user.getProperty("birthday"));

		tmp = user == null ? null : user.getPropertyAs("cover", GraphObject.class);
		// cover is always constructed, and it receives null when the user has no cover object.
		cover = new CoverPhoto(tmp);

		// The currency property must be a JSONObject or absent, or the cast throws
		// ClassCastException. opt gives null for a missing user_currency, which valueOf then turns
		// into "null".
		final JSONObject json_tmp = user == null ? null : (JSONObject) user.getProperty("currency");
		currency = json_tmp == null ? null : String.valueOf(json_tmp.opt("user_currency"));

		education = GraphResponseParser.mapPropertyList(user, "education", new EducationParser(this));
		email = user == null ? null : String.valueOf(user.getProperty("email"));
		hometown = user == null ? null : String.valueOf(user.getProperty("hometown"));

		tmp = user == null ? null : user.getPropertyAs("location", GraphObject.class);
		location = GraphUser2.fromGraphObject(tmp);

		political = user == null ? null : String.valueOf(user.getProperty("political"));
		favoriteAthletes = GraphResponseParser.mapPropertyList(user, "favorite_athletes", new UserNameExtractor(this));
		favoriteTeams = GraphResponseParser.mapPropertyList(user, "favorite_teams", new PageNameExtractor(this));

		tmp = user == null ? null : user.getPropertyAs("picture", GraphObject.class);
		// The URL sits two levels down at picture.data.url, and a missing level leaves pictureUrl
		// null.
		final JSONObject json_data = tmp == null ? null : (JSONObject) tmp.getProperty("data");
		pictureUrl = json_data == null ? null : String.valueOf(json_data.opt("url"));

		quotes = user == null ? null : String.valueOf(user.getProperty("quotes"));
		relationshipStatus = user == null ? null : String.valueOf(user.getProperty("relationship_status"));
		religion = user == null ? null : String.valueOf(user.getProperty("religion"));
		website = user == null ? null : String.valueOf(user.getProperty("website"));
		work = GraphResponseParser.mapPropertyList(user, "work", new WorkEntryMapper(this));
	}

	public String
	id,
	name,
	firstName,
	middleName,
	lastName,
	gender;
	private String locale;
	private ArrayList languages;
	private String link;
	private String username;

	private StringPair ageRange;
	private String thirdPartyId;
	private Boolean installed;
	private Integer timezone;
	private String updatedTime;
	private Boolean verified;
	private String bio;

	private String birthday;
	private CoverPhoto cover;
	private String currency;
	private ArrayList education;
	public String email;

	private String hometown;
	private GraphUser2 location;
	private String political;
	private ArrayList favoriteAthletes;
	private ArrayList favoriteTeams;

	public String pictureUrl;
	private String quotes;
	private String relationshipStatus;

	private String religion;
	private String website;
	private ArrayList work;

	private final GraphUser user;
}
