// Stand-in for the SDK's dice container: shows a number of dice and rolls them. A roll throws the
// dice from one corner to spread-out resting places, faces changing on the way, then reports the
// faces and their sum.
package com.stark.game.dice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DiceContainer extends FrameLayout {

    /** Corner the dice are thrown from. */
    public enum d {
        leftTop, leftBottom, rightTop, rightBottom
    }

    /** Told once per roll, on the main thread, when the dice have come to rest. */
    public interface c {
        void onDiceResult(int[] points, int total);
    }

    /** A roll moves in ROLL_FRAMES steps of FRAME_MS ms: 1000 ms in all. */
    private static final long FRAME_MS = 50;
    private static final int ROLL_FRAMES = 20;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<DiceView> dice = new ArrayList<>();

    private int maxDiceCount = 6;
    private int diceCount = 1;
    private d outPos = d.rightBottom;

    private boolean rolling;
    private int frame;
    /** Uptime at which the next frame is due, so frames keep to the schedule if one runs late. */
    private long nextFrameAt;
    private c rollCallback;
    private int[] results;
    private float[] startX;
    private float[] startY;
    private float[] endX;
    private float[] endY;
    private float[] endRotation;
    private float[] spin;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            nextFrame();
        }
    };

    public DiceContainer(Context context) {
        this(context, null);
    }

    public DiceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        syncDiceViews();
        placeAtRest();
    }

    public void setMaxDiceCount(int max) {
        maxDiceCount = Math.max(1, max);
        setDiceCount(diceCount);
    }

    /** Keeps the count within 1..max. While a roll runs, the new count shows from the next one. */
    public void setDiceCount(int count) {
        diceCount = Math.max(1, Math.min(maxDiceCount, count));
        if (!rolling) {
            syncDiceViews();
            placeAtRest();
        }
    }

    public int getDiceCount() {
        return diceCount;
    }

    public void setStarkOutPos(d pos) {
        if (pos != null) {
            outPos = pos;
        }
    }

    /** Rolls getDiceCount() dice. Ignored while a roll is running. */
    public void playDice(c callback) {
        if (rolling) {
            return;
        }
        rolling = true;
        long startedAt = SystemClock.uptimeMillis();
        rollCallback = callback;
        syncDiceViews();

        int n = dice.size();
        int size = diceSize();
        results = new int[n];
        startX = new float[n];
        startY = new float[n];
        endX = new float[n];
        endY = new float[n];
        endRotation = new float[n];
        spin = new float[n];
        float[][] rest = restPositions(n, size);
        float cornerX = outPos == d.leftTop || outPos == d.leftBottom ? 0 : getWidth() - size;
        float cornerY = outPos == d.leftTop || outPos == d.rightTop ? 0 : getHeight() - size;
        for (int i = 0; i < n; i++) {
            results[i] = 1 + random.nextInt(6);
            startX[i] = Math.max(0, cornerX);
            startY[i] = Math.max(0, cornerY);
            endX[i] = rest[i][0];
            endY[i] = rest[i][1];
            endRotation[i] = rest[i][2];
            spin[i] = (random.nextBoolean() ? 1 : -1) * (360 + random.nextInt(360));
        }
        frame = 0;
        nextFrameAt = startedAt + FRAME_MS;
        handler.postAtTime(frameTask, nextFrameAt);
        applyFrame();
    }

    private void nextFrame() {
        frame++;
        applyFrame();
        if (frame < ROLL_FRAMES) {
            nextFrameAt += FRAME_MS;
            handler.postAtTime(frameTask, nextFrameAt);
            return;
        }
        rolling = false;
        int total = 0;
        for (int point : results) {
            total += point;
        }
        c callback = rollCallback;
        rollCallback = null;
        if (callback != null) {
            callback.onDiceResult(results.clone(), total);
        }
    }

    /** Moves every die to where it is at the current frame, slowing down as it nears rest. */
    private void applyFrame() {
        float t = frame / (float) ROLL_FRAMES;
        float eased = 1 - (1 - t) * (1 - t);
        boolean last = frame >= ROLL_FRAMES;
        for (int i = 0; i < dice.size(); i++) {
            DiceView die = dice.get(i);
            die.setTranslationX(startX[i] + (endX[i] - startX[i]) * eased);
            die.setTranslationY(startY[i] + (endY[i] - startY[i]) * eased);
            die.setRotation(endRotation[i] + spin[i] * (1 - eased));
            die.setFace(last ? results[i] : 1 + random.nextInt(6));
        }
    }

    /** Adds or removes die views so that diceCount of them are shown, all at the current size. */
    private void syncDiceViews() {
        while (dice.size() > diceCount) {
            removeView(dice.remove(dice.size() - 1));
        }
        while (dice.size() < diceCount) {
            DiceView die = new DiceView(getContext());
            die.setFace(1 + random.nextInt(6));
            dice.add(die);
            addView(die);
        }
        int size = diceSize();
        for (DiceView die : dice) {
            LayoutParams params = (LayoutParams) die.getLayoutParams();
            if (params.width != size || params.height != size
                    || params.gravity != (Gravity.TOP | Gravity.START)) {
                die.setLayoutParams(new LayoutParams(size, size, Gravity.TOP | Gravity.START));
            }
        }
    }

    private void placeAtRest() {
        float[][] rest = restPositions(dice.size(), diceSize());
        for (int i = 0; i < dice.size(); i++) {
            DiceView die = dice.get(i);
            die.setTranslationX(rest[i][0]);
            die.setTranslationY(rest[i][1]);
            die.setRotation(rest[i][2]);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!rolling) {
            // Resizing children is not allowed in the middle of a layout pass, so do it after.
            post(new Runnable() {
                @Override
                public void run() {
                    if (!rolling) {
                        syncDiceViews();
                        placeAtRest();
                    }
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rolling) {
            handler.removeCallbacks(frameTask);
            rolling = false;
            rollCallback = null;
            placeAtRest();
        }
    }

    private int[] gridOf(int n) {
        int cols = (int) Math.ceil(Math.sqrt(Math.max(1, n)));
        int rows = (int) Math.ceil(Math.max(1, n) / (float) cols);
        return new int[] {cols, rows};
    }

    /** Side of one die: 56dp, smaller when the grid of dice would not fit. */
    private int diceSize() {
        float size = 56 * getResources().getDisplayMetrics().density;
        if (getWidth() > 0 && getHeight() > 0) {
            int[] grid = gridOf(diceCount);
            float cell = Math.min(getWidth() / (float) grid[0], getHeight() / (float) grid[1]);
            size = Math.min(size, cell * 0.75f);
        }
        return Math.max(1, Math.round(size));
    }

    /**
     * Resting places for n dice of the given size: a grid of cells, rows centred, each die a little
     * off its cell's centre and slightly turned. Each entry is {x, y, rotation}.
     */
    private float[][] restPositions(int n, int size) {
        float[][] places = new float[n][3];
        int[] grid = gridOf(n);
        int cols = grid[0];
        int rows = grid[1];
        float cellW = getWidth() / (float) cols;
        float cellH = getHeight() / (float) rows;
        for (int i = 0; i < n; i++) {
            int row = i / cols;
            int col = i % cols;
            int inThisRow = Math.min(cols, n - row * cols);
            float rowOffset = (cols - inThisRow) * cellW / 2;
            float slackX = Math.max(0, cellW - size);
            float slackY = Math.max(0, cellH - size);
            float jitterX = (random.nextFloat() - 0.5f) * slackX / 2;
            float jitterY = (random.nextFloat() - 0.5f) * slackY / 2;
            float x = rowOffset + col * cellW + slackX / 2 + jitterX;
            float y = row * cellH + slackY / 2 + jitterY;
            places[i][0] = Math.max(0, Math.min(x, getWidth() - size));
            places[i][1] = Math.max(0, Math.min(y, getHeight() - size));
            places[i][2] = random.nextInt(31) - 15;
        }
        return places;
    }
}
