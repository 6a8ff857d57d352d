/*
 * Builds a fixed Hearts rules screen. It has a centred popup background with a close button, a
 * title, and a 700 by 300 scroll pane holding a table of headings, wrapped paragraphs and divider
 * lines. All content is created in the constructor; afterwards only scrolling and the close button
 * react to input.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public final class RulesDialog extends BaseScreen {

	public RulesDialog(GameContext gameContext) {
		// The base screen receives the chips count font and white.
		super(gameContext.chipsCountFont, Color.WHITE);

		Image bg = new Image(gameContext.getDrawable2("bg/pop_back"));
		// Align.center makes (400, 240) the image's centre rather than its lower-left corner.
		bg.setPosition(400, 240,Align.center);
		addActor(bg);

		ImageButtonStyle crossStyle = new ImageButtonStyle();
		crossStyle.up = gameContext.getDrawable2("CROSS_NF");
		crossStyle.down = gameContext.getDrawable2("CROSS_F");

		ImageButton close = new ImageButton(crossStyle );
		// The button sits 30 units in from the background's top-right corner, so the background
		// must be positioned first.
		close.setPosition(bg.getRight()-30, bg.getTop()-30);
		addActor(close);
		// The listener receives this dialog along with the context.
		close.addListener(new CloseRulesListener(this, gameContext));

		Table inviteTable = new Table();
		inviteTable.setSize(700, 300);
		// Top alignment keeps the content at the top when it is shorter than the pane.
		inviteTable.align(Align.top);

		ScrollPane scroll = new ScrollPane(inviteTable);
		// The pane spans x 50 to 750 and y 50 to 350, leaving room for the title centred at y 400.
		scroll.setPosition(50, 50);
		scroll.setSize(700, 300);
		addActor(scroll);

		LabelStyle buttonTextStyle = new LabelStyle();
		buttonTextStyle.font = gameContext.font20;
		buttonTextStyle.fontColor = Color.WHITE;

		LabelStyle title = new LabelStyle();
		title.font = gameContext.cashCountFont;

		LabelStyle headline = new LabelStyle();
		headline.font = gameContext.labelFont;

		Label hurry = new Label("Hearts   :   Rules   and   basics",title);
		// Centred on (400, 400), above the scroll pane, and added outside the table so it does not
		// scroll.
		hurry.setPosition(400, 400, Align.center);
		addActor(hurry);

		Label rules1 = new Label("How   to   play",headline);
		inviteTable.add(rules1).align(Align.left).padTop(10);
		inviteTable.row();

		Label rules11 = new Label("Players begin each hand by passing three cards to their opponent (except for every fourth hand, when no cards are passed). \n\nThe player holding the two of clubs plays that card to start the first trick (game-speak for the cards played in a single round).\n\nPlayers must follow with a card from the same suit. If you don't have one, you can play any card (except during the first trick, when you can't play a heart or the queen of spades).\n\nWhoever plays the highest card takes the trick and starts the next round. In Hearts, the cards are ranked from ace (high) to two (low).\n\nPlayers can start subsequent tricks with a card from any suit. The exception is hearts. You can't play a heart unless someone has played one in a previous trick. (Or, in game parlance, until hearts have been broken.)\n\nThe goal in hearts is to pass all your hearts to other players (who are also trying to pass theirs to you).\n\n The game ends when a player reaches 100 points. At that point, the player with the fewest total points wins.",buttonTextStyle);
		// A wrapping label reports no preferred width, so the cell's width(650) fixes the wrapped
		// width. setWidth alone is replaced when the table lays the label out.
		rules11.setWrap(true);
		rules11.setWidth(650);
		inviteTable.add(rules11).align(Align.left).width(650).padTop(10);
		inviteTable.row();

		// A 680-wide divider, 30 wider than the text column, separates the sections.
		inviteTable.add(new Image(gameContext.getDrawable2("line"))).width(680).padTop(10);
		inviteTable.row();

		Label rules2 = new Label("Scoring",headline);
		inviteTable.add(rules2).align(Align.left).padTop(10);
		inviteTable.row();

		// Scoring text: for example, a trick holding three hearts and the queen of spades is 3 +
		// 13 = 16 points.
		Label rules22 = new Label("Each heart in a trick equals 1 point. The queen of spades is worth 13 points.",buttonTextStyle);
		rules22.setWrap(true);
		rules22.setWidth(650);
		inviteTable.add(rules22).align(Align.left).width(650).padTop(10);
		inviteTable.row();

		inviteTable.add(new Image(gameContext.getDrawable2("line"))).width(680).padTop(10);
		inviteTable.row();

		Label rules3 = new Label("Hints   and   tips" ,headline);
		inviteTable.add(rules3).align(Align.left).padTop(10);
		inviteTable.row();

		// The tips follow the same pattern: a wrapped label in a left-aligned 650-wide cell, then
		// row() so each paragraph gets its own line.
		Label rules33 = new Label("Take tricks with high cards. If you have to take a trick, use the higher of your cards to do it. You can use the lowest card in your hand to lead the next trick. Opening with a low card will often keep other players from ducking the trick by playing a lower card. Ducking, or avoiding having to pick up cards, usually helps your opponents.",buttonTextStyle);
		rules33.setWrap(true);
		rules33.setWidth(650);
		inviteTable.add(rules33).align(Align.left).width(650).padTop(10);
		inviteTable.row();

		Label rules6 = new Label("Don't pick up hearts or the queen of spades. You only want them when you are trying to shoot the moon or trying to prevent someone else from shooting the moon.",buttonTextStyle);
		rules6.setWrap(true);
		rules6.setWidth(650);
		inviteTable.add(rules6).align(Align.left).width(650).padTop(10);
		inviteTable.row();

		// The 26 points equal all 13 hearts at 1 each plus the queen's 13.
		Label rules7 = new Label("Shoot the moon. In Hearts, a player who (shoots the moon) has amassed all the available hearts and the queen of spades. Your opponents automatically earn 26 points. Your score remains unchanged.",buttonTextStyle);
		rules7.setWrap(true);
		rules7.setWidth(650);
		inviteTable.add(rules7).align(Align.left).width(650).padTop(10);
		inviteTable.row();

		Label rules8 = new Label("Pass high cards. On hands that begin by passing cards to an opponent, pass aces or face cards if you can.",buttonTextStyle);
		rules8.setWrap(true);
		rules8.setWidth(650);
		inviteTable.add(rules8).align(Align.left).width(650).padTop(10);
		inviteTable.row();

		Label rules9 = new Label("Count cards. Keep track of played cards—particularly the queen of spades—and whether hearts have been broken. That way, you know if an opponent might be preparing to shoot the moon.",buttonTextStyle);
		rules9.setWrap(true);
		rules9.setWidth(650);
		inviteTable.add(rules9).align(Align.left).width(650).padTop(10);
		inviteTable.row();

		Label rules10 = new Label("Hold on to the ace of hearts. Almost no other card gives you so much control, especially over situations such as who shoots the moon.",buttonTextStyle);
		rules10.setWrap(true);
		rules10.setWidth(650);
		inviteTable.add(rules10).align(Align.left).width(650).padTop(10);
		inviteTable.row();
	}
}
