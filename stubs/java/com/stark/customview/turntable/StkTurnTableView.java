// Stand-in for the SDK's turntable with pointer: a TurnTableView child that spins, and a fixed
// point at the top of the wheel, where the slice that stops is the result (no pointer is drawn).
package com.stark.customview.turntable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StkTurnTableView extends FrameLayout {

    public TurnTableView turnTableView;

    public StkTurnTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        turnTableView = new TurnTableView(context);
        addView(turnTableView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(StkTextLineToCenterAdapter adapter) {
        turnTableView.setAdapter(adapter);
    }

    public void setListener(TurnTableView.Listener listener) {
        turnTableView.listener = listener;
    }
}
