/*
 * Tween callback that removes a reward overlay and image, fills a bot seat's profile with
 * randomised stats and achievements, then rebuilds the profile dialog. The bot profile is looked
 * up in game.botSeats by key. Its isUpdate flag makes the randomising run only on the first call;
 * later calls go straight to the rebuild. Values are drawn from the player's own profile, so the
 * bot's games played, and its xp when lower, land within 20 of the player's.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pelrezo.hearts.model.ProfileData;

final class RewardCallback implements TweenCallback{
	private final Image image;
	private ProfileDialog screen;
	private final Overlay overlay;
	private final GameContext game;
	private final String profileKey;
	private final long timestamp;
	RewardCallback(ProfileDialog screen, Overlay overlay, Image image,GameContext game,String key,long timestamp){
		this.screen=screen;
		this.overlay=overlay;
		this.image=image;
		this.game=game;
		this.profileKey=key;
		this.timestamp=timestamp;
	}
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		
		overlay.remove();
		image.remove();
		
		ProfileData profile=(ProfileData)game.botSeats.get(profileKey);
		if(!profile.isUpdate){
			profile.isUpdate=true;
			
			if(profile.xp<game.profile.xp){
				profile.setXp(MathUtils.random(game.profile.xp, game.profile.xp+20L));
			}
			// Chips become the timestamp value plus a random 50000 to 100000.
			profile.setChips(timestamp+MathUtils.random(50000, 100000));
			profile.setGamePlayed(MathUtils.random(game.profile.game_played, game.profile.game_played+20));
			// Wins are a random count from 0 up to the games played just set, recorded under the
			// atlantic city name; game_won is read only after this call.
			profile.recordWin(MathUtils.random(0, profile.game_played), LobbyScreen.City.atlantic.toString());
			// The existing list gets a trailing comma so the new ids append as a comma-separated
			// string.
			String ach=profile.achivements+",";
			AchievementManager.session=game;
			if(AchievementManager.instance==null)
				AchievementManager.instance=new AchievementManager();
			// achievement ids earned from games won, games played, level and chips
			String earned="";
			int gamesWon=profile.game_won;
			if(gamesWon>=25){
				earned="achwg11,achwg12,achwg13,achwg14,achwg15";
			}else if(gamesWon>=20){
				earned="achwg11,achwg12,achwg13,achwg14";
			}else if(gamesWon>=15){
				earned="achwg11,achwg12,achwg13";
			}else if(gamesWon>=10){
				earned="achwg11,achwg12";
			}else if(gamesWon>0){
				earned="achwg11";
			}
			int gamesPlayed=profile.game_played;
			if(gamesPlayed>=25){
				earned+=",achpg01,achpg02,achpg03,achpg04,achpg05";
			}else if(gamesPlayed>=20){
				earned+=",achpg01,achpg02,achpg03,achpg04";
			}else if(gamesPlayed>=15){
				earned+=",achpg01,achpg02,achpg03";
			}else if(gamesPlayed>=10){
				earned+=",achpg01,achpg02";
			}else if(gamesPlayed>0){
				earned+=",achpg01";
			}
			// Level is the rank index for the xp; a level of 45 gives achlg200 through achlg204.
			int level=XpUtil.rankIndex(profile.xp);
			if(level>=130){
				earned+=",achlg200,achlg201,achlg202,achlg203,achlg204,achlg205,achlg206,achlg207,achlg208,achlg209,achlg210,achlg211,achlg212,achlg213";
			}else if(level>=120){
				earned+=",achlg200,achlg201,achlg202,achlg203,achlg204,achlg205,achlg206,achlg207,achlg208,achlg209,achlg210,achlg211,achlg212";
			}else if(level>=110){
				earned+=",achlg200,achlg201,achlg202,achlg203,achlg204,achlg205,achlg206,achlg207,achlg208,achlg209,achlg210,achlg211";
			}else if(level>=100){
				earned+=",achlg200,achlg201,achlg202,achlg203,achlg204,achlg205,achlg206,achlg207,achlg208,achlg209,achlg210";
			}else if(level>=90){
				earned+=",achlg200,achlg201,achlg202,achlg203,achlg204,achlg205,achlg206,achlg207,achlg208,achlg209";
			}else if(level>=80){
				earned+=",achlg200,achlg201,achlg202,achlg203,achlg204,achlg205,achlg206,achlg207,achlg208";
			}else if(level>=70){
				earned+=",achlg200,achlg201,achlg202,achlg203,achlg204,achlg205,achlg206,achlg207";
			}else if(level>=60){
				earned+=",achlg200,achlg201,achlg202,achlg203,achlg204,achlg205,achlg206";
			}else if(level>=50){
				earned+=",achlg200,achlg201,achlg202,achlg203,achlg204,achlg205";
			}else if(level>=40){
				earned+=",achlg200,achlg201,achlg202,achlg203,achlg204";
			}else if(level>=30){
				earned+=",achlg200,achlg201,achlg202,achlg203";
			}else if(level>=20){
				earned+=",achlg200,achlg201,achlg202";
			}else if(level>=10){
				earned+=",achlg200,achlg201";
			}else if(level>0){
				earned+=",achlg200";
			}
			long chips=profile.chips;
			// Chip tiers start at 500000; 60000000 chips gives achrg32 to achrg34.
			if(chips>=1000000000L){
				earned+=",achrg32,achrg33,achrg34,achrg35";
			}else if(chips>=50000000L){
				earned+=",achrg32,achrg33,achrg34";
			}else if(chips>=1000000L){
				earned+=",achrg32,achrg33";
			}else if(chips>=500000L){
				earned+=",achrg32";
			}
			
			profile.setAchivements(ach+earned);
		}
		// Runs on every call, whether or not this call just updated the profile.
		ProfileDialog.rebuildContent(screen, game, profile);
	}
	
}
