package app.game;

/**
 * A Facebook friend as the invite list shows it: id, names and picture URL (avatar).
 */
public final class PlayerProfile {
    public String id;
    public String name;
    public String firstName;
    private String middleName;
    public String lastName;
    public String avatar;

    public PlayerProfile(String id, String name, String firstName, String middleName, String lastName, String avatar) {
        this.id = id;
        this.name = name;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.avatar = avatar;
    }
}
