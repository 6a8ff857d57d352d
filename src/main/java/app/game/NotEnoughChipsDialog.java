package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Offer shown when the player lacks funds; four buttons lead to earning or buying more.
 */
public final class NotEnoughChipsDialog
        extends BaseScreen {
    public interface NotEnoughChipsListener {
        void onCashChosen(boolean value);
        void onAccept();
    }

    /**
     * Package-visible so ConfirmClickListener can pick the cash or chips store.
     */
    boolean cashMode;
    private ImageTextButton cashButton;

    public NotEnoughChipsDialog(GameContext gam, NotEnoughChipsListener listener, String message) {
        super(gam.font20, Color.WHITE);

        // Full-screen table that centres the popup.
        Table backTable= new Table();
        backTable.setBounds(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);
        addActor(backTable);
        Table table= new Table();
        table.align(2);// top
        Drawable background= gam.getDrawable2("bg/pop_back");
        background.setMinWidth(420);
        background.setMinHeight(300);
        table.setBackground(background);
        backTable.add(table);
        ImageButton closeButton;
        {
            com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle imageButtonStyle=
                    new com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle();
            imageButtonStyle.up= gam.getDrawable2("CROSS_NF");
            imageButtonStyle.down= gam.getDrawable2("CROSS_F");
            closeButton= new ImageButton(imageButtonStyle);
            // Added as a plain actor, not a cell, so layout never moves it from 630, 373.
            closeButton.setPosition(630, 373);
            backTable.addActor(closeButton);
        }
        com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton.ImageTextButtonStyle style=
                new com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton.ImageTextButtonStyle();
        style.font= gam.labelFont;
        style.up= gam.getDrawable2("BLURRRRRR");
        // cashMode is still false here, so the header reads CHIPS until setCashMode is called.
        cashButton= new ImageTextButton("NOT   ENOUGH   " + (cashMode ? "CASH" : "CHIPS"), style);
        table.add(cashButton).padTop(20).colspan(2);

        Label.LabelStyle labelStyle= new Label.LabelStyle();
        labelStyle.font= gam.timerFont;
        Label messageLabel= new Label(message, labelStyle);
        messageLabel.setAlignment(1);// center
        table.row();
        table.add(messageLabel).colspan(2).padBottom(30);
        table.row();
        {
            // All four buttons share this one style.
            ImageTextButton.ImageTextButtonStyle defaultStylee= new ImageTextButton.ImageTextButtonStyle();
            defaultStylee.up= gam.getDrawable2("button_bg");
            defaultStylee.font= gam.timerFont;
            defaultStylee.fontColor= new Color(1f, 0.6f, 0f, 1f);
            ImageTextButton imgbtn2= new ImageTextButton("Get Free", defaultStylee);
            ImageTextButton imgbtn3= new ImageTextButton("Watch+Earn", defaultStylee);
            ImageTextButton imgbtn4= new ImageTextButton("Buy", defaultStylee);
            ImageTextButton imgbtn5= new ImageTextButton("Invite+Earn", defaultStylee);
            // Two rows: Watch+Earn and Invite+Earn, then Buy and Get Free.
            table.add(imgbtn3).width(130).height(40).expandX();
            table.add(imgbtn5).width(130).height(40).expandX();
            table.row();
            table.add(imgbtn4).width(130).height(40).expandX().pad(20, 0, 20, 0);
            table.add(imgbtn2).width(130).height(40).expandX().pad(20, 0, 20, 0);
            imgbtn5.addListener(new InviteClickListener(this, gam));
            // listener may be null; ConfirmClickListener then opens a store itself.
            imgbtn4.addListener(new ConfirmClickListener(this, gam, listener));
            imgbtn3.addListener(new WatchVideoClickListener(this, gam));
            imgbtn2.addListener(new ResumeClickListener(this, gam, listener));
        }
        closeButton.addListener(new BackClickListener2(this, gam, listener));
    }

    /**
     * Switches the header text; the flag also decides which store Buy opens.
     */
    public final void setCashMode(boolean mode) {
        cashMode= mode;
        cashButton.setText("NOT   ENOUGH   " + (cashMode ? "CASH" : "CHIPS"));
    }
}
