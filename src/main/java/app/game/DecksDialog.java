/*
 * Builds a full-screen deck shop with a title, back button, cash and chip bars, four category
 * toggle buttons and a stack of four scrollable panels, with deck data read from an internal JSON
 * file. The static add methods walk that data and call createDeckCard once per matching entry.
 * They test ownership against preferences when offline and against the profile's deck list
 * otherwise. Owned rows get use/using buttons that share one DeckSelectListener, which moves the
 * selectedImage mark, while other rows each get a purchase listener. The constructor adds no rows
 * itself; the panels and deck tables are handed to a DeckButtonListener on the category buttons.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public final class DecksDialog extends BaseScreen implements NotEnoughChipsDialog.NotEnoughChipsListener{

	/**
	 * Read directly by DeckSelectListener for preferences, event logging and the profile.
	 */
	GameContext game;
	/**
	 * Also drawn with by CashBar2 to write the cash amount.
	 */
	BitmapFont font;
	private LabelStyle titleStyle;
	private LabelStyle priceStyle;
	/**
	 * An owned deck's button shows usingDrawable when it is the current deck and useDrawable
	 * otherwise; DeckSelectListener swaps the two.
	 */
	Drawable useDrawable;
	Drawable usingDrawable;
	/**
	 * JsonValue.getString throws when a key is absent, so every entry needs Deck, Category, img
	 * back, Cash, Chips and unlock level. A JSON null Cash makes the row price in Chips.
	 */
	JsonValue deckData;
	private Drawable cashIcon;
	private Drawable chipIcon;
	/**
	 * One instance shared by the button of every owned row.
	 */
	DeckSelectListener deckListener = new DeckSelectListener(this);
	/**
	 * Button currently showing the using image. It is set by createDeckCard for the current deck,
	 * moved by DeckSelectListener, and null until either happens.
	 */
	Image selectedImage;
	/**
	 * Skin over the card backs atlas; supplies back images, deck images and, in purchaseComplete,
	 * the name_back sprite.
	 */
	Skin skin2 ;

	private Drawable buyDrawable;

	/**
	 * Row background passed to every createDeckCard call by the add methods.
	 */
	Drawable stripBackground;

	public DecksDialog(GameContext gameContext, DeckCategory category) {

		super(gameContext.font20,Color.WHITE);

		game = gameContext;
		font = gameContext.font20;
		// This sets the colour on the shared gameContext.font20, so every other user of that font
		// is affected too.
		font.setColor(Color.WHITE);
		// AssetManager.get throws if the atlas is not already loaded, so it must be loaded before
		// this dialog is built.
		skin2 = new Skin(CardAssets.assets.get("data/atlas/cardBacks.atlas", TextureAtlas.class));

		Table layout = new Table();
		// The layout fills the screen and is top-aligned, so its cells stack down from the top
		// edge.
		layout.setBounds(0, 0,GameConstants.screenWidth,GameConstants.screenHeight);
		layout.align(Align.top);
		layout.setBackground(game.getDrawable2("bg/store_bg"));

		titleStyle = new LabelStyle();
		titleStyle.font = gameContext.dialogFont;
		priceStyle = new LabelStyle();
		priceStyle.font = gameContext.footerFont;

		LabelStyle style = new LabelStyle();
		style.font = gameContext.facebookFont;

		Label title = new Label("DECKS",style);
		// Centred horizontally from the label's own width, 50 units below the top; added with
		// addActor, so it is not a table cell.
		title.setPosition((GameConstants.screenWidth/2)-(title.getWidth()/2), GameConstants.screenHeight-50);
		layout.addActor(title);
		addActor(layout);


		final Image goldBar = new CashBar2(this, game.getDrawable2("cash_bar"), gameContext);
		Image chipBar = new ChipsImage6(this, game.getDrawable2("chip_bar"), gameContext);
		chipBar.addListener(new PanelActionClickListener(this,gameContext));
		goldBar.addListener(new OpenPanelClickListener(this,gameContext));

		Image backButton = new Image(game.getDrawable2("back"));
		backButton.addListener(new DeckStateClickListener(this, category, gameContext));


		// The back button and both bars are placed absolutely along the top strip, outside the
		// table's cell layout.
		backButton.setPosition(20,GameConstants.screenHeight-50);
		goldBar.setPosition(500, GameConstants.screenHeight-50);
		chipBar.setPosition(620, GameConstants.screenHeight-50);
		layout.addActor(backButton);
		layout.addActor(goldBar);
		layout.addActor(chipBar);

		/** Buttons START code */
		Drawable basicOn = game.getDrawable2("basic_focus-min");
		Drawable basic = game.getDrawable2("basic-min");
		Drawable countryOn = game.getDrawable2("country_focus-min");
		Drawable country = game.getDrawable2("country-min");
		Drawable eliteOn = game.getDrawable2("elite_focus-min");
		Drawable elite = game.getDrawable2("elite-min");
		Drawable ownedOn = game.getDrawable2("owned_focus-min");
		Drawable owned = game.getDrawable2("owned-min");

		HorizontalGroup buttonGroup = new HorizontalGroup();


		// Down and checked share the focus image, so the checked category looks pressed.
		Button basicButton = new Button(basic, basicOn, basicOn);
		Button countryButton = new Button(country, countryOn, countryOn);
		Button eliteButton = new Button(elite, eliteOn, eliteOn);
		Button ownedButton  = new Button(owned, ownedOn, ownedOn);

		buttonGroup.addActor(basicButton);
		buttonGroup.addActor(countryButton);
		buttonGroup.addActor(eliteButton);
		buttonGroup.addActor(ownedButton);

		// First table cell; padTop 70 leaves room for the top strip actors placed above.
		layout.add(buttonGroup).padTop(70);
		/** Buttons END code */

		/**  Stack START code*/
		Drawable bg = game.getDrawable2("bg/grey_box");
		final Table basicTable = new Table();
		final Table countryTable = new Table();
		final Table eliteTable = new Table();
		final Table ownedTable = new Table();

		basicTable.setBackground(bg);
		countryTable.setBackground(bg);
		eliteTable.setBackground(bg);
		ownedTable.setBackground(bg);

		// Stack sizes all four panels to the same cell and draws later ones over earlier ones.
		Stack stack = new Stack();
		stack.addActor(basicTable);
		stack.addActor(countryTable);
		stack.addActor(eliteTable);
		stack.addActor(ownedTable);

		// The file is parsed again each time a dialog is built; a missing or malformed file throws
		// here.
		deckData =  new JsonReader().parse(Gdx.files.internal("data/decks/decks.json"));

		final Table basicDeckTable = new Table();
		ScrollPane basicScroller = new ScrollPane(basicDeckTable);
		// Each scroll pane is fixed at 300 high with 10 of padding above and below.
		basicTable.add(basicScroller).padTop(10).height(300).padBottom(10);

		final Table eliteDeckTable = new Table();
		ScrollPane eliteScroller = new ScrollPane(eliteDeckTable);
		eliteTable.add(eliteScroller).padTop(10).height(300).padBottom(10);

		final Table ownedDeckTable = new Table();
		// Top alignment keeps a list shorter than the pane at its top instead of centred.
		ownedDeckTable.align(Align.top);

		ScrollPane ownedScroller = new ScrollPane(ownedDeckTable);
		ownedTable.add(ownedScroller).padTop(10).height(300).padBottom(10);

		final Table countryDeckTable = new Table();
		countryDeckTable.align(Align.top);

		ScrollPane countryScroller = new ScrollPane(countryDeckTable);
		countryTable.add(countryScroller).padTop(10).height(300).padBottom(10);


		// These drawables must be set before any createDeckCard call, which reads them.
		stripBackground = game.getDrawable2("bg/strip-min");
		chipIcon = game.getDrawable2("chip_icon");
		cashIcon = game.getDrawable2("cash_icon");
		buyDrawable = game.getDrawable2("buy-min");
		useDrawable = game.getDrawable2("use-min");
		usingDrawable = game.getDrawable2("using-min");
		// The stack goes in a new row below the category buttons.
		layout.row();
		layout.add(stack);

		// One listener is attached to all four buttons and receives every button, deck table and
		// panel.
		DeckButtonListener categoryListener = new DeckButtonListener(this, basicButton, game, basicDeckTable, eliteButton, eliteDeckTable, countryButton, countryDeckTable, ownedButton, ownedDeckTable, basicTable, countryTable, eliteTable, ownedTable);
		basicButton.addListener(categoryListener);
		countryButton.addListener(categoryListener);
		eliteButton.addListener(categoryListener);
		ownedButton.addListener(categoryListener);

		// With min and max both 1, exactly one category stays checked, and tapping the checked
		// button cannot uncheck it.
		ButtonGroup<Button> buttonGroupNew = new ButtonGroup<Button>();
		buttonGroupNew.setMinCheckCount(1);
		buttonGroupNew.setMaxCheckCount(1);

		// Adding to a group below its minimum checks the button, so basicButton becomes checked
		// here. For OWNED, the switch then checks ownedButton and the one-button maximum unchecks
		// basic.
		buttonGroupNew.add(basicButton);
		buttonGroupNew.add(countryButton);
		buttonGroupNew.add(eliteButton);
		buttonGroupNew.add(ownedButton);
		switch(category) {
		case BASIC:
			basicButton.setChecked(true);
			break;
		case COUNTRY:
			countryButton.setChecked(true);
			break;
		case ELITE:
			eliteButton.setChecked(true);
			break;
		case OWNED:
			ownedButton.setChecked(true);
			break;
		}
	}

	/** Adds a row for every country deck the player does not own yet. */
	static void addCountryDecks(DecksDialog dialog, Table table) {
		for (JsonValue value : dialog.deckData) {
			String deckName = value.getString("Deck");
			// Offline, ownership is the deck name's boolean preference (default false); online it
			// is membership in profile.decks. The category match ignores case.
			if (value.getString("Category").compareToIgnoreCase("Country") == 0 && (dialog.game.loginMode == GameContext.LoginMode.OFFLINE
					? !dialog.game.preferences.getBoolean(deckName, false) : !dialog.game.profile.decks.contains(deckName))) {
				String backImage = value.getString("img back");
				String cash = value.getString("Cash");
				String chips = value.getString("Chips");
				String unlockLevel = value.getString("unlock level");
				// The price is Cash when non-null and Chips otherwise, and isCash picks the
				// matching icon. Country rows show card backs, so no deck image name is passed.
				table.add(dialog.createDeckCard(dialog.stripBackground, dialog.skin2.getDrawable(backImage), deckName, null, cash == null ? chips : cash,
						cash != null, false, false, unlockLevel)).padBottom(5);
				table.row();
			}
		}
	}

	/** Adds a row for every deck the player already owns. */
	static void addOwnedDecks(DecksDialog dialog, Table table) {
		for (JsonValue value : dialog.deckData) {
			String deckName = value.getString("Deck");
			// The same ownership test without negation and without a category filter, so every
			// owned deck appears whatever its category.
			if (dialog.game.loginMode == GameContext.LoginMode.OFFLINE ? dialog.game.preferences.getBoolean(deckName, false) : dialog.game.profile.decks.contains(deckName)) {
				String deckImage = value.getString("img deck");
				boolean isElite = value.getString("Category").compareToIgnoreCase("Elite") == 0;
				String backImage = value.getString("img back");
				String unlockLevel = value.getString("unlock level");
				// Owned rows pass no price. Elite ones show their deck image, and fromWonList
				// gives them use/using buttons.
				table.add(dialog.createDeckCard(dialog.stripBackground, dialog.skin2.getDrawable(backImage), deckName, deckImage, null, false, isElite, true, unlockLevel))
						.padBottom(5);
				table.row();
			}
		}
	}

	/** Adds a row for every elite deck the player does not own yet. */
	static void addEliteDecks(DecksDialog dialog, Table table) {
		for (JsonValue value : dialog.deckData) {
			String deckName = value.getString("Deck");
			if (value.getString("Category").compareToIgnoreCase("Elite") == 0 && (dialog.game.loginMode == GameContext.LoginMode.OFFLINE
					? !dialog.game.preferences.getBoolean(deckName, false) : !dialog.game.profile.decks.contains(deckName))) {
				String deckImage = value.getString("img deck");
				String backImage = value.getString("img back");
				String cash = value.getString("Cash");
				String chips = value.getString("Chips");
				String unlockLevel = value.getString("unlock level");
				// The flag is true for all elite rows, so they show the deck image instead of five
				// backs even before purchase.
				table.add(dialog.createDeckCard(dialog.stripBackground, dialog.skin2.getDrawable(backImage), deckName, deckImage,
						cash == null ? chips : cash, cash != null, true, false, unlockLevel)).padBottom(5);
				table.row();
			}
		}
	}

	/** Adds a row for every standard deck the player does not own yet. */
	static void addBasicDecks(DecksDialog dialog, Table table) {
		for (JsonValue value : dialog.deckData) {
			String deckName = value.getString("Deck");
			// Only the Standard category fills the basic panel.
			if (value.getString("Category").compareToIgnoreCase("Standard") == 0 && (dialog.game.loginMode == GameContext.LoginMode.OFFLINE
					? !dialog.game.preferences.getBoolean(deckName, false) : !dialog.game.profile.decks.contains(deckName))) {
				String backImage = value.getString("img back");
				String cash = value.getString("Cash");
				String chips = value.getString("Chips");
				String unlockLevel = value.getString("unlock level");
				table.add(dialog.createDeckCard(dialog.stripBackground, dialog.skin2.getDrawable(backImage), deckName, null, cash == null ? chips : cash,
						cash != null, false, false, unlockLevel)).padBottom(5);
				table.row();
			}
		}
	}

	/**
	 * Builds one row. background is the row background and cardBack is the image repeated five times
	 * while not unlocked. fromWonList marks an owned deck, which gets use/using instead of a
	 * price.
	 */
	final Table createDeckCard(Drawable background, Drawable cardBack, String packName, String deckImageName, String packPrice, boolean isCash, boolean unlocked, boolean fromWonList, String packlevel) {
		Table rowTab2 = new Table();
		rowTab2.pad(10, 10, 10, 10);
		rowTab2.align(Align.left);
		rowTab2.setBackground(background);

		Table rewardTab = new Table();
		// Underscores become three spaces. The title spans 2 columns when a single deck image
		// follows and 13 otherwise.
		rewardTab.add(new Label(packName.replaceAll("_", "   "),titleStyle)).align(Align.left).colspan(unlocked? 2:13).padBottom(3);
		rewardTab.row();

		if(!unlocked) {
			for(int i=0;i<5;i++) {
				rewardTab.add(new Image(cardBack));
			}
		}else {
			rewardTab.add(new Image(skin2.getDrawable(deckImageName)));
		}

		rowTab2.add(rewardTab);

		Image img = new Image(isCash?cashIcon: chipIcon);
		Label lbl2 = new Label(packPrice, priceStyle);
		Image buy = new Image(buyDrawable);
		// The name carries the pack name to DeckSelectListener and identifies the row's deck.
		buy.setName(packName);
		// The rank index derived from xp is compared with the row's unlock level below.
		int  ii=XpUtil.rankIndex(game.profile.xp);
		// packlevel must be an integer string, otherwise parseInt throws. While the unlock level
		// is above the player's level, only the lock image is added, with no price or buy
		// button.
		if(Integer.parseInt(packlevel)>ii) {
			rowTab2.add(new LockedLevelImage(this, game.getDrawable2("locked_btn"),packlevel)).expandX().align(Align.right).padTop(23);
		}else {
			// expandX on the icon pushes icon, price and button to the right edge of the row.
			rowTab2.add(img).expandX().align(Align.right).padLeft(5).padTop(23);
			rowTab2.add(lbl2).padLeft(5).padTop(23);
			rowTab2.add(buy).padLeft(10).padTop(23);
		}
		if(fromWonList) {
			img.setVisible(false);
			// The comparison ignores case; a match records this button as selectedImage so a later
			// tap on another row can restore it.
			if(packName.compareToIgnoreCase(game.profile.currentDeck)==0) {
				buy.setDrawable(usingDrawable);
				selectedImage = buy;
			}else {
				buy.setDrawable(useDrawable);
			}
			buy.addListener(deckListener);
		}else {
			// Each row for sale gets its own listener, carrying its currency, price, button, name,
			// price label and icon.
			buy.addListener(new PackPurchaseListener(this, isCash, packPrice, buy, packName, lbl2, img));
		}

		return rowTab2;
	}
	/**
	 * Chooses which shop opens when the player lacks funds: true opens StoreScreen3, false opens
	 * ShopScreen.
	 */
	@Override
	public void onCashChosen(boolean goldChosen) {
		if(goldChosen) {
			new StoreScreen3(game, false).show(game.stage);
		}else{
			new ShopScreen(game, false).show(game.stage);
		}
	}

	@Override
	public void onAccept() {
		// getStage() is read before hide(), while this dialog is still on its stage.
		new InviteScreen(game).show(getStage());
		hide();
	}

	/** Shows the reward popup for a freshly bought deck. */
	static void purchaseComplete(DecksDialog dialog, String packName) {
		Array<Sprite> sprites = new Array<Sprite>();
		System.out.println("DecksDialog.purchaseComplete()" + packName);
		// createSprite returns null when the atlas has no region named after the pack plus _back.
		sprites.add(dialog.skin2.getAtlas().createSprite(String.valueOf(packName) + "_back"));
		// Underscores become single spaces here, unlike the three used in row titles.
		new ResultDialog3(dialog.game, sprites, "You Have Bought " + packName.replaceAll("_", " ") + " pack").show(dialog.game.stage);
	}

	/**
	 * Chooses which category button the constructor checks first.
	 */
	public enum DeckCategory{
		BASIC,
		COUNTRY,
		ELITE,
		OWNED;
	}
}
