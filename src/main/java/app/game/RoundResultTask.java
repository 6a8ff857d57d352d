/*
 * Runs after a finished hand. It scores the four seats, decides whether the game is over, awards
 * XP by the human player's finishing place and shows the statistics screen. On the final hand it
 * also plays an end sound and splits the pot by place, with tie rules. It then updates the win,
 * streak, lose and all-in counters in preferences, runs the achievement check and shows medal or
 * achievement popups. Everything it reads and writes lives on the callback's table and its game
 * context.
 */
package app.game;

import com.badlogic.gdx.audio.Sound;

import java.util.Vector;

/** Scores a finished hand and, after the last hand, pays out the pot and records the result. */
final class RoundResultTask implements Runnable
{
	private GdxRunnableCallback callback;

    RoundResultTask(GdxRunnableCallback callback) { this.callback = callback; }

    @Override
    public final void run()
    {
        // The resultHandled flag lets the work run only once; any later run returns at once, so
        // scores and payouts are never applied twice. The table's sprites are cleared when the
        // flag is first set.
        if (!this.callback.table.resultHandled) {
            this.callback.table.resultHandled = true;
            this.callback.table.sprites.clear();
        }
        else {
            return;
        }
        GdxRunnableCallback owner = this.callback;
        // The top score is read after evaluate() runs over all four seats. The returned flag marks
        // a shot moon.
        owner.table.shotMoon = owner.table.scores.addRound(owner.table.seats.get(ButtonBinder.Side.BOTTOM),
        		owner.table.seats.get(ButtonBinder.Side.TOP),
        		owner.table.seats.get(ButtonBinder.Side.LEFT),
        		owner.table.seats.get(ButtonBinder.Side.RIGHT));
        // Example: with maxHands 5 and maxPoints 100, hand index 2 with a top score of 105 ends
        // the game, and so does hand index 4 with any score.
        int topScore = owner.table.scores.getMaxScore();
        // With both a round count and a target set, the game ends on the last round or when the
        // top score reaches the target. With only a round count, it ends on the last round.
        // Otherwise only the target decides. the hand index is zero-based, so 5 hands end at
        // hand index 4.
        boolean bFinal
        	= owner.table.maxHands > 0 && owner.table.maxPoints > 0
            ? ( owner.table.rotation==owner.table.maxHands-1 ? true : topScore>=owner.table.maxPoints )
            : (owner.table.maxHands>0 ? owner.table.rotation==owner.table.maxHands-1 : topScore>=owner.table.maxPoints);

        // playerPosition is the bottom seat's seatIndex, read as its finishing place from 1 to 4.
        owner.table.playerPosition = owner.table.seats.get(ButtonBinder.Side.BOTTOM).seatIndex;
        long lXp = 0L;
        // XP by place: first earns 2, second or third earns 1, and fourth or any other value earns
        // 0. The rank is taken from XP before and after the award so that a rank-up can be
        // detected below.
        switch(owner.table.playerPosition) {
        	case 1:
        		lXp=2L;
        		break;
        	case 2:
        	case 3:
        		lXp=1L;
        		break;
        	case 4:
        		lXp=0L;
        		break;
        }
        long xp = owner.table.game.profile.xp;
        owner.table.game.profile.setXp(xp+lXp);
        owner.table.oldRank = XpUtil.rankIndex(xp);
        owner.table.newRank = XpUtil.rankIndex(xp + lXp);

        if (bFinal) {
            // A sound plays only for a final without a shot moon, and only while the sound
            // preference is on (default true).
            if ((!owner.table.shotMoon) && (owner.table.game.preferences.getBoolean(GameConstants.soundKey, true))) {
                // Last place plays the busted sound, which is loaded from the asset manager on
                // first use and then kept on the shared SoundManager. Any other place plays the
                // final-score sound.
                if (owner.table.seats.get(ButtonBinder.Side.BOTTOM).seatIndex == 4){
                    if (SoundManager.instance == null) {
                        SoundManager.instance = new SoundManager();
                    }
                    SoundManager soundManager = SoundManager.instance;
                    if (soundManager.bustedSound == null) {
                        soundManager.bustedSound
                        	= CardAssets.assets.get("data/sound/Busted.mp3", Sound.class);
                    }
                    soundManager.bustedSound.play();
                }
                else {
                    if (SoundManager.instance == null) {
                        SoundManager.instance = new SoundManager();
                    }
                    SoundManager.instance.playFinalScore();
                }
            }
            owner.table.game.preferences.putInteger(GameConstants.showReviewKey, 2);
            owner.table.game.profile.setGamePlayed(owner.table.game.profile.game_played + 1);
            Vector firstPlace = new Vector();
            Vector secondPlace = new Vector();
            Vector thirdPlace = new Vector();
            Vector fourthPlace = new Vector();
            // Seats are grouped by seatIndex. A seat outside 1 to 4 joins no group and later gets
            // no share.
            for (ButtonBinder player : owner.table.seats.values()) {
                if (player.seatIndex == 1) {
                    firstPlace.add(player);
                }
                else if (player.seatIndex == 2) {
                    secondPlace.add(player);
                }
                else if (player.seatIndex == 3) {
                    thirdPlace.add(player);
                }
                else if (player.seatIndex == 4) {
                    fourthPlace.add(player);
                }
            }
            // With no ties the split is 50/30/20, so a pot of 1000 pays 500, 300 and 200, and
            // fourth place gets nothing.
            float firstShare = 0.5F;
            float secondShare = 0.3F;
            float thirdShare = 0.2F;
            // Ties are checked in order, starting with first place. Four tied for first get a
            // quarter each. Two or three tied for first get 0.5 or 0.33333 each, and no one else
            // is paid.
            if (firstPlace.size() == 4) {
                firstShare = 0.25F;
                secondShare = 0.0F;
                thirdShare = 0.0F;
            }
            else if (firstPlace.size() > 1) {
                switch (firstPlace.size())
                {
                    case 2:
                        firstShare = 0.5F;
                        break;
                    case 3:
                        firstShare = 0.33333F;
                }
                secondShare = 0.0F;
                thirdShare = 0.0F;
            }
            else if (secondPlace.size() > 1)
            {
                // With two tied for second, a 1000 pot pays 500 to first and 250 to each second.
                // With three tied, each second gets 166 after truncation.
                switch (secondPlace.size())
                {
                    case 2:
                        firstShare = 0.5F;
                        secondShare = 0.25F;
                        break;
                    case 3:
                        firstShare = 0.5F;
                        secondShare = 0.16666F;
                }
                thirdShare = 0.0F;
            }
            else if (thirdPlace.size() > 1)
            {
                // Two or more tied for third leave first with 625 and second with 375 of a 1000
                // pot, and third is unpaid.
                firstShare = 0.625F;
                secondShare = 0.375F;
                thirdShare = 0.0F;
            }
            for (ButtonBinder player : owner.table.seats.values())
            {
                float share = 0.0F;
                switch (player.seatIndex)
                {
                	case 1:
                		share = owner.table.pot * firstShare;
                		break;
                	case 2:
                		share = owner.table.pot * secondShare;
                		break;
                	case 3:
                		share = owner.table.pot * thirdShare;
                		break;
                }
                // The share is truncated to whole chips, and balance is overwritten, not added to.
                // Only the bottom seat's winnings go into the profile's chips and earned total.
                long winnings = (long)share;
                player.balance = winnings;
                if (player.getSide() == ButtonBinder.Side.BOTTOM)
                {
                	owner.table.game.profile.setChips(owner.table.game.profile.chips + winnings);
                	owner.table.game.profile.setEarnAmount(owner.table.game.profile.earnAmount + winnings);
                }
            }
            // Streak and lose count are kept per account: the network name when signed in
            // online, else the login mode. Both are read before either is written.
            String key = owner.table.game.loginMode == GameContext.LoginMode.ONLINE
            		? owner.table.game.preferences.getString(GameConstants.socialNetworkNameKey)
            		: owner.table.game.loginMode.name();
            int streak = owner.table.game.preferences.getInteger(
            		GameConstants.streakKey + key, 0);
            int loseCount = owner.table.game.preferences.getInteger(
            		GameConstants.loseCountKey + key, 0);
            // Any finish but last counts as a win: the streak grows and the win is recorded under
            // the current game mode. Last place resets the streak. The lose counter mirrors this:
            // it grows only on last place and resets otherwise.
            if (owner.table.playerPosition != 4)
            {
                owner.table.game.preferences.putInteger(
                	GameConstants.streakKey + key, streak + 1);
                owner.table.game.profile.recordWin(owner.table.game.profile.game_won + 1, owner.table.gameMode.name());
            }
            else {
                owner.table.game.preferences.putInteger(
                		GameConstants.streakKey+key, 0);
            }
            if (owner.table.playerPosition == 4) {
                owner.table.game.preferences.putInteger(
                		GameConstants.loseCountKey+key, loseCount + 1);
            } else {
                owner.table.game.preferences.putInteger(
                		GameConstants.loseCountKey+key, 0);
            }
            // This check runs after the hand's winnings are added, so it counts only finals that
            // leave the profile at zero chips.
            if (owner.table.game.profile.chips == 0L) {
                owner.table.game.preferences.putInteger(
                	    GameConstants.allInLossKey+key,
                	    owner.table.game.preferences.getInteger(
                	        GameConstants.allInLossKey+key, 0)+1);
            }
            // The session is set before checkAll() runs. checkAll() reads the preferences written above,
            // so it must come after the streak and lose-count updates.
            AchievementManager.session = owner.table.game;
            if (AchievementManager.instance == null) {
            	AchievementManager.instance = new AchievementManager();
            }
            AchievementManager.instance.checkAll(owner.table.game.preferences);
            // Each new medal popup takes the previous popup's count plus one, or 1 when there is
            // none yet. A rank-up also grants one cash and notifies the table.
            if (owner.table.oldRank < owner.table.newRank) {
                owner.table.medalPopup = new MedalPopup(owner.table.game,
                		(owner.table.medalPopup != null ? 1 + owner.table.medalPopup.count : 1));
                owner.table.game.showPopup(owner.table.medalPopup);
                owner.table.game.profile.setCash(owner.table.game.profile.cash + 1L);
                owner.table.onRankUp(owner.table.newRank);
            }
            AchievementManager.session = owner.table.game;
            if (AchievementManager.instance == null) {
            	AchievementManager.instance = new AchievementManager();
            }
            // The achievement popup appears only when the manager holds unlocked entries after the
            // check above.
            if (AchievementManager.instance.unlocked.size() > 0) {
            	owner.table.game.showPopup(new AchievementPopup(owner.table.game));
            }
            // The last flag is true only on a final hand, and the return skips the non-final steps
            // below.
            owner.table.screen.showStatistics(true, owner.table.shotMoon, false, true);

            return;
        }
        owner.table.screen.showStatistics(true, owner.table.shotMoon, false, false);

        // A rank-up in a non-final round still shows the next medal level and awards one cash.
        if (owner.table.oldRank < owner.table.newRank) {
            owner.table.medalPopup = new MedalPopup(owner.table.game,
            		(owner.table.medalPopup != null ? 1 + owner.table.medalPopup.count : 1));
            owner.table.game.showPopup(owner.table.medalPopup);
            owner.table.game.profile.setCash(owner.table.game.profile.cash + 1L);
            owner.table.onRankUp(owner.table.newRank);
        }

    }
}
