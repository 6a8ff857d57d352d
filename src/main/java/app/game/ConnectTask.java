package app.game;

/**
 * Logs in through the social network saved in preferences. It passes a prefixed id and the start
 * time to the response handler.
 */
final class ConnectTask implements Runnable {
    final HomeScreen owner;
    private final String userId;
    private final String token;
    private final String avatarUrl;
    private final String secret;
    private final String extra;

    ConnectTask(HomeScreen owner, String userId, String token, String avatarUrl, String secret, String extra )
    {
        this.owner = owner;
        this.userId = userId;
        this.token = token;
        this.avatarUrl = avatarUrl;
        this.secret = secret;
        this.extra = extra;
    }

    @Override
    public final void run()
    {
        String connectionLabel;
        // libGDX returns "" for a missing key, which leads to the Facebook branch.
        String socialNetworkName = this.owner.game.preferences.getString(GameConstants.socialNetworkNameKey);
        String assetPrefix;

        // Compares case-insensitively. Any unrecognised name is treated as Facebook.
        if (socialNetworkName.compareToIgnoreCase("googleplus") == 0) {
            assetPrefix = String.valueOf("") + "GP";
            connectionLabel = String.valueOf("Connecting As ") + " Google+...";
        } else if (socialNetworkName.compareToIgnoreCase("twitter") == 0) {
            assetPrefix = String.valueOf("") + "TW";
            connectionLabel = String.valueOf("Connecting As ") + " Twitter...";
        } else {
            assetPrefix = String.valueOf("") + "FB";
            connectionLabel = String.valueOf("Connecting As ") + " Facebook...";
        }
        this.owner.game.roomState.connectingLabel.setText(connectionLabel);
        // The prefix makes the id network-specific. For example, Twitter with userId "123" gives
        // "TW123".
        final String szCustomId = String.valueOf(assetPrefix) + this.userId;
        // Taken before login, so the handler gets the request's start time.
        final long currentTimeMillis = System.currentTimeMillis();
        this.owner.game.login(this.token,szCustomId,this.avatarUrl,this.secret,this.extra,true,new ConnectResponseHandler(this, szCustomId, currentTimeMillis ));
    }
}
