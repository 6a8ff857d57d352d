/*
 * Builds a full-screen result popup from a HeartsScoreBoard: a per-hand score grid, player names
 * cut to eight characters, a Total row, a title chosen from the game mode, and one of four button
 * layouts. Button clicks go to listener classes that receive this dialog, the context and the
 * ResultListener. show can play a sound before it displays the dialog.
 */
package app.game;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * Result dialog showing the per-hand scores and totals of every player.
 */
public final class ResultDialog2 extends BaseScreen {
    /**
     * When true, show plays the moon sound, and the offline button layout also adds the moon strip
     * image.
     */
    private boolean showStats;
    String title;
    /**
     * Set to 5 only when the countdown layout is used; otherwise it stays 0.
     */
    int countdownSeconds;
    ScoreTable scoreTable;
    private GameContext assets;
    /**
     * Starts false, and only markFinished sets it.
     */
    boolean finished;

    static void markFinished(ResultDialog2 dialog) {
        dialog.finished = true;
    }

    public ResultDialog2(final GameContext game,
                        final HeartsScoreBoard scoreBoard,
                        final ResultListener listener,
                        final boolean hasMoreRounds,
                        final boolean showStats,
                        final boolean noContinue,
                        final int roundsForBlindRaise,
                        final int pointsForBlindRaise,
                        final boolean showCountdown,
                        final boolean showSimpleResult) {

        super(game.font20, Color.WHITE);

        this.assets = game;
        this.showStats = showStats;
        Table container = new Table();
        container.setBounds(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);

        Label.LabelStyle defaultLabelStyle = new Label.LabelStyle();
        defaultLabelStyle.font = game.font20;
        defaultLabelStyle.fontColor = Color.WHITE;

        Label.LabelStyle orangeLabelStyle = new Label.LabelStyle();
        orangeLabelStyle.font = game.font20;
        orangeLabelStyle.fontColor = Color.valueOf("ffc318ff");

        Table statsTable = new Table();
        statsTable.padTop(30);
        statsTable.align(Align.top);
        // The box drawable's minimum width and height drive the placement of the icon, the title
        // banner and the close button.
        Drawable popupDrawable = game.getDrawable2("bg/box");
        statsTable.setBackground(popupDrawable);
        container.add(statsTable);

        Image statsIcon = new Image(game.getDrawable2("stats"));
        statsIcon.setOrigin(Align.center);
        statsIcon.setPosition(popupDrawable.getMinWidth() / 2, 400, Align.center);
        container.addActor(statsIcon);
        // A roundsForBlindRaise of 10 wins over points, so (10, 50) gives "Classic". (5, 50) gives
        // "Quick Points 50", and (5, 0) gives "Rapid Hands  5" with two spaces.
        if (roundsForBlindRaise == 10) {
            this.title = "Classic";
        } else if (pointsForBlindRaise > 0) {
            this.title = "Quick Points " + pointsForBlindRaise;
        } else {
            this.title = "Rapid Hands  " + roundsForBlindRaise;
        }

        Image titleBanner = new CaptionImage(this, game.getDrawable2("bace"), game.timerFont);
        titleBanner.setPosition(popupDrawable.getMinWidth() - titleBanner.getWidth() + 40, 380, Align.left);
        container.addActor(titleBanner);
        Drawable lineDrawable = game.getDrawable2("line");
        Table scoreTableHeader = new Table();
        scoreTableHeader.align(Align.center | Align.top);

        // The hand count is the size of the score array under the first key in scores, so an empty
        // score map throws here. Each row is "Hand n" followed by the nth score from every
        // player's array, so every array needs at least that many entries.
        for (int i = 0; i < scoreBoard.scores.get(scoreBoard.scores.keySet().toArray()[0]).size; i++) {
            scoreTableHeader.add(new Label("Hand " + (i + 1), orangeLabelStyle)).expandX();
            for (Array scoreArray : scoreBoard.getRoundScores()) {
                scoreTableHeader.add(new Label("" + scoreArray.get(i), defaultLabelStyle)).expandX();
            }
            scoreTableHeader.row();
        }

        // The header grid is wrapped in a ScoreTable, which is placed inside statsTable with fixed
        // bounds and is not a layout cell.
        scoreTable = new ScoreTable(this, scoreTableHeader);
        scoreTable.addListener(new ScoreTableListener(this));
        scoreTable.setBounds(0, 130, popupDrawable.getMinWidth() - 50, 135);
        statsTable.addActor(scoreTable);
        // An empty first cell lines the names up with the player score columns; the same column
        // later holds "Total".
        statsTable.add(new Label("", defaultLabelStyle)).padTop(70);

        for (String name : scoreBoard.getNames()) {
            // Names longer than eight characters are cut, so "Alexander" shows as "Alexande".
            statsTable.add(new Label(name.length() > 8 ? name.subSequence(0, 8) : name, orangeLabelStyle)).padTop(70);
        }
        statsTable.row();
        statsTable.add(new Image(lineDrawable)).colspan(5).padTop(10);
        statsTable.row();
        // This empty cell, 150 high, reserves vertical space between the two divider lines.
        statsTable.add().height(150).padTop(10).colspan(5);
        statsTable.row();
        statsTable.add(new Image(game.getDrawable2("line"))).padTop(10).colspan(5);
        statsTable.row();
        statsTable.add(new Label("Total", orangeLabelStyle)).padTop(5);

        // Each total is the sum of one player's per-hand scores, taken in getRoundScores order,
        // which is also the order of the score columns above.
        for (Array<Integer> totalArray : scoreBoard.getRoundScores()) {
            statsTable.add(new Label("" + sumScores(totalArray), orangeLabelStyle));
        }

        statsTable.row();
        ImageTextButton.ImageTextButtonStyle buttonStyle = new ImageTextButton.ImageTextButtonStyle();
        buttonStyle.up = game.getDrawable2("button_bg");
        buttonStyle.font = game.timerFont;
        buttonStyle.fontColor = new Color(1.0f, 0.6f, 0.0f, 1.0f);
        // Quit is created for every layout and always gets its listener at the end. It is only
        // added as an actor in the countdown and offline layouts.
        final ImageTextButton quitButton = new ImageTextButton("Quit", buttonStyle);

        // Layouts are checked in order: countdown, then simple result, then a close-only layout
        // when not offline or when on Wi-Fi, and the full button row otherwise. For example,
        // offline on mobile data with neither flag set gets the button row.
        if (showCountdown) {
            Interval countdownTimer = new Interval(1000L);
            this.countdownSeconds = 5;
            final CountdownImage countdown = new CountdownImage(this, game.getDrawable2("countdown"), countdownTimer, listener, game.buttonFont);
            countdown.setPosition(statsTable.getWidth(), 40, Align.left);
            statsTable.addActor(countdown);
            quitButton.setPosition(30, 20);
            statsTable.addActor(quitButton);

        } else if (showSimpleResult) {

            ImageTextButton viewResultButton = new ImageTextButton("View Result", buttonStyle);
            viewResultButton.addListener(new ContinueClickListener(this, listener));
            viewResultButton.setOrigin(Align.center);
            viewResultButton.setSize(140, 42);
            viewResultButton.setPosition(GameConstants.screenWidth / 2, 70, Align.center);
            container.addActor(viewResultButton);

        } else if (game.loginMode != GameContext.LoginMode.OFFLINE || game.connectionType == GameContext.ConnectionType.WIFI) {

            ImageButton.ImageButtonStyle closeButtonStyle = new ImageButton.ImageButtonStyle();
            closeButtonStyle.up = game.getDrawable2("CROSS_NF");
            closeButtonStyle.down = game.getDrawable2("CROSS_F");
            ImageButton closeButton = new ImageButton(closeButtonStyle);
            closeButton.setPosition(popupDrawable.getMinWidth() - 25, popupDrawable.getMinHeight() - 25);
            statsTable.addActor(closeButton);
            closeButton.addListener(new DialogCloseListener(this, game, listener));

        } else {

            final ImageTextButton retryButton = new ImageTextButton("New Game", buttonStyle);
            // The caption is "Next Hand" when more rounds remain, else "Resume".
            final ImageTextButton nextButton = new ImageTextButton(hasMoreRounds ? "Next Hand" : "Resume", buttonStyle);
            Table buttonTable = new Table();
            statsTable.add(buttonTable).colspan(5).padTop(15);
            buttonTable.add(quitButton).width(140).height(42).padRight(20);
            buttonTable.add(retryButton).width(140).height(42).padLeft(50).padRight(50);

            // With noContinue the next button is left out of the row, though its listener is still
            // attached below.
            if (!noContinue) {
                buttonTable.add(nextButton).width(140).height(42).padLeft(20);
            }

            nextButton.addListener(new DialogConfirmListener(this, game, listener));
            // "New Game" reports through DialogCancelListener, while Quit uses
            // DialogCancelListener2.
            retryButton.addListener(new DialogCancelListener(this, game, listener));

            if (showStats) {
                Image statsImage = new Image(game.getDrawable2("MOON STRIP"));
                statsImage.setPosition(0, popupDrawable.getMinHeight() - statsImage.getHeight());
                statsTable.addActor(statsImage);
            }
        }

        quitButton.addListener(new DialogCancelListener2(this, game, listener));
        addActor(container);
    }

    /**
     * Adds the boxed scores by unboxing each one. [3, 0, 13] gives 16, an empty array gives 0, and
     * a null element throws.
     */
    private static int sumScores(final Array<Integer> scores) {
        int sum = 0;
        for (Integer score : scores) {
            sum += score;
        }
        return sum;
    }

    @Override
    public final BaseScreen show(Stage stage) {
        // The sound plays only when showStats is set and the sound preference is on. It is fetched
        // from CardAssets once and kept in SoundManager.tickSound, so later calls reuse that
        // instance.
        if (showStats && assets.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            if (SoundManager.instance.tickSound == null) {
                SoundManager.instance.tickSound = CardAssets.assets.get("data/sound/Shot_to_the_moon.mp3", Sound.class);
            }
            SoundManager.instance.tickSound.play();
        }
        return super.show(stage);
    }

    /**
     * The callbacks that the dialog's button and countdown listeners report to; each listener
     * class calls one of these methods per click.
     */
    public interface ResultListener {
        void onNewGame();

        void onQuit();

        void onNextHand();

        void onRetry();

        void onViewResult();

        void onClose();

        void onCountdownEnd();
    }
}
