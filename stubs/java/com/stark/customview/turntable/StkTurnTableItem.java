// Stand-in for the SDK's turntable slice data: the text of one slice and how it is painted.
package com.stark.customview.turntable;

public class StkTurnTableItem {
    public String text;
    public int bgColor;
    public int textColor;
    /** Text size in pixels. */
    public float textSize;
}
