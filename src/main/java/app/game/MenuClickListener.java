/*
 * Routes clicks on lobby widgets to actions by testing the clicked actor's name for substrings.
 * The click sound plays first when the sound preference is on (default true); the shared
 * SoundManager is created lazily if needed. Most branches open a dialog or screen on the game
 * stage. The Wi-Fi branch resets session state and builds a three-button modal. The profile branch
 * fills the lobby's profile panel fields before showing it. Every click, matched or not, ends by
 * marking the event handled.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class MenuClickListener extends ClickListener {
    LobbyScreen lobby;

    MenuClickListener(LobbyScreen lobby) {
        this.lobby = lobby;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        final GameContext game = LobbyScreen.getGame(lobby);
        if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null)
                SoundManager.instance = new SoundManager();
            SoundManager.instance.playButtonClick();
        }
        Actor target = event.getTarget();
        String name = target.getName();
        // When the target itself is unnamed, its parent's name decides the branch.
        if (name == null)
            name = event.getTarget().getParent().getName();
        // Tests run in order with case-sensitive contains, so the first matching substring wins.
        // For example, a name holding both "shop" and "chips" takes the shop branch, and "Free
        // Chip" never matches "chips".
        if (name.contains("play now")) {
            // Play now clears any connection type before the wheel list becomes the active group
            // and its points panel is shown.
            game.connectionType = null;
            lobby.activeGroup = lobby.wheelList;
            lobby.showPointsPanel(lobby.wheelList);
        } else if (name.contains("wifi")) {
            // start a fresh session before joining over Wi-Fi
            game.playerIndex = 0;
            // The animation manager is replaced and the map reinitialised before the round is
            // marked as joining over Wi-Fi.
            game.animationManager = new TweenSetup();
            game.initMap();
            game.roundState = GameContext.RoundState.JOINNING;
            game.connectionType = GameContext.ConnectionType.WIFI;
            ModalStage stage = new ModalStage(lobby, game.timerFont, Color.WHITE);
            Drawable bgRegion = game.getDrawable2("bg/pop_back");
            Image confirmBg = new Image(bgRegion);
            // The 450 by 250 box is then centred on (400, 240), so it spans x 175 to 625 and y 115
            // to 365. The message and all three buttons fall inside it.
            confirmBg.setBounds(0, 0, 450, 250);
            confirmBg.setPosition(400, 240, Align.center);
            stage.addActor(confirmBg);
            stage.addListener(new OutsideCloseListener(lobby, confirmBg, stage));

            Label messageLabel = new Label("What   would   you   like   to   do?",
                    new Label.LabelStyle(game.chipsFont, Color.valueOf("ffc318ff")));
            messageLabel.setPosition(400, 315, Align.center);
            stage.addActor(messageLabel);

            // One style object is shared by all three buttons, so changing it changes every one of
            // them.
            ImageTextButton.ImageTextButtonStyle buttonStyle = new ImageTextButton.ImageTextButtonStyle();
            buttonStyle.up = game.getDrawable2("button_bg");
            buttonStyle.font = game.timerFont;
            buttonStyle.fontColor = new Color(1, 0.6f, 0, 1);

            ImageTextButton btn1 = new ImageTextButton("Create New Table", buttonStyle);
            btn1.setOrigin(Align.center);
            btn1.setSize(200, 40);
            // The buttons are centred at y 260, 205 and 150, 55 pixels apart, each 200 by 40.
            btn1.setPosition(400, 260, Align.center);
            stage.addActor(btn1);
            btn1.addListener(new ConfirmClickListener2(lobby, stage));

            ImageTextButton btn2 = new ImageTextButton("Join Table", buttonStyle);
            btn2.setOrigin(Align.center);
            btn2.setSize(200, 40);
            btn2.setPosition(400, 205, Align.center);
            btn2.addListener(new ConnectClickListener(lobby, stage));
            stage.addActor(btn2);

            ImageTextButton btn3 = new ImageTextButton("Share", buttonStyle);
            btn3.setSize(200, 40);
            stage.addActor(btn3);
            btn3.setPosition(400, 150, Align.center);
            btn3.addListener(new ShareClickListener(lobby, stage));
            stage.addActor(btn3);

            stage.show(lobby.game.stage);
        } else if (name.contains("play_friends")) {
            lobby.game.activity.showToast("Comming Soon...");
        } else if (name.contains("Free Chip")) {
            new InviteScreen(game).show(lobby.game.stage);
        } else if (name.contains("shop")) {
            new ShopPanel(game).show(lobby.game.stage);
        } else if (name.contains("back")) {
            lobby.onUpdate();
        } else if (name.contains("money")) {
            new StoreScreen3(game).show(lobby.game.stage);
        } else if (name.contains("chips")) {
            new ShopScreen(game).show(lobby.game.stage);
        } else if (name.contains("invite")) {
            new InviteDialog(game, InviteDialog.PopupType.INVITE).show(lobby.game.stage);
        } else if (name.contains("profile")) {
            // The profile branch copies the current profile into the lobby's reusable panel before
            // showing it, rather than building a new one.
            ProfileScreen panel = lobby.profileScreenPlaceholder;
            panel.xp = panel.resources.profile.xp;
            if (panel.resources.loginMode != GameContext.LoginMode.OFFLINE) {
                panel.accountId = panel.resources.profile.id;
                // Online accounts keep only the part of the profile id after its first five
                // characters; offline players get a null id.
                panel.accountId = panel.accountId.substring(5);
            } else {
                panel.accountId = null;
            }
            // The previous level's threshold comes from level - 1 and the next from level.
            // Progress is the share of that span already earned.
            panel.level = XpUtil.rankIndex(panel.xp);
            panel.prevLevelXp = XpUtil.thresholdForLevel(panel.level - 1);
            panel.nextLevelXp = XpUtil.thresholdForLevel(panel.level);
            panel.levelXpRange = panel.nextLevelXp - panel.prevLevelXp;
            panel.xpIntoLevel = panel.xp - panel.prevLevelXp;
            panel.levelProgress = panel.xpIntoLevel / panel.levelXpRange * 100.0;
            panel.gamesLabel.setText(panel.resources.profile.game_won + "/" + panel.resources.profile.game_played);
            panel.name = panel.resources.profile.name;
            // Win percentage keeps one decimal by truncation, not rounding. For example, 3 won of
            // 7 gives about 42.857 and shows "42.8". With no games played the default "0.0" avoids
            // dividing by zero.
            String winPercent = "0.0";
            if (panel.resources.profile.game_played != 0) {
                winPercent = "" + (float) panel.resources.profile.game_won / panel.resources.profile.game_played * 100.0F;
            }
            if (winPercent.contains(".")) {
                try {
                    winPercent = winPercent.substring(0, winPercent.indexOf('.') + 2);
                } catch (Exception e) {
                }
            }
            panel.winPercentLabel.setText(winPercent + "%");
            lobby.profileScreenPlaceholder.show(game.stage);
        } else if (name.contains("wheel")) {
            new RewardState(game).show(lobby.game.stage);
        } else if (name.contains("poker")) {
            // Each game branch hands a package constant to the lobby's launcher.
            LobbyScreen.launchPackage(lobby, GameConstants.pokerPackage);
        } else if (name.contains("card29")) {
            LobbyScreen.launchPackage(lobby, GameConstants.twentyNinePackage);
        } else if (name.contains("teenpati")) {
            LobbyScreen.launchPackage(lobby, GameConstants.teenPattiPackage);
        } else if (name.contains("callbreak")) {
            LobbyScreen.launchPackage(lobby, GameConstants.callBreakPackage);
        } else if (name.contains("blackjack")) {
            LobbyScreen.launchPackage(lobby, GameConstants.blackjackPackage);
        } else if (name.contains("setting")) {
            // The settings icon is hidden before the settings screen opens. The screen receives a
            // listener built on this click listener.
            lobby.settingsImage.setVisible(false);
            new SettingsScreen(LobbyScreen.getGame(lobby), new DialogVisibilityListener(this))
                    .show(LobbyScreen.getGame(lobby).stage);
        } else if (name.contains("offline/online")) {
            new PopupDialog(LobbyScreen.getGame(lobby), new ReconnectListener(this))
                    .show(LobbyScreen.getGame(lobby).stage);
        }
        event.handle();
    }

}
