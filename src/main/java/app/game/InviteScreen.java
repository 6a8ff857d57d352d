/*
 * Builds the free-chips screen. A full-screen root table holds a background, a header label, and a
 * back button and cash and chip bars at fixed spots along the top. At the bottom, a pop-up panel
 * holds a scrolling list. populateList fills that list with an invite row, a video row, and then
 * one row per entry in data/games.json whose package name is not flagged true in preferences. Each
 * game row's button shows claim or buy art, depending on whether its package appears in the stored
 * download string, and gets the matching shared listener.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public final class InviteScreen extends BaseScreen
{
	/**
	 * One listener of each kind is shared by every game row.
	 */
	RateAppClickListener buyListener = new RateAppClickListener(this);
	UnlockClickListener claimListener = new UnlockClickListener(this);
	
	private Label.LabelStyle titleStyle;
	Label.LabelStyle bodyStyle;
	
	GameContext game;
	Table root;
	private Table listTable;
	
	public InviteScreen(final GameContext game)
	{
		super(game.menuFont, Color.WHITE);
		
		this.game = game;
		
		titleStyle = new Label.LabelStyle();
		titleStyle.font = game.offerFont;
		
		bodyStyle = new Label.LabelStyle();
		bodyStyle.font = game.font20;
		bodyStyle.fontColor = Color.WHITE;
		
		root = new Table();
		root.setBounds(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);
		root.align(Align.top);
		root.setBackground(game.getDrawable2("bg/store_bg"));
		
		Label.LabelStyle headerStyle = new Label.LabelStyle();
		headerStyle.font = game.facebookFont;
		
		Label remLabel = new Label("FREE   CHIPS", headerStyle);
		// The header is centred horizontally by its preferred width and placed 50 pixels below the
		// top.
		remLabel.setPosition(GameConstants.screenWidth / 2 - remLabel.getWidth() / 2.0f, GameConstants.screenHeight - 50);
		root.addActor(remLabel);
		
		this.addActor(root);						
								
		final Image cashImage = new CashBarImage(this, game.getDrawable2("cash_bar"), game);
		final Image chipImage = new ChipBarImage2(this, game.getDrawable2("chip_bar"), game);
			
		
		Image bckImg = new Image(game.getDrawable2("back"));
        bckImg.addListener(new CloseClickListener2(this, game));
		
		chipImage.addListener(new ChipsShopClickListener(this, game));
		cashImage.addListener(new ShowDialogClickListener2(this, game));
		
		bckImg.setPosition(20, GameConstants.screenHeight - 50);
		cashImage.setPosition(500, GameConstants.screenHeight - 50);
		chipImage.setPosition(620, GameConstants.screenHeight - 50);
		
		root.addActor(bckImg);
		root.addActor(cashImage);
		root.addActor(chipImage);
		
		listTable = new Table();
		
		// Only the list scrolls: the pane is held at 330 pixels high inside a 372-pixel panel that
		// is pinned to the bottom with 30 pixels of padding.
		final ScrollPane sf =  new ScrollPane(listTable);
				
		final Table cTable = new Table();
		cTable.align(Align.top);
		
		cTable.setBackground(game.getDrawable2("bg/pop_back"));		
				
		cTable.add(sf).height(330).pad(10, 0, 10, 0);
		root.add(cTable).height(372).expandY().align(Align.bottom).padBottom(30);		
		
		populateList(game);
	}
	
	/**
	 * Static entry point that rebuilds the list of the given screen.
	 */
	static void rebuildOffers(InviteScreen screen, final GameContext game)
	{
		screen.populateList(game);
	}

	private void populateList(final GameContext game)
	{
		// Clearing first makes a rebuild replace the rows rather than append to them.
		listTable.clear();		
		
		final Image inviteButton = new Image(game.getDrawable2("INVITE_BUTTON"));		
		listTable.add(buildRow(game.getDrawable2("INVITE FRIENDS"),
				"INIVITE FRIENDS", "For every invite you get 500 chips", inviteButton));		
		listTable.row();
		
		listTable.add(new Image(game.getDrawable2("line"))).width(680);
		listTable.row();
		
		final Image videoButton = new Image(game.getDrawable2("1500_BUTTON"));		
		listTable.add(buildRow(game.getDrawable2("WATCH VIDEO"), "WATCH VIDEO",
				"Watch video to get " + GameConstants.videoRewardChips + "chips +  Download app to get " + GameConstants.downloadRewardChips+ " chips", videoButton));							
			
		videoButton.addListener(new FreeChipsVideoListener(this, game));
		
		JsonReader json = new JsonReader();
        JsonValue games = json.parse(Gdx.files.internal("data/games.json"));
        
        // Package names recorded as downloaded, kept in one string; contains tests each name as a
        // substring of it.
        String packages = game.preferences.getString(GameConstants.downloadPkgKey, "");
        
        for (JsonValue entry : games) {
        	String pname = entry.getString("Package");
        	// Games whose package key is stored as true are left out of the list entirely.
        	if (game.preferences.getBoolean(pname, false))
				continue;
        	
        	// A divider line comes before each game row, so rows and lines alternate.
        	listTable.row();
        	listTable.add(new Image(game.getDrawable2("line"))).width(680);
    		listTable.row();
    		
    		Image purchaseImage  = new Image(packages.contains(pname) ? game.getDrawable2("CLAIM_BUTTON") : game.getDrawable2("2500_BUTTON"));
    		purchaseImage.addListener(packages.contains(pname) ? claimListener : buyListener);
    		// Each button is named after its package, because the listeners are shared between
    		// rows.
    		purchaseImage.setName(pname);
    		
    		listTable.add(buildRow(game.getDrawable2(entry.getString("Icon")), entry.getString("Title"), entry.getString("Detail"), purchaseImage));							    		
		}       
        
        inviteButton.addListener(new InviteClickListener2(this, game));
	}		
	
	/**
	 * Lays out one row: a 68x68 icon, then a 450-pixel column with the title above the
	 * description, then the action button.
	 */
	private Table buildRow(Drawable image, String title, String description, Image imginfo)
	{
		Table rowTable = new Table();	
		rowTable.pad(10, 10, 10, 10);
		
		rowTable.add(new Image(image)).width(68).height(68).padLeft(10);
		
		Table rTable = new Table();
		rTable.align(Align.left);
		rowTable.add(rTable).width(450).padLeft(10).padRight(20);
		
		// Each space in the title becomes three, so "WATCH VIDEO" shows as "WATCH   VIDEO".
		rTable.add(new Label(title.replaceAll(" ", "   "), titleStyle)).align(Align.left);
		rTable.row();
		rTable.add(new Label(description, bodyStyle)).align(Align.left);
		
		rowTable.add(imginfo).padRight(5);
		
		return rowTable;
	}	
}
