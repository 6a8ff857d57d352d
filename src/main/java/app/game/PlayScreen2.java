/*
 * Runs a four-seat card table. The constructor charges the bet unless key-play mode is on, loads
 * sprites and builds a Stage holding the LevelBar, plus a Table that owns the seats. render draws
 * the background, buttons, pot, table, pass prompt and hand banner in one batch, then acts and
 * draws the stage. onInput works on touch release, testing the pass arrow, exit, vibrate, sound,
 * info and statistics buttons in that order, and otherwise offers the touch to human seats.
 * Dialogs are held in pendingAction. startNextGame charges the bet again or opens a dialog when
 * chips fall short.
 */
package app.game;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.Iterator;

public final class PlayScreen2 extends InputScreen {
    /**
     * Holds the dialog last shown from this screen; showStatistics dismisses it before replacing
     * it.
     */
    public BaseScreen pendingAction;
    /**
     * Set by showPassDirection; while true the arrow and pass text are drawn and arrow taps are
     * handled; cleared once a pass goes through or a new game starts.
     */
    public boolean passArrowVisible;
    private String passText;
    public GameContext game;
    /**
     * Charged against the profile's chips in the constructor (unless keyPlayMode) and again in
     * startNextGame.
     */
    long bet;
    BitmapFont font;
    BitmapFont smallFont;
    private SpriteBatch batch;
    private OrthographicCamera camera;
    private String potText;
    /**
     * When true the constructor skips the bet deduction and render shows the pot text; when false
     * the pot reads "0".
     */
    public boolean keyPlayMode;
    String playerName;

    public Table table;

    private Sprite background;
    private Sprite vibrateOnSprite;
    private Sprite soundOnSprite;
    private Sprite vibrateOffSprite;
    private Sprite soundOffSprite;
    private Sprite vibrateButton;
    private Sprite soundButton;

    /**
     * These three sprites are read and moved by drawLevelProgress; levelBar is repositioned by
     * LevelBar on every draw.
     */
    Sprite levelBar;
    Sprite levelGreenMid;
    Sprite levelGreenEnd;

    LobbyScreen.City mode;
    Stage stage;

    private Sprite potSprite;

    private Sprite infoSprite;

    private Sprite centerSprite;

    private Sprite exitButton;
    private Sprite statisticsButton;
    private Vector3 touchPoint = new Vector3();

    /**
     * Set true by hidePanels and false by showPanels.
     */
    protected boolean panelsHidden;

    private Sprite arrowSprite;
    private Sprite handBackSprite;
    private BitmapFont handFont;

    public static GameContext getGame(PlayScreen2 playScreen2) {
        return playScreen2.game;
    }

