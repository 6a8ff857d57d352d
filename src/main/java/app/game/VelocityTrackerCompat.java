/*
 * Chooses a velocity-reading strategy once, in the static initializer. On SDK level 11 or higher
 * it reads per-pointer velocity through HoneycombVelocityHelper. Below that it ignores the pointer
 * id and uses the tracker's single velocity. The public getters delegate to the chosen strategy.
 */
package app.game;

import android.os.Build;
import android.view.VelocityTracker;

public class VelocityTrackerCompat {
    
	static {
		// The static block assigns impl before its declaration appears in the source. This is
		// legal Java, and the field has no initializer that would later overwrite the choice.
		if (Build.VERSION.SDK_INT >= 11) {
			impl = new HoneycombVelocityTracker();
		} else {
			impl = new BaseVelocityTracker();
		}
	}
    
	static VelocityTrackerImpl impl;

    interface VelocityTrackerImpl {
        float getXVelocity(VelocityTracker tracker, int pointerId);
        float getYVelocity(VelocityTracker tracker, int pointerId);
    }
    
    static class BaseVelocityTracker implements VelocityTrackerImpl {

        @Override
		public float getXVelocity(VelocityTracker tracker, int pointerId) {
            // The pointer id is ignored here, so every pointer reports the same value.
            return tracker.getXVelocity();
        }

        @Override
		public float getYVelocity(VelocityTracker tracker, int pointerId) {
            return tracker.getYVelocity();
        }
    }

    static class HoneycombVelocityTracker implements VelocityTrackerImpl {

        @Override
		public float getXVelocity(VelocityTracker tracker, int pointerId) {
            return HoneycombVelocityHelper.getXVelocity(tracker, pointerId);
        }

        @Override
		public float getYVelocity(VelocityTracker tracker, int pointerId) {
            return HoneycombVelocityHelper.getYVelocity(tracker, pointerId);
        }
    }

    /**
     * As with VelocityTracker itself, computeCurrentVelocity must have been called on the tracker
     * before these values are meaningful.
     */
    public static float getXVelocity(VelocityTracker tracker,
            int pointerId) {
        return impl.getXVelocity(tracker, pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker,
            int pointerId) {
        return impl.getYVelocity(tracker, pointerId);
    }
}
