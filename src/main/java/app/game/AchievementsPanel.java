/*
 * Builds a full-screen achievements window from achievements/Achievements.json and a
 * comma-separated string of earned ids. Each JSON entry becomes a cell with an icon, a name, a
 * description and a star that is filled when the id is earned. Cells are stacked four to a column,
 * and the columns sit side by side in a scroll pane. The arrow buttons scroll the pane and the
 * cross closes the window. Each icon texture is kept so it can be disposed when the panel leaves
 * the stage.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public final class AchievementsPanel extends BaseScreen {
	/**
	 * Used for achievement names and for the earned/total count.
	 */
	private Label.LabelStyle titleStyle;
	private Label.LabelStyle detailStyle;
	/**
	 * Holds every icon texture loaded in the constructor; setStage disposes them.
	 */
	private final Array<Texture> textures = new Array<>();
	/**
	 * The achievements argument is the comma-separated list of earned ids; it drives both the
	 * count and the stars.
	 */
	public AchievementsPanel(final GameContext game, final String achievements) {
		super(game.font20, Color.WHITE);
		this.titleStyle = new Label.LabelStyle();
		this.titleStyle.font = game.labelFont;
		this.detailStyle = new Label.LabelStyle();
		this.detailStyle.font = game.font20;
		this.detailStyle.fontColor = Color.WHITE;
		Table table = new Table();
		table.setBounds(0.0F, 0.0F, GameConstants.screenWidth,
				GameConstants.screenHeight);
		table.setBackground(game.getDrawable2("T"));
		addActor(table);
		Table panel = new Table();
		panel.setBackground(game.getDrawable2("bg/pop"));
		Table panelTable;
		ScrollPane scrollPane = new ScrollPane(panelTable = new Table());
		scrollPane.setBounds(0.0F, 0.0F, 668F, 400F);
		// Touch dragging cannot scroll the pane; the arrow listeners, which are given the pane,
		// move it instead.
		scrollPane.setTouchable(Touchable.disabled);
		panel.add(scrollPane).padTop(80F).width(668F);
		
		  // The block keeps the style locals scoped. The three buttons are declared outside it
		  // because the listeners at the end of the constructor still need them.
		  ImageButton scrollLeft,
		  scrollRight, closeButton; { ImageButton.ImageButtonStyle leftStyle = new
		  ImageButton.ImageButtonStyle();
		  leftStyle.up=game.getDrawable2("arrow_l_n");
		  ImageButton.ImageButtonStyle rightStyle=new
		  ImageButton.ImageButtonStyle();
		  rightStyle.up=game.getDrawable2("arrow_r_n");
		  ImageButton.ImageButtonStyle closeStyle=new ImageButton.ImageButtonStyle();
		  closeStyle.up=game.getDrawable2("CROSS_NF");
		  closeStyle.down=game.getDrawable2("CROSS_F");
		  
		  scrollLeft = new ImageButton(leftStyle);
		  scrollRight = new ImageButton(rightStyle);
 		  closeButton=new ImageButton(closeStyle);
		  
		table.add(scrollLeft).padRight(5F);
		table.add(panel);
		table.add(scrollRight).padLeft(5F);
		
		// The close button is a free actor at x 700, 10 px below the top edge, and not a cell in
		// the table layout.
		closeButton.setPosition(700F, GameConstants.screenHeight
				- closeButton.getHeight() - 10F);
		table.addActor(closeButton); }
		final Drawable starNormal = game.getDrawable2("star_n");
		final Drawable starFilled = game.getDrawable2("star_f");

		final JsonReader parser = new JsonReader();
		
		
		final JsonValue config = parser.parse(Gdx.files.internal("achievements/Achievements.json")); 
		// Earned count is the number of comma-separated ids, empty ones left out. The total is one
		// less than the JSON entry count, so 3 ids and 21 entries shows "3/20".
		Label achievementsNumber=new Label(java.util.Arrays.stream(achievements.split(",")).filter(id -> !id.isEmpty()).count() + "/" + (config.size-1),titleStyle);
		
		// Sits 50 px below the close button's bottom edge: screenHeight minus the button height
		// minus 60, against minus 10 for the button.
		achievementsNumber.setPosition(600F,GameConstants.screenHeight-closeButton.getHeight()-60.0F);
		table.addActor(achievementsNumber);
		
		
		
		// Counts the cells placed in the current column table c, from 1 to 4.
		int columns=1;
		Texture achievementTexture;
		Image achievementImage;
		String idStr;
		Table c=new Table();
		for (final JsonValue achievement : config) {
			final String idStr1, name, description;
			idStr1 = achievement.getString("id");
			name = achievement.getString("Achievement Name");
			description = achievement.getString("Achievement Details");
			// The icon file name is the id's last three characters if they parse as an integer,
			// otherwise its last two. For example "ach105" gives 105.png and "ach12" gives 12.png
			// ("h12" fails to parse). An id shorter than three characters makes substring throw
			// here.
			idStr = idStr1.substring((idStr1.length() - 3));
			try {
				Integer.parseInt(idStr);
			} catch (Exception e) {
				idStr = idStr1.substring((idStr1.length() - 2));
			}
			achievementTexture=new Texture(Gdx.files.internal("achievements/achi/"
					+ idStr + ".png"));
			achievementTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			textures.add(achievementTexture);
			// A plain substring test against the whole earned string decides the star, not a
			// comparison with each separate id.
			Drawable starDrawable=(achievements.contains(idStr1)) ? starFilled
					: starNormal;
			
			Table cellTable = new Table();
			cellTable.setBounds(0.0F, 0.0F, 668F, 100F);
			 achievementImage=new Image(achievementTexture);
			 cellTable.add(achievementImage).padLeft(20.0F);
			
			Table c2=new Table();
			// 8 = left alignment
			c2.align(8);
			// The text column is 486 px wide, between the icon and the star.
			cellTable.add(c2).width(486F).padLeft(20.0F).padRight(20.0F);
			// Each space in the name becomes three spaces, which widens the word gaps in the
			// title.
			Label title=new Label(name.replaceAll(" ", "   "),titleStyle);
			c2.add(title).align(8);
			c2.row();
			Label description1=new Label(description,detailStyle);
			c2.add(description1).align(8);
			Image imp=new Image(starDrawable);
			cellTable.add(imp).padRight(20.0F);
			// Cells stack vertically in c with 13 px between them, because c.row() starts a new
			// row after each one.
			c.add(cellTable).padTop(13.0F);
			c.row();
			// After the fourth cell the column joins panelTable to the right of the earlier ones,
			// since panelTable never starts a row, and a new column begins. Ten entries give
			// columns of 4, 4 and 2.
			if (columns==4) {
				panelTable.add(c).align(8);
				c=new Table();
				columns=1;
			} else
				columns=columns+1;
		}
		// A last column of fewer than four cells is added too.
		if (columns!=1)
			panelTable.add(c).align(8);
		
		closeButton.addListener(new AchievementsCloseListener(this, game));
		scrollLeft.addListener(new ScrollLeftClickListener(this,game, scrollPane));
		scrollRight.addListener(new ScrollRightClickListener(this,game,scrollPane));
		}

	@Override
	protected void setStage(Stage stage) {
		// Each opening builds a new panel, so its icon textures are released once it leaves the
		// stage.
		if (stage == null)
			for (Texture texture : textures)
				texture.dispose();
		super.setStage(stage);
	}
		
		
}
