/*
 * Holds one player's profile and keeps it in step with local preferences. Fields can be set
 * directly, but the setters first write the new value into GameContext's preferences when the
 * login mode is OFFLINE and the object is not temporary, and only then update the field. Chips,
 * name, games played, xp, earnings and cash are stored under a key with the login mode appended,
 * while the deck uses a fixed key. Decks and avatars only flag their last comma-separated entry.
 * Achievements and the current avatar are encrypted and written straight to the backing store, and
 * several setters are aliases that forward to another setter.
 */
package com.pelrezo.hearts.model;

import app.game.GameConstants;
import app.game.GameContext;
import app.game.GameContext.LoginMode;
import app.game.Preferences;

public class ProfileData {


	/**
	 * Builds a temporary profile: isTemp becomes true, so no setter on it writes to preferences.
	 */
	public ProfileData()
	{
		isTemp=true;
	}
	
	/**
	 * Builds a persistent profile, since isTemp keeps its default false. userName must be
	 * non-null, and for a guest name deviceId needs at least four characters or substring throws.
	 */
	public ProfileData( final String id, final String userName, final String gender, final String img_url,
			final String email, final long chips,long cash, final String currentDeck, final String decks,
			final String avtars, final String achivements, boolean status,int gamePlayed,int game_won,final String current_avtar,long xp,long earnAmount,String deviceId,boolean useSocialAvtar) {
		super();
		this.id = id;
		// A name equal to Guest, ignoring case, gets an underscore and the last four characters of
		// deviceId, so "guest" with deviceId "a1b2c3d4" becomes "guest_c3d4"; any other name is
		// kept as given.
		this.name = userName.compareToIgnoreCase("Guest")==0?userName+"_"+deviceId.substring(deviceId.length()-4) : userName;
		this.gender = gender;
		this.img_url = img_url;
		this.email = email;
		this.chips = chips;
		this.cash=cash;
		this.currentDeck = currentDeck;
		this.current_avtar=current_avtar;
		this.decks = decks;
		this.avtars = avtars;
		this.achivements = achivements;
		this.status=status;
		
		this.earnAmount = earnAmount;
		this.deviceId=deviceId;
		this.useSocialAvtar=useSocialAvtar;
		// Goes through the setter rather than a plain assignment, so in OFFLINE mode building a
		// profile also stores the games-played count.
		setGamePlayed(gamePlayed);
		this.game_won=game_won;
		
		this.xp=xp;
	}

	

	
	/**
	 * Set only by the no-argument constructor; each persisting setter checks it and skips the
	 * preferences write when it is true.
	 */
	private boolean isTemp;
	public String id;
	public String name;
	public String gender;
	public String img_url;
	public String email;
	public long chips;
	
	public long cash;
	public String currentDeck;
	public String current_avtar;
	public String decks;
	public String avtars;
	public String achivements;
	public boolean status;
	public int game_played;
	public int game_won;
	public long xp;
	public long earnAmount;
	public String deviceId;
	public String add;
	public boolean isBot;
	public int tablePosition;
	public boolean isUpdate;
	public boolean useSocialAvtar;


	/**
	 * @param chips the chips to set
	 */
	public final void setChips(long chips) {
		
		// The key joins amountKey with the login mode, so each mode keeps its own chip count; the
		// preference is written before the field.
		if(GameContext.instance.loginMode==LoginMode.OFFLINE && !isTemp)
			GameContext.instance.preferences.putLong(GameConstants.amountKey+GameContext.instance.loginMode, chips);
		
		this.chips = chips;
		
	}
	/**
	 * @param currentDeck the currentDeck to set
	 */
	public final void setCurrentDeck(String currentDeck) {
		
		
		// Unlike chips, the selected deck key has no mode suffix.
		if(GameContext.instance.loginMode==LoginMode.OFFLINE&& !isTemp)
			
			GameContext.instance.preferences.putString(GameConstants.selectedDeckKey, currentDeck);
		
		
		
		this.currentDeck = currentDeck;
	}
	/**
	 * selectDeck and setSelectedDeck only forward to setCurrentDeck, so they follow the same
	 * persistence rule.
	 */
	public final void selectDeck(String currentDeck) {
		setCurrentDeck(currentDeck);
	}

	public final void setSelectedDeck(String currentDeck) {
		setCurrentDeck(currentDeck);
	}

	/**
	 * Alternate spellings that forward to setAvtars and setCurrentAvtar.
	 */
	public final void setAvatars(String avtars) {
		setAvtars(avtars);
	}

	public final void setAvatar(String current_avtar) {
		setCurrentAvtar(current_avtar);
	}

