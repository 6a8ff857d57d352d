/*
 * Builds a results screen. Finishers are grouped by place 1 to 4 and shown as cards across a box
 * centered on the screen, together with a result image, a centered-text image, a score strip and a
 * row of buttons. The Statistics, optional New Game and Quit buttons each get a listener built
 * from this screen, the game context and the callback. createCardActor picks each card's rank
 * sprite and face.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import java.util.Collection;
import java.util.Vector;

public final class ResultDialog extends BaseScreen {

	private GameContext game;

	private Sprite firstRankSprite;
	private Sprite secondRankSprite;
	private Sprite thirdRankSprite;
	private Sprite fourthRankSprite;
	String title;

	public ResultDialog(ResultDialog2.ResultListener callback, GameContext game, Collection<ButtonBinder> results, int bestOfIndex, int firstTo) {
		super(game.font20,Color.WHITE);
		this.game = game;

		// Group the results by finishing place
		final Vector<ButtonBinder> firsts = new Vector<ButtonBinder>();
		final Vector<ButtonBinder> seconds = new Vector<ButtonBinder>();
		final Vector<ButtonBinder> thirds = new Vector<ButtonBinder>();
		final Vector<ButtonBinder> fourths = new Vector<ButtonBinder>();
		// seatIndex is the finishing place. A result with any other value than 1 to 4 goes in no
		// group and is not shown.
		for (ButtonBinder result : results) {
			if (result.seatIndex == 1)
				firsts.add(result);
			else if (result.seatIndex == 2)
				seconds.add(result);
			else if (result.seatIndex == 3)
				thirds.add(result);
			else if (result.seatIndex == 4)
				fourths.add(result);
		}

		final Label.LabelStyle labelStyle = new Label.LabelStyle();
		final Label.LabelStyle labelStyle2 = new Label.LabelStyle();

		// The rank sprites are fetched once here and reused by createCardActor for every card.
		firstRankSprite = game.getSprite2("1st");
		secondRankSprite = game.getSprite2("2nd");
		thirdRankSprite = game.getSprite2("3rd");
		fourthRankSprite = game.getSprite2("4th");
		
		labelStyle.font = game.dialogFont;
		labelStyle2.font = game.menuFont;
		
		BitmapFont font = game.dialogFont;
		BitmapFont font2 = game.dialogFont;

		final Table contentTable = new Table();
		contentTable.align(Align.bottom);
		contentTable.padBottom(20);

		final Drawable background = game.getDrawable2("bg/box");
		contentTable.setBackground(background);
		// The drawable's minimum size is used as the box size. For example, x = screenWidth/2 -
		// minWidth/2 centers the box.
		contentTable.setBounds(GameConstants.screenWidth / 2 - background.getMinWidth()/2f,
				GameConstants.screenHeight / 2 - background.getMinHeight()/2f,
				background.getMinWidth(), background.getMinHeight());


		addActor(contentTable);

		// i keeps counting across all four loops, so cards run left to right in place order. Each
		// card is centered in a quarter-width slot. With a box 800 wide, i = 0 to 3 gives x = 100,
		// 300, 500, 700, and a fifth card would land at 900.
		int i = 0;
		final BitmapFont font20 = game.font20;
		// setColor changes the font object held by game, so any other use of that same object is
		// affected too.
		font20.setColor(Color.WHITE);

		for (ButtonBinder info : firsts) {
			final Actor actor = createCardActor(info, font20);
			actor.setPosition(background.getMinWidth() * 0.25f * i + background.getMinWidth()*0.25f/2f, 210, Align.center);
			contentTable.addActor(actor);
			++i;
		}

		for (ButtonBinder info : seconds) {
			final Actor actor = createCardActor(info, font20);
			actor.setPosition(background.getMinWidth() * 0.25f * i + background.getMinWidth()*0.25f/2f, 210, Align.center);
			contentTable.addActor(actor);
			++i;
		}

		for (ButtonBinder info : thirds) {
			final Actor actor = createCardActor(info, font20);
			actor.setPosition(background.getMinWidth() * 0.25f * i + background.getMinWidth()*0.25f/2f, 210, Align.center);
			contentTable.addActor(actor);
			++i;
		}

		for (ButtonBinder info : fourths) {
			final Actor actor = createCardActor(info, font20);
			actor.setPosition(background.getMinWidth() * 0.25f * i + background.getMinWidth()*0.25f/2f, 210, Align.center);
			contentTable.addActor(actor);
			++i;
		}

		Image res = new Image(game.getDrawable2("result"));
		res.setOrigin(Align.center);
		res.setPosition(background.getMinWidth()/2f - 70, 375, Align.center);
		contentTable.addActor(res);

		// Example: bestOfIndex 10 gives "Classic" whatever firstTo is. bestOfIndex 5 with firstTo
		// 50 gives "Quick Points 50", and with firstTo 0 it gives "Rapid Hands  5".
		if(bestOfIndex ==10)
			title = "Classic";
		else if(firstTo >0)
			title = "Quick Points " +firstTo;
		else
			title = "Rapid Hands  " +bestOfIndex;
			
		
		BitmapFont timerFont = game.timerFont;
		Image info = new CenteredTextImage(this, game.getDrawable2("bace"), timerFont);
		// 8 is libGDX Align.left, so the left edge sits at the box width minus the image width,
		// pushing it against the right side.
		info.setPosition( background.getMinWidth() - info.getWidth(), 355, 8);
		contentTable.addActor(info);		

		Image scoreTable = new ScoreDisplay(this, game.getDrawable2("bg/strip"), firsts, font, font2, seconds, thirds, fourths);
		scoreTable.setPosition(background.getMinWidth()/2f, 100, Align.center);
		contentTable.addActor(scoreTable);

		final ImageTextButton.ImageTextButtonStyle style = new ImageTextButton.ImageTextButtonStyle();
		style.up = game.getDrawable2("button_bg");
		style.font = game.timerFont;
		style.fontColor = new Color(1f, 0.6f, 0f, 1f);

		ImageTextButton buttonQuit = new ImageTextButton("Quit", style);
		ImageTextButton buttonStatistics = new ImageTextButton("Statistics", style);
		ImageTextButton buttonNewGame = new ImageTextButton("New   Game", style);

		// The buttons start a new table row. Without New Game, only Statistics and Quit sit there,
		// separated by their 100-pixel pads.
		contentTable.row();
		contentTable.add(buttonStatistics).width(130).height(39).padRight(100);
			
		// A new game is only offered in offline play that is not over Wi-Fi
		if(game.loginMode == GameContext.LoginMode.OFFLINE && game.connectionType != GameContext.ConnectionType.WIFI)
			contentTable.add(buttonNewGame).width(130).height(39);
		
		contentTable.add(buttonQuit).width(130).height(39).padLeft(100);

		buttonNewGame.addListener(new CloseClickListener(this, game, callback));

		buttonQuit.addListener(new NextHandClickListener(this,game, callback));

		buttonStatistics.addListener(new RetryClickListener(this,game, callback));
	}

	private ItemTileImage createCardActor(ButtonBinder info, BitmapFont font) {
		// Any seatIndex other than 1, 2 or 3 gets the fourth-place sprite. A result without its
		// own sprite shows the card back, which is also passed separately.
		Sprite rank = (info.seatIndex == 1) ? firstRankSprite
				: ((info.seatIndex == 2) ? secondRankSprite
						: ((info.seatIndex == 3) ? thirdRankSprite : fourthRankSprite));

		Sprite cardBackSprite = game.getSprite2("gola__black_patti");
		ItemTileImage image = new ItemTileImage(this,(info.getSprite()==null)?cardBackSprite:info.getSprite(), cardBackSprite, rank, font,info );
		image.setSize(125, 125);
		return image;
	}

}
