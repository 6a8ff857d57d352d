/*
 * Static pass-throughs to VelocityTracker's per-pointer velocity getters, used by
 * VelocityTrackerCompat on SDK level 11 and above.
 */
package app.game;

import android.view.VelocityTracker;

class HoneycombVelocityHelper {

	public static float getXVelocity(VelocityTracker tracker, int id) {
        return tracker.getXVelocity(id);
    }
    
    public static float getYVelocity(VelocityTracker tracker, int id) {
        return tracker.getYVelocity(id);
    }
}
