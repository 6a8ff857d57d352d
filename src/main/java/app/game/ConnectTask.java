/*
 * Logs the player in through a social network. It reads the saved network name and picks an id
 * prefix and a status label from it. It then shows the label and calls game.login with the
 * prefixed id and a ConnectResponseHandler, which carries the id and the start time.
 */
package app.game;

final class ConnectTask implements Runnable {
    final HomeScreen owner;
    private final String userId;
    private final String name;
    private final String avatarUrl;
    private final String gender;
    private final String email;

    ConnectTask(HomeScreen owner, String userId, String name, String avatarUrl, String gender, String email )
    {
        this.owner = owner;
        this.userId = userId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
        this.email = email;
    }

    @Override
    public final void run()
    {
        String connectionLabel;
        String socialNetworkName = this.owner.game.preferences.getString(GameConstants.socialNetworkNameKey);
        String idPrefix;

        // Names are compared ignoring case. Any name other than googleplus or twitter falls
        // through to the FB prefix.
        if (socialNetworkName.compareToIgnoreCase("googleplus") == 0) {
            idPrefix = "GP";
            connectionLabel = "Connecting As " + " Google+...";
        } else if (socialNetworkName.compareToIgnoreCase("twitter") == 0) {
            idPrefix = "TW";
            connectionLabel = "Connecting As " + " Twitter...";
        } else {
            idPrefix = "FB";
            connectionLabel = "Connecting As " + " Facebook...";
        }
        this.owner.game.roomState.connectingLabel.setText(connectionLabel);
        // The server sees the prefix joined to the network user id. For example, "TW" and "12345"
        // give "TW12345".
        final String customId = idPrefix + this.userId;
        // Taken just before login and passed to the handler together with the same id.
        final long currentTimeMillis = System.currentTimeMillis();
        this.owner.game.login(this.name,customId,this.avatarUrl,this.gender,this.email,true,new ConnectResponseHandler(this, customId, currentTimeMillis ));
    }
}
