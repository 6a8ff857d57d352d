/*
 * Shared holder of the game's sound effects and casino music, kept in the static instance that
 * callers create on first use. Each play method fetches its asset from CardAssets.assets on the
 * first call and caches it in a field, so that asset must already be loaded by then. The click,
 * cash chip and final score sounds play at half volume, the card sound at 0.2, and the rest at
 * full volume.
 */
package app.game;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public final class SoundManager{
	
	// casino music		
	public Music casinoMusic;
	/**
	 * These public fields are also filled lazily by other classes, as AvatarWidget does with
	 * clockSound.
	 */
	public Sound clockSound,alertSound,spinSound,tickSound,dealSound;
	public Sound chipThrowSound, bustedSound;
	private Sound buttonClickSound, cashChipSound, cardShuffleSound, cardSound,
			finalScoreSound, heartBreakSound, blackQueenSound;
	public void playCasinoMusic(){
		if(casinoMusic==null)
			 casinoMusic=CardAssets.assets.get("data/sound/casino.ogg", Music.class);
		casinoMusic.play();
		casinoMusic.setLooping(true);
	}
	public void playButtonClick(){
		if(buttonClickSound==null)
			buttonClickSound=CardAssets.assets.get("data/sound/Button_Click.mp3", Sound.class);
		buttonClickSound.play(0.5f);
	}
	public void playCashChip(){
		if(cashChipSound==null)
			cashChipSound=CardAssets.assets.get("data/sound/Cashchip_sound.mp3", Sound.class);
		cashChipSound.play(0.5f);
	}
	
	
	public void playCardShuffle(){
		if(cardShuffleSound==null)
			cardShuffleSound=CardAssets.assets.get("data/sound/Card_Shuffling.mp3", Sound.class);
		cardShuffleSound.play();
	}
	public void playCardSound(){
		if(cardSound==null)
			cardSound=CardAssets.assets.get("data/sound/cardsound.mp3", Sound.class);
		cardSound.play(0.2f);
	}
	public void playFinalScore(){
		if(finalScoreSound==null)
			finalScoreSound=CardAssets.assets.get("data/sound/Final_Score_Sound.mp3", Sound.class);
		finalScoreSound.play(0.5f);
	}
	public void playHeartBreak(){
		if(heartBreakSound==null)
			heartBreakSound=CardAssets.assets.get("data/sound/Heart Break.mp3", Sound.class);
		heartBreakSound.play();
	}
	public void playBlackQueen(){
		if(blackQueenSound==null)
			blackQueenSound=CardAssets.assets.get("data/sound/Black_Queen.mp3", Sound.class);
		blackQueenSound.play();
	}
	
	/**
	 * Stays null until a caller creates it; nothing in this class creates it.
	 */
	public static SoundManager instance;
	
}
