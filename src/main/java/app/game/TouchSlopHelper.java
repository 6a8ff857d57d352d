/*
 * Returns a touch slop for a ViewConfiguration through one implementation, picked once when the
 * class loads, according to the device's API level.
 */
package app.game;

import android.os.Build;
import android.view.ViewConfiguration;

/**
 * Utility for obtaining the touch slop dimension from ViewConfiguration,
 * handling API version differences transparently.
 */
public class TouchSlopHelper {
    /**
     * Set only in the static initializer; getTouchSlop delegates every call to it.
     */
    static TouchSlopImpl impl;

    static {
        // API 11 and later delegate to TouchSlopHelper2's paging slop; older devices use the
        // scaled touch slop.
        if (Build.VERSION.SDK_INT >= 11) {
            impl = new HoneycombImpl();
        } else {
            impl = new LegacyImpl();
        }
    }

    public static int getTouchSlop(final ViewConfiguration config) {
        return impl.getTouchSlop(config);
    }

    static class HoneycombImpl implements TouchSlopImpl {
        @Override
        public int getTouchSlop(final ViewConfiguration config) {
            return TouchSlopHelper2.getPagingTouchSlop(config);
        }
    }

    static class LegacyImpl implements TouchSlopImpl {
        @Override
        public int getTouchSlop(final ViewConfiguration config) {
            return config.getScaledTouchSlop();
        }
    }

    interface TouchSlopImpl {
        int getTouchSlop(final ViewConfiguration config);
    }
}
