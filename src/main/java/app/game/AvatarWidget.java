/*
 * Draws a player's avatar in a frame, with an optional 25 second turn timer arc over it. The
 * constructor loads a bundled avatar texture from data/Avatars and starts an endless rotation
 * tween on a spinner sprite. Each act call polls the shared sprite cache for a circle-cropped
 * social picture, and reloads the bundled avatar when the profile's avatar name changes. draw
 * shows the bundled avatar, the social picture, or the spinner while that picture is missing, then
 * the timer arc, then the frame on top. When the timer runs, startTime must be set with
 * timerRunning, and playScreen must be set before time runs out.
 */
package app.game;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pelrezo.hearts.model.ProfileData;

public class AvatarWidget extends Image {
	private ShapeRenderer shapeRenderer;
	 public boolean timerRunning;
	 /**
	  * draw sets this once the warning clock sound has played and never clears it.
	  */
	 public boolean clockPlayed;
	 /**
	  * System.currentTimeMillis value at which the 25 second countdown began.
	  */
	 public long startTime;
	 public PlayScreen3 playScreen;
	 private GameContext game;
	 private Sprite frameSprite;
	 private Sprite rotatingSprite;
	 public ProfileData profile;
	 private Sprite avatarSprite;
	 private Sprite socialSprite;
	 public String imageUrl;
	 private long rem;
	    /**
	     * Avatar file name under data/Avatars that avatarSprite was loaded from; act compares it
	     * with the profile's name to spot a change.
	     */
	    private String currentmAvatar;
	    private AvatarWidget(GameContext game,float width,float height,ProfileData profile) {
	    	this.game=game;
	        setBounds(0, 0, width, height);
	         this.profile=profile;
	        frameSprite=game.getSprite2("gola");
	        
	        rotatingSprite=game.getSprite2("rotation");
	        rotatingSprite.setBounds(0, 0, getWidth(), getHeight());
	        rotatingSprite.setOriginCenter();
	        // A target of -360 with linear easing and infinite repeat turns the spinner one full
	        // turn every 2 seconds, driven by the game's tween manager.
	        Tween.to(rotatingSprite, SpriteTweenAccessor.ROTATION, 2.0f).target(-360).ease(Linear.INOUT)
	        .repeat(-1, -1f).start(game.animationManager.tweenManager);
	        // With no profile given, the URL and avatar name come from game.profile, which also
	        // becomes this.profile at the end of the constructor.
	        if(profile==null){
	        	imageUrl=game.profile.img_url;
	        	this.currentmAvatar=game.profile.current_avtar;
	        	
	        }else{
	        	imageUrl=profile.img_url;
	        	this.currentmAvatar=profile.current_avtar;
	        }
	        try{
	        	Texture texture=new Texture(Gdx.files.internal("data/Avatars/"+currentmAvatar));
	        	texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	        	avatarSprite=new Sprite(texture);
	        }catch(Exception e){
	        	// a missing avatar file leaves the widget without an avatar sprite
	        }
	        if(profile==null)
	            this.profile=game.profile;
	    }
	    
	    public AvatarWidget(float width,float height,GameContext game) {
	        this(game, width, height,null);
	    }
	    
	    public AvatarWidget(ProfileData profile,GameContext game) {
	        this(game, 125, 125,profile);
	    }

	    @Override
	    public void act (float delta) {
	    	// Runs every frame until the cache returns a sprite for the URL, then stops because
	    	// socialSprite is set; skipped when the URL is null or equals NF ignoring case.
	    	if(imageUrl!=null && imageUrl.compareToIgnoreCase("NF")!=0 && socialSprite==null){
	    		if(SpriteCache.instance==null)
	    			SpriteCache.instance=new SpriteCache();
	    		Sprite sprite=SpriteCache.instance.getSprite(imageUrl);
	    		if(sprite!=null){
	    			socialSprite=CardAssets.circleCrop(sprite);
	    		}
	    	}
	    	if(profile!=null && !profile.useSocialAvtar){
	    		String mAvatar=profile.current_avtar;
	    		if(currentmAvatar.compareToIgnoreCase(mAvatar)!=0){
	    			currentmAvatar=mAvatar;
	    			// currentmAvatar is updated before loading, so a name that fails to load is
	    			// not retried each frame. The old texture is disposed only after the new one
	    			// loads, so a failed load keeps the old sprite.
	    			try{
	    				Texture texture=new Texture(Gdx.files.internal("data/Avatars/"+currentmAvatar));
	    				texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	    				if(avatarSprite!=null)
	    					avatarSprite.getTexture().dispose();
	    				avatarSprite=new Sprite(texture);
	    			}catch(Exception e){
	    				// a missing avatar file keeps the previous avatar sprite
	    			}
	    		}
	    	}
	        super.act(delta);
	    }