    /**
     * minRedeals and maxScore go to the Table as its hand and point limits and, in key-play mode,
     * into the logged event text.
     */
    public PlayScreen2(GameContext context, long chips, LobbyScreen.City mode, boolean autoPlay, int minRedeals, int maxScore) {
        game = context;
        bet = chips;
        this.mode = mode;
        font = context.font20;
        smallFont = context.smallFont;
        batch = context.batch;
        camera = context.camera;
        if (autoPlay) {
            context.activity.logEvent("EVENT PLAY", "KEY PLAY MODE", "Hands=" + minRedeals + "and Points=" + maxScore);
        }
        // The pot is four times the bet (a left shift by 2), e.g. a bet of 250 shows 1000; the
        // same value is passed to the Table.
        potText = XpUtil.formatChips(chips << 2);
        keyPlayMode = autoPlay;
        playerName = context.profile.name;
        // Keeps only the first word of the profile name, e.g. "Ann Lee" becomes "Ann".
        if (playerName.contains(" ")) {
            playerName = playerName.split(" ")[0];
        }
        // The bet is taken from the chips here, before any hand is played.
        if (!autoPlay) {
            context.profile.setChips(context.profile.chips - chips);
        }
        // The background texture is created here rather than fetched from the context, and dispose
        // releases it.
        background = new Sprite(new Texture(Gdx.files.internal("data/bg/bg_" + mode.name() + ".jpg")));
        vibrateOnSprite = context.getSprite2("vib");
        soundOnSprite = context.getSprite2("vol");
        vibrateOffSprite = context.getSprite2("vib-can");
        soundOffSprite = context.getSprite2("vol-can");
        // A missing preference counts as on, so both buttons start in their enabled state.
        vibrateButton = context.preferences.getBoolean(GameConstants.vibrateKey, true) ? vibrateOnSprite : vibrateOffSprite;
        soundButton = context.preferences.getBoolean(GameConstants.soundKey, true) ? soundOnSprite : soundOffSprite;
        levelBar = context.getSprite2("level bar");
        levelGreenMid = context.getSprite2("level_green_mid");
        levelGreenEnd = context.getSprite2("level_green_end");
        // The stage stretches a fixed screenWidth×screenHeight world onto the shared context
        // camera, so its actors share coordinates with the sprites drawn in render.
        this.stage = new Stage(new ScalingViewport(Scaling.stretch, GameConstants.screenWidth, GameConstants.screenHeight, context.camera));
        LevelBar bar = new LevelBar(this, context, context);
        bar.addListener(new LevelBarClickListener(this, context));
        // The setup runnable runs on the render thread at the start of a later frame, not during
        // construction.
        Gdx.app.postRunnable(new StageSetupRunnable(context, this.stage));
        bar.setPosition(10.0f, (float) (GameConstants.screenHeight - 80));
        this.stage.addActor(bar);
        this.potSprite = context.getSprite2("pot");
        this.potSprite.setPosition(520.0f, (float) (GameConstants.screenHeight - 45));
        this.infoSprite = context.getSprite2("info");
        // The info sprite starts at x = screenWidth, just past the right edge; hidePanels slides
        // it in to screenWidth − 55.
        this.infoSprite.setPosition((float) GameConstants.screenWidth, (float) (GameConstants.screenHeight - 102));
        this.centerSprite = context.getSprite2("CENTER_GOLA");
        this.centerSprite.setPosition(((float) (GameConstants.screenWidth / 2)) - (this.centerSprite.getWidth() / 2.0f), 90.0f);
        this.exitButton = context.getSprite2("exit");
        this.statisticsButton = context.getSprite2("statistics");
        // The Table receives the same four-times-bet pot value along with the hand and point
        // limits.
        this.table = new Table(this, this.mode, chips << 2, minRedeals, maxScore);
        this.arrowSprite = context.getSprite2("arrow");
        // A centred origin makes the setRotation calls in showPassDirection spin the arrow in
        // place.
        this.arrowSprite.setOrigin(this.arrowSprite.getWidth() / 2.0f, this.arrowSprite.getHeight() / 2.0f);
        this.handFont = context.hintFont;
        this.handBackSprite = context.getSprite2("handBack");
        // The hand banner starts with its bottom at the top edge; animateHandIn resets it there
        // before each run.
        this.handBackSprite.setPosition(((float) (GameConstants.screenWidth / 2)) - (this.handBackSprite.getWidth() / 2.0f), (float) GameConstants.screenHeight);
    }

    public static Table getTable(PlayScreen2 playScreen2) {
        return playScreen2.table;
    }

    public static long getBet(PlayScreen2 playScreen2) {
        return playScreen2.bet;
    }

    @Override
    public final void show() {
        // Exit and statistics buttons are placed at y = screenHeight, above the visible area;
        // hidePanels tweens them down into view and showPanels tweens them back up.
        this.exitButton.setPosition(((float) GameConstants.screenWidth) - exitButton.getWidth() - 10.0f, (float) GameConstants.screenHeight);
        this.statisticsButton.setPosition((this.exitButton.getX() - statisticsButton.getWidth()) - 10.0f, (float) GameConstants.screenHeight);
        // The data-save preference defaults to false here; startNextGame always passes false.
        table.startGame(this.game, game.preferences.getBoolean(GameConstants.dataSaveKey, false));
        if (this.game.preferences.getBoolean(GameConstants.musicKey, true)) {
            // The sound manager is created lazily on first use; the same guard repeats before
            // every sound call in this class.
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            // Casino music is paused while at the table; hide resumes it under the same music
            // preference.
            SoundManager.instance.casinoMusic.pause();
        }
    }

