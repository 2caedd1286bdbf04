// Stand-in for the SDK's turntable wheel: one slice per adapter item, slice i spanning clockwise
// from the top between i * 360 / n and (i + 1) * 360 / n degrees. The app spins it with a
// RotateAnimation and a TurnTableAnimListener.
package com.stark.customview.turntable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

public class TurnTableView extends View {

    /** Told which slice stopped under the top pointer. */
    public interface Listener {
        void onTurnEnd(int index, StkTurnTableItem item);
    }

    /** Set by the app while its spin animation runs; cleared by TurnTableAnimListener. */
    public boolean isRotating;
    /** The wheel's resting rotation in degrees, kept by the app between spins. */
    public float currentAngle;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    StkTextLineToCenterAdapter adapter;
    Listener listener;

    TurnTableView(Context context) {
        super(context);
    }

    void setAdapter(StkTextLineToCenterAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        List<StkTurnTableItem> items = adapter.dataList;
        float sweep = 360f / items.size();
        for (int i = 0; i < items.size(); i++) {
            StkTurnTableItem item = items.get(i);
            // drawArc counts from three o'clock; the top is -90 degrees.
            paint.setColor(item.bgColor);
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
            adapter.drawText(canvas, paint, item, cx, cy, radius, i * sweep + sweep / 2);
        }
    }
}
