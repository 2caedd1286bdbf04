package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for the in-house SDK's countdown: ticks once a second on the main thread, reporting
 * the seconds left, and calls onEnd once when it reaches 0.
 */
public class CountDownTimer {

    private final int mTotalSeconds;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IListener mListener;
    private int mRemainingSeconds;
    private boolean mRunning;
    /** Uptime at which the next tick is due, so ticks keep to the schedule if one runs late. */
    private long mNextTickAt;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemainingSeconds--;
            if (mListener != null) {
                mListener.onUpdateTime(mRemainingSeconds);
            }
            if (mRemainingSeconds <= 0) {
                stop();
                if (mListener != null) {
                    mListener.onEnd();
                }
            } else {
                mNextTickAt += 1000;
                mHandler.postAtTime(this, mNextTickAt);
            }
        }
    };

    public CountDownTimer(int seconds) {
        mTotalSeconds = seconds;
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }

    /** Starts counting down from the full time; does nothing while already running. */
    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mRemainingSeconds = mTotalSeconds;
        mNextTickAt = SystemClock.uptimeMillis() + 1000;
        mHandler.postAtTime(mTick, mNextTickAt);
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public interface IListener {
        void onUpdateTime(int remainingSeconds);

        void onEnd();
    }
}