    @Override
    public final void render(float delta) {
        String potLabel;
        // Sprites are drawn back to front in this order, so the table and pass prompt cover the
        // centre sprite and the hand banner sits on top.
        this.batch.begin();
        this.batch.draw(this.background, 0.0f, 0.0f);
        this.centerSprite.draw(this.batch);
        this.exitButton.draw(this.batch);
        // Button positions are reset every frame, so a toggle that swaps vibrateButton or
        // soundButton to another sprite needs no extra placement.
        this.vibrateButton.setPosition(220.0f, 425.0f);
        this.soundButton.setPosition(280.0f, 425.0f);
        this.vibrateButton.draw(this.batch);
        this.soundButton.draw(this.batch);
        this.infoSprite.draw(this.batch);
        this.statisticsButton.draw(this.batch);
        this.potSprite.draw(this.batch);
        if (keyPlayMode) {
            potLabel = potText;
        } else {
            potLabel = "0";
        }
        // The label is centred across the pot sprite's width (alignment 1) and raised by half the
        // cap height so it sits in the sprite's vertical middle.
        this.font.draw(this.batch, potLabel, this.potSprite.getX(), (this.potSprite.getY() + (this.potSprite.getHeight() / 2.0f)) + (this.font.getCapHeight() / 2.0f), this.potSprite.getWidth(), 1, true);
        this.table.draw(this.batch);
        if (this.passArrowVisible) {
            this.arrowSprite.draw(this.batch);
            this.font.draw(this.batch, this.passText, this.centerSprite.getX(), this.centerSprite.getY() + 70.0f, this.centerSprite.getWidth(), 1, true);
        }
        this.handBackSprite.draw(this.batch);
        // table.rotation is zero-based, so rotation 0 shows "Hand 1".
        this.handFont.draw(this.batch, "Hand " + (this.table.rotation + 1), this.handBackSprite.getX(), (this.handBackSprite.getY() + (this.handBackSprite.getHeight() / 2.0f)) + (this.handFont.getCapHeight() / 2.0f), this.handBackSprite.getWidth(), 1, true);
        // The batch must end before stage.draw, which begins its own batch.
        this.batch.end();
        this.stage.act(Gdx.graphics.getDeltaTime());
        this.stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        // The card viewport and the stage viewport are both updated from the new window size.
        CardAssets.computeViewport(width, height);
        this.stage.getViewport().update(width, height);
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void onInput(float x, float y, GameConstants.TouchEvent event) {
        // The touch is unprojected through the camera first, so every hit test below uses world
        // coordinates.
        this.touchPoint.set(x, y, 0.0f);
        this.camera.unproject(this.touchPoint);
        switch (event) {
            case SCROLLED:
            case TOUCH_DOWN:
            case TOUCH_DRAGGED:
            case MOVE:
                return;
            // Only a release acts. The tests run in a fixed order and the first match returns, so
            // overlapping sprites resolve by that order.
            case TOUCH_UP:
                boolean handled = false;
                // The arrow counts only while passArrowVisible is true.
                if (this.passArrowVisible && this.arrowSprite.getBoundingRectangle().contains(this.touchPoint.x, this.touchPoint.y)) {
                    Table table2 = this.table;
                    ButtonBinder bottom = table2.seats.get(ButtonBinder.Side.BOTTOM);
                    // Every seat's selection is copied before any addCards call, so cards received
                    // by one seat cannot change what that seat passes on.
                    Array<Card> bottomCards = new Array<>();
                    bottomCards.addAll(bottom.selectedCards);
                    // The pass runs only with exactly three bottom cards selected; any other count
                    // leaves the arrow visible and nothing moves.
                    if (bottomCards.size == 3) {
                        ButtonBinder left = table2.seats.get(ButtonBinder.Side.LEFT);
                        Array<Card> leftCards = new Array<>();
                        leftCards.addAll(left.selectedCards);
                        ButtonBinder top = table2.seats.get(ButtonBinder.Side.TOP);
                        Array<Card> topCards = new Array<>();
                        topCards.addAll(top.selectedCards);
                        ButtonBinder right = table2.seats.get(ButtonBinder.Side.RIGHT);
                        Array<Card> rightCards = new Array<>();
                        rightCards.addAll(right.selectedCards);
                        // Pass direction rotates with the hand number
                        switch (table2.rotation % 4) {
                            // Each case hands every seat the three cards captured from another
                            // seat. For example, rotation 5 gives 5 % 4 = 1, so bottom passes
                            // right, right passes top, top passes left and left passes bottom.
                            // Remainder 3 hits default and no cards move, yet the phase change
                            // below still runs.
                            case 0:
                                table2.seats.get(ButtonBinder.Side.LEFT).addCards(bottomCards);
                                table2.seats.get(ButtonBinder.Side.TOP).addCards(leftCards);
                                table2.seats.get(ButtonBinder.Side.RIGHT).addCards(topCards);
                                table2.seats.get(ButtonBinder.Side.BOTTOM).addCards(rightCards);
                                break;
                            case 1:
                                table2.seats.get(ButtonBinder.Side.RIGHT).addCards(bottomCards);
                                table2.seats.get(ButtonBinder.Side.TOP).addCards(rightCards);
                                table2.seats.get(ButtonBinder.Side.LEFT).addCards(topCards);
                                table2.seats.get(ButtonBinder.Side.BOTTOM).addCards(leftCards);
                                break;
                            case 2:
                                table2.seats.get(ButtonBinder.Side.RIGHT).addCards(leftCards);
                                table2.seats.get(ButtonBinder.Side.TOP).addCards(bottomCards);
                                table2.seats.get(ButtonBinder.Side.LEFT).addCards(rightCards);
                                table2.seats.get(ButtonBinder.Side.BOTTOM).addCards(topCards);
                                break;
                            default:
                                break;
                        }
                        // Every seat moves to PLAY with its selection cleared. The seat holding
                        // card "c1" gets a callback one second later on the shared tween manager,
                        // so killAll in startNextGame also cancels it if still pending.
                        Iterator<ButtonBinder> it = table2.seats.values().iterator();
                        while (it.hasNext()) {
                            ButtonBinder player = it.next();
                            player.setPhase(ButtonBinder.Phase.PLAY);
                            player.clearSelection();
                            boolean currentPlayer;
                            if (player.findCard("c1") != null) {
                                currentPlayer = true;
                            } else {
                                currentPlayer = false;
                            }
                            if (currentPlayer) {
                                Timeline.createParallel().delay(1.0f).setCallback(new TweenEventCallback2(table2, player)).start(table2.game.animationManager.tweenManager);
                            }
                        }
                        if (table2.game.preferences.getBoolean(GameConstants.soundKey, true)) {
                            if (SoundManager.instance == null) {
                                SoundManager.instance = new SoundManager();
                            }
                            SoundManager.instance.playCardShuffle();
                        }
                        table2.update();
                        handled = true;
                    }
                    // This flips the result so a completed pass hides the arrow, while a rejected
                    // one keeps it shown.
                    if (!handled) {
                        handled = true;
                    } else {
                        handled = false;
                    }
                    this.passArrowVisible = handled;
                    return;
                } else if (this.exitButton.getBoundingRectangle().contains(this.touchPoint.x, this.touchPoint.y)) {
                    if (this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
                        if (SoundManager.instance == null) {
                            SoundManager.instance = new SoundManager();
                        }
                        SoundManager.instance.playButtonClick();
                    }
                    // The table is paused before the exit dialog opens; hide unpauses it when the
                    // screen is left.
                    this.table.setPaused(true);
                    startTransition(false, false, false, false);
                    return;
                } else if (this.vibrateButton.getBoundingRectangle().contains(this.touchPoint.x, this.touchPoint.y)) {
                    // Toggles the stored flag, reading a missing value as true, then picks the
                    // matching sprite from the stored value.
                    this.game.preferences.putBoolean(GameConstants.vibrateKey, !this.game.preferences.getBoolean(GameConstants.vibrateKey, true));
                    this.vibrateButton = this.game.preferences.getBoolean(GameConstants.vibrateKey, true) ? this.vibrateOnSprite : this.vibrateOffSprite;
                    return;
                } else if (this.soundButton.getBoundingRectangle().contains(this.touchPoint.x, this.touchPoint.y)) {
                    this.game.preferences.putBoolean(GameConstants.soundKey, !this.game.preferences.getBoolean(GameConstants.soundKey, true));
                    this.soundButton = this.game.preferences.getBoolean(GameConstants.soundKey, true) ? this.soundOnSprite : this.soundOffSprite;
                    return;
                } else if (this.infoSprite.getBoundingRectangle().contains(this.touchPoint.x, this.touchPoint.y)) {
                    if (this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
                        if (SoundManager.instance == null) {
                            SoundManager.instance = new SoundManager();
                        }
                        SoundManager.instance.playButtonClick();
                    }
                    // The rules dialog goes on the context's stage, not this screen's stage, and
                    // replaces pendingAction without dismissing the previous one.
                    this.pendingAction = new RulesDialog(this.game).show(this.game.stage);
                    return;
                } else if (this.statisticsButton.getBoundingRectangle().contains(this.touchPoint.x, this.touchPoint.y)) {
                    if (this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
                        if (SoundManager.instance == null) {
                            SoundManager.instance = new SoundManager();
                        }
                        SoundManager.instance.playButtonClick();
                    }
                    this.table.setPaused(true);
                    showStatistics(false, false, false, false);
                    return;
                } else {
                    Table table3 = this.table;
                    // These are the already unprojected world coordinates, not raw screen pixels.
                    float tx = this.touchPoint.x;
                    float ty = this.touchPoint.y;
                    // Hand the touch to the first human seat that accepts it
                    Iterator<ButtonBinder> it2 = table3.seats.values().iterator();
                    while (it2.hasNext()) {
                        ButtonBinder player2 = it2.next();
                        if (player2 instanceof HumanPlayer && ((HumanPlayer) player2).touchDown(tx, ty)) {
                            // The touch stops at the first HumanPlayer whose touchDown returns true.
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses any open dialog first so only one is tracked. GameOverActions receives noContinue
     * before showStats, while the dialog receives showStats before noContinue.
     */
    public final void showStatistics(boolean hasMoreRounds, boolean showStats, boolean noContinue, boolean showSimpleResult) {
        if (this.pendingAction != null) {
            this.pendingAction.dismiss();
        }
        this.pendingAction = new ResultDialog2(this.game, this.table.scores, new GameOverActions(this, hasMoreRounds, noContinue, showStats, showSimpleResult), hasMoreRounds, showStats, noContinue, this.table.maxHands, this.table.maxPoints, false, showSimpleResult).show(this.game.stage);
    }

    @Override
    public final void onUpdate() {
    }

    @Override
    public final void hide() {
        // Resumes the casino music that show paused.
        if (this.game.preferences.getBoolean(GameConstants.musicKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playCasinoMusic();
        }
        // A table left while paused must not keep the shared tweens stopped.
        this.table.setPaused(false);
        // Removal of the stage processor, and then dispose, are deferred to the render thread.
        Gdx.app.postRunnable(new RemoveStageProcessorTask(this));
    }

    @Override
    public final void dispose() {
        // The background texture is the one created in the constructor. The bottom seat must be a
        // HumanPlayer, otherwise the cast throws ClassCastException.
        this.stage.dispose();
        this.background.getTexture().dispose();
        ((HumanPlayer) this.table.seats.get(ButtonBinder.Side.BOTTOM)).dispose();
    }

    /**
     * Direction 0 targets the left seat, 1 the right and 2 the top, matching remainders 0–2 in
     * onInput. Direction 3 only brings the panels in and leaves passArrowVisible as it was.
     */
    public final void showPassDirection(int direction) {
        ButtonBinder seat;
        if (direction == 3) {
            hidePanels();
            return;
        }
        this.passArrowVisible = true;
        // The arrow is centred horizontally at y = 190 before rotating.
        this.arrowSprite.setPosition(((float) (GameConstants.screenWidth / 2)) - (this.arrowSprite.getWidth() / 2.0f), 190.0f);
        Sprite sprite = this.arrowSprite;
        float rotation = 0.0f;
        // Rotation is 0° for left, 180° for right and −90° for top. Any value other than 0 or 1
        // gets −90°, including out-of-range ones, which also leave passText unchanged.
        if (direction != 0) {
            if (direction == 1) {
                rotation = 180.0f;
            } else {
                rotation = -90.0f;
            }
        }
        sprite.setRotation(rotation);
        switch (direction) {
            case 0:
                StringBuilder append = new StringBuilder("Pass 3 Cards to ");
                seat = this.table.seats.get(ButtonBinder.Side.LEFT);
                // The seat's profile name is used when it has a profile, otherwise its playerName.
                this.passText = append.append(seat.profile != null ? seat.profile.name : seat.playerName).toString();
                return;
            case 1:
                StringBuilder append2 = new StringBuilder("Pass 3 Cards to ");
                seat = this.table.seats.get(ButtonBinder.Side.RIGHT);
                this.passText = append2.append(seat.profile != null ? seat.profile.name : seat.playerName).toString();
                return;
            case 2:
                StringBuilder append3 = new StringBuilder("Pass 3 Cards to ");
                seat = this.table.seats.get(ButtonBinder.Side.TOP);
                this.passText = append3.append(seat.profile != null ? seat.profile.name : seat.playerName).toString();
                return;
            default:
                return;
        }
    }

    /**
     * Draws the frame, then a left cap at the frame's origin, then one middle segment per started
     * percent. The loop runs while i < percent, so 37.2 draws 38 segments and 0 or less draws
     * none. A mirrored cap closes the right end.
     */
    static void drawLevelProgress(PlayScreen2 playScreen2, Batch batch, double percent) {
        playScreen2.levelBar.draw(batch);
        playScreen2.levelGreenEnd.setX(playScreen2.levelBar.getX());
        playScreen2.levelGreenEnd.setY(playScreen2.levelBar.getY());
        playScreen2.levelGreenMid.setPosition(playScreen2.levelBar.getX(), playScreen2.levelBar.getY());
        playScreen2.levelGreenEnd.draw(batch);
        playScreen2.levelGreenMid.setX(playScreen2.levelGreenEnd.getX() + playScreen2.levelGreenEnd.getWidth());
        for (int i = 0; i < percent; i++) {
            playScreen2.levelGreenMid.draw(batch);
            playScreen2.levelGreenMid.setX(playScreen2.levelGreenMid.getX() + playScreen2.levelGreenMid.getWidth());
        }
        // The end cap is drawn mirrored on the right side
        playScreen2.levelGreenEnd.flip(true, false);
        // The right cap overlaps the last segment by 2 pixels; the second flip restores the sprite
        // for the next call.
        playScreen2.levelGreenEnd.setX(playScreen2.levelGreenMid.getX() - 2.0f);
        playScreen2.levelGreenEnd.draw(batch);
        playScreen2.levelGreenEnd.flip(true, false);
    }

    /**
     * Lets code outside the class open the save-and-exit dialog with the same four flags.
     */
    public static void startTransitionFor(PlayScreen2 playScreen2, boolean showMenu, boolean showAd, boolean showRules, boolean showGameHistory) {
        playScreen2.startTransition(showMenu, showAd, showRules, showGameHistory);
    }

    void startTransition(boolean showMenu, boolean showAd, boolean showRules, boolean showGameHistory) {
        // The dialog shows the bet as text and carries the four flags to SaveAndExitAction, which
        // runs when the dialog resolves.
        this.pendingAction = new PopupDialog(this.game, String.valueOf(this.bet), new SaveAndExitAction(this, showMenu, showAd, showRules, showGameHistory), false).show(this.game.stage);
    }

    static void startNextGame(PlayScreen2 playScreen2, boolean hasMoreRounds, boolean showStats, boolean noContinue, boolean showSimpleResult) {
        // Equality is allowed, so a bet of 1000 with exactly 1000 chips starts the game and leaves
        // 0. keyPlayMode is not consulted, so the bet is charged in either mode.
        if (playScreen2.bet <= playScreen2.game.profile.chips) {
            playScreen2.game.profile.setChips(playScreen2.game.profile.chips - playScreen2.bet);
            playScreen2.passArrowVisible = false;
            playScreen2.game.roomState.reset();
            // Killing all tweens drops any pending pass callback or panel slide before the table
            // restarts.
            playScreen2.game.animationManager.tweenManager.killAll();
            playScreen2.game.activity.showAdds();
            playScreen2.table.startGame(playScreen2.game, false);
            return;
        }
        // With too few chips, a popup with LoadOptions opens instead and the table is not
        // restarted; this popup is not stored in pendingAction.
        new PopupDialog(playScreen2.game, noContinue, new LoadOptions(playScreen2, hasMoreRounds, showStats, noContinue, showSimpleResult)).show(playScreen2.game.stage);
    }

    public final void showPanels() {
        this.panelsHidden = false;
        // Moves the buttons back to y = screenHeight, above the visible area, over 0.5 s; the info
        // sprite stays where hidePanels left it.
        Tween.to(this.exitButton, SpriteTweenAccessor.Y, 0.5f).target((float) GameConstants.screenHeight).start(this.game.animationManager.tweenManager);
        Tween.to(this.statisticsButton, SpriteTweenAccessor.Y, 0.5f).target((float) GameConstants.screenHeight).start(this.game.animationManager.tweenManager);
    }

    public final void hidePanels() {
        this.panelsHidden = true;
        // Slides each button down to 10 pixels below the top edge and the info sprite in to 55
        // pixels from the right edge, each over 0.5 s.
        Tween.to(this.exitButton, SpriteTweenAccessor.Y, 0.5f).target((((float) GameConstants.screenHeight) - this.exitButton.getHeight()) - 10.0f).start(this.game.animationManager.tweenManager);
        Tween.to(this.statisticsButton, SpriteTweenAccessor.Y, 0.5f).target((((float) GameConstants.screenHeight) - this.statisticsButton.getHeight()) - 10.0f).start(this.game.animationManager.tweenManager);
        Tween.to(this.infoSprite, SpriteTweenAccessor.X, 0.5f).target((float) (GameConstants.screenWidth - 55)).start(this.game.animationManager.tweenManager);
    }

    public final void animateHandIn() {
        this.handBackSprite.setPosition(((float) (GameConstants.screenWidth / 2)) - (this.handBackSprite.getWidth() / 2.0f), (float) GameConstants.screenHeight);
        // The banner drops to the vertical centre in 0.5 s, holds for 1 s, then falls 0.5 s to
        // just below the bottom edge, about 2 s in all on the shared tween manager.
        Timeline.createSequence().beginSequence().push(Tween.to(this.handBackSprite, SpriteTweenAccessor.Y, 0.5f).target(((float) (GameConstants.screenHeight / 2)) - (this.handBackSprite.getHeight() / 2.0f)).ease(TweenEquations.easeInOutExpo)).push(Tween.to(this.handBackSprite, SpriteTweenAccessor.Y, 0.5f).delay(1.0f).target(-this.handBackSprite.getHeight()).ease(TweenEquations.easeInOutBack)).end().start(this.game.animationManager.tweenManager);
    }
}
