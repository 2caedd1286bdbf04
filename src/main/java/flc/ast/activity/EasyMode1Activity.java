/*
 * Runs a finger-hold game screen. When the FingerTurnView reports fingers ready, a countdown
 * posted once a second shows 3, 2, 1, then a start message, then hides the tip and starts the
 * turn. Lifting fingers cancels the countdown and shows a ready prompt, and game over makes the
 * replay view visible. The listener callbacks and the posted runnable share mCountTime and
 * mHandler, and onDestroy removes any pending countdown step.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.stark.game.view.FingerTurnView;

import csxm.sfrag.sftaedwq.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityEasyMode1Binding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.ViewUtil;

public class EasyMode1Activity extends BaseAc<ActivityEasyMode1Binding> {

    private static final int DEF_COUNT_TIME = 3;

    public FingerTurnView mFingerTurnView;

    public TextView mTvTip;
    public View mViewReplay;

    private Handler mHandler = new Handler();
    /**
     * Runs from 3 down to -1 and is reset to DEF_COUNT_TIME on each onFingerReady.
     */
    private int mCountTime = DEF_COUNT_TIME;

    private Runnable mTaskCountDown = new Runnable() {
        @Override
        public void run() {
            // Trace from 3: the count-down text shows for 3, 2 and 1, the start text at 0, and at
            // -1 the tip hides and the turn starts without a repost, so play begins about four
            // seconds after the first run.
            if (mCountTime <= 0) {
                if (mCountTime == 0) { // 游戏开始
                    updateTip(true, getString(R.string.game_start));
                } else if (mCountTime == -1) { // 隐藏 Tip
                    updateTip(false, null);
                    mFingerTurnView.startTurn();
                    return;
                }
            } else {
                updateTip(true, getString(R.string.game_count_down_fmt, mCountTime));
            }
            mCountTime--;
            mHandler.postDelayed(this, 1000);
        }
    };

    private void updateTip(boolean isShow, @Nullable String text) {
        // mTvTip is assigned at the end of initView and stays null if the finger view is missing,
        // so tip updates then do nothing.
        if (mTvTip == null) {
            return;
        }
        mTvTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (text != null) {
            mTvTip.setText(text);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        getStartEvent1(mDataBinding.rlEv1Container);

        mDataBinding.ivBack.setOnClickListener(this);
        mFingerTurnView = mDataBinding.fingerTurnView;
        if (mFingerTurnView == null) {
            return;
        }
        mFingerTurnView.setListener(new FingerTurnView.Listener() {
            @Override
            public void onFingerNotReady() {
                // Removing the pending step first means only one countdown chain runs when ready
                // and not-ready events alternate.
                mHandler.removeCallbacks(mTaskCountDown);
                updateTip(true, getString(R.string.game_ready_finger_tip));
            }

            @Override
            public void onFingerReady() {
                // 开始压住
                mHandler.removeCallbacks(mTaskCountDown);
                mCountTime = DEF_COUNT_TIME;
                updateTip(true, null);
                mHandler.post(mTaskCountDown);
            }

            @Override
            public void onGameOver() {
                ViewUtil.setViewVisibility(mViewReplay, View.VISIBLE);
            }
        });
        mTvTip = mDataBinding.tvTip;
    }
    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
            return;
        }
        super.onClick(v);
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.activity_easy_mode1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps a pending countdown step from running after the activity is destroyed.
        mHandler.removeCallbacks(mTaskCountDown);
    }
}
