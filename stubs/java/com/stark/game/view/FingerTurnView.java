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

    /** Number of highlight steps in one turn; step k waits 50 + 10 * k ms, 2430 ms in all. */
    private static final int TURN_STEPS = 18;

    private static final int[] COLORS = {
            0xFFF44336, 0xFF2196F3, 0xFF4CAF50, 0xFFFF9800, 0xFF9C27B0,
            0xFF00BCD4, 0xFFFFEB3B, 0xFFE91E63, 0xFF795548, 0xFF3F51B5
    };

    private static final int STATE_WAITING = 0;
    private static final int STATE_TURNING = 1;
    private static final int STATE_OVER = 2;

    /** One finger on the screen. */
    public static class Finger {
        public int pointerId;
        public float x;
        public float y;
        public boolean chosen;
        public int color;

        public Finger(int pointerId, float x, float y, int color) {
            this.pointerId = pointerId;
            this.x = x;
            this.y = y;
            this.color = color;
        }
    }

    public interface Listener {
        void onFingerNotReady();

        void onFingerReady();

        void onGameOver();
    }

    public final List<Finger> fingers = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    private Listener listener;
    private int state = STATE_WAITING;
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

    public FingerTurnView(Context context) {
        this(context, null);
    }

    public FingerTurnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 40 * getResources().getDisplayMetrics().density;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Starts the highlight over the held fingers. It moves one finger per step, each step a bit
     * slower than the last, and stops on a randomly drawn finger after TURN_STEPS steps.
     */
    public void startTurn() {
        if (state == STATE_TURNING || fingers.isEmpty()) {
            return;
        }
        state = STATE_TURNING;
        for (Finger finger : fingers) {
            finger.chosen = false;
        }
        int target = random.nextInt(fingers.size());
        // Begin far enough back that TURN_STEPS moves end on the target.
        highlightIndex = Math.floorMod(target - TURN_STEPS, fingers.size());
        stepsDone = 0;
        nextStepAt = SystemClock.uptimeMillis() + stepDelay(0);
        handler.postAtTime(stepTask, nextStepAt);
        invalidate();
    }

    private static long stepDelay(int step) {
        return 50 + 10L * step;
    }

    private void step() {
        if (fingers.isEmpty()) {
            // The app cleared the fingers while turning: give up this round.
            state = STATE_WAITING;
            highlightIndex = -1;
            invalidate();
            return;
        }
        highlightIndex = (highlightIndex + 1) % fingers.size();
        stepsDone++;
        invalidate();
        if (stepsDone < TURN_STEPS) {
            nextStepAt += stepDelay(stepsDone);
            handler.postAtTime(stepTask, nextStepAt);
            return;
        }
        fingers.get(highlightIndex).chosen = true;
        state = STATE_OVER;
        if (listener != null) {
            listener.onGameOver();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (state == STATE_TURNING) {
            return true;
        }
        if (state == STATE_OVER) {
            if (action != MotionEvent.ACTION_DOWN) {
                return true;
            }
            // A new press after the game starts the next round.
            state = STATE_WAITING;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                fingers.clear();
                highlightIndex = -1;
                addFinger(event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                addFinger(event, event.getActionIndex());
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
                Finger lifted = findFinger(pointerIdAt(event, event.getActionIndex()));
                if (lifted != null) {
                    fingers.remove(lifted);
                    invalidate();
                    if (listener != null) {
                        listener.onFingerNotReady();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                fingers.clear();
                invalidate();
                if (listener != null) {
                    listener.onFingerNotReady();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void addFinger(MotionEvent event, int index) {
        int id = pointerIdAt(event, index);
        float x = index < event.getPointerCount() ? event.getX(index) : event.getX();
        float y = index < event.getPointerCount() ? event.getY(index) : event.getY();
        Finger finger = findFinger(id);
        if (finger == null) {
            fingers.add(new Finger(id, x, y, freeColor()));
        } else {
            finger.x = x;
            finger.y = y;
        }
        invalidate();
        if (fingers.size() >= 2 && listener != null) {
            listener.onFingerReady();
        }
    }

    /**
     * The pointer id at an action index. An event built with the single-pointer
     * MotionEvent.obtain carries one pointer whatever its action index says; such an index is
     * then taken as the id.
     */
    private static int pointerIdAt(MotionEvent event, int index) {
        if (index < event.getPointerCount()) {
            return event.getPointerId(index);
        }
        return index;
    }

    private Finger findFinger(int pointerId) {
        for (Finger finger : fingers) {
            if (finger.pointerId == pointerId) {
                return finger;
            }
        }
        return null;
    }

    private int freeColor() {
        for (int color : COLORS) {
            boolean used = false;
            for (Finger finger : fingers) {
                if (finger.color == color) {
                    used = true;
                    break;
                }
            }
            if (!used) {
                return color;
            }
        }
        return COLORS[random.nextInt(COLORS.length)];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < fingers.size(); i++) {
            Finger finger = fingers.get(i);
            boolean lit = finger.chosen || (state == STATE_TURNING && i == highlightIndex);
            boolean dimmed = state == STATE_OVER && !finger.chosen;
            float r = lit ? radius * 1.5f : radius;

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(finger.color);
            paint.setAlpha(dimmed ? 90 : 255);
            canvas.drawCircle(finger.x, finger.y, r, paint);

            if (lit) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius * 0.2f);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(finger.x, finger.y, r + radius * 0.2f, paint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(stepTask);
        if (state == STATE_TURNING) {
            state = STATE_WAITING;
        }
    }
}
