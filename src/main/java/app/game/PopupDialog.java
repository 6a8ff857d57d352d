/*
 * Builds modal popup screens, one dialog per constructor overload: exit confirmation, a warning
 * about losing a saved table's bet, a network error, switching online or offline, leaving a table,
 * a message with an optional chip purchase, first-play rules, resuming a saved game, insufficient
 * chips, and leaving a table with a save option. Each overload lays out actors on a BaseScreen,
 * either at fixed coordinates around (400, 240) or in a full-screen Table that centres a nested
 * panel Table. All button behaviour is delegated to listener objects that receive this dialog, the
 * GameContext and, where one is passed, the caller's callback. The parameter types alone decide
 * which dialog is built, so callers must pass exactly typed arguments.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

/**
 * Holds no fields and defines no methods beyond its constructors. Each overload adds actors and
 * listeners during construction, so nothing can be reconfigured after the dialog is built.
 */
public final class PopupDialog extends BaseScreen {
	/**
	 * Exit confirmation laid out with absolute coordinates. YES goes to YesExitListener and NO to
	 * CloseClickListener2, neither with a callback.
	 */
	public PopupDialog(final GameContext game) {
		super(game.font20, Color.WHITE);
		Table t = new Table();
		t.setBounds(0, 0, GameConstants.screenWidth,
                GameConstants.screenHeight);
		addActor(t);

		Image errorBg = new Image(game.getDrawable2("bg/pop_back"));
		errorBg.setWidth(400);
		errorBg.setHeight(200);
		// Align.center makes (400, 240) the image's centre, so the 400x200 panel spans x 200 to
		// 600 and y 140 to 340.
		errorBg.setPosition(400, 240, Align.center);
		addActor(errorBg);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = game.buttonFont;
		Label header = new Label("Are you sure you want to exit?", labelStyle);
		// The header is centred 20 units above the panel centre, and the buttons at y=170 sit in
		// the panel's lower half.
		header.setPosition(400, 260, Align.center);
		addActor(header);

		ImageTextButton.ImageTextButtonStyle bs = new ImageTextButton.ImageTextButtonStyle();
        bs.up = game.getDrawable2("button_bg");
		bs.font = game.timerFont;
		// Orange text colour (1, 0.6, 0). The YES and NO buttons share this one style object, so a
		// change to it affects both.
		bs.fontColor = new Color(1, 0.6f, 0, 1);

		ImageTextButton yes = new ImageTextButton("YES", bs);
		ImageTextButton no = new ImageTextButton("NO", bs);
		yes.setSize(130, 39);
		no.setSize(130, 39);
		// The buttons are centred 100 units either side of x=400, which keeps them symmetric about
		// the panel's middle.
		yes.setPosition(300, 170, Align.center);
		no.setPosition(500, 170, Align.center);
		addActor(yes);
		addActor(no);
		yes.addListener(new YesExitListener(this, game));
		no.addListener(new CloseClickListener2(this, game));
	}

