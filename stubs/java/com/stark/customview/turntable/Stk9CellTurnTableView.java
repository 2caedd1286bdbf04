// Stand-in for the SDK's nine-cell turntable: a 3x3 grid whose eight outer cells show the
// adapter's labels and whose centre cell is the start button. A start runs a highlight round the
// outer cells that stops on a random one.
package com.stark.customview.turntable;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Stk9CellTurnTableView extends GridLayout {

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
            data.addAll(newData);
            if (view != null) {
                view.bindCells();
            }
        }

        public T getItem(int position) {
            return data.get(position);
        }

        protected abstract void onBindCell(TextView cell, T item);

        void bindPosition(TextView cell, int position) {
            onBindCell(cell, getItem(position));
        }
    }

    /** Grid index (row-major) of each outer cell, clockwise from the top-left. */
    private static final int[] OUTER_GRID_INDEX = {0, 1, 2, 5, 8, 7, 6, 3};
    private static final int STEPS = 20;
    private static final long STEP_MS = 100;

    private final TextView[] cells = new TextView[9];
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Adapter<?> adapter;
    private d listener;
    private boolean running;
    private int highlight = -1;
    private int stepsDone;

    private final Runnable stepTask = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public Stk9CellTurnTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            params.width = 0;
            params.height = 0;
            cells[i] = cell;
            addView(cell, params);
        }
        cells[4].setText("开始");
        cells[4].setBackgroundColor(Color.parseColor("#695CFB"));
        cells[4].setOnClickListener(v -> startTurn());
        updateHighlight();
    }

    public void setListener(d listener) {
        this.listener = listener;
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.view = this;
        bindCells();
    }

    void bindCells() {
        for (int p = 0; p < OUTER_GRID_INDEX.length; p++) {
            adapter.bindPosition(cells[OUTER_GRID_INDEX[p]], p);
        }
    }

    /** Runs the highlight clockwise for STEPS steps from a random cell. Ignored while running. */
    private void startTurn() {
        if (running) {
            return;
        }
        running = true;
        highlight = new Random().nextInt(OUTER_GRID_INDEX.length);
        stepsDone = 0;
        handler.postDelayed(stepTask, STEP_MS);
        updateHighlight();
    }

    private void step() {
        highlight = (highlight + 1) % OUTER_GRID_INDEX.length;
        stepsDone++;
        updateHighlight();
        if (stepsDone < STEPS) {
            handler.postDelayed(stepTask, STEP_MS);
            return;
        }
        running = false;
        listener.onTurnEnd(highlight);
    }

    /** Paints the highlighted outer cell orange, the others cream. */
    private void updateHighlight() {
        for (int p = 0; p < OUTER_GRID_INDEX.length; p++) {
            cells[OUTER_GRID_INDEX[p]].setBackgroundColor(
                    Color.parseColor(p == highlight ? "#FF9800" : "#FFF3E6"));
        }
    }
}
