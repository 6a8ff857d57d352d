/*
 * Handles a click on a lobby table button: it reads a city index from the clicked actor's name and
 * its buy-in from the screen's cityChips, then picks a path by mode. On a WIFI connection it
 * stores city, hands and points in tableMap and starts a local server. With OFFLINE login it
 * either shows an entry popup or opens PlayScreen2 directly. Otherwise it checks the network and
 * sends a bot_data request whose callback continues the join. In every mode, too few chips brings
 * up a NotEnoughChipsDialog instead.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.HashMap;

public final class TableSelectListener extends ClickListener
{
    public LobbyScreen screen;

    TableSelectListener(LobbyScreen screen)
    {
        super();
        this.screen = screen;
    }

    /**
     * Static accessor returning the listener's screen, for code that holds only the listener.
     */
    public static LobbyScreen screenOf(TableSelectListener tableSelectListener)
    {
        return tableSelectListener.screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        // The click sound plays before any branch, including clicks that end in a not-enough-chips
        // dialog.
        if (LobbyScreen.getGame(screen).preferences.getBoolean(GameConstants.soundKey, true))
        {
            if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
            SoundManager.instance.playButtonClick();
        }
        // The target actor's name must hold the city index as a decimal string; a missing or
        // non-numeric name throws NumberFormatException.
        int cityIndex = Integer.parseInt(event.getTarget().getName());
        // For example, an actor named "2" uses cityChips[2] as the buy-in.
        long buyIn = screen.cityChips[cityIndex];

        if (LobbyScreen.getGame(screen).connectionType == GameContext.ConnectionType.WIFI)
        {
            // A buy-in exactly equal to the player's chips is allowed.
            if (buyIn <= LobbyScreen.getGame(screen).profile.chips)
            {
                // City is stored by enum name, while hands and points are stored as strings for
                // the server setup.
                LobbyScreen.getGame(screen).tableMap.put("city", LobbyScreen.City.values()[cityIndex].name());
                LobbyScreen.getGame(screen).tableMap.put("hand", String.valueOf(screen.getHands(screen)));
                LobbyScreen.getGame(screen).tableMap.put("points", String.valueOf(screen.getPoints(screen)));
                LobbyScreen.getGame(screen).roomState.label.setText("Creating Server...");
                LobbyScreen.getGame(screen).roomState.show(screen.stage);
                // The status popup is shown before startServer, so it is already visible while the
                // server is being created.
                LobbyScreen.getGame(screen).startServer();
            }
            else
            {
                new NotEnoughChipsDialog(LobbyScreen.getGame(screen), null, "Unfortunately you don't have enough \n chips to play on this table").show(LobbyScreen.getGame(screen).stage);
            }
        }
        else if (LobbyScreen.getGame(screen).loginMode == GameContext.LoginMode.OFFLINE)
        {
            // With the data-save preference on (default false), a PopupDialog carrying buy-in and
            // city handles entry, and no chip check happens here.
            if (LobbyScreen.getGame(screen).preferences.getBoolean(GameConstants.dataSaveKey, false))
            {
                new PopupDialog(LobbyScreen.getGame(screen), new TableEntryCallback(this, buyIn, cityIndex), (byte) 0).show(LobbyScreen.getGame(screen).stage);
            }
            else
            {
                if (buyIn <= LobbyScreen.getGame(screen).profile.chips)
                {
                    boolean first;
                    int hands = screen.getHands(screen);
                    // The first-play flag depends on the variant: a 10-hand game, otherwise a
                    // points game when points are positive, otherwise a hand game; each flag
                    // defaults to true, so an unset key shows the popup.
                    if (hands == 10)
                    {
                        first = LobbyScreen.getGame(screen).preferences.getBoolean(GameConstants.firstPlayedKey, true);
                    }
                    else if (screen.getPoints(screen) > 0)
                    {
                        first = LobbyScreen.getGame(screen).preferences.getBoolean(GameConstants.firstPointsPlayedKey, true);
                    }
                    else{
                        first = LobbyScreen.getGame(screen).preferences.getBoolean(GameConstants.firstHandPlayedKey, true);
                    }

                    if (first)
                    {
                        // On first play, a popup is shown whose FirstPlayCallback holds the buy-in
                        // and city index, instead of going straight to the table.
                        new PopupDialog(LobbyScreen.getGame(screen), new FirstPlayCallback(this, buyIn, cityIndex), screen.getHands(screen), screen.getPoints(screen)).show(LobbyScreen.getGame(screen).stage);
                    }
                    else{
                        // Later plays switch straight to the table screen with the same buy-in,
                        // city, hands and points.
                        LobbyScreen.getGame(screen).setScreen(new PlayScreen2(LobbyScreen.getGame(screen), buyIn, LobbyScreen.City.values()[cityIndex], false, screen.getHands(screen), screen.getPoints(screen)));
                    }
                }
                else
                {
                    new NotEnoughChipsDialog(LobbyScreen.getGame(screen), null, "Unfortunately you don't have enough \n chips to play on this table").show(LobbyScreen.getGame(screen).stage);
                }
            }
        }
        else {
            if (buyIn <= LobbyScreen.getGame(screen).profile.chips){
                // The chip check comes first, so a player without enough chips sees that dialog
                // even when offline.
                if (!LobbyScreen.getGame(screen).activity.isNetworkConnected())
                {
                    new PopupDialog(LobbyScreen.getGame(screen), true).show(LobbyScreen.getGame(screen).stage);
                    // This return skips event.handle(), so this is the only path that leaves the
                    // event unhandled.
                    return;
                }
                else
                {
                    {
                        LobbyScreen.getGame(screen).roomState.label.setText("Joining Table...");
                        // The status popup is cleared and re-shown so it displays the joining
                        // text.
                        LobbyScreen.getGame(screen).roomState.clear();
                        LobbyScreen.getGame(screen).roomState.show(LobbyScreen.getGame(screen).stage);
                        GameContext game = LobbyScreen.getGame(screen);
                        ServerResponseCallback callback = new ServerResponseCallback(this, cityIndex, buyIn);
                        String url = GameContext.getServerUrl();

                        HashMap data = new HashMap();
                        data.put("id", game.profile.id);
                        data.put("method", "bot_data");

                        // The request posts JSON with the profile id and method "bot_data" to
                        // GetDetails.php; ServerResponseCallback receives the city index and
                        // buy-in so it can continue the join when the reply arrives.
                        game.webService.sendRequest(url + "GetDetails.php", game.gson.toJson(data), callback);
                    }
                }
            }
            else
            {
                new NotEnoughChipsDialog(LobbyScreen.getGame(screen), null, "Unfortunately you don't have enough \n chips to play on this table").show(LobbyScreen.getGame(screen).stage);
            }
        }
        event.handle();
    }
}