	/**
	 * @param decks the decks to set
	 */
	public final void setDecks(String decks) {
		if(GameContext.instance.loginMode==LoginMode.OFFLINE && !isTemp){
			
			// Only the last comma-separated entry is written, as a true flag under its own name:
			// "d1,d2" sets the key "d2". In OFFLINE mode a null list throws NullPointerException
			// before the field changes.
			String[] split = decks.split(",");
			GameContext.instance.preferences.putBoolean(split[split.length - 1], true);
			
			
		}
		this.decks = decks;
	}
	/**
	 * @param avtars the avtars to set
	 */
	public final void setAvtars(String avtars) {
		
		
		if(GameContext.instance.loginMode==LoginMode.OFFLINE&& !isTemp){
			
			// Same rule as setDecks: the last avatar entry becomes a true flag.
			String[] split = avtars.split(",");
			GameContext.instance.preferences.putBoolean(split[split.length - 1], true);
			
			
		}
		this.avtars = avtars;
		
	}
	/**
	 * @param achivements the achivements to set
	 */
	public final void setAchivements(String achivements) {
		if(GameContext.instance.loginMode==LoginMode.OFFLINE && !isTemp)
		{
			// Skips the Preferences put helpers. The key and the value are each encrypted with
			// their own cipher, and the store is flushed at once.
			Preferences preferences = GameContext.instance.preferences;
			String key = GameConstants.achievementKey;
			// a null value removes the entry
			if(achivements == null)
			{
				preferences.store.remove(Preferences.encrypt(key, preferences.keyCipher));
				preferences.store.flush();
			}
			else
			{
				String encryptedKey = Preferences.encrypt(key, preferences.keyCipher);
				String encryptedValue = Preferences.encrypt(achivements, preferences.valueCipher);
				preferences.store.putString(encryptedKey, encryptedValue);
				preferences.store.flush();
			}
		}
		
		this.achivements = achivements;
		
	}
	
	/**
	 * @param current_avtar the current_avtar to set
	 */
	public final void setCurrentAvtar(String current_avtar) {
		if(GameContext.instance.loginMode==LoginMode.OFFLINE&& !isTemp)
		{
			// Uses the same direct encrypted write as setAchivements, under selectedAvatarKey.
			Preferences preferences = GameContext.instance.preferences;
			String key = GameConstants.selectedAvatarKey;
			// a null value removes the entry
			if(current_avtar == null)
			{
				preferences.store.remove(Preferences.encrypt(key, preferences.keyCipher));
				preferences.store.flush();
			}
			else
			{
				String encryptedKey = Preferences.encrypt(key, preferences.keyCipher);
				String encryptedValue = Preferences.encrypt(current_avtar, preferences.valueCipher);
				preferences.store.putString(encryptedKey, encryptedValue);
				preferences.store.flush();
			}
		}
		
		this.current_avtar = current_avtar;
	}
	
	
	/**
	 * @param name the name to set
	 */
	public final void setName(String name) {
		// Name, games played, xp, earnings and cash all follow the chip pattern: the key plus the
		// login mode, written before the field.
		if(GameContext.instance.loginMode==LoginMode.OFFLINE && !isTemp)
			GameContext.instance.preferences.putString(GameConstants.nameKey+GameContext.instance.loginMode, name);
		
		this.name = name;
	}
	/**
	 * @param gamePlayed the game_played to set
	 */
	public final void setGamePlayed(int gamePlayed) {
		if(GameContext.instance.loginMode==LoginMode.OFFLINE&& !isTemp)
			GameContext.instance.preferences.putInteger(GameConstants.gamePlayedKey+GameContext.instance.loginMode, gamePlayed);
		this.game_played = gamePlayed;
	}
	
	
	/**
	 * @param gamewon the game_won to set
	 * @param modeType suffix of the per-mode win counter key
	 */
	public final void recordWin(int gamewon,String modeType) {
		
		// Two counters are kept. The mode-suffixed total is set to gamewon in OFFLINE mode only,
		// and a per-source win tally is incremented for any non-temporary profile.
		String key="";
		if(GameContext.instance.loginMode==LoginMode.OFFLINE && !isTemp)
		{
			GameContext.instance.preferences.putInteger(GameConstants.gameWinKey+GameContext.instance.loginMode, gamewon);
		}
		
		if(isTemp==false)
		{
			// The tally key uses the stored social network name when ONLINE and the login mode's
			// name otherwise, followed by modeType.
			if(GameContext.instance.loginMode==LoginMode.ONLINE)
				key=GameContext.instance.preferences.getString(GameConstants.socialNetworkNameKey);
			else
				key=GameContext.instance.loginMode.name();
			
			
			
			// The count is read and written under the same key, so a stored count of 4 becomes 5.
			int tempGameWon = GameContext.instance.preferences.getInteger(GameConstants.gameWinKey+key+modeType, 0);
			GameContext.instance.preferences.putInteger(GameConstants.gameWinKey+key+modeType, ++tempGameWon);
		}
		
	
		
		
		// The field takes the caller's value, not the incremented tally.
		this.game_won = gamewon;
	}

	
	
	
	/**
	 * @param xp the xp to set
	 */
	public final void setXp(long xp) {
		if(GameContext.instance.loginMode==LoginMode.OFFLINE && !isTemp)
			GameContext.instance.preferences.putLong(GameConstants.xpKey+GameContext.instance.loginMode, xp);
		
		this.xp = xp;
	}
	/**
	 * @param earnAmount the earnAmount to set
	 */
	public final void setEarnAmount(long earnAmount) {
		
		if(GameContext.instance.loginMode==LoginMode.OFFLINE&& !isTemp)
			GameContext.instance.preferences.putLong(GameConstants.earnAmountKey+GameContext.instance.loginMode, earnAmount);
		
		this.earnAmount = earnAmount;
	}
	

	/**
	 * @param cash the cash to set
	 */
	public final void setCash(long cash) {
		if(GameContext.instance.loginMode==LoginMode.OFFLINE&& !isTemp)
			GameContext.instance.preferences.putLong(GameConstants.cashKey+GameContext.instance.loginMode, cash);
		this.cash = cash;
	}

	

	
}
