// Stand-in for the SDK's spin-end listener: when the app's RotateAnimation ends, it frees the
// wheel and reports the slice that stands under the top pointer.
package com.stark.customview.turntable;

import android.view.animation.Animation;

import java.util.List;

public class TurnTableAnimListener implements Animation.AnimationListener {

    private final TurnTableView view;
    private final float angle;

    /** angle: the wheel's final clockwise rotation in degrees, 0 to 360. */
    public TurnTableAnimListener(TurnTableView view, float angle) {
        this.view = view;
        this.angle = angle;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Slice i spans [i * 360 / n, (i + 1) * 360 / n) clockwise from the top. Turning the wheel
     * clockwise by angle brings the wheel's point at (360 - angle) under the top.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        view.isRotating = false;
        List<StkTurnTableItem> items = view.adapter.dataList;
        float point = (360 - angle) % 360;
        int index = Math.min((int) (point * items.size() / 360), items.size() - 1);
        view.listener.onTurnEnd(index, items.get(index));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
