/*
 * Builds a three-page rating prompt. Each page is a 430x250 panel with the pop_back background.
 * The first panel's centre is at (400, 240), the second's is 650 units to its left and the third's
 * is 650 units to its right. Each page holds a message label above two buttons. All six buttons
 * share one RateDialogListener created with this stage, so that listener receives every click on
 * the prompt.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class RateUsStage extends BaseScreen {
    GameContext game;
    Table firstPage;
    Table secondPage;
    Table thirdPage;
    private RateDialogListener buttonListener;

    public RateUsStage(final GameContext game) {
        super(game.menuFont, Color.WHITE);
        // The listener is created before game is assigned, so only the stage reference is
        // available to it during construction.
        this.buttonListener = new RateDialogListener(this);
        this.game = game;
        final Drawable drawable2 = game.getDrawable2("bg/pop_back");
        this.firstPage = new Table();
        this.secondPage = new Table();
        this.thirdPage = new Table();
        this.firstPage.setBackground(drawable2);
        this.secondPage.setBackground(drawable2);
        this.thirdPage.setBackground(drawable2);
        // Origin value 1 is centre, so any scaling or rotation of a page pivots around its middle.
        this.firstPage.setOrigin(1);
        this.secondPage.setOrigin(1);
        this.thirdPage.setOrigin(1);
        this.firstPage.setSize(430.0f, 250.0f);
        this.secondPage.setSize(430.0f, 250.0f);
        this.thirdPage.setSize(430.0f, 250.0f);
        // The third argument 1 (centre) makes x and y the panel's centre rather than its
        // lower-left corner.
        this.firstPage.setPosition(400.0f, 240.0f, 1);
        this.secondPage.setPosition(-250.0f, 240.0f, 1);
        this.thirdPage.setPosition(1050.0f, 240.0f, 1);
        this.addActor(this.firstPage);
        this.addActor(this.secondPage);
        this.addActor(this.thirdPage);
        final Image image = new Image(game.getDrawable2("rate"));
        // colspan 2 lets the image span both button columns below it. This gives the second page
        // three rows, while the other two pages have two.
        this.secondPage.add(image).width(200.0f).height(50.0f).padBottom(20.0f).colspan(2);
        this.secondPage.row();
        final Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = game.timerFont;
        final Label label = new Label("How was your experience with \n29 Card Game?", labelStyle);
        final Label label2 = new Label("Please Rate us on Google Play\n and share your experience.", labelStyle);
        final Label label3 = new Label("Mail us your issues, so that we can \ngive you a better experience.", labelStyle);
        // Alignment 1 centres each line of the multi-line text within the label.
        label.setAlignment(1);
        label2.setAlignment(1);
        label3.setAlignment(1);
        this.firstPage.add(label).colspan(2).padBottom(50.0f);
        this.secondPage.add(label2).colspan(2).padBottom(20.0f);
        this.thirdPage.add(label3).colspan(2).padBottom(50.0f);
        // One style object is shared by all six buttons, so changing any of its fields restyles
        // every button.
        final ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.up = game.getDrawable2("button_bg");
        imageTextButtonStyle.font = game.timerFont;
        imageTextButtonStyle.fontColor = new Color(1.0f, 0.6f, 0.0f, 1.0f);
        final ImageTextButton imageTextButton = new ImageTextButton("Good", imageTextButtonStyle);
        final ImageTextButton imageTextButton2 = new ImageTextButton("Bad", imageTextButtonStyle);
        final ImageTextButton imageTextButton3 = new ImageTextButton("Rate us", imageTextButtonStyle);
        final ImageTextButton imageTextButton4 = new ImageTextButton("later", imageTextButtonStyle);
        final ImageTextButton imageTextButton5 = new ImageTextButton("Mail Us", imageTextButtonStyle);
        final ImageTextButton imageTextButton6 = new ImageTextButton("Cancel", imageTextButtonStyle);
        imageTextButton.addListener(this.buttonListener);
        imageTextButton2.addListener(this.buttonListener);
        imageTextButton3.addListener(this.buttonListener);
        imageTextButton4.addListener(this.buttonListener);
        imageTextButton5.addListener(this.buttonListener);
        imageTextButton6.addListener(this.buttonListener);
        // Starts a new row on each page so that the two buttons sit below the message.
        this.firstPage.row();
        this.secondPage.row();
        this.thirdPage.row();
        // expandX gives each of the two buttons an equal share of the spare width, which spreads
        // them apart on the 430-wide panel.
        this.firstPage.add(imageTextButton).width(140.0f).height(42.0f).expandX();
        this.firstPage.add(imageTextButton2).width(140.0f).height(42.0f).expandX();
        this.secondPage.add(imageTextButton3).width(140.0f).height(42.0f).expandX();
        this.secondPage.add(imageTextButton4).width(140.0f).height(42.0f).expandX();
        this.thirdPage.add(imageTextButton5).width(140.0f).height(42.0f).expandX();
        this.thirdPage.add(imageTextButton6).width(140.0f).height(42.0f).expandX();
    }
}
