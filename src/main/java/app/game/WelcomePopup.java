/*
 * Builds the first-run welcome popup. A full-screen backing table centres a content panel holding
 * a title, a boot-chips message and an achievements note. A close button is placed by absolute
 * position and wired to ScreenCloseClickListener.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public final class WelcomePopup extends BaseScreen {

	public WelcomePopup(final GameContext context) {
		super(context.font20, Color.WHITE);

		Table table = new Table();
		// Covering the whole screen with a backing drawable keeps the panel centred.
		table.setBounds(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);
		table.setBackground(context.getDrawable2("T"));
		addActor(table);

		Table contentTable = new Table();
		contentTable.align(Align.top);
		Drawable contentDrawable = context.getDrawable2("bg/pop_back");
		// The minimum sizes make the content panel at least 450 by 300, whatever its rows need.
		contentDrawable.setMinHeight(300);
		contentDrawable.setMinWidth(450);
		contentTable.setBackground(contentDrawable);
		table.add(contentTable);

		ImageTextButton.ImageTextButtonStyle titleStyle = new ImageTextButton.ImageTextButtonStyle();
		titleStyle.font = context.labelFont;
		titleStyle.up = (context.getDrawable2("BLURRRRRR"));
		ImageTextButton textButton = new ImageTextButton("Welcome   to   Hearts   Casino", titleStyle);
		contentTable.add(textButton).padTop(20).colspan(2);

		Label.LabelStyle timerStyle = new Label.LabelStyle();
		timerStyle.font = context.timerFont;
		Label.LabelStyle valueStyle = new Label.LabelStyle();
		valueStyle.font = context.labelFont;
		Label label1 = new Label("To get you Started,here are your boot Chips.", timerStyle);
		// The chip amount is fixed text, not read from the profile.
		Label label2 = new Label("50,000 Chips", valueStyle);
		Label expLabel = new Label("Play to unlock the 96 Acheivements, card decks and exclusive VIP tables! ", timerStyle);
		// Wrapping needs the fixed 400-unit cell width set below to know where to break lines.
		expLabel.setWrap(true);
		expLabel.setAlignment(Align.center);
		contentTable.row();
		// The negative top pad pulls the first message up toward the title.
		contentTable.add(label1).colspan(2).padTop(-10);
		contentTable.row();
		contentTable.add(label2).colspan(2).padTop(10).padBottom(25);
		contentTable.row();
		contentTable.add(expLabel).colspan(2).width(400);
		contentTable.row();

		ImageButton.ImageButtonStyle closeButtonStyle = new ImageButton.ImageButtonStyle();
		closeButtonStyle.up = context.getDrawable2("CROSS_NF");
		closeButtonStyle.down = context.getDrawable2("CROSS_F");

		ImageButton closeButton = new ImageButton(closeButtonStyle);
		// The position comes from the panel's minimum size: x = 450 + 30 = 480 and y = 300 - 30 =
		// 270, in the panel's coordinates, so the button sits just past its right edge near the
		// top.
		closeButton.setPosition(contentDrawable.getMinWidth() + 30, contentDrawable.getMinHeight() - 30);
		// addActor places the button outside the table's cell layout, so the rows do not move it.
		contentTable.addActor(closeButton);
		closeButton.addListener(new ScreenCloseClickListener(this, context));
	}
}