    /**
     * Warns that continuing forfeits the chips from a previously saved table. The panel is a Table
     * placed in a full-screen Table, so it is centred on screen by layout rather than by
     * coordinates.
     */
    public PopupDialog(final GameContext game, final TableEntryCallback action) {
		super(game.font20, Color.WHITE);
		Table t = new Table();
		t.setBounds(0, 0, GameConstants.screenWidth,
                GameConstants.screenHeight);
		addActor(t);
		Table errorBg = new Table();
		// 1 << 1 equals Align.top, so the panel's rows are stacked from its top edge downward.
		errorBg.align(1 << 1);
		Drawable drawable = game.getDrawable2("bg/pop_back");
		// The panel table takes its size from its background's minimum size, so these values set
		// the panel to 470x278.
		drawable.setMinWidth(470);
		drawable.setMinHeight(278);
		errorBg.setBackground(drawable);
		t.add(errorBg);
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.font = game.labelFont;
        imageTextButtonStyle.up = game.getDrawable2("BLURRRRRR");
        ImageTextButton child = new ImageTextButton("Are   You   Sure?",
                imageTextButtonStyle);
        // colspan(2) lets the title and the text rows span both columns used by the button row at
        // the bottom.
        errorBg.add(child).padTop(10).colspan(2);
        Label.LabelStyle ls = new Label.LabelStyle();
        ls.font = game.timerFont;
        Label.LabelStyle lss = new Label.LabelStyle();
        lss.font = game.labelFont;
        Label tx = new Label("If you continue you would lose", ls);
		// Reads the saved bet amount from preferences. If the key is absent, the default "" leaves
		// the label showing only a trailing space.
		Label val = new Label(
				game.preferences.getString(GameConstants.saveBetAmountKey, "")
                        + " ", lss);
		Label tx1 = new Label("chips from the previously saved table", ls);
		errorBg.row();
		// The negative top padding pulls the first text line up toward the title.
		errorBg.add(tx).colspan(2).padTop(-10);
		errorBg.row();
		errorBg.add(val).colspan(2);
		errorBg.row();
		errorBg.add(tx1).colspan(2).padBottom(30);
		errorBg.row();
        ImageTextButton.ImageTextButtonStyle bs = new ImageTextButton.ImageTextButtonStyle();
        bs.up = game.getDrawable2("button_bg");
		bs.font = game.timerFont;
		bs.fontColor = new Color(1, 0.6f, 0, 1);
        ImageTextButton yes = new ImageTextButton("CONTINUE", bs);
		ImageTextButton no = new ImageTextButton("NO", bs);
		errorBg.add(yes).width(130).height(39).padLeft(40);
		errorBg.add(no).width(130).height(39).padRight(40);
		// Both buttons receive the same TableEntryCallback, so the two listeners decide between
		// them how the caller is told of the choice.
		yes.addListener(new ButtonClickListener2(this, game, action));
		no.addListener(new DismissClickListener2(this, game, action));
	}

    /**
     * Network error dialog. showOffline decides whether a Play Offline button appears next to
     * Settings.
     */
    public PopupDialog(GameContext game, boolean showOffline) {
		super(game.font20, Color.WHITE);

		Image connectivityError = new Image(game.getDrawable2("bg/pop_back"));
		connectivityError.setSize(670, 378);
		connectivityError.setPosition(400, 240, Align.center);
		addActor(connectivityError);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = game.facebookFont;
		labelStyle.fontColor = Color.valueOf("ffe811");
		Label problemHeader = new Label("Network   Connection   Error !",
                labelStyle);
		// Alignment 1 is Align.center.
		problemHeader.setAlignment(1);
		problemHeader.setPosition(400, 350, Align.center);
		addActor(problemHeader);

		labelStyle = new Label.LabelStyle();
		labelStyle.font = game.timerFont;
		labelStyle.fontColor = Color.valueOf("ffe811");
		String text1 = "Check your data connection!";
		Label label1 = new Label(text1, labelStyle);
		// The three hint labels are placed by their bottom-left corners at x=180, 50 units apart:
		// y 270, 220 and 170.
		label1.setPosition(180, 270);
		addActor(label1);

		String text2 = "Check if you are on proxy network!";
		Label label2 = new Label(text2, labelStyle);
		label2.setPosition(180, 220);
		addActor(label2);

		String text3 = "Or try again after some time server might busy or unavailable!";
		Label label3 = new Label(text3, labelStyle);
		label3.setPosition(180, 170);
		addActor(label3);

		// For i = 0, 1, 2 the bullet centres fall at y 280, 235 and 190, at x=150, to the left of
		// the label text.
		for (int i = 0; i < 3; i++) {
			Image bullet = new Image(game.getDrawable2("bulet"));
			bullet.setPosition(150, 280 - i * 45, Align.center);
			addActor(bullet);
		}

		// The close cross is a plain Image. Its click handling comes only from the
		// BackClickListener attached below.
		Image close = new Image(game.getDrawable2("CROSS_NF"));
		close.setPosition(727, 420, Align.center);
		addActor(close);

		ImageTextButton.ImageTextButtonStyle ss = new ImageTextButton.ImageTextButtonStyle();
        ss.up = game.getDrawable2("button_bg");
		ss.font = game.timerFont;
		ss.fontColor = new Color(1, 0.6f, 0, 1);
		ImageTextButton settings = new ImageTextButton("Settings", ss);
		ImageTextButton playOffline = new ImageTextButton("Play Offline", ss);
		settings.setSize(200, 50);
		playOffline.setSize(200, 50);
		// With the offline button shown, Settings is centred at 280 and Play Offline at 520,
		// symmetric about 400. Otherwise Settings alone is centred at 400.
		settings.setPosition(showOffline ? 280 : 400, 110, Align.center);
		playOffline.setPosition(520, 110, Align.center);
		addActor(settings);
		if (showOffline)
			addActor(playOffline);
		settings.addListener(new DialogOkListener2(this, game));
		close.addListener(new BackClickListener(this, game));
		// The listener is attached even when playOffline is never added to the stage, so it only fires
		// when showOffline is true.
		playOffline.addListener(new PlayOfflineListener(this, game));
	}

