package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the in-house SDK's ad and statistics proxy: it shows nothing and records nothing,
 * so the ad containers stay empty.
 */
public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    private EventStatProxy() {
    }

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }

    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