	    @Override
	    protected void setStage(Stage stage) {
	    	// The arc's renderer is made when the turn timer first draws and freed when the widget
	    	// leaves the stage.
	    	if(stage==null && shapeRenderer!=null){
	    		shapeRenderer.dispose();
	    		shapeRenderer=null;
	    	}
	        super.setStage(stage);
	    }
	    
	    @Override
	    public void draw(Batch batch, float alpha) {
	    	if(profile==null || !profile.useSocialAvtar){
	    		if(avatarSprite!=null){
		    		batch.draw(avatarSprite, getX(), getY(), getWidth(), getHeight());
		    	}	
	    	}else{
	    		if(socialSprite==null){
	    			rotatingSprite.setPosition(getX(), getY());
	    			rotatingSprite.draw(batch);
	    		}else{
	    			batch.draw(socialSprite, getX(), getY(), getWidth(),getHeight());
	    		}
	    	}
	    	float angle;
	        if (timerRunning) {
		    		// 25 second turn timer drawn as a shrinking arc
		    		rem=25000L-(System.currentTimeMillis() - startTime);
		    		 angle = (rem / 1000f) * 360 / 25f;
		    		if (angle > 0) {
		    			// The batch is ended so the shape renderer can draw with alpha blending,
		    			// then begun again for the frame sprite.
		    			batch.end();
		    			 Gdx.gl.glEnable(GL20.GL_BLEND);
		    		        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		    		        if(shapeRenderer==null)
		    		        	shapeRenderer=new ShapeRenderer();
		    		        shapeRenderer.setProjectionMatrix(getStage().getCamera().combined);
		    		        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		    		        float progress = rem / 25000f;
		    		        // Colour runs from green at full time to red at zero; progress 0.6
		    		        // gives (0.4, 0.6, 0, 0.7).
		    		        shapeRenderer.setColor(1 - progress, progress, 0, 0.7f);
		    		        shapeRenderer.arc(getX()+getWidth() / 2, getY()+getHeight() / 2, getWidth() / 2-1, 90, angle);
		    		        shapeRenderer.end();
		    		        batch.begin();
		    		}
		    		// Angle turns negative once more than 25 seconds have passed; timerRunning is
		    		// cleared first, so the timeout popup, lobby switch and disconnect run only
		    		// once.
		    		if (angle < 0) {
		    			timerRunning = false;
		    			PlayScreen3 screen=playScreen;
		    			System.out.println("PlayScreenOnline.TimeOut()");
		    			screen.game.activity.logEvent("EVENT TIME OUT", "KEY TIME OUT", "TIME OUT");
		    			screen.game.showPopup(new LostDialog(screen.game, String.valueOf(screen.buyIn), "Timeout..."));
		    			screen.game.setScreen(new LobbyScreen(screen.game));
		    			screen.game.disconnect();
		    		}
		    		// An angle below 80 means under 80*25/360, about 5.6 seconds, remain.
		    		if(angle<80 && !clockPlayed){
		    			clockPlayed=true;
		    			if(game.preferences.getBoolean(GameConstants.soundKey, true)){
		    	    		if(SoundManager.instance==null)
		    	    			SoundManager.instance=new SoundManager();
		    	    		SoundManager soundManager=SoundManager.instance;
		    	    		if(soundManager.clockSound==null)
		    	    			soundManager.clockSound=CardAssets.assets.get("data/sound/clock.mp3", Sound.class);
		    	    		soundManager.clockSound.play();
		    	    	}
		    		}
		        }
	    	// Drawn last so the frame sits over both the avatar and the timer arc.
	    	if(frameSprite!=null)
	    		batch.draw(frameSprite, getX(), getY(), getWidth(), getHeight());   
	    }
}
