/*
 * Logs one analytics event with Flurry, carrying a single key and value in the activity's shared
 * parameter map.
 */
package app.game;

import com.flurry.android.FlurryAgent;
import com.weltavik.card.game.free.MainActivity;

public final class FlurryLogTask implements java.lang.Runnable
{
    private MainActivity activity;
    private final String eventName;
    private final String key;
    private final String value;
    
    public FlurryLogTask(final MainActivity activity, final String key, final String value, final String eventName) {
        this.activity = activity;
        this.key = key;
        this.value = value;
        this.eventName = eventName;
    }
    
    public final void run() {
        // The map is shared, so it is cleared first to keep entries from earlier events out of
        // this one.
        MainActivity.getExtras(this.activity).clear();
        MainActivity.getExtras(this.activity).put(this.key, this.value);
        FlurryAgent.logEvent(this.eventName, MainActivity.getExtras(this.activity));
    }
}
