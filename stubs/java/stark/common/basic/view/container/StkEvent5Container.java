package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Stand-in for the in-house SDK's ad slot (type 5): a FrameLayout that stays empty, as no ads are shown. */
public class StkEvent5Container extends FrameLayout {

    public StkEvent5Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