    /**
     * Confirms switching between online and offline play. The Yes listener receives the
     * ReconnectListener.
     */
    public PopupDialog(GameContext game, final ReconnectListener reconnectionListener) {
		super(game.font20, Color.WHITE);

		Table t = new Table();
		t.setBounds(0, 0, GameConstants.screenWidth,
                GameConstants.screenHeight);
		addActor(t);
		Table errorBg = new Table();
		errorBg.align(1 << 1);
		Drawable drawable = game.getDrawable2("bg/pop_back");
		drawable.setMinHeight(280);
		drawable.setMinWidth(450);
		errorBg.setBackground(drawable);
		t.add(errorBg);
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.font = game.labelFont;
        imageTextButtonStyle.up = game.getDrawable2("BLURRRRRR");
        String mode = "GO   OFFLINE";
		// Any login mode other than OFFLINE produces the "GO OFFLINE" prompt.
		if (game.loginMode == GameContext.LoginMode.OFFLINE) {
			mode = "GO   ONLINE";
		}
		ImageTextButton child = new ImageTextButton(mode,
                imageTextButtonStyle);
		errorBg.add(child).padTop(20).colspan(2);
		Label.LabelStyle ls = new Label.LabelStyle();
		ls.font = game.timerFont;

		// The chosen mode text is embedded in the message. The newline splits it over two lines,
		// and setAlignment(1) centres both.
		Label tx = new Label("You are about To " + mode + ". \n Continue?", ls);
		tx.setAlignment(1);
		errorBg.row();
		errorBg.add(tx).colspan(2).padBottom(30);
		errorBg.row();
        ImageTextButton.ImageTextButtonStyle bs = new ImageTextButton.ImageTextButtonStyle();
        bs.up = game.getDrawable2("button_bg");
		bs.font = game.timerFont;
		bs.fontColor = new Color(1, 0.6f, 0, 1);
        ImageTextButton yes = new ImageTextButton("Yes", bs);
		ImageTextButton no = new ImageTextButton("No", bs);
		// Yes and No occupy the two columns that the title and the message span through
		// colspan(2).
		errorBg.add(yes).width(130).height(41).padLeft(40);
		errorBg.add(no).width(130).height(41).padRight(40);
		yes.addListener(new ClosePanelListener(this, game,
                reconnectionListener));
		no.addListener(new CloseClickListener4(this, game));
	}

