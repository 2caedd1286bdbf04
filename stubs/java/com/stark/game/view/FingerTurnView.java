// Stand-in for the SDK's finger roulette view: every finger held on the screen becomes a coloured
// circle, and startTurn() runs a highlight over them that stops on one random finger.
package com.stark.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FingerTurnView extends View {

    /** Number of highlight steps in one turn, STEP_MS apart: 1800 ms in all. */
    private static final int TURN_STEPS = 18;
    private static final long STEP_MS = 100;

    /** One finger on the screen. */
    public static class Finger {
        public int pointerId;
        public float x;
        public float y;
        public boolean chosen;
    }

    public interface Listener {
        void onFingerNotReady();

        void onFingerReady();

        void onGameOver();
    }

    public final List<Finger> fingers = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    private Listener listener;
    private boolean turning;
    private int highlightIndex = -1;
    private int stepsDone;
    /** Uptime at which the next step is due, so steps keep to the schedule if one runs late. */
    private long nextStepAt;

    private final Runnable stepTask = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public FingerTurnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 40 * getResources().getDisplayMetrics().density;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Starts the highlight over the held fingers from a random one. It moves one finger per step
     * and the finger it rests on after TURN_STEPS steps is chosen.
     */
    public void startTurn() {
        if (turning || fingers.isEmpty()) {
            return;
        }
        turning = true;
        for (Finger finger : fingers) {
            finger.chosen = false;
        }
        highlightIndex = new Random().nextInt(fingers.size());
        stepsDone = 0;
        nextStepAt = SystemClock.uptimeMillis() + STEP_MS;
        handler.postAtTime(stepTask, nextStepAt);
        invalidate();
    }

    private void step() {
        highlightIndex = (highlightIndex + 1) % fingers.size();
        stepsDone++;
        invalidate();
        if (stepsDone < TURN_STEPS) {
            nextStepAt += STEP_MS;
            handler.postAtTime(stepTask, nextStepAt);
            return;
        }
        fingers.get(highlightIndex).chosen = true;
        turning = false;
        if (listener != null) {
            listener.onGameOver();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (turning) {
            return true;
        }
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new press starts a new round.
                fingers.clear();
                highlightIndex = -1;
                addFinger(event, index);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                addFinger(event, index);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    Finger finger = findFinger(event.getPointerId(i));
                    if (finger != null) {
                        finger.x = event.getX(i);
                        finger.y = event.getY(i);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                Finger lifted = findFinger(event.getPointerId(index));
                if (lifted != null) {
                    fingers.remove(lifted);
                    invalidate();
                    if (listener != null) {
                        listener.onFingerNotReady();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void addFinger(MotionEvent event, int index) {
        Finger finger = new Finger();
        finger.pointerId = event.getPointerId(index);
        finger.x = event.getX(index);
        finger.y = event.getY(index);
        fingers.add(finger);
        invalidate();
        if (fingers.size() >= 2 && listener != null) {
            listener.onFingerReady();
        }
    }

    private Finger findFinger(int pointerId) {
        for (Finger finger : fingers) {
            if (finger.pointerId == pointerId) {
                return finger;
            }
        }
        return null;
    }

    /** Held fingers are blue circles; the highlighted or chosen one is red. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < fingers.size(); i++) {
            Finger finger = fingers.get(i);
            boolean lit = finger.chosen || (turning && i == highlightIndex);
            paint.setColor(lit ? Color.RED : Color.BLUE);
            canvas.drawCircle(finger.x, finger.y, radius, paint);
        }
    }
}
