// Stand-in for the SDK's nine-cell turntable: a 3x3 grid whose eight outer cells show the
// adapter's labels and whose centre cell is the start button. A start runs a highlight round the
// outer cells that stops on a random one.
package com.stark.customview.turntable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Stk9CellTurnTableView extends ViewGroup {

    /** Told the position (0..7, adapter order) of the cell the highlight stopped on. */
    public interface d {
        void onTurnEnd(int position);
    }

    /** Supplies the labels of the eight outer cells. */
    public abstract static class Adapter<T> {
        private final List<T> data = new ArrayList<>();
        private Stk9CellTurnTableView view;

        /** Replaces the data and rebinds the cells of the view this adapter is set on. */
        public void d(List<T> newData) {
            data.clear();
            if (newData != null) {
                data.addAll(newData);
            }
            if (view != null) {
                view.bindCells();
            }
        }

        public int getCount() {
            return data.size();
        }

        public T getItem(int position) {
            return data.get(position);
        }

        protected abstract void onBindCell(TextView cell, T item);

        void bindPosition(TextView cell, int position) {
            onBindCell(cell, getItem(position));
        }
    }

    private static final int OUTER_CELLS = 8;
    /** Row-major grid index of each outer cell, clockwise from the top-left. */
    private static final int[] OUTER_GRID_INDEX = {0, 1, 2, 5, 8, 7, 6, 3};
    private static final int CENTRE_GRID_INDEX = 4;
    /** Wait before each highlight step: fast in the middle, slow at both ends; 2890 ms in all. */
    private static final long[] STEP_DELAYS = {
            220, 180, 140, 110, 90, 70, 60, 60, 60, 60,
            70, 80, 100, 120, 150, 180, 220, 260, 300, 360
    };

    private static final int CELL_COLOR = Color.parseColor("#FFF3E6");
    private static final int CELL_TEXT_COLOR = Color.parseColor("#695CFB");
    private static final int LIT_COLOR = Color.parseColor("#FF9800");
    private static final int START_COLOR = Color.parseColor("#695CFB");

    private final TextView[] cells = new TextView[9];
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final int gap;

    private Adapter<?> adapter;
    private d listener;
    private boolean running;
    private int highlight = -1;
    private int stepsDone;
    /** Uptime at which the next step is due, so steps keep to the schedule if one runs late. */
    private long nextStepAt;

    private final Runnable stepTask = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public Stk9CellTurnTableView(Context context) {
        this(context, null);
    }

    public Stk9CellTurnTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = Math.round(4 * density);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(16);
            cells[i] = cell;
            addView(cell);
        }
        TextView start = cells[CENTRE_GRID_INDEX];
        start.setText("开始");
        start.setTextColor(Color.WHITE);
        start.setBackground(roundRect(START_COLOR, 8 * density));
        start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startTurn();
            }
        });
        updateHighlight();
    }

    public void setListener(d listener) {
        this.listener = listener;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
        }
        bindCells();
    }

    private TextView outerCell(int position) {
        return cells[OUTER_GRID_INDEX[position]];
    }

    void bindCells() {
        for (int p = 0; p < OUTER_CELLS; p++) {
            TextView cell = outerCell(p);
            if (adapter != null && p < adapter.getCount()) {
                adapter.bindPosition(cell, p);
            } else {
                cell.setText("");
            }
        }
    }

    /**
     * Runs the highlight for STEP_DELAYS.length steps, clockwise. It starts far enough back that
     * its last step lands on the randomly drawn cell. Ignored while a run is going.
     */
    private void startTurn() {
        if (running) {
            return;
        }
        running = true;
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), OUTER_CELLS);
        int target = random.nextInt(count > 0 ? count : OUTER_CELLS);
        highlight = Math.floorMod(target - STEP_DELAYS.length, OUTER_CELLS);
        stepsDone = 0;
        nextStepAt = SystemClock.uptimeMillis() + STEP_DELAYS[0];
        handler.postAtTime(stepTask, nextStepAt);
        updateHighlight();
    }

    private void step() {
        highlight = (highlight + 1) % OUTER_CELLS;
        stepsDone++;
        updateHighlight();
        if (stepsDone < STEP_DELAYS.length) {
            nextStepAt += STEP_DELAYS[stepsDone];
            handler.postAtTime(stepTask, nextStepAt);
            return;
        }
        running = false;
        if (listener != null) {
            listener.onTurnEnd(highlight);
        }
    }

    /** Paints the highlighted outer cell orange (and marks it selected), the others plain. */
    private void updateHighlight() {
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (int p = 0; p < OUTER_CELLS; p++) {
            TextView cell = outerCell(p);
            boolean lit = p == highlight;
            cell.setSelected(lit);
            cell.setTextColor(lit ? Color.WHITE : CELL_TEXT_COLOR);
            cell.setBackground(roundRect(lit ? LIT_COLOR : CELL_COLOR, radius));
        }
    }

    private static GradientDrawable roundRect(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Square by default: a free height follows the width. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = Math.round(300 * getResources().getDisplayMetrics().density);
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = width;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(width, height);
        }
        setMeasuredDimension(width, height);

        int cellWidth = Math.max(0, (width - 4 * gap) / 3);
        int cellHeight = Math.max(0, (height - 4 * gap) / 3);
        for (TextView cell : cells) {
            cell.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int row = i / 3;
            int col = i % 3;
            int left = gap + col * (cell.getMeasuredWidth() + gap);
            int top = gap + row * (cell.getMeasuredHeight() + gap);
            cell.layout(left, top, left + cell.getMeasuredWidth(), top + cell.getMeasuredHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (running) {
            handler.removeCallbacks(stepTask);
            running = false;
        }
    }
}
