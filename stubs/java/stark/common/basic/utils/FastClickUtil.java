package stark.common.basic.utils;

import android.os.SystemClock;

/**
 * Stand-in for the in-house SDK's repeat-click guard: a call within 500 ms of the last accepted
 * one is a fast click.
 */
public class FastClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    private static long sLastClickTime = -1;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long sinceLast = now - sLastClickTime;
        // A clock that went back (a fresh boot) counts as a new click.
        if (sLastClickTime >= 0 && sinceLast >= 0 && sinceLast < MIN_INTERVAL_MS) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
