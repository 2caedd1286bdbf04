// Stand-in for the SDK's spin-end listener: when the app's RotateAnimation ends, it frees the
// wheel and reports the slice that stands under the top pointer.
package com.stark.customview.turntable;

import android.view.animation.Animation;

import java.util.List;

public class TurnTableAnimListener implements Animation.AnimationListener {

    private final TurnTableView view;
    private final float angle;

    /** angle: the wheel's final clockwise rotation in degrees (any multiple of 360 is ignored). */
    public TurnTableAnimListener(TurnTableView view, float angle) {
        this.view = view;
        this.angle = angle;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.isRotating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.isRotating = false;
        StkTextLineToCenterAdapter adapter = view.getAdapter();
        TurnTableView.Listener listener = view.getListener();
        if (adapter == null || listener == null) {
            return;
        }
        List<StkTurnTableItem> items = adapter.getDataList();
        int index = indexUnderPointer(angle, items.size());
        if (index >= 0) {
            listener.onTurnEnd(index, items.get(index));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * The slice under the top pointer after turning the wheel clockwise by angle degrees, for
     * count slices where slice i spans [i * 360 / count, (i + 1) * 360 / count) clockwise from
     * the top. Turning the wheel clockwise by a brings the wheel's point at (360 - a) under the
     * pointer. Returns -1 when there are no slices.
     *
     * For example, with count 4 (90 degrees each): angle 0 gives 0, 10 gives 3 (point 350),
     * 90 gives 3 (point 270, where slice 3 begins) and 359 gives 0 (point 1).
     */
    static int indexUnderPointer(float angle, int count) {
        if (count <= 0) {
            return -1;
        }
        float turned = ((angle % 360) + 360) % 360;
        float point = (360 - turned) % 360;
        int index = (int) (point / (360f / count));
        return Math.min(index, count - 1);
    }
}