    /**
     * Leave-table confirmation that shows how many chips are lost. Yes and No both pass
     * leaveTableCallback on to their listeners.
     */
    public PopupDialog(GameContext game, long points,
			LeaveTableCallback leaveTableCallback) {
		super(game.font20, Color.WHITE);

		Table t = new Table();
		t.setBounds(0, 0, GameConstants.screenWidth,
                GameConstants.screenHeight);
		addActor(t);
		Table errorBg = new Table();
		errorBg.align(Align.center);
		errorBg.setBackground(game.getDrawable2("bg/pop_back"));
		// Here the panel size comes from the cell's width and height (500x270), not from the
		// drawable's minimum size.
		t.add(errorBg).width(500).height(270);

		ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
		imageTextButtonStyle.font = game.footerFont;
        Sprite txtButtonBg = game.getSprite2("BLURRRRRR");
		BackgroundButton child = new BackgroundButton(this, "Leave   Table?",
				imageTextButtonStyle, txtButtonBg);
		// The negative top padding lifts the title up toward the panel's top edge. colspan(3)
		// spans the three-cell loss row below it.
		errorBg.add(child).padTop(-110).colspan(3);
		errorBg.row();

		Label.LabelStyle ls = new Label.LabelStyle();
		ls.font = game.timerFont;
		Label.LabelStyle lss = new Label.LabelStyle();
		lss.font = game.labelFont;

		Label tx = new Label("If you leave now you lose", ls);
		Label val = new Label("   " + points + "   ", lss);
		Label tx1 = new Label("Chips", ls);
		errorBg.row();
		// For points = 250 the row reads "If you leave now you lose   250   Chips". The outer
		// cells expand and align toward the value so the three cells read as one line. At zero or
		// below, an empty cell 30 high keeps the vertical spacing.
		if (points > 0) {
			errorBg.add(tx).padBottom(10).align(Align.bottomRight).expandX();
			errorBg.add(val).padBottom(10);
			errorBg.add(tx1).padBottom(10).align(Align.bottomLeft).expandX();
		} else {
			errorBg.add().height(30).padBottom(10);
		}
		errorBg.row();
        ImageTextButton.ImageTextButtonStyle bs = new ImageTextButton.ImageTextButtonStyle();
        bs.up = game.getDrawable2("button_bg");
		bs.font = game.timerFont;
		bs.fontColor = new Color(1, 0.6f, 0, 1);
        ImageTextButton yes = new ImageTextButton("Yes", bs);
		ImageTextButton no = new ImageTextButton("No", bs);
		// The buttons are stage actors at absolute positions, not panel cells, so they stay at
		// y=150 whatever the panel's row heights are.
		yes.setSize(130, 41);
		no.setSize(130, 41);
		yes.setPosition(300, 150, Align.center);
		no.setPosition(500, 150, Align.center);
		addActor(yes);
		addActor(no);
		yes.addListener(new ConfirmCloseListener(this, game,
                leaveTableCallback));
		no.addListener(new DismissCloseListener(this, game,
                leaveTableCallback));
	}

    /**
     * Message dialog with a header and wrapped body text. A buy-chips button is added only when
     * header is non-null, and the close cross is always shown.
     */
    public PopupDialog(GameContext game, String header, String dialogText,
			final Action onChipscallback) {
		super(game.menuFont, Color.WHITE);
        Sprite tableSprite = game.getSprite2("T");

				// The panel is a TextOverlayImage2 that is given the "T" sprite and the header
				// string.
				TextOverlayImage2 dialogBg = new TextOverlayImage2(
						this,
                game.getDrawable2("bg/pop_back"),
						tableSprite, header, game);
		dialogBg.setWidth(500);
		dialogBg.setHeight(280);
		// Centred on the screen midpoint via the GameConstants dimensions.
		dialogBg.setPosition(GameConstants.screenWidth / 2
                , GameConstants.screenHeight / 2, Align.center);
		addActor(dialogBg);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = game.timerFont;
		Label dialogInfoText = new Label(dialogText, labelStyle);
		dialogInfoText.setWidth(350);
		// Wrapping needs the fixed 350 width set above, otherwise the text would not break into
		// lines. Alignment 1 centres each wrapped line.
		dialogInfoText.setWrap(true);
		dialogInfoText.setAlignment(1);
		dialogInfoText.setPosition(GameConstants.screenWidth / 2, 240,
				Align.center);
		addActor(dialogInfoText);

        Image closeButton = new Image(game.getDrawable2("CROSS_NF"));
		closeButton.setPosition(645, 375, Align.center);
		addActor(closeButton);

		if (header != null) {
            BuyChipsLabelImage buyChipButton = new BuyChipsLabelImage(
                    this, game.getDrawable2("button_bg"), game);
			buyChipButton.setPosition(400, 150, Align.center);
			// Setting the origin to the centre before scaling makes the 0.7 scale shrink the
			// button in place around (400, 150).
			buyChipButton.setOrigin(Align.center);
			buyChipButton.setScale(0.7f);
			addActor(buyChipButton);
			buyChipButton.addListener(new BuyChipsClickListener(this, game,
					onChipscallback));
		}

		// The close cross gets a listener even when there is no buy button, and both listeners
		// pass on the same onChipscallback.
		closeButton.addListener(new ActionClickListener3(this, game,
				onChipscallback));
	}

