/*
 * Puts the lobby into offline mode. It clears the room state, turns the online button into Go
 * Online, points the avatar widget at the freshly loaded profile, then refreshes the bet panel.
 */
package app.game;

/**
 * Switches the lobby to offline mode; the button then offers Go Online.
 */
final class OfflineModeRunnable implements Runnable {
    private LobbyScreen owner;

    OfflineModeRunnable(LobbyScreen owner) {
        this.owner= owner;
    }

    @Override
    public final void run() {
        owner.game.roomState.clear();
        owner.onlineButton.getStyle().imageUp=
                owner.game.getDrawable2("go_online");
        owner.onlineButton.setText("Go Online");
        owner.game.loginMode= GameContext.LoginMode.OFFLINE;
        // The local profile is loaded before the avatar is pointed at it.
        owner.game.loadProfile();
        AvatarWidget avatarWidget= owner.profileWidget;
        avatarWidget.profile= owner.game.profile;
        avatarWidget.imageUrl= avatarWidget.profile.img_url;
        // When the game is ready, the city panel is rebuilt. Otherwise bets are fixed at 10 to 100
        // and the city panel is shown directly.
        if (owner.game.isReady) {
            owner.rebuildCityPanel();
        } else {
            owner.minBet= 10;
            owner.maxBet= 100;
            owner.showCityPanel(owner.cityPanel);
        }
    }
}
