/*
 * Builds a popup telling the player they lack chips or cash, with a message, four action buttons
 * in a two-by-two grid, and a close button. Each button gets its own click listener holding this
 * dialog so the handler can hide it. The Buy, Get Free and close handlers also receive the
 * caller's NotEnoughChipsListener. cashMode is set through setCashMode after construction; it
 * picks the header word and is read by the Buy handler.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class NotEnoughChipsDialog
        extends BaseScreen {
    public interface NotEnoughChipsListener {
        void onCashChosen(boolean value);
        void onAccept();
    }

    /**
     * False by default, so a new dialog stays in chips mode until setCashMode(true) is called.
     */
    boolean cashMode;
    private ImageTextButton header;

    public NotEnoughChipsDialog(GameContext game, NotEnoughChipsListener listener, String message) {
        super(game.font20, Color.WHITE);

        Table backTable= new Table();
        // A full-screen outer table holds the sized popup table.
        backTable.setBounds(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);
        addActor(backTable);
        Table table= new Table();
        table.align(2);// top
        Drawable background= game.getDrawable2("bg/pop_back");
        // The minimum size keeps the popup at least 420 by 300 even when its contents are smaller.
        background.setMinWidth(420);
        background.setMinHeight(300);
        table.setBackground(background);
        backTable.add(table);
        ImageButton closeButton;
        {
            ImageButton.ImageButtonStyle imageButtonStyle=
                    new ImageButton.ImageButtonStyle();
            imageButtonStyle.up= game.getDrawable2("CROSS_NF");
            imageButtonStyle.down= game.getDrawable2("CROSS_F");
            closeButton= new ImageButton(imageButtonStyle);
            // The close button is an absolute-positioned actor on the full-screen table, outside
            // the popup's cell layout.
            closeButton.setPosition(630, 373);
            backTable.addActor(closeButton);
        }
        ImageTextButton.ImageTextButtonStyle style=
                new ImageTextButton.ImageTextButtonStyle();
        style.font= game.labelFont;
        style.up= game.getDrawable2("BLURRRRRR");
        // cashMode is still false at this point, so the header always starts with the word CHIPS.
        header= new ImageTextButton("NOT   ENOUGH   " + (cashMode ? "CASH" : "CHIPS"), style);
        table.add(header).padTop(20).colspan(2);

        Label.LabelStyle labelStyle= new Label.LabelStyle();
        labelStyle.font= game.timerFont;
        Label messageLabel= new Label(message, labelStyle);
        messageLabel.setAlignment(1);// center
        table.row();
        table.add(messageLabel).colspan(2).padBottom(30);
        table.row();
        {
            ImageTextButton.ImageTextButtonStyle buttonStyle= new ImageTextButton.ImageTextButtonStyle();
            buttonStyle.up= game.getDrawable2("button_bg");
            buttonStyle.font= game.timerFont;
            buttonStyle.fontColor= new Color(1f, 0.6f, 0f, 1f);
            ImageTextButton getFreeButton= new ImageTextButton("Get Free", buttonStyle);
            ImageTextButton watchButton= new ImageTextButton("Watch+Earn", buttonStyle);
            ImageTextButton buyButton= new ImageTextButton("Buy", buttonStyle);
            ImageTextButton inviteButton= new ImageTextButton("Invite+Earn", buttonStyle);
            // Row one holds Watch+Earn and Invite+Earn, row two holds Buy and Get Free; each
            // button is 130 by 40 in a column that expands to share the width.
            table.add(watchButton).width(130).height(40).expandX();
            table.add(inviteButton).width(130).height(40).expandX();
            table.row();
            table.add(buyButton).width(130).height(40).expandX().pad(20, 0, 20, 0);
            table.add(getFreeButton).width(130).height(40).expandX().pad(20, 0, 20, 0);
            inviteButton.addListener(new InviteClickListener(this, game));
            // Only the Buy and Get Free handlers receive the listener; the Invite and Watch
            // handlers work through the game alone.
            buyButton.addListener(new ConfirmClickListener(this, game, listener));
            watchButton.addListener(new WatchVideoClickListener(this, game));
            getFreeButton.addListener(new GetFreeClickListener(this, game, listener));
        }
        closeButton.addListener(new BackClickListener2(this, game, listener));
    }

    public final void setCashMode(boolean mode) {
        cashMode= mode;
        header.setText("NOT   ENOUGH   " + (cashMode ? "CASH" : "CHIPS"));
    }
}
