/*
 * Holds two raw maps; findByName scans the values of players, treating each as a Purchase, and
 * gathers the sku of each one whose itemType matches.
 */
package app.game;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class PlayerRegistry {

    HashMap nameIndex = new HashMap();
    HashMap players = new HashMap();

    PlayerRegistry()
    {
    }

    final ArrayList findByName(String plfName)
    {
        ArrayList ret = new ArrayList();

        // The cast is unchecked, so any value that is not a Purchase throws ClassCastException
        // here.
        for (Purchase item : (Collection<Purchase>) this.players.values())
        {
            // Matching is exact and case-sensitive, and an empty result list means no item
            // matched.
            if (item.itemType.equals(plfName))
            {
                ret.add(item.sku);
            }
        }
        return ret;
    }
}
