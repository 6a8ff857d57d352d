/*
 * Builds a player-profile screen from the game context's profile. It derives level progress from
 * XP and a win percentage from games played. It then places labels and buttons at fixed positions
 * inside one full-screen table. The inner name listener changes the name in both the profile and
 * the label. drawLevelBar is a static helper that draws the green run of the bar from this
 * screen's three sprites, and onShown hides the screen.
 */
package app.game;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class ProfileScreen extends BaseScreen {
    /**
     * Text-input callback bound to the enclosing screen; it updates the name field, the context's
     * profile and the label together.
     */
    public final class NameInputListener implements Input.TextInputListener {

        private ProfileScreen profile = ProfileScreen.this;

        /**
         * An empty entry stays empty. An entry that starts with a space yields an empty name,
         * because split puts an empty string first.
         */
        @Override
        public final void input(String inName) {
            // Keeps only the first space-separated word, so "Ann Lee" becomes "Ann".
            inName = inName.split(" ")[0];
            // Names longer than 10 characters are cut to 10 plus "...", so "Christopher" becomes
            // "Christophe...".
            this.profile.name = inName.length() > 10 ? inName.substring(0, 10) + "..." : inName;
            // Both the stored profile name and the label change. invalidate makes the label
            // recompute its layout for the new text width.
            this.profile.resources.profile.setName(this.profile.name);
            this.profile.nameLabel.setText(this.profile.name);
            this.profile.nameLabel.invalidate();
        }

        /**
         * Cancelling leaves the name, the profile and the label unchanged.
         */
        @Override
        public final void canceled() {
        }
    }

    /**
     * Sprites of the level bar: its background, plus the green middle and end pieces that
     * drawLevelBar places.
     */
    Sprite levelBar;
    Sprite levelGreenMid;
    Sprite levelGreenEnd;
    /**
     * The game context the screen was built with; the name listener writes the new name through
     * it.
     */
    public GameContext resources;
    /**
     * Left null in OFFLINE mode, since only the other modes set it.
     */
    public String accountId;
    public String name;
    /**
     * The two thresholds come from XpUtil, and every XP field here is filled in the constructor
     * from the profile's XP.
     */
    public double nextLevelXp;
    public double prevLevelXp;
    public long xp;
    public double xpIntoLevel;
    public double levelXpRange;
    public double levelProgress;
    public int level;
    public Label winPercentLabel;
    public Label gamesLabel;
    /**
     * Private, so only code in this class, including the name listener, changes its text.
     */
    private Label nameLabel;

    /**
     * Builds the profile screen: top bar, level badge, stats block, and a bottom row of buttons
     * whose set depends on the login mode.
     */
    public ProfileScreen(GameContext gameContext) {
        // The base screen gets font20 and white, the same font the code below recolours and reuses
        // for the bars and buttons.
        super(gameContext.font20, Color.WHITE);
        this.resources = gameContext;
        this.name = gameContext.profile.name;
        final BitmapFont font20 = gameContext.font20;
        // font20 is shared through the context, so this colour change affects every other user of
        // that font.
        font20.setColor(Color.WHITE);

        levelBar = gameContext.getSprite2("level bar");
        this.levelGreenMid = gameContext.getSprite2("level_green_mid");
        this.levelGreenEnd = gameContext.getSprite2("level_green_end");

        if (gameContext.loginMode != GameContext.LoginMode.OFFLINE) {
            // The profile id must have at least five characters here, or the substring call below
            // throws.
            this.accountId = gameContext.profile.id;
            // Any mode other than OFFLINE shows an id. It is the profile id without its first five
            // characters.
            this.accountId = this.accountId.substring(5);
        }

        // AccountIdTable receives this screen and the context. The whole layout hangs from this
        // one table, which covers the screen.
        final Table table = new AccountIdTable(this, gameContext);
        // Align 2 is top in libGDX, so rows stack from the top of the screen.
        table.align(2);
        table.pad(10.0f, 10.0f, 10.0f, 10.0f);
        table.setBackground(gameContext.getDrawable2("main_bg"));
        table.setBounds(0.0F, 0.0F, GameConstants.screenWidth, GameConstants.screenHeight);

        this.addActor(table);

        final Image chipBar = new ChipsImage5(this, gameContext.getDrawable2("chip_bar"), font20, gameContext);
        final Image image2 = new CashImage2(this, gameContext.getDrawable2("cash_bar"), font20, gameContext);
        image2.addListener(new ShopButtonListener2(this, gameContext));
        chipBar.addListener(new StoreClickListener(this, gameContext));
        final Image image3 = new Image(gameContext.getDrawable2("back"));
        final Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = FontFactory.TrueType.load("data/font/king richard rg.ttf", 30, Color.YELLOW);
        this.xp = gameContext.profile.xp;
        // The level comes from the XP. The next threshold is looked up for that level and the
        // previous one for level - 1.
        this.level = XpUtil.rankIndex(this.xp);
        // The level's XP span runs from the previous threshold to the next one. For example, prev
        // 1000, next 2000 and xp 1500 give range 1000, 500 into the level and progress 50.0
        // percent.
        this.prevLevelXp = XpUtil.thresholdForLevel(this.level - 1);
        this.nextLevelXp = XpUtil.thresholdForLevel(this.level);
        this.levelXpRange = this.nextLevelXp - this.prevLevelXp;
        this.xpIntoLevel = this.xp - this.prevLevelXp;
        this.levelProgress = (this.xpIntoLevel / this.levelXpRange * 100.0);

        final Image image4 = new LevelImage(this, gameContext, font20);
        // Centred on x = 150, and 20 above the vertical middle of the screen.
        image4.setPosition(150.0f - image4.getWidth() / 2.0f, GameConstants.screenHeight / 2 - image4.getHeight() / 2.0f + 20.0f);
        // A vertical divider at x 300, centred vertically; the stats labels are placed relative to
        // its x.
        final Image image5 = new Image(gameContext.getDrawable2("ver_bar"));
        image5.setPosition(300.0f, GameConstants.screenHeight / 2 - image5.getHeight() / 2.0f);
        this.nameLabel = new Label(this.name, labelStyle);
        final Image image6 = new Image(gameContext.getDrawable2("edit"));
        final Label.LabelStyle labelStyle2 = new Label.LabelStyle();
        labelStyle2.font = FontFactory.TrueType.load("data/font/king richard rg.ttf", 25, Color.WHITE);
        final Label rankTitleLabel = new Label("Rank", labelStyle2);
        // Stats rows sit 40 units apart, from y 250 down to 130. Titles are 100 and values 270 to
        // the right of the divider.
        rankTitleLabel.setPosition(image5.getX() + 100.0f, 250.0f);
        final Label rankNameLabel = new Label(XpUtil.rankName(this.xp), labelStyle2);
        rankNameLabel.setPosition(image5.getX() + 270.0f, 250.0f);
        final Label gamesWonLabel = new Label("Games Won", labelStyle2);
        gamesWonLabel.setPosition(image5.getX() + 100.0f, 210.0f);
        // Shown as won/played, for example "3/10".
        this.gamesLabel = new Label(gameContext.profile.game_won + "/" + gameContext.profile.game_played, labelStyle2);
        this.gamesLabel.setPosition(image5.getX() + 270.0f, 210.0f);
        final Label winPercentTitleLabel = new Label("Win Percentage", labelStyle2);
        winPercentTitleLabel.setPosition(image5.getX() + 100.0f, 170.0f);

        String winPercentStr = "0.0";

        // Guards the zero-games case. Float 0/0 would give NaN, so the text stays "0.0".
        if(gameContext.profile.game_played != 0) {

            // The division is done in float: 2 won of 3 played gives 66.666664 before the
            // truncation below.
            winPercentStr = "" + ((float) gameContext.profile.game_won / gameContext.profile.game_played) * 100;
        }
        
        // Truncates rather than rounds to one decimal: 66.666664 becomes "66.6".
        if(winPercentStr.contains(".")) {
        	try {
        		// Keeps one digit after the point, so "100.0" stays "100.0".
        		winPercentStr = winPercentStr.substring(0, winPercentStr.indexOf('.') + 2);
        	} catch(Exception e) {
        		
        	}
        }
        
        this.winPercentLabel = new Label(winPercentStr + "%", labelStyle2);
        this.winPercentLabel.setPosition(image5.getX() + 270.0f, 170.0f);

        final Label lifetimePointsTitleLabel = new Label("Lifetime Win", labelStyle2);
        lifetimePointsTitleLabel.setPosition(image5.getX() + 100.0f, 130.0f);
        final Label lifetimePointsLabel = new Label("$" + XpUtil.formatChips(gameContext.profile.earnAmount), labelStyle2);
        lifetimePointsLabel.setPosition(image5.getX() + 270.0f, 130.0f);

        // Align 8 is left and 16 is right. expandX on the chip bar takes the spare width, which
        // pushes it and the cash bar to the right edge.
        table.add(image3).align(8).padLeft(10.0f);
        table.add(chipBar).align(16).expandX();
        table.add(image2).align(16);
        table.row();

        // The name row is placed absolutely at 320, 350 with a width of 400. It holds the label
        // and, outside ONLINE mode, the edit icon.
        final Table table2 = new Table();
        table2.setWidth(400.0F);
        table2.setPosition(320.0f, 350.0F);
        table2.add(this.nameLabel);

        // The edit icon appears only when the mode is not ONLINE, the exact complement of the
        // logout button below.
        if (gameContext.loginMode != GameContext.LoginMode.ONLINE) {
            table2.add(image6);
        }

        // These actors are added with addActor rather than add, so they keep their absolute
        // positions outside the table's cell layout.
        table.addActor(image4);
        table.addActor(image5);
        table.addActor(table2);
        table.addActor(rankTitleLabel);
        table.addActor(rankNameLabel);
        table.addActor(gamesWonLabel);
        table.addActor(this.gamesLabel);
        table.addActor(winPercentTitleLabel);
        table.addActor(this.winPercentLabel);
        table.addActor(lifetimePointsTitleLabel);
        table.addActor(lifetimePointsLabel);

        // Each bottom button gets its own style with an image and font20; the buttons differ only
        // in image and text.
        final ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.imageUp = gameContext.getDrawable2("logout button");
        imageTextButtonStyle.font = font20;
        final ImageTextButton logoutButton = new ImageTextButton(" Logout", imageTextButtonStyle);
        final ImageTextButton.ImageTextButtonStyle imageTextButtonStyle2 = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle2.imageUp = gameContext.getDrawable2("shop");
        imageTextButtonStyle2.font = font20;
        final ImageTextButton shopButton = new ImageTextButton("Hearts Shop", imageTextButtonStyle2);
        final ImageTextButton.ImageTextButtonStyle imageTextButtonStyle3 = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle3.imageUp = gameContext.getDrawable2("free");
        imageTextButtonStyle3.font = font20;
        final ImageTextButton freeChipsButton = new ImageTextButton("Free Chips", imageTextButtonStyle3);
        // The bottom row spans the screen width at y 30. Achievement aligns left, Free Chips
        // centre and Hearts Shop right, and each cell expands to share the width.
        final Table table3 = new Table();
        table3.setWidth(GameConstants.screenWidth);
        table3.setPosition(0.0f, 30.0f);
        final ImageTextButton.ImageTextButtonStyle imageTextButtonStyle4 = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle4.imageUp = gameContext.getDrawable2("achieve");
        imageTextButtonStyle4.font = font20;
        final ImageTextButton achievementButton = new ImageTextButton("Achievement", imageTextButtonStyle4);
        achievementButton.addListener(new AchievementsClickListener2(this, gameContext));
        table3.add(achievementButton).expandX().align(8).padLeft(20.0F);
        table3.add(freeChipsButton).expandX().align(1);
        table3.add(shopButton).expandX().align(16).padRight(20.0F);

        // Logout is offered only for ONLINE login.
        if (gameContext.loginMode == GameContext.LoginMode.ONLINE) {
            // Logout has no expandX, so it takes only its own width at the end of the row.
            table3.add(logoutButton).padRight(20.0F);
        }

        // table3 is added with addActor, so this row call does not move it; it keeps its absolute
        // y of 30.
        table.row();
        table.addActor(table3);
        // Listeners are attached after layout, and each one receives this screen and the context.
        image6.addListener(new NameEntryListener(this, gameContext));
        image3.addListener(new WatchVideoClickListener2(this, gameContext));
        freeChipsButton.addListener(new FreeChipsClickListener2(this, gameContext));
        shopButton.addListener(new ShopButtonListener(this, gameContext));
        image4.addListener(new ProfilePicClickListener(this, gameContext));
        logoutButton.addListener(new DisconnectClickListener2(this, gameContext));
    }

    // Draws the level bar: left cap, the given number of middle segments, then the mirrored right cap.
    static void drawLevelBar(ProfileScreen screen, Batch batch, double segments) {
        // The background bar is drawn first, so the green pieces appear on top of it. The bar's
        // position must already be set, since every piece is placed from it.
        screen.levelBar.draw(batch);
        // Every piece starts at the bar's origin before the run is laid out.
        screen.levelGreenEnd.setX(screen.levelBar.getX());
        screen.levelGreenEnd.setY(screen.levelBar.getY());
        screen.levelGreenMid.setPosition(screen.levelBar.getX(), screen.levelBar.getY());
        screen.levelGreenEnd.draw(batch);
        // Middle pieces start right after the left cap, and each one advances x by its own width.
        screen.levelGreenMid.setX(screen.levelGreenEnd.getX() + screen.levelGreenEnd.getWidth());
        // segments is a double, so a fraction rounds up: 2.5 draws three middle pieces.
        for (int i = 0; i < segments; i++) {
            screen.levelGreenMid.draw(batch);
            screen.levelGreenMid.setX(screen.levelGreenMid.getX() + screen.levelGreenMid.getWidth());
        }
        // The end cap is flipped for the right side and flipped back afterwards, so the next call
        // starts with the left-facing cap again.
        screen.levelGreenEnd.flip(true, false);
        // The right cap sits 2 units left of where the next middle piece would begin. With bar x
        // 100, cap width 10, middle width 20 and 3 segments, the middles land at 110, 130 and 150,
        // and the right cap at 168. With no segments the caps overlap by 2.
        screen.levelGreenEnd.setX(screen.levelGreenMid.getX() - 2.0F);
        screen.levelGreenEnd.draw(batch);
        screen.levelGreenEnd.flip(true, false);
    }

    /**
     * Calling onShown hides this screen right away.
     */
    @Override
    protected final void onShown() {
        this.hide();
    }
}
