package com.stark.more;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the in-house SDK's "more" module settings: whether the personal-recommend
 * setting is offered, a stored flag that defaults to true.
 */
public class MorePrefUtil {

    static final String SP_NAME = "stk_more";
    private static final String KEY_SHOW_PERSONAL_RECOMMEND = "show_personal_recommend";

    public static boolean showPersonalRecommend() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_SHOW_PERSONAL_RECOMMEND, true);
    }
}
