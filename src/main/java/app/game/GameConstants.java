/*
 * Mutable public statics shared across the game: the virtual screen size, preference keys, package
 * ids, reward amounts and timing values. None is final, so any code can reassign them at run time,
 * and the aliases near the end copy the value their source had when the class was initialised.
 */
package app.game;

/**
 * Preference key strings and shared constants. The key values are stored on the device, so
 * changing a spelling leaves existing saved values unread.
 */
public final class GameConstants
{
    /**
     * Virtual screen size. SparkleEffect hard-codes the same 800x480 box.
     */
    public static int screenWidth = 800;
    /**
     * Height of the same virtual screen; screens such as FriendsPickerScreen centre their layout
     * on 400,240, half of 800x480.
     */
    public static int screenHeight = 480;
    public static String heartsKey = "hearts";
    /**
     * The listeners and HumanPlayer read it with a default of true, so sound stays on until it is
     * stored as false.
     */
    public static String soundKey = "sound";
    public static String musicKey = "music";
    public static String chatKey = "chat";
    public static String dailyBonusKey = "daily_bonus";
    /**
     * Also read with a default of true, by HumanPlayer before each vibration.
     */
    public static String vibrateKey = "vibrate";
    public static String xpKey = "xp";
    public static String nameKey = "name";
    public static String gamePlayedKey = "game_played";
    public static String gameWinKey = "game_win";
    public static String cashKey = "cash";
    public static String amountKey = "amount";
    public static String selectedDeckKey = "selected_deck";
    public static String selectedAvatarKey = "selected_avtar";
    public static String achievementKey = "achievement";
    public static String socialNetworkNameKey = "social_network_name";
    /**
     * Stored with a capital letter, unlike most keys; preference keys are case-sensitive.
     */
    public static String streakKey = "Streak";
    public static String loseCountKey = "loseCount";
    public static String allInLossKey = "allInLosse";
    public static String inviteKey = "invite";
    public static String dataSaveKey = "data_save";
    public static String saveCityKey = "save_city";
    public static String saveBetAmountKey = "save_bet_amount";
    public static String offersTypeKey = "offers_type";
    /**
     * Holds package names concatenated with no separator. A store click appends one and a claim
     * removes it.
     */
    public static String downloadPkgKey = "downlode_pkg";
    public static String inviteIdsKey = "invite_ids";
    public static String offersKey = "offers";
    public static String offersIdsKey = "offers_ids";
    public static String offlineClickKey = "offline_click";
    public static String firstPlayedKey = "first_played";
    /**
     * Seconds a dealt card takes to slide into place in HumanPlayer.addCard.
     */
    public static float cardDealDuration = 0.3F;
    public static String earnAmountKey = "earn_amount";
    public static String firstPointsPlayedKey = "first_points_played";
    public static String firstHandPlayedKey = "first_hand_played";
    public static String socialNetworkIdKey = "social_network_id";
    public static String reviewedKey = "reviewed";
    public static String showReviewKey = "show_review";
    public static String spinKey = "spin";
    public static String spinDateKey = "spin_date";
    /**
     * Android application package ids.
     */
    public static String teenPattiPackage = "com.pelrezo.teenpatti";
    public static String callBreakPackage = "com.pelrezo.card.callbreak.game.free";
    public static String pokerPackage = "com.poker.online.offline.card.game.free";
    public static String blackjackPackage = "com.pelrezo.blackjack";
    public static String heartsPackage = "com.weltavik.card.game.free";
    public static String twentyNinePackage = "com.twentynine.cardgame29.free";
    public static String videoDateKey = "vedio_date_New";
    public static String videoAvailableKey = "vedio_available";
    public static int maxItems = 100;
    public static int defaultCount = 10;
    public static long videoRewardChips = 1500L;
    public static long downloadRewardChips = 3500L;
    /**
     * FreeChipsVideoListener compares it with 2: below 2 the info popup is shown instead of the
     * video.
     */
    public static String showVideoInfoKey = "show_vedio_info";
    /** The daily spin count, also kept under spinKey. */
    public static String spinCountKey = spinKey;
    /** The day's remaining rewarded videos, reset to defaultCount each day. */
    public static String videoCountKey = videoAvailableKey;
    /**
     * A third name for the same stored value as videoAvailableKey and videoCountKey, so a write
     * through any of them is seen by the others.
     */
    public static String videoCreditKey = videoAvailableKey;
    /** The signed-in social network user id. */
    public static String userIdKey = socialNetworkIdKey;
    /** Chips paid for each invited friend. */
    public static long inviteChipsBonus = 5000L;
    /**
     * Copies inviteChipsBonus when the class loads; reassigning inviteChipsBonus later leaves this
     * at 5000.
     */
    public static long chipReward = inviteChipsBonus;

    /**
     * Reordering these changes their ordinal() values, so new constants belong at the end.
     */
    public static enum TouchEvent
    {
        TOUCH_UP,
        TOUCH_DOWN,
        TOUCH_DRAGGED,
        /**
         * SCROLLED and MOVE follow the three touch kinds, at ordinals 3 and 4.
         */
        SCROLLED,
        MOVE;
    }
}