    /**
     * First-play rules dialog. The text is chosen from minUsers and maxFp, and the Play button
     * passes the FirstPlayCallback on.
     */
    public PopupDialog(GameContext game,
                       final FirstPlayCallback action, int minUsers, int maxFp) {
		super(game.font20, Color.WHITE);

		Table t = new Table();

		t.setBounds(0, 0, GameConstants.screenWidth,
                GameConstants.screenHeight);
        // The full-screen table also draws the "T" drawable behind the panel.
        t.setBackground(game.getDrawable2("T"));
		addActor(t);
		Table errorBg = new Table();
		errorBg.align(1 << 1);
		Drawable drawable = game.getDrawable2("bg/pop_back");
		drawable.setMinWidth(500);
		drawable.setMinHeight(300);
		errorBg.setBackground(drawable);
		t.add(errorBg);
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.font = game.labelFont;
        imageTextButtonStyle.up = game.getDrawable2("BLURRRRRR");
		ImageTextButton child = new ImageTextButton("First   Play",
				imageTextButtonStyle);
		errorBg.add(child).padTop(20);
		Label.LabelStyle ls = new Label.LabelStyle();
		ls.font = game.font20;
		ls.fontColor = Color.WHITE;
		Label infoLabel;
		// minUsers == 10 uses a fixed text naming 10 hands and 100 points. Otherwise, if maxFp is
		// positive the text names maxFp penalty points, and if not it names minUsers hands. For
		// example, minUsers = 5 and maxFp = 0 gives "after 5 hands".
		if (minUsers == 10) {
			infoLabel = new Label(
					"The Entry FEE charged from all the playes is given to Rank Holders after 10 hands or when any player gets more than 100 Penalty Points.\n\n Get the lowest Penalty Points to get 2x of your Entry FEE!",
						ls);
		}
		else {
			if (maxFp > 0) {
				infoLabel = new Label(
						"The Entry FEE charged from all the playes is given to Rank Holders after "
								+ maxFp
								+ " Penalty Points are reached.\n\n Get the lowest Penalty Points to get 2x of your Entry FEE!",
						ls);
			} else {
				infoLabel = new Label(
						"The Entry FEE charged from all the playes is given to Rank Holders after "
								+ minUsers
								+ " hands.\n\n Get the lowest Penalty Points to get 2x of your Entry FEE!",
						ls);
			}
		}
		infoLabel.setWrap(true);
		infoLabel.setAlignment(1);
		errorBg.row();
		// A fixed width of 450 is what allows the wrapped text to break inside the 500-wide panel.
		errorBg.add(infoLabel).width(450).padTop(5);
        ImageButton.ImageButtonStyle checkboxStyle = new ImageButton.ImageButtonStyle();
        checkboxStyle.up = game.getDrawable2("CROSS_NF");
		checkboxStyle.down = game.getDrawable2("CROSS_F");
        ImageButton closeButton = new ImageButton(checkboxStyle);
		// Added with addActor rather than as a cell, so it ignores the table layout. Its
		// bottom-left corner is placed 30 units in from the panel's minimum size, which is (470,
		// 270) for a 500x300 panel.
		closeButton.setPosition(drawable.getMinWidth() - 30,
				drawable.getMinHeight() - 30);
		errorBg.addActor(closeButton);
		// The close button uses CloseClickListener2 without the callback. Only Play receives the
		// action.
		closeButton.addListener(new CloseClickListener2(this, game));

		ImageTextButton.ImageTextButtonStyle bs = new ImageTextButton.ImageTextButtonStyle();
        bs.up = game.getDrawable2("button_bg");
		bs.font = game.timerFont;
		bs.fontColor = new Color(1, 0.6f, 0, 1);
        ImageTextButton yes = new ImageTextButton("Play", bs);
		errorBg.row();
		errorBg.add(yes).width(130).height(41).padTop(15);
		yes.addListener(new NavigateClickListener(this, game, action));
	}

