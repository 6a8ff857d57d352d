/*
 * Keeps a per-round points history for four players and derives totals and standings from it.
 * addRound appends one entry per player, applying the all-26-points rule, then recomputes each
 * player's seatIndex as a standing. getNames and getRoundScores lay players out by table side, and
 * getMaxScore reports the highest total.
 */
package app.game;

import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public final class HeartsScoreBoard
{
    /**
     * Each player maps to a list with one entry per completed round, and a player's total is the
     * sum of that list.
     */
    public  HashMap<ButtonBinder, Array<Integer>> scores;
    private  HashMap<Integer, ButtonBinder> positions;
    
    public HeartsScoreBoard(final ButtonBinder player0, final ButtonBinder playerLeft, final ButtonBinder player2, final ButtonBinder playerRight) {
        this.scores = new HashMap<ButtonBinder, Array<Integer>>();
        this.positions = new HashMap<Integer, ButtonBinder>();
        this.scores.put(player0, new Array<Integer>());
        this.scores.put(playerLeft, new Array<Integer>());
        this.scores.put(player2, new Array<Integer>());
        this.scores.put(playerRight, new Array<Integer>());
    }
    
    /**
     * A player whose round score is exactly 26 has taken every point, so that player records 0,
     * the other three record 26, and true is returned. Players are checked in parameter order;
     * otherwise each player records their own round score and false is returned.
     */
    public final boolean addRound(final ButtonBinder player0, final ButtonBinder playerLeft, final ButtonBinder player2, final ButtonBinder playerRight) {
        boolean shootTheMoon = false;
        if (player0.getScore() == 26) {
            this.scores.get(player0).add(0);
            this.scores.get(playerLeft).add(26);
            this.scores.get(player2).add(26);
            this.scores.get(playerRight).add(26);
            shootTheMoon = true;
        }
        else if (playerLeft.getScore() == 26) {
            this.scores.get(player0).add(26);
            this.scores.get(playerLeft).add(0);
            this.scores.get(player2).add(26);
            this.scores.get(playerRight).add(26);
            shootTheMoon = true;
        }
        else if (player2.getScore() == 26) {
            this.scores.get(player0).add(26);
            this.scores.get(playerLeft).add(26);
            this.scores.get(player2).add(0);
            this.scores.get(playerRight).add(26);
            shootTheMoon = true;
        }
        else if (playerRight.getScore() == 26) {
            this.scores.get(player0).add(26);
            this.scores.get(playerLeft).add(26);
            this.scores.get(player2).add(26);
            this.scores.get(playerRight).add(0);
            shootTheMoon = true;
        }
        else {
            this.scores.get(player0).add(player0.getScore());
            this.scores.get(playerLeft).add(playerLeft.getScore());
            this.scores.get(player2).add(player2.getScore());
            this.scores.get(playerRight).add(playerRight.getScore());
        }
        this.updateRanks();
        return shootTheMoon;
    }
    
    /**
     * Starts with four null slots so that remove followed by add at an index keeps the size at
     * four. BOTTOM maps to 0, LEFT to 1, TOP to 2 and any other side to 3. If two players share a
     * side, the later one in map order overwrites the slot and another slot stays null.
     */
    public final Vector<String> getNames() {
        final Vector<String> playerNames = new Vector<String>();
        playerNames.add(null);
        playerNames.add(null);
        playerNames.add(null);
        playerNames.add(null);
        final Object[] playerArray = this.scores.keySet().toArray();
        for (int i = 0; i < playerArray.length; ++i) {
            final ButtonBinder player = (ButtonBinder)playerArray[i];
            int index = 0;
            if (player.getSide() == ButtonBinder.Side.BOTTOM) {
                index = 0;
            }
            else if (player.getSide() == ButtonBinder.Side.LEFT) {
                index = 1;
            }
            else if (player.getSide() == ButtonBinder.Side.TOP) {
                index = 2;
            }
            else {
                index = 3;
            }
            playerNames.remove(index);
            // A player with a profile shows the profile name; otherwise the plain player name is
            // used.
            playerNames.add(index, (player.profile != null) ? player.profile.name : player.playerName);
        }
        return playerNames;
    }
    
    /**
     * Uses the same side layout as getNames. The lists returned are the ones held in scores, so
     * changing them changes the board's totals.
     */
    public final Vector<Array<Integer>> getRoundScores() {
        final Vector<Array<Integer>> roundScores = new Vector<Array<Integer>>();
        roundScores.add(null);
        roundScores.add(null);
        roundScores.add(null);
        roundScores.add(null);
        final Object[] playerArray = this.scores.keySet().toArray();
        for (int i = 0; i < playerArray.length; ++i) {
            final ButtonBinder player = (ButtonBinder)playerArray[i];
            int index = 0;
            if (player.getSide() == ButtonBinder.Side.BOTTOM) {
                index = 0;
            }
            else if (player.getSide() == ButtonBinder.Side.LEFT) {
                index = 1;
            }
            else if (player.getSide() == ButtonBinder.Side.TOP) {
                index = 2;
            }
            else {
                index = 3;
            }
            roundScores.remove(index);
            roundScores.add(index, this.scores.get(player));
        }
        return roundScores;
    }
    
    /**
     * Starts at 0, so with no rounds recorded the result is 0.
     */
    public final int getMaxScore() {
        int curMax = 0;
        for (final Array<Integer> ints : this.scores.values()) {
            final int sum = sumOf(ints);
            if (curMax < sum) {
                curMax = sum;
            }
        }
        return curMax;
    }
    
    private static int sumOf(final Array<Integer> array) {
        if (array == null) {
            return 0;
        }
        int sum = 0;
        final Iterator<Integer> iterator = array.iterator();
        while (iterator.hasNext()) {
            sum += iterator.next();
        }
        return sum;
    }
    
    /**
     * The rank is one plus the number of players with a lower total, so the lowest total ranks 1
     * and ties share a rank. Totals 5, 10, 20 and 20 give ranks 1, 2, 3 and 3.
     */
    private int rankOf(final ButtonBinder player) {
        int rank = 1;
        final int sum = sumOf(this.scores.get(player));
        for (final Array<Integer> ints : this.scores.values()) {
            if (sum > sumOf(ints)) {
                ++rank;
            }
        }
        return rank;
    }
    
    /**
     * Runs after every addRound, so each player's seatIndex always reflects the latest totals.
     */
    private void updateRanks() {
        int i = 0;
        final Object[] array = this.scores.keySet().toArray();
        this.positions.clear();
        while (i < array.length) {
            final ButtonBinder key = (ButtonBinder)array[i];
            key.seatIndex = this.rankOf(key);
            ++i;
        }
    }
}
