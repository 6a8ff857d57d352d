/*
 * Builds a profile popup in one of two ways. The first constructor shows a centred overlay with a
 * close cross; when mode is non-null, it starts a delayed tween whose callback gets the overlay,
 * cross, mode and remaining value. The second constructor fills the dialog from ProfileData
 * through buildContent: avatar, chip bar, stat labels, four copies of the favourite deck back, up
 * to four earned achievement icons, and view-more and close buttons. buildContent loads the level
 * bar sprites into fields that the static drawLevelBar later draws, so buildContent must run
 * before any drawing.
 */
package app.game;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.pelrezo.hearts.model.ProfileData;

public final class ProfileDialog extends BaseScreen {
    public ProfileDialog(GameContext game, String mode, long remaining) {
        super(game.font20, Color.WHITE);

        BitmapFont adFont = game.font20;
        // The colour is set on the game's shared font20 object itself, so any other user of that
        // font sees the change.
        adFont.setColor(Color.valueOf("ffc318ff"));

        Drawable bg = game.getDrawable2("bg/profileMinBg");
        Overlay overlay = new Overlay(this, bg, adFont);
        overlay.setPosition(GameConstants.screenWidth / 2, GameConstants.screenHeight / 2,
                Align.center);
        addActor(overlay);

        Image cross = new Image(game.getDrawable2("CROSS_NF"));
        // With the background centred on screen, half its width and height past the centre reaches
        // its top-right corner. The cross sits 30 pixels in from each edge.
        cross.setPosition(GameConstants.screenWidth / 2 + bg.getMinWidth() / 2f - 30,
                GameConstants.screenHeight / 2 + bg.getMinHeight() / 2f - 30);
        addActor(cross);
        cross.addListener(new ProfileCloseListener(this, game, null));

        if (mode != null) {
            // The tween has a null target and a delay of 1. Its callback carries the overlay,
            // cross, mode and remaining value.
            Tween.to(null, 100, 0.5f).delay(1f).target(0f).setCallback(
                    new RewardCallback(this, overlay, cross, game, mode, remaining))
                    .start(game.animationManager.tweenManager);
        }
    }

    public ProfileDialog(GameContext game, ProfileData data, CloseListener listener) {
        super(game.font20, Color.WHITE);
        buildContent(game, data, listener);
    }

    /**
     * This re-runs buildContent with no close listener. buildContent only adds actors, so earlier
     * content stays unless removed elsewhere.
     */
    static void rebuildContent(ProfileDialog dialog, GameContext game, ProfileData data) {
        dialog.buildContent(game, data, null);
    }

