/*
 * Builds and runs the lobby on a scene2d stage: a top bar with profile, cash, chips, invite and
 * settings actors, a bottom button row, a spinning wheel icon, a scrolling menu wheel, three
 * full-screen tables of three choices each, and a scrolling city panel. The show methods fade the
 * current group out, slide the button row below the screen, and fade their target in after 0.6 s
 * through a runnable. onUpdate steps back through these panels according to activeGroup, and
 * switches to the home screen when activeGroup is null. Listener and runnable classes receive this
 * screen and read or change its package-private fields directly.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public final class LobbyScreen extends InputScreen {
   /**
    * Default bet limits of 10 and 100; when not ready, the constructor sets 2 and -1 for any login
    * mode but offline, and 10 and 100 for offline.
    */
   int minBet = 10;
   int maxBet = 100;
   private String[] cityNames = new String[]{"atlantic", "moscow", "singapore", "london", "paris", "los angeles", "monte carlo", "dubai", "las vegas", "macau"};
   /**
    * Chip threshold per city, in cityNames order and ascending; rebuildCityPanel preselects the
    * last city whose threshold the profile's chips reach.
    */
   long[] cityChips = new long[]{5000L, 10000L, 50000L, 100000L, 500000L, 1000000L, 5000000L, 10000000L, 50000000L, 100000000L};
   private int[] cityRatios = new int[]{400, 600, 560, 540, 535, 527, 523, 520, 518, 518};
   ZoomView wheelList;
   /**
    * Decides what onUpdate does: null leaves the lobby, any of the four panels names the step back
    * to take.
    */
   WidgetGroup activeGroup;
   private MenuClickListener clickListener = new MenuClickListener(this);
   /**
    * Pieces drawn by drawLevelBar: the bar background, a repeated middle fill and an end cap used
    * for both ends.
    */
   Sprite levelBarSprite;
   Sprite greenMidSprite;
   Sprite greenEndSprite;
   GameContext game;
   Stage stage;
   private HudTable rootGroup;
   Sprite comingSoonSprite;
   Image settingsImage;
   Table topBar;
   LevelBadgeActor profileWidget;
   public ZoomView cityPanel;
   private Image wheelImage;
   private ImageTextButton freeChipsButton;
   ImageTextButton onlineButton;
   private ImageTextButton shopButton;
   private ImageTextButton backButton;
   Table buttonTable;
   Table pointsTable;
   Table handsTable;
   Table chipsTable;
   ProfileScreen profileScreenPlaceholder;
   /**
    * Index into cityNames, reset to 0 and recomputed on every rebuildCityPanel.
    */
   int selectedCity;

   public static GameContext getGame(LobbyScreen screen) {
      return screen.game;
   }

   public static int getMinBet(LobbyScreen screen) {
      return screen.minBet;
   }

   public static int getMaxBet(LobbyScreen screen) {
      return screen.maxBet;
   }

   // The hand count and the points target are read under these names too.
   static int getHands(LobbyScreen screen) {
      return getMinBet(screen);
   }

   static int getRoundCount(LobbyScreen screen) {
      return getMinBet(screen);
   }

   static int getPointsTable(LobbyScreen screen) {
      return getMinBet(screen);
   }

   /**
    * maxBet likewise backs the points and chips-table readers.
    */
   static int getPoints(LobbyScreen screen) {
      return getMaxBet(screen);
   }

   static int getChipsTable(LobbyScreen screen) {
      return getMaxBet(screen);
   }

   static void launchPackage(LobbyScreen screen, String packageName) {
      openApp(screen, packageName);
   }

   static void refreshButtons(LobbyScreen screen, boolean showOnline) {
      screen.updateButtons(showOnline);
   }

   /**
    * Reveals pointsTable through showHandsPanel and fades the given group out.
    */
   static void showPanel(LobbyScreen screen, WidgetGroup group) {
      screen.showHandsPanel(group);
   }

   /**
    * Rebuilds the city panel and fades it in through showCityPanel.
    */
   final void showGroup(WidgetGroup group) {
      this.showCityPanel(group);
   }

   final void drawProgress(Batch batch, double segments) {
      drawLevelBar(this, batch, segments);
   }

   public LobbyScreen(GameContext context) {
      this.game = context;
      // The stretch viewport maps the fixed GameConstants size onto any window, so every
      // hard-coded coordinate below is in that virtual space.
      this.stage = new Stage(new ScalingViewport(Scaling.stretch, (float)GameConstants.screenWidth, (float)GameConstants.screenHeight, context.camera));
      Gdx.app.postRunnable(new StageSetupRunnable(context, this.stage));
      this.rootGroup = new HudTable(this);
      this.comingSoonSprite = context.getSprite2("coming_soon");
      this.topBar = new Table();
      // The top bar spans the full width in the top 80 units.
      this.topBar.setBounds(0.0F, (float)(GameConstants.screenHeight - 80), (float)(GameConstants.screenWidth - 0), 80.0F);
      this.rootGroup.addActor(this.topBar);
      this.rootGroup.setBackground(context.getDrawable2("main_bg"));
      this.rootGroup.setBounds(0.0F, 0.0F, (float)GameConstants.screenWidth, (float)GameConstants.screenHeight);
      this.stage.addActor(this.rootGroup);
      this.levelBarSprite = context.getSprite2("level bar");
      this.greenMidSprite = context.getSprite2("level_green_mid");
      this.greenEndSprite = context.getSprite2("level_green_end");
      BitmapFont font = context.font20;
      font.setColor(Color.WHITE);
      BitmapFont cashFont = context.cashFont;
      this.profileWidget = new LevelBadgeActor(this, context, font, cashFont);
      // Added as a plain child rather than a table cell, so its position is set by hand and the
      // table layout leaves it alone.
      this.profileWidget.setPosition(10.0F, 0.0F);
      this.profileWidget.setName("profile");
      this.profileWidget.addListener(this.clickListener);
      this.topBar.addActor(this.profileWidget);
      // An empty cell that expands takes the spare width, pushing cash, chips, invite and settings
      // to the right end of the bar.
      this.topBar.add().align(8).expandX();
      Image cashButton = new CashLabel(this, context.getDrawable2("cash_bar"), font);
      cashButton.setName("money");
      cashButton.addListener(this.clickListener);
      Image chipsButton = new ChipsLabel(this, context.getDrawable2("chip_bar"), font);
      chipsButton.setName("chips");
      chipsButton.addListener(this.clickListener);
      this.topBar.add(cashButton).padRight(50.0F);
      this.topBar.add(chipsButton).padRight(30.0F);
      Image inviteButton = new Image(context.getDrawable2("invite"));
      this.topBar.add(inviteButton).padRight(40.0F);
      inviteButton.setOrigin(1);
      inviteButton.setName("invite");
      inviteButton.addListener(this.clickListener);
      this.settingsImage = new Image(context.getDrawable2("settings"));
      this.topBar.add(this.settingsImage).padRight(10.0F);
      this.settingsImage.setName("setting");
      this.settingsImage.addListener(this.clickListener);
      this.buttonTable = new Table();
      // The button row runs along the bottom and leaves the right 100 units free, where the wheel
      // icon sits.
      this.buttonTable.setBounds(0.0F, 0.0F, (float)(GameConstants.screenWidth - 100), 60.0F);
      this.rootGroup.addActor(this.buttonTable);
      ImageTextButton.ImageTextButtonStyle backStyle = new ImageTextButton.ImageTextButtonStyle();
      backStyle.imageUp = this.game.getDrawable2("back");
      backStyle.font = font;
      // Not placed here; updateButtons adds it only when the game is ready.
      this.backButton = new ImageTextButton(" Back", backStyle);
      this.backButton.setName("back");
      this.backButton.addListener(this.clickListener);
      Image wheelIcon;
      (wheelIcon = new Image(context.getDrawable2("w_icon"))).setPosition(GameConstants.screenWidth - wheelIcon.getWidth(), 0.0F);
      this.rootGroup.addActor(wheelIcon);
      this.wheelImage = new Image(context.getDrawable2("wl"));
      // Centered origin, so the rotation turns the wheel in place.
      this.wheelImage.setOrigin(1);
      // the wheel keeps spinning with an easing, pausing briefly between turns
      RotateByAction spin = Actions.rotateBy(-1000.0F, 10.0F);
      spin.setInterpolation(Interpolation.exp5);
      this.wheelImage.addAction(Actions.forever(Actions.sequence(spin, Actions.delay(0.5F))));
      // Placed 2 units in from the right and bottom edges and added after the icon, so it draws on
      // top of it.
      this.wheelImage.setPosition((float)GameConstants.screenWidth - this.wheelImage.getWidth() - 2.0F, 2.0F);
      this.rootGroup.addActor(this.wheelImage);
      this.wheelImage.setName("wheel");
      this.wheelImage.addListener(this.clickListener);
      ImageTextButton.ImageTextButtonStyle freeStyle = new ImageTextButton.ImageTextButtonStyle();
      freeStyle.imageUp = this.game.getDrawable2("free");
      freeStyle.font = font;
      this.freeChipsButton = new ImageTextButton("Free Chips", freeStyle);
      this.freeChipsButton.setName("Free Chip");
      this.freeChipsButton.addListener(this.clickListener);
      ImageTextButton.ImageTextButtonStyle shopStyle;
      (shopStyle = new ImageTextButton.ImageTextButtonStyle()).imageUp = this.game.getDrawable2("shop");
      shopStyle.font = font;
      this.shopButton = new ImageTextButton("Hearts Shop", shopStyle);
      this.shopButton.setName("shop");
      this.shopButton.addListener(this.clickListener);
      ImageTextButton.ImageTextButtonStyle onlineStyle;
      (onlineStyle = new ImageTextButton.ImageTextButtonStyle()).imageUp = this.game.getDrawable2(this.game.loginMode == GameContext.LoginMode.OFFLINE ? "go_online" : "go_offline");
      onlineStyle.font = font;
      this.onlineButton = new ImageTextButton(this.game.loginMode == GameContext.LoginMode.OFFLINE ? "Go Online" : "Go Offline", onlineStyle);
      this.onlineButton.setName("offline/online");
      this.onlineButton.addListener(this.clickListener);
      Image playImage = new Image(this.game.getDrawable2("play"));
      Image selectHandImage = new Image(this.game.getDrawable2("select_hand"));
      Image selectPointsImage = new Image(this.game.getDrawable2("select_points"));
      playImage.addListener(new LobbyPlayClickListener(this));
      selectHandImage.addListener(new SelectHandClickListener(this));
      selectPointsImage.addListener(new SelectPointsClickListener(this));
      // handsTable holds play, select-hand and select-points; this table and the two below each
      // span the whole screen, with three images in a row under 40 units of top padding.
      this.handsTable = new Table();
      this.handsTable.add(playImage).pad(40.0F, 0.0F, 0.0F, 30.0F);
      this.handsTable.add(selectHandImage).pad(40.0F, 40.0F, 0.0F, 40.0F);
      this.handsTable.add(selectPointsImage).pad(40.0F, 30.0F, 0.0F, 0.0F);
      this.handsTable.setBounds(0.0F, 0.0F, (float)GameConstants.screenWidth, (float)GameConstants.screenHeight);
      Image hand2Image = new Image(this.game.getDrawable2("hand2"));
      Image hand5Image = new Image(this.game.getDrawable2("hand5"));
      Image hand7Image = new Image(this.game.getDrawable2("hand7"));
      hand2Image.addListener(new ModeTwoClickListener(this));
      hand5Image.addListener(new ModeFiveClickListener(this));
      hand7Image.addListener(new ModeSevenClickListener(this));
      // pointsTable holds the 2-, 5- and 7-hand choices.
      this.pointsTable = new Table();
      this.pointsTable.add(hand2Image).pad(40.0F, 0.0F, 0.0F, 30.0F);
      this.pointsTable.add(hand5Image).pad(40.0F, 40.0F, 0.0F, 40.0F);
      this.pointsTable.add(hand7Image).pad(40.0F, 30.0F, 0.0F, 0.0F);
      this.pointsTable.setBounds(0.0F, 0.0F, (float)GameConstants.screenWidth, (float)GameConstants.screenHeight);
      Image points33Image = new Image(this.game.getDrawable2("points33"));
      Image points55Image = new Image(this.game.getDrawable2("points55"));
      Image points77Image = new Image(this.game.getDrawable2("points77"));
      points33Image.addListener(new ModeThirtyThreeClickListener(this));
      points55Image.addListener(new ModeFiftyFiveClickListener(this));
      points77Image.addListener(new ModeSeventySevenClickListener(this));
      // chipsTable holds the 33-, 55- and 77-point choices.
      this.chipsTable = new Table();
      this.chipsTable.add(points33Image).pad(40.0F, 0.0F, 0.0F, 30.0F);
      this.chipsTable.add(points55Image).pad(40.0F, 40.0F, 0.0F, 40.0F);
      this.chipsTable.add(points77Image).pad(40.0F, 30.0F, 0.0F, 0.0F);
      this.chipsTable.setBounds(0.0F, 0.0F, (float)GameConstants.screenWidth, (float)GameConstants.screenHeight);
      // Creates cityPanel, which the lines below need to be non-null.
      this.rebuildCityPanel();
      this.rootGroup.addActor(this.handsTable);
      this.rootGroup.addActor(this.pointsTable);
      this.rootGroup.addActor(this.chipsTable);
      this.rootGroup.add(this.cityPanel);
      // All four panels start hidden; the branch below decides what shows first.
      this.handsTable.setVisible(false);
      this.pointsTable.setVisible(false);
      this.chipsTable.setVisible(false);
      this.cityPanel.setVisible(false);
      // When ready, only the button row is rebuilt, with the online button; otherwise the online
      // button is left out, the city panel is faded in over handsTable, and the bet limits follow
      // the login mode.
      if(context.isReady) {
         this.updateButtons(true);
      } else {
         this.updateButtons(false);
         this.showCityPanel(this.handsTable);
         if(context.loginMode != GameContext.LoginMode.OFFLINE) {
            this.minBet = 2;
            this.maxBet = -1;
         } else {
            this.minBet = 10;
            this.maxBet = 100;
         }
      }

      if(this.wheelList != null) {
         this.rootGroup.removeActor(this.wheelList);
      }

      this.wheelList = new ZoomView(0.0F);
      this.wheelList.setSize((float)GameConstants.screenWidth, 187.0F);
      this.wheelList.centered = true;
      // an entry may carry extra parts after a '/', e.g. "play_friends/c"
      String[] menuNames = new String[]{"play now", "wifi", "play_friends/c", "poker1", "card29", "teenpati", "callbreak", "blackjack"};

      for(int i = 0; i < 8; ++i) {
         // parts[0] is both the drawable key and the actor name; for example "play_friends/c"
         // gives the name play_friends and parts {play_friends, c}.
         String[] parts = menuNames[i].split("/");
         MenuTile tile = new MenuTile(this, this.game.getDrawable2(parts[0]), parts);
         tile.setName(parts[0]);
         tile.addListener(this.clickListener);
         // Negative right padding overlaps neighboring tiles by 30 units.
         this.wheelList.content.add(tile).expandY().fillY().padRight(-30.0F);
      }

      // Align 1 centers the wheel on (400, 240).
      this.wheelList.setPosition(400.0F, 240.0F, 1);
      this.stage.addActor(this.wheelList);
      // The wheel stays transparent while LevelStarter runs, waits 0.2 s, runs ScreenTask, and
      // only then fades in over 0.5 s.
      this.wheelList.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.run(new LevelStarter(this, menuNames)), Actions.delay(0.2F), Actions.run(new ScreenTask(this)), Actions.alpha(1.0F, 0.5F)));
      this.profileScreenPlaceholder = new ProfileScreen(this.game);
   }

   void updateButtons(boolean showOnline) {
      // reset drops every cell, so each call rebuilds the row in the order back, free chips, shop,
      // online; expandX spreads whichever buttons are present evenly.
      this.buttonTable.reset();
      if(this.game.isReady) {
         this.buttonTable.add(this.backButton).expandX();
      }

      this.buttonTable.add(this.freeChipsButton).expandX();
      this.buttonTable.add(this.shopButton).expandX();
      if(showOnline) {
         this.buttonTable.add(this.onlineButton).expandX();
      }

   }

   // launches the given app; when it is not installed, opens its store page or reports the missing connection
   static void openApp(LobbyScreen screen, String packageName) {
      if(!screen.game.activity.openApp(packageName, true)) {
         if(screen.game.activity.isNetworkConnected()) {
            // The package id is appended to the store listing address.
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + packageName);
            return;
         }

         // With no connection, a dialog is shown on the game's own stage, not on this screen's
         // stage.
         new PopupDialog(screen.game, false).show(screen.game.stage);
      }
   }

   void rebuildCityPanel() {
      // Removing the old panel first keeps repeated rebuilds from stacking panels in rootGroup.
      if(this.cityPanel != null) {
         this.rootGroup.removeActor(this.cityPanel);
      }

      // Expects the city atlas to be loaded in CardAssets.assets already.
      Skin skin = new Skin(CardAssets.assets.get("data/atlas/city.atlas", TextureAtlas.class));
      this.cityPanel = new ZoomView(100.0F);
      this.cityPanel.setSize((float)GameConstants.screenWidth, 250.0F);
      // Centered at half the screen width and y 240, the same height as the menu wheel.
      this.cityPanel.setPosition((float)(GameConstants.screenWidth / 2), 240.0F, 1);
      this.cityPanel.centered = true;
      ZoomView panel = this.cityPanel;
      panel.fadeEdges = false;
      panel.snapToCell = false;
      // Empty 100-unit cells before and after the cities pad both ends of the strip.
      this.cityPanel.content.add().minWidth(100.0F);
      this.cityPanel.flingEnabled = true;
      this.selectedCity = 0;
      int cityCount = this.cityNames.length;
      // When ready and offline with maxBet changed from 100, only the first five cities are
      // listed, atlantic to paris.
      if(this.game.isReady && this.maxBet != 100 && this.game.loginMode == GameContext.LoginMode.OFFLINE) {
         cityCount -= 5;
      }

      for(int i = 0; i < cityCount; ++i) {
         String cityName = this.cityNames[i];
         Image cityImage;
         (cityImage = new Image(skin.getDrawable(cityName))).setName(Integer.toString(i));
         // preselect the most expensive city the player can afford
         if(this.cityChips[i] <= this.game.profile.chips) {
            // With 60000 chips, indices 0 to 2 qualify and selectedCity ends at 2 (singapore);
            // below 5000 chips it stays 0.
            this.selectedCity = i;
         }

         cityImage.addListener(new TableSelectListener(this));
         this.cityPanel.content.add(cityImage).expandY().fillY().width(400.0F).height(300.0F).align(1);
      }

      this.cityPanel.content.add().minWidth(100.0F);
      this.rootGroup.add(this.cityPanel);
   }

   void showHandsPanel(WidgetGroup group) {
      // The target is made transparent before it becomes visible so it doesn't flash at full
      // opacity; after 0.6 s HidePanelRunnable runs and pointsTable fades in over 1 s.
      group.addAction(Actions.alpha(0.0F, 0.6F));
      this.buttonTable.addAction(Actions.moveTo(0.0F, -100.0F, 0.6F));
      this.pointsTable.addAction(Actions.alpha(0.0F));
      this.pointsTable.setVisible(true);
      this.pointsTable.addAction(Actions.sequence(Actions.delay(0.6F), Actions.run(new HidePanelRunnable(this, group)), Actions.alpha(1.0F, 1.0F)));
   }

   final void showChipsPanel(WidgetGroup group) {
      // Same sequence as showHandsPanel, but it reveals chipsTable and runs HideScreenAction.
      group.addAction(Actions.alpha(0.0F, 0.6F));
      this.buttonTable.addAction(Actions.moveTo(0.0F, -100.0F, 0.6F));
      this.chipsTable.addAction(Actions.alpha(0.0F));
      this.chipsTable.setVisible(true);
      this.chipsTable.addAction(Actions.sequence(Actions.delay(0.6F), Actions.run(new HideScreenAction(this, group)), Actions.alpha(1.0F, 1.0F)));
   }

   final void showPointsPanel(WidgetGroup group) {
      // Same sequence again, revealing handsTable and running HideGroupRunnable.
      group.addAction(Actions.alpha(0.0F, 0.6F));
      this.buttonTable.addAction(Actions.moveTo(0.0F, -100.0F, 0.6F));
      this.handsTable.addAction(Actions.alpha(0.0F));
      this.handsTable.setVisible(true);
      this.handsTable.addAction(Actions.sequence(Actions.delay(0.6F), Actions.run(new HideGroupRunnable(this, group)), Actions.alpha(1.0F, 1.0F)));
   }

   final void showCityPanel(WidgetGroup group) {
      // Rebuilt on every call, so the city list and the preselected city match the current chips
      // and mode.
      this.rebuildCityPanel();
      // When not ready, the old group vanishes at once and the button row stays put; the new panel
      // is not made transparent first, so it keeps its own alpha rather than fading in from zero.
      if(this.game.isReady) {
         group.addAction(Actions.alpha(0.0F, 0.6F));
      } else {
         group.addAction(Actions.alpha(0.0F));
      }

      if(this.game.isReady) {
         this.buttonTable.addAction(Actions.moveTo(0.0F, -100.0F, 0.6F));
         this.cityPanel.addAction(Actions.alpha(0.0F));
      }

      this.cityPanel.setVisible(true);
      // AdvanceLevelRunnable runs after 0.6 s, then the panel fades to full alpha over 1 s.
      this.cityPanel.addAction(Actions.sequence(Actions.delay(0.6F), Actions.run(new AdvanceLevelRunnable(this, group)), Actions.alpha(1.0F, 1.0F)));
   }

   @Override
   public final void show() {
      // Resets the message banner: stops its tweens, clears its busy flag, parks it at the top
      // edge of the screen and empties its three queues, so no stale message plays over the lobby.
      MessageQueue queue = this.game.messageBanner;
      queue.game.animationManager.tweenManager.killTarget(queue.banner);
      queue.busy = false;
      queue.banner.setY((float)GameConstants.screenHeight);
      queue.titles.clear();
      queue.icons.clear();
      queue.messages.clear();
      this.game.queueEnabled = true;
      this.game.roomState.hide();
      // Queues the rating prompt when the stored counter equals 2, the player hasn't reviewed, and
      // at most three popups are waiting; removing the key makes the counter read 0 again, so the
      // next show doesn't queue it.
      if(!this.game.preferences.getBoolean(GameConstants.reviewedKey, false) && this.game.preferences.getInteger(GameConstants.showReviewKey, 0) == 2 && this.game.popupQueue.size <= 3) {
         this.game.enqueuePopup(new RateUsStage(this.game));
         this.game.preferences.remove(GameConstants.showReviewKey);
      }

   }

   @Override
   public final void render(float delta) {
      // Advances the stage by the frame time from Gdx.graphics rather than the delta argument,
      // then draws it.
      this.stage.act(Gdx.graphics.getDeltaTime());
      this.stage.draw();
   }

   @Override
   public final void resize(int width, int height) {
      // Keeps the stretch viewport matched to the new window size.
      this.stage.getViewport().update(width, height);
   }

   @Override
   public final void pause() {
   }

   @Override
   public final void resume() {
   }

   @Override
   public final void hide() {
      // Cleanup is posted to run on the render thread before the next frame, not inside this call.
      Gdx.app.postRunnable(new ScreenCleanupRunnable(this));
   }

   @Override
   public final void dispose() {
   }

   @Override
   public final void onInput(float x, float y, GameConstants.TouchEvent event) {
   }

   final void showWheelPanel(WidgetGroup group) {
      // group may be null, and ShowMenuAction accepts null as well.
      if(group != null) {
         group.addAction(Actions.alpha(0.0F, 0.5F));
      }

      this.buttonTable.addAction(Actions.moveTo(0.0F, -100.0F, 0.6F));
      this.wheelList.setVisible(true);
      // The wheel starts transparent; after 0.6 s ShowMenuAction brings the button row back, then
      // the wheel fades in over 1 s.
      this.wheelList.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.delay(0.6F), Actions.run(new ShowMenuAction(this, group)), Actions.alpha(1.0F, 1.0F)));
   }

   @Override
   public final void onUpdate() {
      // A null activeGroup means stepping back leaves the lobby: the menu is hidden when ready or
      // when the package name contains a fixed id, then the home screen replaces this one.
      if(this.activeGroup == null) {
         if(this.game.isReady || this.game.activity.getPackageName().contains("com.weltavik.card.game.free")) {
            this.game.activity.hideMenu();
         }

         this.game.setScreen(new HomeScreen(this.game));
      } else {
         // Each branch moves activeGroup one step and fades out the visible panel: wheelList goes
         // to null and shows the wheel, handsTable goes to wheelList and reveals handsTable,
         // chipsTable goes to handsTable and reveals chipsTable, and pointsTable goes to
         // handsTable and reveals pointsTable; any other value does nothing.
         if(this.activeGroup == this.wheelList) {
            this.activeGroup = null;
            this.showWheelPanel(this.currentPanel());
            return;
         }

         if(this.activeGroup == this.handsTable) {
            this.activeGroup = this.wheelList;
            this.showPointsPanel(this.currentPanel());
            return;
         }

         if(this.activeGroup == this.chipsTable) {
            this.activeGroup = this.handsTable;
            this.showChipsPanel(this.currentPanel());
            return;
         }

         if(this.activeGroup == this.pointsTable) {
            this.activeGroup = this.handsTable;
            this.showHandsPanel(this.currentPanel());
            return;
         }
      }

   }

   private WidgetGroup currentPanel() {
      // Returns the first visible one of wheelList, handsTable, pointsTable and chipsTable, in
      // that order, else cityPanel whether or not it is visible; with wheelList hidden and two
      // tables visible, handsTable wins.
      return this.wheelList.isVisible()?this.wheelList:(this.handsTable.isVisible()?this.handsTable:(this.pointsTable.isVisible()?this.pointsTable:(this.chipsTable.isVisible()?this.chipsTable:this.cityPanel)));
   }

   // draws the level bar background, its green fill of the given number of middle segments and both rounded ends
   static void drawLevelBar(LobbyScreen screen, Batch batch, double segments) {
      // Every piece starts at the bar's own position; the middle sprite's x then moves right by
      // its width for each piece drawn.
      screen.levelBarSprite.draw(batch);
      screen.greenEndSprite.setX(screen.levelBarSprite.getX());
      screen.greenEndSprite.setY(screen.levelBarSprite.getY());
      screen.greenMidSprite.setPosition(screen.levelBarSprite.getX(), screen.levelBarSprite.getY());
      screen.greenEndSprite.draw(batch);
      screen.greenMidSprite.setX(screen.greenEndSprite.getX() + screen.greenEndSprite.getWidth());

      // Comparing the int with the double rounds the count up: 2.5 draws pieces at i = 0, 1 and 2,
      // three in all, and 0 draws none.
      for(int i = 0; i < segments; ++i) {
         screen.greenMidSprite.draw(batch);
         screen.greenMidSprite.setX(screen.greenMidSprite.getX() + screen.greenMidSprite.getWidth());
      }

      // The end cap is mirrored for the right end and placed 2 units back over the last middle
      // piece, then flipped back so the next call starts unflipped.
      screen.greenEndSprite.flip(true, false);
      screen.greenEndSprite.setX(screen.greenMidSprite.getX() - 2.0F);
      screen.greenEndSprite.draw(batch);
      screen.greenEndSprite.flip(true, false);
   }

   public final void connect() {
      // In any mode but offline, this goes offline: the UI slides away, a Disconnecting notice
      // shows, and OfflineModeRunnable completes the change.
      if(this.game.loginMode != GameContext.LoginMode.OFFLINE) {
         this.game.goOffline();
         this.buttonTable.addAction(Actions.moveTo(0.0F, -100.0F, 0.6F));
         this.wheelList.addAction(Actions.alpha(0.0F, 0.6F));
         this.topBar.addAction(Actions.moveTo(0.0F, (float)(GameConstants.screenHeight + 100), 0.6F));
         this.game.roomState.label.setText("Disconnecting...");
         this.game.roomState.show(this.game.stage);
         // OfflineModeRunnable runs after 1 s; when ready, the top bar returns 0.6 s later than
         // otherwise.
         this.handsTable.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new OfflineModeRunnable(this))));
         if(this.game.isReady) {
            this.topBar.addAction(Actions.sequence(Actions.delay(1.6F), Actions.moveTo(0.0F, (float)(GameConstants.screenHeight - 80), 0.6F)));
         } else {
            this.topBar.addAction(Actions.sequence(Actions.delay(1.0F), Actions.moveTo(0.0F, (float)(GameConstants.screenHeight - 80), 0.6F)));
         }
      } else {
         // Picks the connecting text from the stored network name, compared without regard to
         // case; any value that matches neither of the first two names gets the third message.
         String message = this.game.preferences.getString(GameConstants.socialNetworkNameKey);
         if(message.compareToIgnoreCase("googleplus") == 0) {
            message = "Connecting Via  Google+...";
         } else if(message.compareToIgnoreCase("twitter") == 0) {
            message = "Connecting Via  Twitter...";
         } else {
            message = "Connecting Via  Facebook...";
         }

         this.game.roomState.label.setText(message);
         this.game.roomState.show(this.game.stage);
         // Fades the panel in use: the wheel when ready, the city panel otherwise.
         if(this.game.isReady) {
            this.wheelList.addAction(Actions.alpha(0.0F, 0.6F));
         } else {
            this.cityPanel.addAction(Actions.alpha(0.0F, 0.6F));
         }

         this.buttonTable.addAction(Actions.moveTo(0.0F, -100.0F, 0.6F));
         // PostFeedRunnable runs only after the top bar has finished moving above the screen.
         this.topBar.addAction(Actions.sequence(Actions.moveTo(0.0F, (float)(GameConstants.screenHeight + 100), 0.6F), Actions.run(new PostFeedRunnable(this))));
      }

   }

   /**
    * Constants in the same order as cityNames, with spaces turned into underscores, so each
    * ordinal equals the matching index in cityNames and cityChips.
    */
   public static enum City {
      atlantic,
      moscow,
      singapore,
      london,
      paris,
      los_angeles,
      monte_carlo,
      dubai,
      las_vegas,
      macau;
   }
}