    /**
     * Offers to resume the last saved game. The extra byte parameter is what separates this
     * overload from the (GameContext, TableEntryCallback) one.
     */
    public PopupDialog(GameContext game, final TableEntryCallback action,
			final byte internetCheck) {
		super(game.font20, Color.WHITE);

		Table t = new Table();
		t.setBounds(0, 0, GameConstants.screenWidth,
                GameConstants.screenHeight);
		addActor(t);
		Table errorBg = new Table();
		errorBg.align(1 << 1);
		Drawable drawable = game.getDrawable2("bg/pop_back");
		drawable.setMinWidth(370);
		drawable.setMinHeight(270);
		errorBg.setBackground(drawable);
		t.add(errorBg);
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.font = game.labelFont;
		imageTextButtonStyle.up = game.getDrawable2("BLURRRRRR");
        ImageTextButton child = new ImageTextButton("CONTINUE   GAME",
                imageTextButtonStyle);
		errorBg.add(child).padTop(20).colspan(2);
		Label.LabelStyle ls = new Label.LabelStyle();
		ls.font = game.timerFont;
		Label tx = new Label("Would you like to continue \nwith your last saved game?", ls);
		tx.setAlignment(1);
		errorBg.row();
		errorBg.add(tx).colspan(2).padBottom(30);
		errorBg.row();
        ImageTextButton.ImageTextButtonStyle bs = new ImageTextButton.ImageTextButtonStyle();
        bs.up = game.getDrawable2("button_bg");
		bs.font = game.timerFont;
		bs.fontColor = new Color(1, 0.6f, 0, 1);
        ImageTextButton yes = new ImageTextButton("Yes", bs);
		ImageTextButton no = new ImageTextButton("No", bs);
		errorBg.add(yes).width(130).height(39).padLeft(40);
		errorBg.add(no).width(130).height(39).padRight(40);
		// Yes and No both receive the same TableEntryCallback, through ActionClickListener and
		// QuitButtonListener.
		yes.addListener(new ActionClickListener(this, game, action));
		no.addListener(new QuitButtonListener(this, game, action));
	}

    /**
     * Insufficient-chips dialog. hidePlay removes the Play button, and both buttons pass the
     * LoadOptions on to their listeners.
     */
    public PopupDialog(GameContext game, boolean hidePlay,
                       LoadOptions credits) {
		super(game.font20, Color.WHITE);
		Table t = new Table();

		t.setBounds(0, 0, GameConstants.screenWidth,
                GameConstants.screenHeight);
		addActor(t);
		Table errorBg = new Table();
		// No align call is made, so the panel's contents keep the Table default of centring.
		Drawable drawable = game.getDrawable2("bg/pop_back");
		drawable.setMinWidth(450);
		drawable.setMinHeight(300);
		errorBg.setBackground(drawable);
		t.add(errorBg);

		Label.LabelStyle ls = new Label.LabelStyle();
		ls.font = game.timerFont;
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = game.labelFont;

        Label heading = new Label("You do not have sufficient \n" +
                "chips for a new game.", ls);
		heading.setAlignment(1);
		errorBg.row();
		// The 70-unit top padding pushes the message below the panel's upper border.
		errorBg.add(heading).padTop(70);
		errorBg.row();

        ImageTextButton.ImageTextButtonStyle bs = new ImageTextButton.ImageTextButtonStyle();
        bs.up = game.getDrawable2("button_bg");
		bs.font = game.timerFont;
		bs.fontColor = new Color(1, 0.6f, 0, 1);

        ImageTextButton quitButton = new ImageTextButton("Quit", bs);
        ImageTextButton playButton = new ImageTextButton("Play", bs);

        quitButton.setPosition(40, 30);
        playButton.setPosition(drawable.getMinWidth() / 2
                - playButton.getWidth() / 2, 30);

        // The buttons sit in a nested table so that one or two of them stay centred as a group
        // within the panel's single column.
        Table table = new Table();
        errorBg.add(table).padTop(40);

        table.add(quitButton).width(130).height(41)
                .pad(0, 15, 0, 15);
        // When hidePlay is true only Quit is added. Play still gets its listener but is never on
        // the stage, so it cannot be clicked.
        if (!hidePlay)
            table.add(playButton).width(130).height(41)
                    .pad(0, 15, 0, 15);

        quitButton.addListener(new ResultClickListener(this, game, credits));
        playButton.addListener(new PlayClickListener(this, game, credits));
	}

