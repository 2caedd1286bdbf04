/*
 * Runs a finger-selection round on a FingerTurnView. Subclasses supply the turn view, a replay
 * view and a tip TextView. The listener set in initView starts a countdown on mHandler when the
 * fingers are ready, cancels it when they are not, and shows the replay view on game over. Replay
 * clicks clear the fingers for the next round, and onDestroy drops any pending countdown step.
 */
package flc.ast.bean;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stark.game.view.FingerTurnView;

import csxm.sfrag.sftaedwq.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.ViewUtil;

public abstract class BaseFingerTurnFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    private static final int DEF_COUNT_TIME = 3;

    private Handler mHandler = new Handler();
    private int mCountTime = DEF_COUNT_TIME;

    public FingerTurnView mFingerTurnView;
    public View mViewReplay;
    public TextView mTvTip;

    /**
     * Resets only the view and the tip; mCountTime is reset later by onFingerReady, not here.
     */
    private void restartGame(View view) {
        mFingerTurnView.fingers.clear();
        mFingerTurnView.invalidate();
        updateTip(true, getString(R.string.game_ready_finger_tip));
        ViewUtil.setViewVisibility(mViewReplay, View.GONE);
    }

    /**
     * A null res keeps the current text and only changes visibility.
     */
    private void updateTip(boolean visible, @Nullable String res) {
        ViewUtil.setViewVisibility(mTvTip, visible ? View.VISIBLE : View.GONE);
        if (mTvTip != null && res != null) {
            mTvTip.setText(res);
        }
    }

    @Override
    public void initView() {
        mFingerTurnView = getFingerTurnView();
        if (mFingerTurnView != null) {
            mFingerTurnView.setListener(new FingerTurnView.Listener() {
                @Override
                public void onFingerNotReady() {
                    // Stops a running countdown, so lifting a finger mid-count keeps the turn from
                    // starting.
                    mHandler.removeCallbacks(mTaskCountDown);
                    updateTip(true, getString(R.string.game_ready_finger_tip));
                }

                @Override
                public void onFingerReady() {
                    // Cancelling before posting keeps a single countdown chain alive; a second
                    // ready signal restarts from 3 instead of running two timers.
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

            // The replay and tip views are looked up only when a turn view exists; with a null
            // turn view both stay null.
            mViewReplay = getReplayView();
            if (mViewReplay != null) {
                mViewReplay.setOnClickListener(this::restartGame);
            }

            mTvTip = getTipTextView();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown step so the task does not touch the views or the turn view
        // after the fragment is destroyed.
        mHandler.removeCallbacks(mTaskCountDown);
    }

    @NonNull
    public abstract FingerTurnView getFingerTurnView();

    public abstract View getReplayView();

    public abstract TextView getTipTextView();

    /**
     * With mCountTime at 3, the runs show the formatted count for 3, 2 and 1, then game_start at
     * 0, one second apart. At -1 the task hides the tip, starts the turn and stops reposting,
     * about four seconds after the fingers became ready.
     */
    private Runnable mTaskCountDown = new Runnable() {
        @Override
        public void run() {
            if (mCountTime <= 0) {
                if (mCountTime == 0) {
                    updateTip(true, getString(R.string.game_start));
                } else if (mCountTime == -1) {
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
}
