/*
 * Constants may be renamed freely, but the strings returned by getValue must keep their exact
 * spelling, since they name the permissions.
 */
package app.game;

/**
 * The Facebook permissions the app asks for. getValue is the Graph API name; getType tells
 * whether it is requested with the read or the publish permissions.
 */
public enum FacebookPermission {
	PUBLIC_PROFILE("public_profile", Type.READ),
	EMAIL("email", Type.READ),
	USER_LIKES("user_likes", Type.READ),
	/**
	 * The only PUBLISH entry, so filtering by getType() for PUBLISH yields just this one.
	 */
	PUBLISH_ACTION("publish_actions", Type.PUBLISH),
	USER_ABOUT_ME("user_about_me", Type.READ),
	USER_FRIENDS("user_friends", Type.READ);

	public enum Type {
		READ, PUBLISH
	}

	private final String value;
	private final Type type;

	FacebookPermission(String value, Type type) {
		this.value = value;
		this.type = type;
	}

	public final String getValue() {
		return value;
	}

	public final Type getType() {
		return type;
	}
}
