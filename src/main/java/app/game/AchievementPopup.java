/*
 * Builds a popup that lists each achievement whose id is in AchievementManager.instance.unlocked,
 * taking names, images and rewards from the bundled achievements JSON. The constructor lays out
 * the window, the title and a scrollable table, then adds one row for each unlocked id. Before
 * each use of the shared list, the code points AchievementManager.session at the context and
 * creates the instance if it is missing. Both onShown and hide empty that list.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.Iterator;
import java.util.Vector;

public final class AchievementPopup extends BaseScreen {
	GameContext             context;
	/**
	 * nameStyle draws achievement names; rewardStyle, white in font20, draws both the reward
	 * amount and the "Reward" caption.
	 */
	private Label.LabelStyle nameStyle, rewardStyle;
	public AchievementPopup(final GameContext context) {
		super(context.font28, Color.WHITE);
		this.context = context;
		
		Drawable separator = context.getDrawable2("line");
		nameStyle = new Label.LabelStyle();
		nameStyle.font = context.labelFont;
		rewardStyle = new Label.LabelStyle();
		rewardStyle.font = context.font20;
		rewardStyle.fontColor = Color.WHITE;
		
		// Background
		Drawable windowTexture = context.getDrawable2("bg/pop_back");
		Image windowImage = new Image(windowTexture);
		windowImage.setSize(620, 400);
		// Centred at (400, 240), the 620x400 window spans x 90 to 710 and y 40 to 440.
		windowImage.setPosition(400, 240, Align.center);
		addActor(windowImage);

		// Close Button
		Drawable normal = context.getDrawable2("CROSS_NF");
		Drawable pressed = context.getDrawable2("CROSS_F");
		ImageButton.ImageButtonStyle imageButtonStyle = new ImageButton.ImageButtonStyle();
		imageButtonStyle.up = normal;
		imageButtonStyle.down = pressed;
		final ImageButton closeButton = new ImageButton(imageButtonStyle);
		// This is placed by its lower-left corner, not its centre, so (685, 415) puts it near the
		// window's top-right corner at (710, 440).
		closeButton.setPosition(685, 415);
		addActor(closeButton);

		// Win Title
		Drawable win = context.getDrawable2("cong");
		Image title = new Image(win);
		title.setPosition(400, 370, Align.center);
		addActor(title);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = context.facebookFont;
		Label unlocked = new Label("You   Unlocked   Achivements!", labelStyle);
		unlocked.setPosition(400, 300, Align.center);
		addActor(unlocked);
		
		// Rows go into con, which the ScrollPane wraps, so a long list scrolls inside the
		// 200-pixel-high cell of t.
		Table con = new Table();
		con.pad(10, 10, 10, 10);
		con.align(Align.left);
		ScrollPane p = new ScrollPane(con);
		p.debug();
		Table t = new Table();
		t.setBounds(0, 0, 800, 200);
		t.add(p).height(200);
		t.setPosition(400, 150, Align.center);
		addActor(t);
		
		
		JsonReader    reader = new JsonReader();
		JsonValue achievementList = reader.parse(Gdx.files.internal("achievements/Achievements.json"));
		int i = 0;
		AchievementManager.session = context;
		if(AchievementManager.instance == null){
			AchievementManager.instance = new AchievementManager();
		}
		Vector<String> unlocked2 = AchievementManager.instance.unlocked;
		// Rows follow the order of the JSON array, not the order of unlocking, and an unlocked id
		// that is not in the file shows nothing.
		for(Iterator< JsonValue> iterator  = achievementList.iterator(); iterator.hasNext();  ){
			JsonValue jsonValue = iterator.next();
			//json value is achievement
			String id = jsonValue.getString("id");
			if(unlocked2.contains(id)){
				// i records that a row exists, so a separator goes before every row but the first:
				// three unlocked ids give two separators.
				if(i != 0){
					con.add(new Image(separator)).align(Align.left).padTop(10).padBottom(10);
					con.row();
				}else{
					i = 1;
				}
				String name = jsonValue.getString("Achievement Name");
				jsonValue.getString("Achievement Details");
				long chips = jsonValue.getLong("Coins Given");
				long cash = jsonValue.getLong("Cash");
				// The image number is the id's last three characters when they parse as an
				// integer, otherwise its last two: "ach123" gives "123" and "ach12" gives "12".
				// Ids need at least three characters or substring throws.
				String resourceId = id.substring(id.length() - 3);
				try{
					Integer.parseInt(resourceId);
				}catch(Exception e){
					resourceId = id.substring(id.length() - 2);
				}
               
				Texture image = new Texture(Gdx.files.internal("achievements/achi/" + resourceId + ".png"));
				image.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				// Chips take precedence over cash. With chips 0 and cash 500 the row shows the
				// cash icon and "500". With chips 2000 it shows the chip icon and an amount
				// formatted by XpUtil. When both are 0 the row has no icon, amount or caption.
				boolean isChip = chips > 0;
				long reward = chips > 0?chips:cash;
				
				Table t2 = new Table();
				Image imageActor = new Image(image);
				t2.add(imageActor).padLeft(20);
				Table t3 = new Table();
				t3.align(Align.left);
				t2.add(t3).width(350).padLeft(40);
				if(reward > 0){
					Drawable r = isChip?context.getDrawable2("chip_icon"):context.getDrawable2("cash_icon");
					Image image2 = new Image(r);
					// The icon and amount are added with addActor rather than as cells, so they
					// sit at fixed offsets (190, 0) and (220, 0) inside the row, outside the table
					// layout.
					image2.setPosition(190, 0);
					t2.addActor(image2);
					String reward2 = isChip?XpUtil.formatChips(reward):(reward + "");
					Label label = new Label(reward2, rewardStyle);
					label.setPosition(220, 0);
					t2.addActor(label);
				}
				
				// Each space becomes three, matching the spacing of the caption above: "Big Win"
				// shows as "Big   Win".
				Label nameLabel = new Label(name.replaceAll(" ", "   "), nameStyle);
				t3.add(nameLabel).align(Align.left);
				t3.row();
				if(reward > 0){
					Label rewardLabel = new Label("Reward", rewardStyle);
					t3.add(rewardLabel).align(Align.left);
				}
				
				con.add(t2).align(Align.left);
				con.row();
			}
		}

		closeButton.addListener(new ClosePopupListener(this));

	}
	
	@Override
	protected final void onShown(){
		AchievementManager.session = context;
		if(AchievementManager.instance == null){
			AchievementManager.instance = new AchievementManager();
		}
		// Clearing leaves this popup's rows intact, because they were built in the constructor;
		// only a popup built later sees the emptied list.
		AchievementManager.instance.unlocked.clear();
		super.hide();
		super.onShown();
	}
	
	@Override
	public final void hide() {
		AchievementManager.session = context;
		if(AchievementManager.instance == null){
			AchievementManager.instance = new AchievementManager();
		}
		AchievementManager.instance.unlocked.clear();
		super.hide();
	}
}
