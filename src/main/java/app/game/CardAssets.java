/*
 * Loads and cuts card artwork and works out screen scaling, all through static state. loadDeckFile
 * must run before cardSprite, because cardSprite splits the sheet that loadDeckFile stores in
 * cardSheet. cardBack reads an atlas from the shared AssetManager, which must already have it
 * loaded. computeViewport compares the window size with the fixed virtual ratio in aspect to get a
 * letterbox scale and a centring offset. disposeAssets releases the manager and nulls it, so it
 * belongs at shutdown.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public final class CardAssets
{			
	/**
	 * Whole deck sheet from the last loadDeckFile call; null until then.
	 */
	private static Sprite cardSheet;
	/**
	 * Virtual width-to-height ratio that computeViewport compares the window against.
	 */
	private static float aspect = GameConstants.screenWidth / GameConstants.screenHeight;
	private static Vector2 offset = new Vector2();
    
    public static Sprite cardSprite(int suit, int number)
    {
    	int wcount = 13;
    	int hcount = 4;

    	// The sheet is a 13-by-4 grid with one row per suit; a 1300x400 sheet gives 100x100 cells.
    	int cellWidth = (int) cardSheet.getWidth() / wcount;
    	int cellHeight = (int) cardSheet.getHeight() / hcount;
    	
    	// The whole sheet is split again on every call, so each returned sprite gets a fresh
    	// region over the same texture.
    	TextureRegion[][] cardBatch = cardSheet.split(cellWidth, cellHeight);    	
    	// Row is the suit. Column is the number, except that 13 maps to column 0 and 0 maps to
    	// column 1, so number 5 reads cell [suit][5]. Any other index outside the grid throws.
    	TextureRegion cardTexture   = cardBatch[suit][number == 13 ? 0 : (number == 0 ? 1 : number)];

    	return new Sprite(cardTexture);
    }
    
    public static Sprite cardBack(String name) {
    	// The atlas region name is the given name with "_back" appended.
    	return CardAssets.assets.get("data/atlas/cardBacks.atlas", TextureAtlas.class).createSprite(name + "_back");
	}
    
    public static AssetManager assets = new AssetManager();
    
    public static void loadDeckFile(final String deckName)
    {
    	System.out.println("Assets.loadDeckFile()" + deckName);
    	// Deck art is looked up as data/decks/<name>_deck.png; if that file is missing, the
    	// standard deck is loaded instead of failing.
    	FileHandle deckHandle = Gdx.files.internal("data/decks/" + deckName + "_deck" + ".png");
    	
    	Texture cardSheetTex = deckHandle.exists() ? 
    			(new Texture(deckHandle)) : 
    				new Texture(Gdx.files.internal("data/decks/standarddeck.png"));
    	cardSheetTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	cardSheet = new Sprite(cardSheetTex);
    }
    
    public static void computeViewport(int aWidth, int aHeight)
    {
    	float scale = 0;
    	
    	float ar = (float) aWidth / (float) aHeight;
    	offset = new Vector2(0, 0);
    	
    	// A window wider than the virtual ratio is fitted by height and centred horizontally, and
    	// a narrower one is fitted by width and centred vertically. If the virtual size were
    	// 800x480, a 1000x480 window would give scale 1 and offset.x 100.
    	if (ar > aspect)
    	{
    		scale = (float) aHeight
    				/ GameConstants.screenHeight;
    		offset.x = (aWidth - GameConstants.screenWidth * scale) / 2;
    	}
    	else if (ar < aspect)
    	{
    		scale = (float) aWidth / GameConstants.screenWidth;
    		offset.y = (aHeight - GameConstants.screenHeight * scale) / 2;
    	}
    	else
    	{
    		scale = (float) aWidth / GameConstants.screenWidth;
    	}
    	
        final float width = GameConstants.screenWidth * scale;
        final float height = GameConstants.screenHeight * scale;
    	new Rectangle(offset.x, offset.y, width, height);
    }
    
	public static Sprite circleCrop(Sprite source)
	{
		TextureData textData = source.getTexture().getTextureData();
		
		// The texture data must be prepared before consumePixmap can hand over its pixels.
		if (!textData.isPrepared())
			textData.prepare();
		
		Pixmap pixmap = textData.consumePixmap();
	
		// The radius is half the shorter side. For example, a 100x60 region gives radius 30, a
		// 60x60 square, regOx 20 and regOy 0.
		int radius = source.getRegionWidth() < source.getRegionHeight() ?
					source.getRegionWidth() / 2 : source.getRegionHeight() / 2;
		
		int diameter = (radius << 1);
		
		int circlePix[] = new int[diameter * diameter];
		int dataPos = 0, x = 0, y = 0;
		
		// These offsets centre the diameter-sized square inside the region.
		int regOx = (source.getRegionWidth() - diameter) / 2;
		int regOy = (source.getRegionHeight() - diameter) / 2;
		
		// Circle centre in region coordinates; each pixel's distance is measured from here.
		Vector2 vec = new Vector2(source.getRegionWidth() / 2, source.getRegionHeight() / 2);
		
		// Copy pixels inside the circle, leave the rest transparent
		for (int c = 0; c < diameter; c++)
		{
			// The outer loop walks rows and the inner loop walks columns, so circlePix fills row
			// by row in the same order as a pixmap's pixel buffer.
			for (int r = 0; r < diameter; r ++)
			{
				x = regOx + r;
				y = regOy + c;
				
				// The region origin is added because the pixmap covers the whole texture, not just
				// this sprite's region.
				if (vec.dst(x, y) <= radius)					
					circlePix[dataPos ++] = pixmap.getPixel(source.getRegionX() + x, source.getRegionY() + y);
				else
				    circlePix[dataPos ++] = Color.CLEAR.toIntBits();					
			}
		}
		
		pixmap.setFilter(Pixmap.Filter.NearestNeighbour);
		// A pixmap that the texture data hands over (one read from a file) is freed once copied;
		// one that the texture data keeps (a texture made from a pixmap) stays with it.
		if (textData.disposePixmap())
			pixmap.dispose();
		
		// RGBA8888 uses four bytes per pixel, so its buffer viewed as ints holds exactly diameter
		// squared entries, one per circlePix element.
		Pixmap circlePixmap = new Pixmap(diameter, diameter, Pixmap.Format.RGBA8888);			
		circlePixmap.getPixels().asIntBuffer().put(circlePix);
		
		Texture circleTex = new Texture(diameter, diameter, Pixmap.Format.RGBA8888);
		circleTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		circleTex.draw(circlePixmap, 0, 0);		
		// Once the texture holds the pixels, the temporary pixmap is no longer needed.
		circlePixmap.dispose();
		
		return new Sprite(circleTex);
	}
	
	public static void disposeAssets()
	{
		assets.dispose();
		// After this the manager is null, so cardBack must not be called again.
		assets = null;
	}
}
