// Stand-in for the SDK's turntable container type that layouts name: the same wheel with its
// top pointer as StkTurnTableView.
package com.stark.customview.turntable;

import android.content.Context;
import android.util.AttributeSet;

public class StkTurnTableContainer extends StkTurnTableView {

    public StkTurnTableContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
