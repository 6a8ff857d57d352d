/*
 * Builds the popup shown when the player goes busted. A full-screen table centres a 474 x 315
 * background panel whose contents sit at its bottom, and the busted image is added on top at the
 * screen centre. A row of buttons passes clicks through its listeners to BustedCallbacks, and the
 * New Game button is only placed in that row for an offline login whose connection is not Wi-Fi.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class BustedPopup extends BaseScreen {

    public BustedPopup(GameContext game, final BustedCallbacks callbacks) {
        super(game.font20, Color.WHITE);
        Table table = new Table();
        float width = GameConstants.screenWidth;
        float height = GameConstants.screenHeight;
        table.setBounds(0.0F, 0.0F, width, height);
        this.addActor(table);
        Table table1 = new Table();
        // Align value 4 is bottom, so the button row sits at the lower edge of the background.
        table1.align(4);
        Drawable drawable = game.getDrawable2("bg/pop_back");
        drawable.setMinWidth(474.0F);
        drawable.setMinHeight(315.0F);
        table1.setBackground(drawable);
        table.add(table1);
        Sprite sprite = game.getSprite2("BLURRRRRR");
        Image bustedImage;
        (bustedImage = new BustedImage(this, game.getDrawable2("busted"), sprite, game)).setPosition(400.0F, 330.0F, 1);
        this.addActor(bustedImage);
        ImageTextButton.ImageTextButtonStyle style;
        (style = new ImageTextButton.ImageTextButtonStyle()).up = game.getDrawable2("button_bg");
        style.font = game.timerFont;
        style.fontColor = new Color(1.0F, 0.6F, 0.0F, 1.0F);
        ImageTextButton quitButton = new ImageTextButton("Quit", style);
        ImageTextButton statisticsButton = new ImageTextButton("Statistics", style);
        ImageTextButton newGameButton = new ImageTextButton("New   Game", style);
        quitButton.setPosition(40.0F, 30.0F);
        statisticsButton.setPosition(drawable.getMinWidth() / 2.0F - statisticsButton.getWidth() / 2.0F, 30.0F);
        newGameButton.setPosition(drawable.getMinWidth() - newGameButton.getWidth() - 40.0F, 30.0F);
        Table buttonTable = new Table();
        table1.add(buttonTable).colspan(3).padBottom(30.0F);
        // Every button gets the same 130 x 39 cell with 15 px padding left and right, so the row
        // width depends on how many buttons are added.
        buttonTable.add(statisticsButton).width(130.0F).height(39.0F).pad(0.0F, 15.0F, 0.0F, 15.0F);
        if (game.loginMode == GameContext.LoginMode.OFFLINE && game.connectionType != GameContext.ConnectionType.WIFI) {
            buttonTable.add(newGameButton).width(130.0F).height(39.0F).pad(0.0F, 15.0F, 0.0F, 15.0F);
        }

        buttonTable.add(quitButton).width(130.0F).height(39.0F).pad(0.0F, 15.0F, 0.0F, 15.0F);
        quitButton.addListener(new ButtonClickListener3(this, game, callbacks));
        // newGameButton gets its listener even when it was not placed in the row.
        newGameButton.addListener(new DismissClickListener3(this, game, callbacks));
        statisticsButton.addListener(new ButtonClickListener4(this, game, callbacks));
    }

    @Override
    public final BaseScreen show(Stage stage) {
        return super.show(stage);
    }

    /**
     * Actions the popup hands back to its owner, one for each of the three buttons.
     */
    public interface BustedCallbacks {

        void onStatistics();

        void onNewGame();

        void onQuit();
    }

}
