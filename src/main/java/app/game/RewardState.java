/*
 * Shows the daily bonus wheel, grants its free spin and pays out its prizes. The constructor adds
 * one spin per new calendar day in preferences, lays out the wheel, ring, pointer, board and
 * labels, and picks the button image from the stored spin count. startSpin turns the wheel with a
 * ten-second tween that ends in a RewardTweenCallback. pickPrize chooses a segment, and awardCash
 * and awardChips credit the profile and show a popup. The spinning flag is raised by startSpin and
 * cleared by finishSpin.
 */
package app.game;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import java.util.Calendar;

public final class RewardState extends BaseScreen {
    int bonusSpins;
    /**
     * True from startSpin until finishSpin is called.
     */
    boolean spinning;
    /** Segment (0..19) the wheel stops on; RewardTweenCallback pays its prize. */
    int selectedIndex;
    /**
     * Holds each segment number 0..19 exactly once. pickPrize draws only from the front of this
     * array, so a narrow range reaches only the first entries: random(5) can return only segments
     * 1, 5, 3, 8, 10 or 12.
     */
    int[] prizeIndices = new int[]{1, 5, 3, 8, 10, 12, 14, 0, 4, 9, 13, 17, 19, 2, 11, 15, 6, 7, 18, 16};
    GameContext context;
    String bonusTitle;
    String cashHint;
    String videoHint;
    Image wheelImage;
    Drawable cashButton;
    Drawable videoButton;
    Image spinButton;
    Label statusLabel;

    public RewardState(GameContext ctx) {
        super(ctx.offerListFont, Color.WHITE);
        this.context = ctx;
        // Grant one free spin per new day, the day kept as year * 1000 + day of the year
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        // The default of 0 never equals a real day key, so a first visit always grants a spin.
        // Unused spins from earlier days stay in the count, so it can be above one.
        if (ctx.preferences.getInteger(GameConstants.spinDateKey, 0) != today) {
            ctx.preferences.putInteger(GameConstants.spinCountKey, ctx.preferences.getInteger(GameConstants.spinCountKey, 0) + 1);
            ctx.preferences.putInteger(GameConstants.spinDateKey, today);
        }
        this.bonusTitle = "You daily bonus spin is ready!\n\n Spin Available ";
        this.cashHint = "Spend your Cash to Spin!";
        this.videoHint = "Watch video to get more Spins!";
        this.wheelImage = new Image(ctx.getSprite2("spin wheel"));
        // Centring the origin makes the rotation tween in startSpin turn the wheel about its
        // middle rather than its corner.
        this.wheelImage.setOrigin(this.wheelImage.getWidth() / 2.0f, this.wheelImage.getHeight() / 2.0f);
        this.wheelImage.setPosition(92.0f, 240.0f - (this.wheelImage.getHeight() / 2.0f));
        Image ring = new Image(ctx.getSprite2("wheel ring"));
        // The ring uses the wheel's own position and height, so it sits over the wheel and does
        // not rotate with it.
        ring.setPosition(92.0f, 240.0f - (this.wheelImage.getHeight() / 2.0f));
        Image pointer = new Image(ctx.getSprite2("spin pointer"));
        // Places the pointer left of the wheel, overlapping it by 40% of the pointer's width, and
        // 5 units below the wheel's centre line of y = 240.
        pointer.setPosition(this.wheelImage.getX() - (pointer.getWidth() * 0.6f), (240.0f - (pointer.getHeight() / 2.0f)) - 5.0f);
        Image board = new Image(ctx.getSprite2("spin block"));
        board.setPosition(380.0f, 250.0f - (board.getHeight() / 2.0f));
        Drawable normalButton = ctx.getDrawable2("spin button");
        this.cashButton = ctx.getDrawable2("spin button cash");
        this.videoButton = ctx.getDrawable2("Watch-video");
        // A stored spin gives the normal button. Otherwise tryConsumeEntry() decides between video
        // and cash, and it is called only when the spin count is 0, because the ternary evaluates
        // its second branch only then.
        Drawable buttonBg = ctx.preferences.getInteger(GameConstants.spinCountKey, 0) > 0 ? normalButton : ctx.tryConsumeEntry() ? this.videoButton : this.cashButton;
        this.spinButton = new Image(buttonBg);
        this.spinButton.setPosition(492.5f, board.getY() + 3.0f);
        Image close = new Image(ctx.getDrawable2("spin close"));
        close.setPosition((board.getX() + board.getWidth()) - (close.getWidth() * 1.2f), (board.getY() + board.getHeight()) - (close.getHeight() * 0.7f));
        Image rewardText = new Image(ctx.getSprite2("spin text"));
        rewardText.setPosition((this.wheelImage.getX() + (this.wheelImage.getWidth() / 2.0f)) - (rewardText.getWidth() / 2.0f), (this.wheelImage.getY() + (this.wheelImage.getHeight() / 2.0f)) - (rewardText.getHeight() / 2.0f));
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = ctx.buttonFont;
        Label spinLabel = new Label("Spin for win", labelStyle);
        spinLabel.setPosition(480.0f, 335.0f);
        Label.LabelStyle textStyle = new Label.LabelStyle();
        textStyle.font = ctx.timerFont;
        // With spins the text is the bonus title plus the count, so a count of 2 ends in "Spin
        // Available 2". Without spins it is the hint that matches the chosen button, video or
        // cash.
        this.statusLabel = new Label(ctx.preferences.getInteger(GameConstants.spinCountKey, 0) > 0 ? this.bonusTitle + ctx.preferences.getInteger(GameConstants.spinCountKey, 0) : buttonBg == this.videoButton ? this.videoHint : this.cashHint, textStyle);
        this.statusLabel.setAlignment(1);
        this.statusLabel.setWrap(true);
        this.statusLabel.setWidth(200.0f);
        this.statusLabel.setPosition(560.0f, 260.0f, 1);
        Image background = new Image(ctx.getSprite2("T"));
        background.setBounds(0.0f, 0.0f, GameConstants.screenWidth, GameConstants.screenHeight);
        // Actors draw in the order they are added. The ring therefore covers the rotating wheel,
        // and the pointer, centre text and labels are drawn on top of everything.
        addActor(background);
        addActor(board);
        addActor(this.wheelImage);
        addActor(ring);
        addActor(close);
        addActor(this.spinButton);
        addActor(pointer);
        addActor(rewardText);
        addActor(spinLabel);
        addActor(this.statusLabel);
        this.spinButton.addListener(new SpinClickListener(this, normalButton));
        close.addListener(new CloseClickListener5(this));
    }

