// Stand-in for the SDK's turntable slice data: the text of one slice and how it is painted.
package com.stark.customview.turntable;

import android.graphics.Color;

public class StkTurnTableItem {
    public String text;
    public int bgColor = Color.WHITE;
    public int textColor = Color.BLACK;
    /** Text size in pixels. */
    public float textSize = 36f;
}