    final void buildContent(GameContext game, ProfileData data, CloseListener listener) {
        Table root = new Table();
        // The root table covers the whole screen, and the profile card is its single cell.
        root.setBounds(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);
        addActor(root);

        Table profile = new Table();
        profile.align(Align.top);
        Drawable bg = game.getDrawable2("bg/profileMinBg");
        profile.setBackground(bg);
        root.add(profile);

        Image achi = new Image(game.getDrawable2("bg/achibox"));
        achi.setPosition(310, 20);
        profile.addActor(achi);
        String pName = data.name;
        long xp = data.xp;
        int lvIndex = XpUtil.rankIndex(xp);
        double prev = XpUtil.thresholdForLevel(lvIndex - 1);
        double nxt = XpUtil.thresholdForLevel(lvIndex);
        // For example, thresholds 1000 and 2000 with 1500 xp give (1500 - 1000) / (2000 - 1000) *
        // 100 = 50.0.
        double prog = (xp - prev) / (nxt - prev) * 100;
        BitmapFont titleFont = game.chipsFont;
        BitmapFont levelFont = game.offerListFont;
        // These sprites are read by drawLevelBar, which fails if they were never loaded here.
        levelBar = game.getSprite2("level bar");
        levelMid = game.getSprite2("level_green_mid");
        levelEnd = game.getSprite2("level_green_end");
        AvatarWidget avatar = new LevelAvatarWidget(this, data, game, titleFont, pName,
                levelFont, lvIndex, prog);
        avatar.setPosition(100, 215);
        profile.addActor(avatar);

        BitmapFont chipsFont = game.dialogFont;
        Image chipbar = new ChipsImage2(this, game.getDrawable2("chip_bar"), chipsFont, data);
        chipbar.setPosition(20, 80);
        profile.addActor(chipbar);

        Label.LabelStyle st = new Label.LabelStyle();
        st.font = game.font20;
        st.fontColor = Color.WHITE;
        Label rankLabel = new Label("Rank", st);
        rankLabel.setPosition(320, 300);
        profile.addActor(rankLabel);
        Label gameWon = new Label("Game Won", st);
        gameWon.setPosition(320, 260);
        profile.addActor(gameWon);
        Label winPcntg = new Label("Win Percentage", st);
        winPcntg.setPosition(320, 220);
        profile.addActor(winPcntg);
        Label.LabelStyle st2 = new Label.LabelStyle();
        st2.font = game.font20;
        st2.fontColor = Color.valueOf("ffc318ff");
        Label rank2 = new Label(XpUtil.rankName(xp), st2);
        rank2.setPosition(520, 300);
        profile.addActor(rank2);
        Label game_won = new Label(data.game_won + "/" + data.game_played, st2);
        game_won.setPosition(520, 260);
        profile.addActor(game_won);
        String winPercent = "0.0";
        if (data.game_played != 0) {
            // For example, 1 won of 3 gives about 33.333 and is cut to "33.3" below, while 5 of 8
            // gives 62.5.
            winPercent = "" + (data.game_won / (float) data.game_played) * 100;
        }
        if (winPercent.contains(".")) {
            try {
                winPercent = winPercent.substring(0, winPercent.indexOf('.') + 2);
            } catch (Exception e) {
            }
        }
        Label win2 = new Label(winPercent + "%", st2);
        win2.setPosition(520, 220);
        profile.addActor(win2);
        String favDeck = data.currentDeck;
        // A new Skin is built over the card-back atlas each time, and the region is looked up as
        // the deck name plus "_back".
        Drawable deck = new Skin(CardAssets.assets.get("data/atlas/cardBacks.atlas", TextureAtlas.class))
                .getDrawable(favDeck + "_back");
        Image i1 = new Image(deck);
        Image i2 = new Image(deck);
        Image i3 = new Image(deck);
        Image i4 = new Image(deck);
        // The four 35 by 44 backs step 35 pixels apart from x 30, so they sit edge to edge up to x
        // 170.
        i1.setBounds(30, 30, 35, 44);
        i2.setBounds(65, 30, 35, 44);
        i3.setBounds(100, 30, 35, 44);
        i4.setBounds(135, 30, 35, 44);
        profile.addActor(i1);
        profile.addActor(i2);
        profile.addActor(i3);
        profile.addActor(i4);
        JsonValue list = new JsonReader().parse(Gdx.files.internal("achievements/Achievements.json"));
        int count = 0;
        // The icons shown follow the order of entries in the JSON file, not the order in the
        // player's own list.
        for (JsonValue it : list) {
            String achId = it.getString("id");
            if (data.achivements.contains(achId)) {
                count++;
                // the icon file is named after the numeric suffix of the achievement id
                String id = achId.substring(achId.length() - 3);
                // If the last three characters do not parse as an integer, the last two are used.
                // So "a_012" yields "012", keeping its leading zero in the file name, and "a_12"
                // yields "12".
                try {
                    Integer.parseInt(id);
                } catch (Exception e) {
                    id = achId.substring(achId.length() - 2);
                }
                // A new texture is loaded from file for each earned icon every time the content is
                // built.
                Texture texture = new Texture(Gdx.files.internal("achievements/achi/" + id + ".png"));
                texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                Image ach = new Image(texture);
                ach.setOrigin(Align.center);
                ach.setScale(.9f);
                // The count is incremented before placement, so with icon width w the first icon
                // sits at 268 + w, the next at 268 + 2w.
                ach.setPosition(268 + count * ach.getWidth(), 90);
                profile.addActor(ach);
            }
            // The check follows each entry, so the loop stops as soon as the fourth earned icon is
            // placed.
            if (count == 4) {
                break;
            }
        }
        Image viewMore = new Image(game.getDrawable2("view_more"));
        viewMore.setPosition(400, 40);
        profile.addActor(viewMore);
        viewMore.addListener(new AchievementsClickListener(this, game, data));
        Image cross = new Image(game.getDrawable2("CROSS_NF"));
        // Unlike the first constructor, this cross is placed relative to the card table at 30
        // pixels in from its top-right corner.
        cross.setPosition(bg.getMinWidth() - 30, bg.getMinHeight() - 30);
        profile.addActor(cross);
        cross.addListener(new ProfileCloseListener(this, game, listener));
    }

    public interface CloseListener {
        void onClose();
    }

    @Override
    protected final void onShown() {
        // Once shown, the dialog hides itself.
        hide();
    }

    /**
     * Draws the bar, then a left cap at the bar's origin, then mid segments stepped by their
     * width. The loop draws once for each integer below segments, so 2.5 draws 3. For example, a
     * bar at x 10 with cap width 6 and mid width 4 and 3 segments puts mids at 16, 20 and 24, and
     * the right cap at 28 - 2 = 26, overlapping the last segment by 2.
     */
    static void drawLevelBar(ProfileDialog dialog, Batch batch, double segments) {
        dialog.levelBar.draw(batch);
        dialog.levelEnd.setX(dialog.levelBar.getX());
        dialog.levelEnd.setY(dialog.levelBar.getY());
        dialog.levelMid.setPosition(dialog.levelBar.getX(), dialog.levelBar.getY());
        dialog.levelEnd.draw(batch);
        dialog.levelMid.setX(dialog.levelEnd.getX() + dialog.levelEnd.getWidth());
        for (int i = 0; i < segments; i++) {
            dialog.levelMid.draw(batch);
            dialog.levelMid.setX(dialog.levelMid.getX() + dialog.levelMid.getWidth());
        }
        // the end cap is mirrored to close the bar on the right side
        dialog.levelEnd.flip(true, false);
        dialog.levelEnd.setX(dialog.levelMid.getX() - 2.0F);
        dialog.levelEnd.draw(batch);
        // Flipping back restores the shared cap sprite so the next call starts with an unflipped
        // left cap.
        dialog.levelEnd.flip(true, false);
    }

    Sprite levelBar, levelMid, levelEnd;

}
