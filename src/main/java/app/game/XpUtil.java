/*
 * Static helpers for experience ranks and number display. The rank methods share one threshold
 * curve that starts at 10 and grows by a factor of 1.5 per level up to level 130. textWidth
 * measures a string with a font, and formatChips shortens large chip counts with a suffix.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;

import java.text.NumberFormat;
import java.util.Locale;

public final class XpUtil {

    /**
     * Indexed by the number of thousands separators, so index 2 gives "m" for millions.
     */
    private  static String[] suffixes = new String[] { "", "k", "m", "b", "t" };

    /**
     * Walks the thresholds until one exceeds xp and names the rank by that level divided by ten;
     * for example, xp 20 fails 10 and 15, then passes 22.5 at level 3, which gives "Fish".
     */
    public static String rankName(long xp)
    {
        double threshold = 10;

        for (int i=1; i<=130; i++)
        {
            if (threshold > xp) {
                switch (i / 10) {
                    case 0:
                        return "Fish";
                    case 1:
                        return "Playa";
                    case 2:
                        return "Under Dog";
                    case 3:
                        return "Big Dog";
                    case 4:
                        return "Cow Boy";
                    case 5:
                        return "Shark";
                    case 6:
                        return "Marksman";
                    case 7:
                        return "Pro";
                    case 8:
                        return "Star";
                    case 9:
                        return "Legend";
                    case 10:
                        return "Ace";
                    case 11:
                        return "Champion";
                    case 12:
                        return "V.I.P.";
                    case 13:
                        return "Power House";
                }
                return null;
            }
            threshold *= 1.5;
        }
        // xp at or above the 130th threshold, 10·1.5^129, gets an empty name.
        return "";
    }

    /**
     * Lays the text into the font's own cache, which is cleared first, so any text already cached
     * for that font is lost.
     */
    public static float textWidth(BitmapFont font, String text)
    {
        BitmapFontCache cache = font.getCache();
        cache.clear();
        return cache.addText(text, 0, 0).width;
    }

    /**
     * Same threshold walk as rankName, but returns the level: xp below 10 (including negatives)
     * gives 1, xp 20 gives 3, and xp beyond the last threshold gives 131.
     */
    public static int rankIndex(long xp)
    {
        double threshold = 10;

        for (int i=1; i<=130; i++)
        {
            if (threshold > xp) {
                return i;
            }
            threshold *= 1.5;
        }
        return 131;
    }

    /**
     * Returns 10·1.5^(rank−1), the threshold for that level; for example, rank 3 gives 22.5, so
     * thresholdForLevel(rankIndex(xp)) is the next threshold above xp. Rank 0 gives 0, and
     * negative ranks skip the loop and give 10.
     */
    public static double thresholdForLevel(int rank)
    {
        double threshold = 10;

        for (int i=1; i<rank; i++)
        {
            threshold *= 1.5;
        }
        if(rank==0) threshold = 0;
        return threshold;
    }

    public static String formatChips(long chips)
    {
        NumberFormat formatter = NumberFormat.getInstance(Locale.US);
        String str = formatter.format(chips);
        // Values below one million, including all negatives, return with plain US grouping, such
        // as 999,999.
        if (chips < 1000000) return str;
        int count = 0;
        for (int i=0; i<str.length(); i++) if (str.charAt(i) == ',') count++;
        if (count == 0) return str;
        // For example, 1,234,567 has two commas, which selects "m"; the commas become dots, giving
        // 1.234.567, which is then cut one digit past the first dot to give 1.2m.
        str = str.replaceAll(",", ".");
        str = str.substring(0,str.indexOf('.') + 2);
        return str + suffixes[count];
    }
}