    /**
     * Leave-table dialog with a save option. startNewGame both renames the first button and hides
     * Save, and all three buttons pass the TableActionCallback on.
     */
    public PopupDialog(final GameContext game,
                       String saveTableText, final TableActionCallback action,
                       boolean startNewGame) {
		super(game.font20, Color.WHITE);
		Table table = new Table();
		table.setBounds(0, 0, GameConstants.screenWidth,
                GameConstants.screenHeight);
		addActor(table);
		Table errorBg = new Table();
		errorBg.align(1 << 1);
		Drawable drawable = game.getDrawable2("bg/pop_back");
		drawable.setMinHeight(270);
		drawable.setMinWidth(520);
		errorBg.setBackground(drawable);
		table.add(errorBg);

        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.font = game.labelFont;
		imageTextButtonStyle.up = game.getDrawable2("BLURRRRRR");
        ImageTextButton child = new ImageTextButton("LEAVE TABLE?",
                imageTextButtonStyle);
        errorBg.add(child).padTop(20).colspan(3);
		Label.LabelStyle ls = new Label.LabelStyle();
		ls.font = game.timerFont;
		Label.LabelStyle lss = new Label.LabelStyle();
		lss.font = game.labelFont;

		Label tx = new Label("If you quit now you lose", ls);
		// saveTableText is shown as given, padded with three spaces on each side to separate it
		// from the surrounding words.
		Label val = new Label("   " + saveTableText + "   ", lss);
		Label tx1 = new Label("Chips", ls);
		errorBg.row();
		// The outer cells expand and lean toward the middle value cell, so the three cells read as
		// one centred sentence.
		errorBg.add(tx).padBottom(50).align(Align.bottomRight).expandX();
		errorBg.add(val).padBottom(50);
		errorBg.add(tx1).padBottom(50).align(Align.bottomLeft).expandX();
		errorBg.row();
        ImageTextButton.ImageTextButtonStyle bs = new ImageTextButton.ImageTextButtonStyle();
        bs.up = game.getDrawable2("button_bg");
		bs.font = game.timerFont;
		bs.fontColor = new Color(1, 0.6f, 0, 1);

        ImageTextButton newGame = new ImageTextButton(
                startNewGame ? "New Game" : "Quit", bs);
		ImageTextButton playButton = new ImageTextButton("Play", bs);
        ImageTextButton saveButton = new ImageTextButton("Save", bs);
		newGame.setPosition(40, 30);
		playButton.setPosition(
                drawable.getMinWidth() / 2 - playButton.getWidth() / 2,
                30);
		saveButton.setPosition(drawable.getMinWidth()
				- saveButton.getWidth() - 40, 30);
		Table btns = new Table();
		// The buttons go in a nested table spanning all three columns, so their spacing does not
		// depend on the widths of the text row above.
		errorBg.add(btns).colspan(3);
		btns.add(newGame).width(130).height(41).pad(0, 15, 0, 15);
		btns.add(playButton).width(130).height(41).pad(0, 15, 0, 15);
		if (!startNewGame)
			btns.add(saveButton).width(130).height(41).pad(0, 15, 0, 15);
		// New Game or Quit maps to NewGameListener2, Save to ConfirmClickListener4 and Play to
		// CancelClickListener. Save gets its listener even when it is not added.
		newGame.addListener(new NewGameListener2(this, game, action));
		saveButton.addListener(new ConfirmClickListener4(this, game, action));
		playButton.addListener(new CancelClickListener(this, game, action));
	}
}
