// Stand-in for the SDK's turntable with pointer: a TurnTableView child that spins, and a fixed
// pointer at the top of the wheel drawn over it.
package com.stark.customview.turntable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StkTurnTableView extends FrameLayout {

    public TurnTableView turnTableView;

    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointerPath = new Path();

    public StkTurnTableView(Context context) {
        this(context, null);
    }

    public StkTurnTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        turnTableView = new TurnTableView(context);
        addView(turnTableView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(Color.RED);
    }

    public void setAdapter(StkTextLineToCenterAdapter adapter) {
        turnTableView.setAdapter(adapter);
    }

    public void setListener(TurnTableView.Listener listener) {
        turnTableView.setListener(listener);
    }

    /** Draws the pointer after the children, so it stays on top of the spinning wheel. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = turnTableView.getWidth();
        int h = turnTableView.getHeight();
        float radius = TurnTableView.wheelRadius(w, h);
        if (radius <= 0) {
            return;
        }
        float cx = turnTableView.getLeft() + w / 2f;
        float top = turnTableView.getTop() + h / 2f - radius;
        float half = radius * 0.08f;
        pointerPath.reset();
        pointerPath.moveTo(cx - half, top - half);
        pointerPath.lineTo(cx + half, top - half);
        pointerPath.lineTo(cx, top + radius * 0.15f);
        pointerPath.close();
        canvas.drawPath(pointerPath, pointerPaint);
    }
}