    /**
     * Static so that other classes can end the spin; it only clears the spinning flag.
     */
    static void finishSpin(RewardState screen) {
        screen.spinning = false;
    }

    /**
     * Builds a full-screen popup with the reward sprite, a Cash or Chip icon and a message. The
     * amount is joined to the word with no space, so 500 cash reads "500Cash".
     */
    private void showReward(int amount, boolean isCash) {
        WidgetGroup rewardGroup = new WidgetGroup();
        rewardGroup.setBounds(0.0f, 0.0f, GameConstants.screenWidth, GameConstants.screenHeight);
        // Align value 1 puts the origin at the group's centre, so the scale actions below grow and
        // shrink the popup about the screen's middle.
        rewardGroup.setOrigin(1);
        Image rewardImage = new Image(this.context.getSprite2("Reward"));
        rewardImage.setPosition(GameConstants.screenWidth / 2, GameConstants.screenHeight / 2, 1);
        Image iconImage = new Image(this.context.getSprite2(isCash ? "Cash" : "Chip"));
        iconImage.setPosition(GameConstants.screenWidth / 2, (GameConstants.screenHeight / 2) + 50, 1);
        Label.LabelStyle textStyle = new Label.LabelStyle();
        textStyle.font = this.context.font20;
        textStyle.fontColor = Color.BLACK;
        Label rewardLabel = new Label("Congratulation You have won\n " + amount + (isCash ? "Cash" : "Chips"), textStyle);
        rewardLabel.setPosition(GameConstants.screenWidth / 2, (GameConstants.screenHeight / 2) - 30, 1);
        rewardLabel.setAlignment(1);
        // Timeline: the group snaps to scale 0, grows to 1.2 over 1 second and holds for 2
        // seconds. It then grows by 1 more while fading out over 0.5 seconds, and RemoveActorTask
        // runs at 3.5 seconds.
        rewardGroup.addAction(Actions.sequence(Actions.scaleTo(0.0f, 0.0f), Actions.scaleTo(1.2f, 1.2f, 1.0f), Actions.delay(2.0f), Actions.parallel(Actions.scaleBy(1.0f, 1.0f, 0.5f), Actions.alpha(0.0f, 0.5f)), Actions.run(new RemoveActorTask(this, rewardGroup))));
        rewardGroup.addActor(rewardImage);
        rewardGroup.addActor(iconImage);
        rewardGroup.addActor(rewardLabel);
        addActor(rewardGroup);
    }

