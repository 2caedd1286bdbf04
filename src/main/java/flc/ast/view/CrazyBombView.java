/*
 * Builds the bomb grid inside a FrameLayout. The constructor reads size, bomb count and drawables
 * from XML attributes, adds a RecyclerView laid out as a spanCount-column grid, and fills it from
 * createBoard. setBombCount rebuilds the board, and setHasStarted controls whether cells show
 * their contents and accept taps. When a listener is set, each tap drives the EasyMode6Activity
 * reached through it: a bomb stops its timer, locks the board, shows the wrong dialog and resets
 * the game. A safe tap adds to its clicked count and shows the right dialog when that count
 * reaches totalBoxCount.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import csxm.sfrag.sftaedwq.R;

import flc.ast.activity.EasyMode6Activity.EasyMode6BombListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.basic.bean.SelBean;

/**
 * A grid of covered cells, with bombCount distinct random cells holding a bomb. Cells show their
 * contents and take taps only after setHasStarted(true).
 */
public class CrazyBombView extends FrameLayout {

    /**
     * The constructor points both fields at the same BombAdapter. setHasStarted writes through
     * adapter, and setBombCount writes through dataAdapter.
     */
    public BombAdapter adapter;
    public BombAdapter dataAdapter;

    public int bombCount = 1;
    public int spanCount = 4;
    /**
     * Bomb cells tapped on the current board. setBombCount resets it, and once it equals bombCount
     * further taps are ignored.
     */
    public int foundBombs = 0;
    public int totalCount;
    public Drawable coverDrawable;
    /**
     * Has no default, so safe cells show no image unless cbv_safe is set.
     */
    public Drawable safeDrawable;
    public Drawable bombDrawable;

    public RecyclerView recyclerView;

    /**
     * Carries no methods. The adapter casts it to EasyMode6BombListener to reach the activity, so
     * any other implementation fails the cast on the first tap.
     */
    public interface BombListener {

    }

    public BombListener listener;

    public void setListener(BombListener listener) {
        this.listener = listener;
    }

