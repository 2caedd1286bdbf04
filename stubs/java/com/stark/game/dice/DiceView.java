// Stand-in helper for the SDK's dice: one die drawn in code, a rounded white square with the pips
// of its current face (1..6).
package com.stark.game.dice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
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

    void setFace(int face) {
        this.face = face;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getWidth();
        rect.set(0, 0, size, size);
        float corner = size * 0.18f;

        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rect, corner, corner, paint);

        paint.setColor(Color.BLACK);
        float pipRadius = size * 0.09f;
        for (float[] pip : PIPS[face - 1]) {
            canvas.drawCircle(pip[0] * size, pip[1] * size, pipRadius, paint);
        }
    }
}
