// Stand-in helper for the SDK's dice: one die drawn in code, a rounded white square with the pips
// of its current face (1..6).
package com.stark.game.dice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

class DiceView extends View {

    /** Pip centres per face, as fractions of the die's size. */
    private static final float[][][] PIPS = {
            {{0.5f, 0.5f}},
            {{0.27f, 0.27f}, {0.73f, 0.73f}},
            {{0.27f, 0.27f}, {0.5f, 0.5f}, {0.73f, 0.73f}},
            {{0.27f, 0.27f}, {0.73f, 0.27f}, {0.27f, 0.73f}, {0.73f, 0.73f}},
            {{0.27f, 0.27f}, {0.73f, 0.27f}, {0.5f, 0.5f}, {0.27f, 0.73f}, {0.73f, 0.73f}},
            {{0.27f, 0.25f}, {0.73f, 0.25f}, {0.27f, 0.5f}, {0.73f, 0.5f}, {0.27f, 0.75f},
                    {0.73f, 0.75f}}
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int face = 1;

    DiceView(Context context) {
        super(context);
    }

    DiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setFace(int face) {
        this.face = Math.max(1, Math.min(6, face));
        invalidate();
    }

    int getFace() {
        return face;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float stroke = size * 0.04f;
        rect.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        float corner = size * 0.18f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rect, corner, corner, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.GRAY);
        canvas.drawRoundRect(rect, corner, corner, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(face == 1 ? Color.RED : Color.BLACK);
        float pipRadius = size * (face == 1 ? 0.13f : 0.09f);
        for (float[] pip : PIPS[face - 1]) {
            canvas.drawCircle(pip[0] * size, pip[1] * size, pipRadius, paint);
        }
    }
}
