// Stand-in for the SDK's turntable wheel: one slice per adapter item, slice i spanning clockwise
// from the top between i * 360 / n and (i + 1) * 360 / n degrees. The app spins it with a
// RotateAnimation and a TurnTableAnimListener.
package com.stark.customview.turntable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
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
    private StkTextLineToCenterAdapter adapter;
    private Listener listener;

    public TurnTableView(Context context) {
        super(context);
    }

    public TurnTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(StkTextLineToCenterAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.attach(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        invalidate();
    }

    StkTextLineToCenterAdapter getAdapter() {
        return adapter;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    /** Radius of the wheel in a view of the given size, leaving room for the pointer. */
    static float wheelRadius(int width, int height) {
        return Math.min(width, height) / 2f * 0.9f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = wheelRadius(getWidth(), getHeight());
        if (radius <= 0) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        List<StkTurnTableItem> items = adapter == null ? null : adapter.getDataList();
        if (items == null || items.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, paint);
            return;
        }
        int n = items.size();
        float sweep = 360f / n;
        for (int i = 0; i < n; i++) {
            StkTurnTableItem item = items.get(i);
            // drawArc counts from three o'clock; the top is -90 degrees.
            float start = -90 + i * sweep;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(item.bgColor);
            canvas.drawArc(oval, start, sweep, true, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.LTGRAY);
            canvas.drawArc(oval, start, sweep, true, paint);
            adapter.drawText(canvas, paint, item, cx, cy, radius, i * sweep + sweep / 2);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius * 0.03f);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
