package stark.common.basic.utils;

import android.view.View;

/** Stand-in for the in-house SDK's view helper: sets a view's visibility, ignoring a null view. */
public class ViewUtil {

    public static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