    static void startSpin(RewardState screen, float angle) {
        screen.context.activity.logEvent("OFFER", "CLICK", "Spin");
        screen.spinning = true;
        // The target is the current rotation plus angle, so rotation keeps accumulating across
        // spins instead of resetting. The tween runs on the context's shared tween manager, and
        // its callback is attached after start.
        Tween.to(screen.wheelImage, ImageTweenAccessor.ROTATION, 10.0f).target(screen.wheelImage.getRotation() + angle).start(screen.context.animationManager.tweenManager).setCallback(new RewardTweenCallback(screen));
    }

    /**
     * Both branches add the amount to the profile's cash. Outside offline mode, the cash stored
     * for offline mode (key cashKey + OFFLINE) also rises by the same amount, so that balance
     * receives the prize too.
     */
    final void awardCash(int amount) {
        if (this.context.loginMode == GameContext.LoginMode.OFFLINE) {
            this.context.profile.setCash(this.context.profile.cash + amount);
        } else {
            this.context.profile.setCash(this.context.profile.cash + amount);
            this.context.preferences.putLong(GameConstants.cashKey + GameContext.LoginMode.OFFLINE, this.context.preferences.getLong(GameConstants.cashKey + GameContext.LoginMode.OFFLINE, 0) + amount);
        }
        showReward(amount, true);
    }

    /**
     * Same pattern as awardCash, but the offline copy is kept under amountKey + OFFLINE and the
     * profile's chips are credited.
     */
    final void awardChips(int amount) {
        if (this.context.loginMode == GameContext.LoginMode.OFFLINE) {
            this.context.profile.setChips(this.context.profile.chips + amount);
        } else {
            this.context.preferences.putLong(GameConstants.amountKey + GameContext.LoginMode.OFFLINE, this.context.preferences.getLong(GameConstants.amountKey + GameContext.LoginMode.OFFLINE, 0) + amount);
            this.context.profile.setChips(this.context.profile.chips + amount);
        }
        showReward(amount, false);
    }

    /** Adds free spins to the stored count. */
    final void addSpins(int count) {
        // Writes under spinKey, while the constructor's daily grant and button choice read
        // spinCountKey.
        this.context.preferences.putInteger(GameConstants.spinKey, this.context.preferences.getInteger(GameConstants.spinKey, 0) + count);
    }

    // Rarer rolls allow picking from a wider range of prize indices
    static int pickPrize(RewardState screen) {
        // nextInt(100) yields 0..99, and MathUtils.random(n) is inclusive, so random(n) picks
        // among the first n + 1 entries. Roll 29 (1%) can reach all 20 segments. Rolls 14, 20 and
        // 23 (3%) reach 18, the four in the 59 group (4%) reach 15, and the five in the 17 group
        // (5%) reach 12. The other 87 rolls reach only the first 6.
        switch (MathUtils.random.nextInt(100)) {
            case 14:
            case 20:
            case 23:
                System.out.println("Priority 4  max 100000");
                return screen.prizeIndices[MathUtils.random(17)];
            case 17:
            case 38:
            case 55:
            case 77:
            case 96:
                System.out.println("Priority 2  max 30000");
                return screen.prizeIndices[MathUtils.random(11)];
            case 29:
                System.out.println("Priority 5  max 1000000");
                return screen.prizeIndices[MathUtils.random(19)];
            case 59:
            case 66:
            case 71:
            case 97:
                System.out.println("Priority 3  max 50000");
                return screen.prizeIndices[MathUtils.random(14)];
            default:
                System.out.println("Priority 1  max 10000");
                return screen.prizeIndices[MathUtils.random(5)];
        }
    }
}
