// Stand-in for the SDK's turntable adapter: holds the slices a TurnTableView draws and lays each
// slice's text along the slice's centre line, from the rim towards the centre.
package com.stark.customview.turntable;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class StkTextLineToCenterAdapter {

    private final List<StkTurnTableItem> dataList = new ArrayList<>();
    private float textHOffset;
    private TurnTableView attachedView;

    /** Shifts the text along its line: negative towards the rim, positive towards the centre. */
    public void setTextHOffset(float offset) {
        textHOffset = offset;
        redraw();
    }

    public void setDataList(List<StkTurnTableItem> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        redraw();
    }

    public List<StkTurnTableItem> getDataList() {
        return dataList;
    }

    void attach(TurnTableView view) {
        attachedView = view;
    }

    private void redraw() {
        if (attachedView != null) {
            attachedView.invalidate();
        }
    }

    /**
     * Draws one slice's text. The slice's centre line runs from the rim at centreAngle (degrees
     * clockwise from the top) to the wheel's centre; the text starts near the rim and reads
     * towards the centre, shrunk if it would not fit.
     */
    void drawText(Canvas canvas, Paint paint, StkTurnTableItem item, float cx, float cy,
            float radius, float centreAngle) {
        if (item.text == null || item.text.isEmpty()) {
            return;
        }
        float start = Math.max(0, radius * 0.1f + textHOffset);
        float room = radius * 0.85f - start;
        if (room <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(item.textColor);
        paint.setTextSize(item.textSize);
        float width = paint.measureText(item.text);
        if (width > room) {
            paint.setTextSize(item.textSize * room / width);
        }
        float baseline = -(paint.ascent() + paint.descent()) / 2;

        canvas.save();
        canvas.rotate(centreAngle, cx, cy);
        canvas.translate(cx, cy - radius);
        // After this turn the x axis points from the rim down to the centre.
        canvas.rotate(90);
        canvas.drawText(item.text, start, baseline, paint);
        canvas.restore();
    }
}
