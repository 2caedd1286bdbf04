package com.stark.more;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the in-house SDK's "more" module UI helper: the persisted personal-recommend
 * switch, on by default.
 */
public class MoreUiUtil {

    private static final String KEY_PERSONAL_RECOMMEND_OPENED = "personal_recommend_opened";

    public static boolean isPersonalRecommendOpened() {
        return getSp().getBoolean(KEY_PERSONAL_RECOMMEND_OPENED, true);
    }

    public static void setPersonalRecommendOpened(boolean opened) {
        getSp().edit().putBoolean(KEY_PERSONAL_RECOMMEND_OPENED, opened).apply();
    }

    private static SharedPreferences getSp() {
        return Utils.getApp().getSharedPreferences(MorePrefUtil.SP_NAME, Context.MODE_PRIVATE);
    }
}
