/*
 * Grants achievements by reading progress counters and the player profile, then unlocking matching
 * entries from a JSON table bundled with the app. checkAll runs every check in a fixed sequence.
 * Most checks build a preference key from a counter key, an account name and sometimes a city.
 * They pick an achievement id only when the stored count exactly equals one listed threshold. Each
 * chosen id goes through unlock, which looks it up in the parsed table, skips ids the profile
 * already records, credits the entry's chips and cash, adds the id to unlocked and logs an event.
 * Every check reads the shared static session, so it must be assigned before checkAll is called.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.Iterator;
import java.util.Vector;

public final class AchievementManager
{
  public static AchievementManager instance;
  /**
   * Holds the login mode, preferences, profile and activity logger that every check and unlock
   * use. Being static, it is shared by all instances, and if it is still null the first check
   * fails with a NullPointerException.
   */
  public static GameContext session;
  /**
   * Ids are added only after the profile has recorded them, so an id already in the profile's
   * achievement string is not added again. Nothing in this class clears the list.
   */
  public Vector<String> unlocked = new Vector<>();
  /**
   * The file is parsed once, when the instance is created, through Gdx.files, so the libGDX file
   * system must be ready before construction. unlock matches the "id" field of each child against
   * the requested id.
   */
  private JsonValue achievementData = new JsonReader().parse(Gdx.files.internal("achievements/Achievements.json"));

  /**
   * Each check runs once and may call unlock, so one call can grant several achievements. Rewards
   * from earlier checks are already in the profile when later ones read it: for example, chips
   * credited by checkAlgiers count toward checkChips.
   */
  public final void checkAll(Preferences preferences)
  {
    checkAlgiers(preferences);
    checkAtlantic(preferences);
    checkDubai(preferences);
    checkInGameItems(preferences);
    checkLosAngeles(preferences);
    checkXp();
    checkLondon(preferences);
    checkLogins(preferences);
    checkMacau(preferences);
    checkMonteCarlo(preferences);
    checkMoscow(preferences);
    checkParis(preferences);
    checkGamesPlayed();
    checkChips();
    checkSingapore(preferences);
    checkStages(preferences);
    checkLasVegas(preferences);
    checkGamesWon();
  }

  /**
   * Every city check follows this pattern. The account is the social network name for ONLINE
   * logins and the login mode's name otherwise, and the counter key is gameWinKey + account +
   * city. Only an exact match selects an id: a stored count of 5 picks achmag47, while 6 picks
   * nothing, so a tier is met only if checkAll runs while the count equals it.
   */
  private void checkMacau(Preferences preferences)
  {
    String str = null;
    // The account name is read from the session's preferences, while the counter itself comes from
    // the preferences passed in.
    String account = this.session.loginMode == GameContext.LoginMode.ONLINE ? this.session.preferences.getString(GameConstants.socialNetworkNameKey) : this.session.loginMode.name();
    switch (preferences.getInteger(GameConstants.gameWinKey + account + LobbyScreen.City.macau))
    {
    default:
      break;
    case 1:
      str = "achmag46";
      break;
    case 5:
      str = "achmag47";
      break;
    case 15:
      str = "achmag48";
      break;
    case 20:
      str = "achmag49";
    }
    // A count that matches no case leaves str null, so unlock is not called.
    if (str != null)
      unlock(str);
  }

  /**
   * Uses the same four tiers as Macau: 1, 5, 15 and 20 wins.
   */
  private void checkLasVegas(Preferences preferences)
  {
    String str = null;
    String account = this.session.loginMode == GameContext.LoginMode.ONLINE ? this.session.preferences.getString(GameConstants.socialNetworkNameKey) : this.session.loginMode.name();
    switch (preferences.getInteger(GameConstants.gameWinKey + account + LobbyScreen.City.las_vegas))
    {
    default:
      break;
    case 1:
      str = "achvg96";
      break;
    case 5:
      str = "achvg97";
      break;
    case 15:
      str = "achvg98";
      break;
    case 20:
      str = "achvg99";
    }
    if (str != null)
      unlock(str);
  }

  /**
   * Shares the Macau tiers of 1, 5, 15 and 20 wins.
   */
  private void checkDubai(Preferences preferences)
  {
    String str = null;
    String account = this.session.loginMode == GameContext.LoginMode.ONLINE ? this.session.preferences.getString(GameConstants.socialNetworkNameKey) : this.session.loginMode.name();
    switch (preferences.getInteger(GameConstants.gameWinKey + account + LobbyScreen.City.dubai))
    {
    default:
      break;
    case 1:
      str = "achdg42";
      break;
    case 5:
      str = "achdg43";
      break;
    case 15:
      str = "achdg44";
      break;
    case 20:
      str = "achdg45";
    }
    if (str != null)
      unlock(str);
  }

  /**
   * Its tiers are 1, 5, 10 and 15 wins, with no tier at 20.
   */
  private void checkMonteCarlo(Preferences preferences)
  {
    String str = null;
    String account = this.session.loginMode == GameContext.LoginMode.ONLINE ? this.session.preferences.getString(GameConstants.socialNetworkNameKey) : this.session.loginMode.name();
    switch (preferences.getInteger(GameConstants.gameWinKey + account + LobbyScreen.City.monte_carlo))
    {
    default:
      break;
    case 1:
      str = "achmcg92";
      break;
    case 5:
      str = "achmcg93";
      break;
    case 10:
      str = "achmcg94";
      break;
    case 15:
      str = "achmcg95";
    }
    if (str != null)
      unlock(str);
  }

  /**
   * Has six tiers: one win, then every multiple of 5 up to 25.
   */
  private void checkLosAngeles(Preferences preferences)
  {
    String str = null;
    String account = this.session.loginMode == GameContext.LoginMode.ONLINE ? this.session.preferences.getString(GameConstants.socialNetworkNameKey) : this.session.loginMode.name();
    switch (preferences.getInteger(GameConstants.gameWinKey + account + LobbyScreen.City.los_angeles))
    {
    default:
      break;
    case 1:
      str = "achlag76";
      break;
    case 5:
      str = "achlag77";
      break;
    case 10:
      str = "achlag78";
      break;
    case 15:
      str = "achlag79";
      break;
    case 20:
      str = "achlag80";
      break;
    case 25:
      str = "achlag81";
    }
    if (str != null)
      unlock(str);
  }

  /**
   * Uses the same six tiers as Los Angeles, as do London, Singapore, Moscow and Atlantic below.
   */
  private void checkParis(Preferences preferences)
  {
    String str = null;
    String account = this.session.loginMode == GameContext.LoginMode.ONLINE ? this.session.preferences.getString(GameConstants.socialNetworkNameKey) : this.session.loginMode.name();
    switch (preferences.getInteger(GameConstants.gameWinKey + account + LobbyScreen.City.paris))
    {
    default:
      break;
    case 1:
      str = "achpg70";
      break;
    case 5:
      str = "achpg71";
      break;
    case 10:
      str = "achpg72";
      break;
    case 15:
      str = "achpg73";
      break;
    case 20:
      str = "achpg74";
      break;
    case 25:
      str = "achpg75";
    }
    if (str != null)
      unlock(str);
  }

  private void checkLondon(Preferences preferences)
  {
    String str = null;
    String account = this.session.loginMode == GameContext.LoginMode.ONLINE ? this.session.preferences.getString(GameConstants.socialNetworkNameKey) : this.session.loginMode.name();
    switch (preferences.getInteger(GameConstants.gameWinKey + account + LobbyScreen.City.london))
    {
    default:
      break;
    case 1:
      str = "achlong64";
      break;
    case 5:
      str = "achlong65";
      break;
    case 10:
      str = "achlong66";
      break;
    case 15:
      str = "achlong67";
      break;
    case 20:
      str = "achlong68";
      break;
    case 25:
      str = "achlong69";
    }
    if (str != null)
      unlock(str);
  }

  private void checkSingapore(Preferences preferences)
  {
    String str = null;
    String account = this.session.loginMode == GameContext.LoginMode.ONLINE ? this.session.preferences.getString(GameConstants.socialNetworkNameKey) : this.session.loginMode.name();
    switch (preferences.getInteger(GameConstants.gameWinKey + account + LobbyScreen.City.singapore))
    {
    default:
      break;
    case 1:
      str = "achsg58";
      break;
    case 5:
      str = "achsg59";
      break;
    case 10:
      str = "achsg60";
      break;
    case 15:
      str = "achsg61";
      break;
    case 20:
      str = "achsg62";
      break;
    case 25:
      str = "achsg63";
    }
    if (str != null)
      unlock(str);
  }

  private void checkMoscow(Preferences preferences)
  {
    String str = null;
    String account = this.session.loginMode == GameContext.LoginMode.ONLINE ? this.session.preferences.getString(GameConstants.socialNetworkNameKey) : this.session.loginMode.name();
    switch (preferences.getInteger(GameConstants.gameWinKey + account + LobbyScreen.City.moscow))
    {
    default:
      break;
    case 1:
      str = "achmg52";
      break;
    case 5:
      str = "achmg53";
      break;
    case 10:
      str = "achmg54";
      break;
    case 15:
      str = "achmg55";
      break;
    case 20:
      str = "achmg56";
      break;
    case 25:
      str = "achmg57";
    }
    if (str != null)
      unlock(str);
  }

  /**
   * Atlantic uses the same key pattern as the other cities, with its own city suffix.
   */
  private void checkAtlantic(Preferences preferences)
  {
    String str = null;
    String account = this.session.loginMode == GameContext.LoginMode.ONLINE ? this.session.preferences.getString(GameConstants.socialNetworkNameKey) : this.session.loginMode.name();
    switch (preferences.getInteger(GameConstants.gameWinKey + account + LobbyScreen.City.atlantic))
    {
    default:
      break;
    case 1:
      str = "achacg82";
      break;
    case 5:
      str = "achacg83";
      break;
    case 10:
      str = "achacg84";
      break;
    case 15:
      str = "achacg85";
      break;
    case 20:
      str = "achacg86";
      break;
    case 25:
      str = "achacg87";
    }
    if (str != null)
      unlock(str);
  }

  /**
   * Each tier rereads the invite counter and, when its threshold is met, subtracts that threshold
   * before the next tier reads it. With 7 stored, 7 > 0 stores 6 and unlocks achig06; 6 ≥ 5 stores
   * 1 and unlocks achig07; 1 is below 10, so the remaining tiers are skipped. A counter of 0
   * unlocks nothing.
   */
  private void checkInGameItems(Preferences preferences)
  {
    String account = this.session.loginMode == GameContext.LoginMode.ONLINE ? this.session.preferences.getString(GameConstants.socialNetworkNameKey) : this.session.loginMode.name();
    int invites = preferences.getInteger(GameConstants.inviteKey + account, 0);
    if (invites > 0)
    {
      preferences.putInteger(GameConstants.inviteKey + account, invites - 1);
      unlock("achig06");
    }
    invites = preferences.getInteger(GameConstants.inviteKey + account, 0);
    if (invites >= 5)
    {
      preferences.putInteger(GameConstants.inviteKey + account, invites - 5);
      unlock("achig07");
    }
    invites = preferences.getInteger(GameConstants.inviteKey + account, 0);
    if (invites >= 10)
    {
      preferences.putInteger(GameConstants.inviteKey + account, invites - 10);
      unlock("achig08");
    }
    invites = preferences.getInteger(GameConstants.inviteKey + account, 0);
    if (invites >= 20)
    {
      preferences.putInteger(GameConstants.inviteKey + account, invites - 20);
      unlock("achig09");
    }
    invites = preferences.getInteger(GameConstants.inviteKey + account, 0);
    if (invites >= 25)
    {
      preferences.putInteger(GameConstants.inviteKey + account, invites - 25);
      unlock("achig10");
    }
  }

  /**
   * Tiers are tested from the highest down and act as lower bounds, so only the best tier reached
   * is chosen. For example, 60,000,000 chips picks achrg34, not achrg33 or achrg32, and anything
   * below 500,000 picks nothing.
   */
  private void checkChips()
  {
    String str = null;
    long chips = this.session.profile.chips;
    if (chips >= 1000000000L)
      str = "achrg35";
    else if (chips >= 50000000L)
      str = "achrg34";
    else if (chips >= 1000000L)
      str = "achrg33";
    else if (chips >= 500000L)
      str = "achrg32";
    if (str != null)
      unlock(str);
  }

  /**
   * Reads the counter stored under loseCountKey + account, with no city suffix. It matches the
   * exact values 1, 5, 10, 15 and 20.
   */
  private void checkLogins(Preferences preferences)
  {
    String str = null;
    String account = this.session.loginMode == GameContext.LoginMode.ONLINE ? this.session.preferences.getString(GameConstants.socialNetworkNameKey) : this.session.loginMode.name();
    switch (preferences.getInteger(GameConstants.loseCountKey + account))
    {
    default:
      break;
    case 1:
      str = "achlog16";
      break;
    case 5:
      str = "achlog17";
      break;
    case 10:
      str = "achlog18";
      break;
    case 15:
      str = "achlog19";
      break;
    case 20:
      str = "achlog20";
    }
    if (str != null)
      unlock(str);
  }

  /**
   * Switches on the rank index that XpUtil derives from the profile's xp. It matches 1 and every
   * multiple of 10 up to 130.
   */
  private void checkXp()
  {
    String str = null;
    switch (XpUtil.rankIndex(this.session.profile.xp))
    {
    default:
      break;
    case 1:
      str = "achlg200";
      break;
    case 10:
      str = "achlg201";
      break;
    case 20:
      str = "achlg202";
      break;
    case 30:
      str = "achlg203";
      break;
    case 40:
      str = "achlg204";
      break;
    case 50:
      str = "achlg205";
      break;
    case 60:
      str = "achlg206";
      break;
    case 70:
      str = "achlg207";
      break;
    case 80:
      str = "achlg208";
      break;
    case 90:
      str = "achlg209";
      break;
    case 100:
      str = "achlg210";
      break;
    case 110:
      str = "achlg211";
      break;
    case 120:
      str = "achlg212";
      break;
    case 130:
      str = "achlg213";
    }
    if (str != null)
      unlock(str);
  }

  /**
   * Reads the allInLossKey counter for the account, with no city suffix. Exact counts of 1, 5 and
   * 10 select achalg39 through achalg41.
   */
  private void checkAlgiers(Preferences preferences)
  {
    String str = null;
    String account = this.session.loginMode == GameContext.LoginMode.ONLINE ? this.session.preferences.getString(GameConstants.socialNetworkNameKey) : this.session.loginMode.name();
    switch (preferences.getInteger(GameConstants.allInLossKey + account))
    {
    default:
      break;
    case 1:
      str = "achalg39";
      break;
    case 5:
      str = "achalg40";
      break;
    case 10:
      str = "achalg41";
    }
    if (str != null)
      unlock(str);
  }

  /**
   * Uses the streakKey counter. Its lowest tier is 5, so a count below 5 selects nothing.
   */
  private void checkStages(Preferences preferences)
  {
    String str = null;
    String account = this.session.loginMode == GameContext.LoginMode.ONLINE ? this.session.preferences.getString(GameConstants.socialNetworkNameKey) : this.session.loginMode.name();
    switch (preferences.getInteger(GameConstants.streakKey + account))
    {
    default:
      break;
    case 5:
      str = "achstg21";
      break;
    case 10:
      str = "achstg22";
      break;
    case 20:
      str = "achstg23";
      break;
    case 25:
      str = "achstg24";
    }
    if (str != null)
      unlock(str);
  }

  /**
   * Reads game_played directly from the profile rather than from preferences, so it needs no
   * account name. Exact counts of 1, 10, 15, 20 and 25 match.
   */
  private void checkGamesPlayed()
  {
    String str = null;
    switch (this.session.profile.game_played)
    {
    default:
      break;
    case 1:
      str = "achpg01";
      break;
    case 10:
      str = "achpg02";
      break;
    case 15:
      str = "achpg03";
      break;
    case 20:
      str = "achpg04";
      break;
    case 25:
      str = "achpg05";
    }
    if (str != null)
      unlock(str);
  }

  /**
   * Applies the same exact-count tiers as checkGamesPlayed to the profile's game_won.
   */
  private void checkGamesWon()
  {
    String str = null;
    switch (this.session.profile.game_won)
    {
    default:
      break;
    case 1:
      str = "achwg11";
      break;
    case 10:
      str = "achwg12";
      break;
    case 15:
      str = "achwg13";
      break;
    case 20:
      str = "achwg14";
      break;
    case 25:
      str = "achwg15";
    }
    if (str != null)
      unlock(str);
  }

  /**
   * Returns without any effect when no table entry's "id" equals the given id, ignoring case, or
   * when the profile's achievement string already contains the id.
   */
  private void unlock(String id)
  {
    Iterator<JsonValue> entries = this.achievementData.iterator();
    JsonValue entry;
    do
    {
      // Because hasNext is tested before next, an empty table returns at once instead of throwing.
      if (!entries.hasNext())
        return;
      entry = entries.next();
    }
    while (entry.getString("id").compareToIgnoreCase(id) != 0);
    // This test runs before any reward is given, so rerunning checkAll while a counter still
    // equals a threshold does not credit the same achievement twice.
    if (this.session.profile.achivements.contains(id))
      return;
    // All earned ids are kept in one comma-separated string, and each new id is appended after a
    // comma.
    this.session.profile.setAchivements(this.session.profile.achivements + "," + id);
    // The reward amounts are read as longs from the matched entry and added to the current chip
    // and cash balances.
    long chips = entry.getLong("Coins Given");
    long cash = entry.getLong("Cash");
    this.session.profile.setChips(this.session.profile.chips + chips);
    this.session.profile.setCash(cash + this.session.profile.cash);
    this.unlocked.add(id);
    // The event is logged only after the profile and the unlocked list have been updated.
    this.session.activity.logEvent("ACHEIVEMENT", "UNLOCKED", id);
  }
}
