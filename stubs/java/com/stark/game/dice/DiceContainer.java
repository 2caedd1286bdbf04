// Stand-in for the SDK's dice container: shows a number of dice and rolls them. A roll throws the
// dice from one corner to spread-out resting places, faces changing on the way, then reports the
// faces and their sum.
package com.stark.game.dice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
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
    /** Side of one die and of its resting cell, in pixels. */
    private final int size;

    private int maxDiceCount = 6;
    private int diceCount = 1;
    private d outPos = d.rightBottom;

    private boolean rolling;
    private int frame;
    /** Uptime at which the next frame is due, so frames keep to the schedule if one runs late. */
    private long nextFrameAt;
    private c rollCallback;
    private int[] results;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            nextFrame();
        }
    };

    public DiceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = Math.round(56 * getResources().getDisplayMetrics().density);
        syncDiceViews();
    }

    public void setMaxDiceCount(int max) {
        maxDiceCount = max;
        setDiceCount(diceCount);
    }

    /** Keeps the count within 1..max. While a roll runs, the new count shows from the next one. */
    public void setDiceCount(int count) {
        diceCount = Math.max(1, Math.min(maxDiceCount, count));
        if (!rolling) {
            syncDiceViews();
        }
    }

    public int getDiceCount() {
        return diceCount;
    }

    public void setStarkOutPos(d pos) {
        outPos = pos;
    }

    /** Rolls getDiceCount() dice. Ignored while a roll is running. */
    public void playDice(c callback) {
        if (rolling) {
            return;
        }
        rolling = true;
        rollCallback = callback;
        syncDiceViews();
        results = new int[dice.size()];
        for (int i = 0; i < results.length; i++) {
            results[i] = 1 + random.nextInt(6);
        }
        frame = 0;
        nextFrameAt = SystemClock.uptimeMillis() + FRAME_MS;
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
        rollCallback.onDiceResult(results.clone(), total);
    }

    /** Moves every die in a straight line from the corner to its resting place. */
    private void applyFrame() {
        float t = frame / (float) ROLL_FRAMES;
        float cornerX = outPos == d.leftTop || outPos == d.leftBottom ? 0 : getWidth() - size;
        float cornerY = outPos == d.leftTop || outPos == d.rightTop ? 0 : getHeight() - size;
        for (int i = 0; i < dice.size(); i++) {
            DiceView die = dice.get(i);
            die.setTranslationX(cornerX + (restX(i) - cornerX) * t);
            die.setTranslationY(cornerY + (restY(i) - cornerY) * t);
            die.setFace(frame >= ROLL_FRAMES ? results[i] : 1 + random.nextInt(6));
        }
    }

    /** Adds or removes die views so that diceCount of them are shown, at their resting places. */
    private void syncDiceViews() {
        while (dice.size() > diceCount) {
            removeView(dice.remove(dice.size() - 1));
        }
        while (dice.size() < diceCount) {
            DiceView die = new DiceView(getContext());
            die.setFace(1 + random.nextInt(6));
            die.setTranslationX(restX(dice.size()));
            die.setTranslationY(restY(dice.size()));
            dice.add(die);
            addView(die, new LayoutParams(size, size));
        }
    }

    /** Resting places: rows of four cells of one and a half dice. */
    private float restX(int i) {
        return i % 4 * size * 1.5f;
    }

    private float restY(int i) {
        return i / 4 * size * 1.5f;
    }
}