    public CrazyBombView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CrazyBombView);
        spanCount = t.getInteger(R.styleable.CrazyBombView_cbv_spanCount, 4);
        // Read after spanCount so the default follows the XML column count. For example,
        // cbv_spanCount=3 gives 15 cells, and the default of 4 gives 20.
        totalCount = t.getInteger(R.styleable.CrazyBombView_cbv_totalCount, spanCount * 5);
        // 初始化
        bombCount = t.getInteger(R.styleable.CrazyBombView_cbv_bombCount, 1);
        coverDrawable = t.getDrawable(R.styleable.CrazyBombView_cbv_cover);
        if (coverDrawable == null) {
            coverDrawable = getResources().getDrawable(R.drawable.ic_game_cbv_cover);
        }
        safeDrawable = t.getDrawable(R.styleable.CrazyBombView_cbv_safe);
        bombDrawable = t.getDrawable(R.styleable.CrazyBombView_cbv_bomb);
        if (bombDrawable == null) {
            bombDrawable = getResources().getDrawable(R.drawable.ic_game_cbv_bomb);
        }
        t.recycle();

        // 创建 view 的设置
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(recyclerView);

        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layoutManager);

        // The constructor builds the first board directly; every later board comes from
        // setBombCount.
        List<DataBean> dataList = createBoard(totalCount, bombCount);
        adapter = new BombAdapter(dataList);
        recyclerView.setAdapter(adapter);

        dataAdapter = adapter;
    }

    /**
     * Picks bomb cells from a copy of the list and removes each chosen cell from the copy, so no
     * cell is picked twice while the returned list keeps its order. For example, total 20 and
     * bombCount 3 draw from 20, then 19, then 18 candidates. With bombCount above total,
     * nextInt(0) throws IllegalArgumentException; setBombCount clamps the count before calling.
     */
    public final List<DataBean> createBoard(int total, int bombCount) {
        List<DataBean> dataList = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            dataList.add(new DataBean());
        }

        List<DataBean> temp = new ArrayList<>();
        temp.addAll(dataList);
        Random random = new Random();
        for (int i = 0; i < bombCount; i++) {
            int index = random.nextInt(temp.size());
            temp.get(index).hasBomb = true;
            temp.remove(index);
        }
        return dataList;
    }

    public int getBombCount() {
        return bombCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Rebuilds only when the count changes. It clamps to totalCount, so 30 on a 20-cell board
     * becomes 20, then resets foundBombs, swaps in a new list and redraws every cell. A totalCount
     * of zero or less throws, and hasStarted keeps its value.
     */
    public void setBombCount(int newBombCount) {
        if (bombCount == newBombCount) {
            return;
        }
        if (totalCount <= 0) {
            throw new RuntimeException("setTotalBombSpanCount: the param totalCount >= 1.");
        }
        if (newBombCount > totalCount) {
            newBombCount = totalCount;
        }
        this.bombCount = newBombCount;
        foundBombs = 0;
        List<DataBean> dataList = createBoard(totalCount, bombCount);
        dataAdapter.dataList = dataList;
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Only changes the flag. Cells already bound keep their look and listeners until they are
     * rebound.
     */
    public void setHasStarted(boolean hasStarted) {
        adapter.hasStarted = hasStarted;
    }

    /**
     * Uses the selected flag from SelBean to mean the cell has been uncovered; onBindViewHolder
     * hides the cover for selected cells.
     */
    public class DataBean extends SelBean {
        public boolean hasBomb = false;
    }

    public class BombAdapter extends RecyclerView.Adapter {

        public List<DataBean> dataList;

        public Integer[] coverIcons = {
            R.drawable.alei,
            R.drawable.alei,
            R.drawable.alei,
            R.drawable.alei,
            R.drawable.alei
        };

        public boolean hasStarted;

        public BombAdapter(List<DataBean> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getItemCount() {
            // A null list counts as an empty board.
            return dataList != null ? dataList.size() : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_cbv_data, null);
            return new CoverViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CoverViewHolder coverViewHolder = (CoverViewHolder) holder;
            if (hasStarted) {
                DataBean data = dataList.get(position);

                // Hiding the cover on selected cells lets the bomb or safe image underneath show
                // through.
                coverViewHolder.coverView.setVisibility(data.isSelected() ? View.INVISIBLE : View.VISIBLE);
                if (data.hasBomb) {
                    coverViewHolder.bombView.
                        setImageDrawable(getCrazyBombView().bombDrawable);
                } else {
                    coverViewHolder.bombView.setImageDrawable(getCrazyBombView().safeDrawable);
                }

                int index = new Random().nextInt(4);
                coverViewHolder.coverView.setImageResource(coverIcons[index]);

                coverViewHolder.coverView.setOnClickListener(view -> {
                    CrazyBombView mView = getCrazyBombView();
                    // Once every bomb has been found, the board ignores taps.
                    if (mView.foundBombs == mView.bombCount) {
                        return;
                    }

                    DataBean clickedData = dataList.get(position);
                    clickedData.setSelected(true);
                    // Rebinding the cell through onBindViewHolder is what hides its cover.
                    notifyItemChanged(position);

                    BombListener listener = getCrazyBombView().listener;
                    if (null != listener) {
                        if (clickedData.hasBomb) {
                            ((EasyMode6BombListener) listener).activity.mCountDownTimer.stop();
                            ((EasyMode6BombListener) listener).activity.mDataBinding.cbvView.setHasStarted(false);
                            ((EasyMode6BombListener) listener).activity.myWrongDialog.show();
                            ((EasyMode6BombListener) listener).activity.resetGame();
                        } else {
                            ((EasyMode6BombListener) listener).activity.clickedCount++;
                            // The game is won when the safe-tap count equals the activity's
                            // totalBoxCount.
                            if (((EasyMode6BombListener) listener).activity.clickedCount == ((EasyMode6BombListener) listener).activity.totalBoxCount) {
                                ((EasyMode6BombListener) listener).activity.mCountDownTimer.stop();
                                ((EasyMode6BombListener) listener).activity.myRightDialog.show();
                            }
                        }


                        // Sits inside the listener null check, so bombs are counted only when a
                        // listener is set. With one bomb, the first bomb tap makes foundBombs 1
                        // and stops the timer.
                        mView.foundBombs = mView.foundBombs + (clickedData.hasBomb ? 1 : 0);
                        if (mView.foundBombs == mView.bombCount) {
                            ((EasyMode6BombListener) mView.listener).activity.mCountDownTimer.stop();
                        }

                    }
                });

            } else {
                // Before start, cells keep the layout's cover and get an empty click listener,
                // which replaces any listener left from an earlier started binding.
                coverViewHolder.coverView.setOnClickListener(view -> {
                });
            }
        }

        /**
         * Returns the enclosing view, whose drawables, counts and listener the adapter reads.
         */
        private CrazyBombView getCrazyBombView() {
            return CrazyBombView.this;
        }

        public class CoverViewHolder extends RecyclerView.ViewHolder {
            public ImageView coverView, bombView;

            /**
             * Looks up both images once per holder, so binding does not search the view tree
             * again.
             */
            public CoverViewHolder(@NonNull View itemView) {
                super(itemView);
                coverView = itemView.findViewById(R.id.ivCover);
                bombView = itemView.findViewById(R.id.ivBomb);
            }
        }
    }
}
