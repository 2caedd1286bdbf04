// Stand-in for the SDK's turntable adapter: holds the slices a TurnTableView draws and lays each
// slice's text along the slice's centre line, from the rim towards the centre.
package com.stark.customview.turntable;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class StkTextLineToCenterAdapter {

    final List<StkTurnTableItem> dataList = new ArrayList<>();
    private float textHOffset;

    /** Shifts the text along its line: negative towards the rim, positive towards the centre. */
    public void setTextHOffset(float offset) {
        textHOffset = offset;
    }

    public void setDataList(List<StkTurnTableItem> list) {
        dataList.clear();
        dataList.addAll(list);
    }

    /**
     * Draws one slice's text. The slice's centre line runs from the rim at centreAngle (degrees
     * clockwise from the top) to the wheel's centre; the text starts near the rim and reads
     * towards the centre.
     */
    void drawText(Canvas canvas, Paint paint, StkTurnTableItem item, float cx, float cy,
            float radius, float centreAngle) {
        paint.setColor(item.textColor);
        paint.setTextSize(item.textSize);
        canvas.save();
        canvas.rotate(centreAngle, cx, cy);
        canvas.translate(cx, cy - radius);
        // After this turn the x axis points from the rim down to the centre.
        canvas.rotate(90);
        canvas.drawText(item.text, radius * 0.1f + textHOffset, 0, paint);
        canvas.restore();
    }
}
