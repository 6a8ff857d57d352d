/*
 * Builds a popup listing the awarded cash and chips, each only when positive, on a fixed-size
 * background with a close cross. Free rewards also get Watch+Earn and Invite+Earn buttons, while
 * purchases get more padding instead. A RewardImage above the panel draws the banner and the
 * bought or received caption. show plays the cash-chip sound, when sound is enabled, before
 * handing over to BaseScreen.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Popup shown when a reward is bought or received.
 */
public final class RewardPopup2 extends BaseScreen {

    /**
     * Kept so show can read the sound preference.
     */
    private GameContext game;

    /**
     * Constructor for RewardPopup2.
     * @param game The GameContext
     * @param cashAmount The amount of cash awarded
     * @param chipsAmount The amount of chips awarded
     * @param purchased Whether this was purchased or free reward
     */
    public RewardPopup2(GameContext game, long cashAmount, long chipsAmount, boolean purchased) {
        super(game.menuFont, Color.WHITE);

        this.game = game;

        Table root = new Table();
        root.setBounds(0f, 0f, GameConstants.screenWidth, GameConstants.screenHeight);

        Table panel = new Table();
        panel.align(1 << 2); // bottom

        Drawable background = game.getDrawable2("bg/pop_back");
        // The 444 by 300 minimum size also fixes the close button's spot at 424, 280, near the
        // top-right corner.
        background.setMinWidth(444f);
        background.setMinHeight(300f);
        panel.setBackground(background);

        ImageButton.ImageButtonStyle closeStyle = new ImageButton.ImageButtonStyle();
        closeStyle.up = game.getDrawable2("CROSS_NF");
        closeStyle.down = game.getDrawable2("CROSS_F");

        ImageButton closeButton = new ImageButton(closeStyle);
        // Added with addActor, so the button is placed by this position, not by the table's cell
        // layout.
        closeButton.setPosition(background.getMinWidth() - 20f, background.getMinHeight() - 20f);
        panel.addActor(closeButton);

        root.add(panel);

        panel.row();
        // An empty cell padded 30 below spaces the price row from the panel's top content.
        panel.add().padBottom(30f);
        panel.row();

        Table priceRow = new Table();

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = game.labelFont;

        // With cash 0 and chips 500 only the chip icon and its label appear, still with the
        // 20-unit left pad.
        if (cashAmount > 0) {
            priceRow.add(new Image(game.getDrawable2("cash1")));
            priceRow.add(new Label(String.valueOf(cashAmount), labelStyle)).padLeft(10f);
        }

        if (chipsAmount > 0) {
            priceRow.add(new Image(game.getDrawable2("CHIPS1"))).padLeft(20f);
            priceRow.add(new Label(String.valueOf(chipsAmount), labelStyle)).padLeft(10f);
        }

        // colspan 2 spans both button columns below; a purchase pads 30 beneath, a free reward 10
        // because the buttons follow.
        panel.add(priceRow).colspan(2).padBottom(purchased ? 30 : 10);

        ImageTextButton.ImageTextButtonStyle buttonStyle = new ImageTextButton.ImageTextButtonStyle();
        buttonStyle.up = game.getDrawable2("button_bg");
        buttonStyle.font = game.timerFont;
        buttonStyle.fontColor = new Color(1f, 0.6f, 0f, 1f);
        panel.row();

        // Both buttons are always built and given listeners, but only enter the layout for free
        // rewards.
        ImageTextButton watchButton = new ImageTextButton("Watch+Earn", buttonStyle);
        ImageTextButton inviteButton = new ImageTextButton("Invite+Earn", buttonStyle);

        if (!purchased) {
            panel.add(watchButton).width(140f).expandX().height(42f).padBottom(20f);
            panel.add(inviteButton).width(140f).expandX().height(42f).padBottom(20f);
        }

        addActor(root);

        Sprite blurSprite = game.getSprite2("BLURRRRRR");
        Image rewardImage = new RewardImage(this, game.getDrawable2("cong"), blurSprite, purchased, game);
        rewardImage.setWidth(444f);
        rewardImage.setHeight(70f);
        // Align value 1 is centre, so the image's centre sits at 400, 330.
        rewardImage.setPosition(400f, 330f, 1);
        addActor(rewardImage);

        closeButton.addListener(new PopupCloseListener2(this, game));
        inviteButton.addListener(new InviteButtonListener(this, game));
        watchButton.addListener(new WatchButtonListener(this, game));
    }

    @Override
    public final BaseScreen show(Stage stage) {
        boolean playSound = game.preferences.getBoolean(GameConstants.soundKey, true);
        if (playSound) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playCashChip();
        }
        return super.show(stage);
    }
}
