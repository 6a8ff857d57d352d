package app.game;

/**
 * Holder for profile fields. Only the names and the picture URL are readable from outside.
 */
public final class PlayerProfile {
    public String firstName;
    public String lastName;
    private String gender;
    private String locale;
    private String timezone;
    public String pictureUrl;

    public PlayerProfile(String firstName, String lastName, String gender, String locale, String timezone, String pictureUrl) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.locale = locale;
        this.timezone = timezone;
        this.pictureUrl = pictureUrl;
    }
}
