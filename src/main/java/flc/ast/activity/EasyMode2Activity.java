/*
 * Shows a spinning turntable whose segments come from the selected category stored in
 * ClassifyManager, with dialogs to choose, add, edit and delete categories. getTurnTableData seeds
 * a default selected category when the store is empty and builds the wheel from the selected one;
 * it runs at setup, on resume and after edits, deletes and selections. A spin rotates ten turns
 * plus a random angle, and the turn-end callback shows the landed text in a popup. The three
 * dialogs route their clicks through onClickCallback and onItemClickCallback, where sClassifyBean
 * and mHasSelect decide which category a save replaces and whether the new one is selected. A save
 * keeps between 2 and 6 non-empty entries.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.stark.customview.turntable.StkTextLineToCenterAdapter;
import com.stark.customview.turntable.StkTurnTableItem;
import com.stark.customview.turntable.TurnTableAnimListener;
import com.stark.customview.turntable.TurnTableView;

import csxm.sfrag.sftaedwq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ClassifyAdapter;
import flc.ast.adapter.ItemAdapter;
import flc.ast.bean.ClassifyBean;
import flc.ast.databinding.ActivityEasyMode2Binding;
import flc.ast.manager.ClassifyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;

public class EasyMode2Activity extends BaseAc<ActivityEasyMode2Binding> {
    /**
     * Category opened with ivEdit. Every click on the category list, and ivAdd, resets it to null
     * first, and a save deletes it from the manager before adding the new entry.
     */
    public static ClassifyBean sClassifyBean;

    /**
     * Plays the turntable sound on each click handled by onClickCallback while the effect setting
     * is on; created in initData and released in onDestroy.
     */
    private MediaPlayer mPlayerClick;

    /**
     * Preference key read with a default of true, so the sound plays until false is stored under
     * it.
     */
    public static final String isOpenEffect = "isOpenEffect";
    /**
     * Segment texts of the selected category, refilled by getTurnTableData.
     */
    private String[] textArray;
    /**
     * Entry bounds: saves accept 2 to 6 non-empty texts, the add buttons stop at 6 rows, and row
     * deletion stops at 2 rows.
     */
    private int MAX_NUM_COUNT = 6;
    private int MIN_NUM_COUNT = 2;
    /**
     * Scratch list shared by both save paths and row deletion; it is cleared before each fill and
     * handed to ClassifyBean or setList.
     */
    private List<String> mTextList;
    private Dialog myProblemDialog;
    private ClassifyAdapter mClassifyAdapter;
    public Dialog myPoPDialog;
    /**
     * Position of the selected category in the category list, set by getFormatData and by
     * selection clicks.
     */
    private int mCurrentIndex;
    private Dialog myAddDialog;
    private Dialog myModifyDialog;
    private ImageView dialogHome2, dialogAdd2, dialogconfirm2;
    private ImageView dialogHome3, dialogAdd3, dialogconfirm3;
    private StkRecycleView dialogList;
    private StkRecycleView dialogList2;
    private StkRecycleView dialogList3;
    private StkEditText dialogEtName2;
    private StkEditText dialogEtName3;
    private ItemAdapter mItemAdapter;
    private ItemAdapter mAddItemAdapter;
    private ItemAdapter mModifyItemAdapter;
    private TextView tvClassifyName;
    private EditText etName;
    /**
     * Selection flag given to the category built by the next save.
     */
    private boolean mHasSelect;
    public TextView dialogtext;

    public TextView dialogTitle;

    /**
     * Builds the full-width, bottom-aligned, non-cancelable dialog for a new category; its entry
     * adapter is created with no rows, and its buttons and row clicks come back to this activity.
     */
    private void AddquestionDialog(){
        myAddDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format, null);
        myAddDialog.setContentView(inflate);
        myAddDialog.setCancelable(false);
        Window window = myAddDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Widens the window to the full screen width in pixels.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);

        dialogHome2 = inflate.findViewById(R.id.flBack2);
        dialogAdd2 = inflate.findViewById(R.id.ivAdd2);
        dialogconfirm2 = inflate.findViewById(R.id.ivSave2);
        dialogEtName2 = inflate.findViewById(R.id.etName);
        dialogHome2.setOnClickListener(this);
        dialogAdd2.setOnClickListener(this);
        dialogconfirm2.setOnClickListener(this);
        dialogList2 = inflate.findViewById(R.id.rvList);
        dialogList2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAddItemAdapter = new ItemAdapter();
        dialogList2.setAdapter(mAddItemAdapter);
        mAddItemAdapter.setOnItemClickListener(this);
        mAddItemAdapter.addChildClickViewIds(R.id.ivEdit, R.id.ivDelete);
        mAddItemAdapter.setOnItemChildClickListener(this);
    }
    /**
     * Builds the same kind of bottom dialog for editing; the ivEdit click fills its name field and
     * rows before showing it.
     */
    private void ModifyDialog(){
        myModifyDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_manager, null);
        myModifyDialog.setContentView(inflate);
        myModifyDialog.setCancelable(false);
        Window window = myModifyDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        dialogHome3 = inflate.findViewById(R.id.flBack3);
        dialogAdd3 = inflate.findViewById(R.id.ivAdd3);
        dialogconfirm3 = inflate.findViewById(R.id.ivSave3);
        dialogEtName3 = inflate.findViewById(R.id.etName3);
        dialogEtName3.setOnClickListener(this);
        dialogHome3.setOnClickListener(this);
        dialogAdd3.setOnClickListener(this);
        dialogconfirm3.setOnClickListener(this);

        dialogList3 = inflate.findViewById(R.id.rvList);
        dialogList3.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mModifyItemAdapter = new ItemAdapter();
        dialogList3.setAdapter(mModifyItemAdapter);
        mModifyItemAdapter.setOnItemClickListener(this);
        mModifyItemAdapter.addChildClickViewIds(R.id.ivEdit, R.id.ivDelete);
        mModifyItemAdapter.setOnItemChildClickListener(this);
    }
    /**
     * Builds the centered, non-cancelable result popup; tapping its title or text dismisses it
     * through onClickCallback.
     */
    private void PoPDialog() {
        myPoPDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_easy_mode2_pop, null);
        myPoPDialog.setContentView(inflate);
        myPoPDialog.setCancelable(false);
        Window window = myPoPDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        dialogTitle = inflate.findViewById(R.id.tvEasyMode2pop);
        dialogtext = inflate.findViewById(R.id.tvEasyMode2text);
        dialogTitle.setOnClickListener(this);
        dialogtext.setOnClickListener(this);
    }
    /**
     * Builds the centered category dialog and fills its list from the store.
     */
    private void problemDialog() {
        myProblemDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_problem, null);
        myProblemDialog.setContentView(inflate);
        myProblemDialog.setCancelable(false);
        Window window = myProblemDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        ImageView imagehome = inflate.findViewById(R.id.flBack);
        ImageView ivAdd = inflate.findViewById(R.id.ivAdd);
        imagehome.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        dialogList = inflate.findViewById(R.id.rvList);
        dialogList.setLayoutManager(new LinearLayoutManager(mContext));
        mClassifyAdapter = new ClassifyAdapter();
        dialogList.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(this);
        // In onItemClickCallback any view other than ivEdit or ivDelete, such as tvClassifyName,
        // takes the selection branch.
        mClassifyAdapter.addChildClickViewIds(R.id.ivEdit, R.id.ivDelete, R.id.tvClassifyName);
        mClassifyAdapter.setOnItemChildClickListener(this);
        getFormatData();
    }
    /**
     * Shows the stored categories and sets mCurrentIndex to the last selected one, or 0 if none
     * is; e.g. flags [false, true, true] give 2. An empty store leaves both the list and index
     * unchanged.
     */
    private void getFormatData() {
        if (!CollectionUtils.isEmpty(ClassifyManager.getInstance().getCollectList())) {
            mClassifyAdapter.setList(ClassifyManager.getInstance().getCollectList());
                boolean flag = false;
            for (int i = 0; i < ClassifyManager.getInstance().getCollectList().size(); i++) {
                if (ClassifyManager.getInstance().getCollectList().get(i).isSelected()) {
                    mCurrentIndex = i;
                    flag = true;
                }
            }
            if (!flag) {
                mCurrentIndex = 0;
            }
        }
    }
    /**
     * Makes one wheel segment per title, with even positions on the tinted background and odd ones
     * on white, e.g. titles [a, b, c] give tinted, white, tinted; text colour and 14sp size are
     * the same for all.
     */
    private List<StkTurnTableItem> loadData(String[] dataTitles) {
        List<StkTurnTableItem> dataList = new ArrayList<>();
        for (int i = 0; i < dataTitles.length; i++) {
            StkTurnTableItem item = new StkTurnTableItem();
            item.text = dataTitles[i];
            item.bgColor = i % 2 == 0 ? Color.parseColor("#FFF3E6") : Color.WHITE;
            item.textColor = Color.parseColor("#695CFB");
            item.textSize = SizeUtils.sp2px(14);
            dataList.add(item);
        }
        return dataList;
    }
    private void initMusic() {
        // MediaPlayer.create returns a prepared player, so isOpenClick can call start without
        // preparing it.
        mPlayerClick = MediaPlayer.create(mContext, R.raw.zhuanpan);
        mPlayerClick.setLooping(false);
    }
    private void isOpenClick() {
        if (SPUtil.getBoolean(mContext, isOpenEffect, true)) {
            // A click during playback lets the current sound finish instead of restarting it.
            if (mPlayerClick.isPlaying()) {
                return;
            }
            mPlayerClick.start();
        }
    }
    /**
     * When the store is empty, adds a default category built from string resources, marks it
     * selected and recurses once, now taking the else branch.
     */
    private void getTurnTableData() {
        if (CollectionUtils.isEmpty(ClassifyManager.getInstance().getCollectList())) {
            ClassifyBean classifyBean = new ClassifyBean(getString(R.string.big_adventure_text),
                    Arrays.asList(getResources().getStringArray(R.array.turntable_content_list)));
            classifyBean.setSelected(true);
            ClassifyManager.getInstance().add(classifyBean);
            getTurnTableData();
        } else {
            // If several categories are selected the last one wins; if none is, textArray and the
            // title keep their earlier values.
            for (ClassifyBean bean : ClassifyManager.getInstance().getCollectList()) {
                if (bean.isSelected()) {
                    textArray = bean.getClassifyList().toArray(new String[0]);
                    mDataBinding.tvText.setText(bean.getClassifyName());
                }
            }
            StkTextLineToCenterAdapter adapter = new StkTextLineToCenterAdapter();
            adapter.setTextHOffset(-20);
            adapter.setDataList(loadData(textArray));
            mDataBinding.turnTableContainer.setAdapter(adapter);
        }
    }
    /**
     * Ignores taps while turnTableView.isRotating is true; this method sets it before the
     * animation starts.
     */
    private void spin(View view) {
        TurnTableView turnTableView = mDataBinding.turnTableContainer.turnTableView;
        if (!turnTableView.isRotating) {
            turnTableView.isRotating = true;
            // The wheel turns from its stored angle to ten full turns plus a random 0 to 360
            // degrees about its centre for five seconds; e.g. from 40 with a random 90 it rotates
            // 40 to 3690, and 90, which equals 3690 mod 360, becomes the next start.
            float randomAngle = 360 * (new Random().nextFloat());
            RotateAnimation rotateAnimation = new RotateAnimation(turnTableView.currentAngle
                    , 360 * 10 + randomAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            turnTableView.currentAngle = randomAngle;
            // Fill-after keeps the wheel at the end angle, matching the currentAngle stored above.
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(5000L);
            rotateAnimation.setAnimationListener(new TurnTableAnimListener(turnTableView, randomAngle));
            turnTableView.startAnimation(rotateAnimation);
        }
    }

    /**
     * Needs initView to have run first, since it uses dialogEtName3 and mItemAdapter built there;
     * with sClassifyBean set it copies that category's name, rows and selection, otherwise it
     * gives mItemAdapter one empty row.
     */
    @Override
    public void initData() {
        if (sClassifyBean != null) {
            dialogEtName3.setText(sClassifyBean.getClassifyName());
            mItemAdapter.setList(sClassifyBean.getClassifyList());
            mHasSelect = sClassifyBean.isSelected();
        } else {
            mItemAdapter.addData("");
            mHasSelect = false;
        }
        initMusic();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        getTurnTableData();
        problemDialog();
        AddquestionDialog();
        ModifyDialog();
        PoPDialog();
        mTextList = new ArrayList<>();
        // Sets the category list's layout and adapter again and re-registers its listeners with
        // the ivDelete child id.
        dialogList.setLayoutManager(new LinearLayoutManager(mContext));
        mItemAdapter = new ItemAdapter();
        dialogList.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(this);
        mClassifyAdapter.addChildClickViewIds(R.id.ivDelete);
        mClassifyAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivEditing.setOnClickListener(this);
        // When a spin ends, the landed item's text goes into the popup, which then shows.
        mDataBinding.turnTableContainer.setListener(new TurnTableView.Listener() {
            @Override
            public void onTurnEnd(int index, StkTurnTableItem item) {
                dialogtext.setText(item.text);
                myPoPDialog.show();
            }
        });
        // Start taps go straight to spin and skip onClickCallback, so they play no click sound.
        mDataBinding.ivStart.setOnClickListener(this::spin);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Each click handled here plays the sound first if it is enabled, then dispatches by view
        // id.
        isOpenClick();
        switch (v.getId()) {
            case R.id.flBack2:
                myAddDialog.dismiss();
                break;
            case R.id.flBack3:
                myModifyDialog.dismiss();
                break;
            case R.id.flBack:
                myProblemDialog.dismiss();
                break;
            case R.id.ivAdd:
                // A new category replaces nothing and starts unselected.
                sClassifyBean = null;
                mHasSelect = false;
                myAddDialog.show();
                break;
            case R.id.ivEditing:
                myProblemDialog.show();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvEasyMode2pop:
            case R.id.tvEasyMode2text:
                myPoPDialog.dismiss();
                break;
            // Add-dialog save: needs a name, collects the non-empty texts of the rows in order and
            // accepts 2 to 6; e.g. rows a, empty, b give [a, b], which saves.
            case R.id.ivSave2:
                if (TextUtils.isEmpty(dialogEtName2.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_classify_name_hint);
                    return;
                }
                if (!CollectionUtils.isEmpty(mAddItemAdapter.getData())) {
                    mTextList.clear();
                    for (int i = 0; i < mAddItemAdapter.getData().size(); i++) {
                        // Each text is read from the EditText in the list's i-th child view, not
                        // from the adapter data.
                        etName = dialogList2.getChildAt(i).findViewById(R.id.etName);
                        String name = etName.getText().toString();
                        if (!TextUtils.isEmpty(name)) {
                            mTextList.add(name);
                        }
                    }
                    if (mTextList.size() >= MIN_NUM_COUNT && mTextList.size() <= MAX_NUM_COUNT) {
                        // Replaces the category under edit only when sClassifyBean is set; after
                        // ivAdd it is null, so the save only adds.
                        if (sClassifyBean != null) {
                            ClassifyManager.getInstance().del(sClassifyBean);
                        }
                        ClassifyBean classifyBean = new ClassifyBean(dialogEtName2.getText().toString(), mTextList);
                        classifyBean.setSelected(mHasSelect);
                        ClassifyManager.getInstance().add(classifyBean);
                        myAddDialog.dismiss();
                        // The wheel is not rebuilt here: a category added after ivAdd is
                        // unselected, so the selected category is unchanged.
                        getFormatData();
                    } else {
                        // The two range checks exclude each other, so only one hint shows.
                        if (mTextList.size() < MIN_NUM_COUNT) {
                            ToastUtils.showShort(R.string.hint_least_2);
                        }
                        if (mTextList.size() > MAX_NUM_COUNT) {
                            ToastUtils.showShort(R.string.hint_eigh_text);
                        }
                    }
                } else {
                    // Reached when the dialog has no rows at all.
                    ToastUtils.showShort(R.string.no_write_choose_hint);
                }
                break;
            case R.id.ivAdd2:
                // Adds an empty row only while fewer than 6 exist, so a dialog holds at most 6
                // rows.
                if (mAddItemAdapter.getData().size() < MAX_NUM_COUNT) {
                    mAddItemAdapter.addData("");
                } else {
                    ToastUtils.showShort(R.string.max_eig_hint);
                }
                break;
            case R.id.ivAdd3:
                if (mModifyItemAdapter.getData().size() < MAX_NUM_COUNT) {
                    mModifyItemAdapter.addData("");
                } else {
                    ToastUtils.showShort(R.string.max_eig_hint);
                }
                break;
            // Edit-dialog save, validated like ivSave2; on success the edited category is deleted,
            // the new one keeps its selection flag, and both the list and the wheel are refreshed.
            case R.id.ivSave3:
                if (TextUtils.isEmpty(dialogEtName3.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_classify_name_hint);
                    return;
                }
                if (!CollectionUtils.isEmpty(mModifyItemAdapter.getData())) {
                    mTextList.clear();
                    for (int i = 0; i < mModifyItemAdapter.getData().size(); i++) {
                        etName = dialogList3.getChildAt(i).findViewById(R.id.etName);
                        String name = etName.getText().toString();
                        if (!TextUtils.isEmpty(name)) {
                            mTextList.add(name);
                        }
                    }
                    if (mTextList.size() >= MIN_NUM_COUNT && mTextList.size() <= MAX_NUM_COUNT) {
                        if (sClassifyBean != null) {
                            ClassifyManager.getInstance().del(sClassifyBean);
                        }
                        ClassifyBean classifyBean = new ClassifyBean(dialogEtName3.getText().toString(), mTextList);
                        classifyBean.setSelected(mHasSelect);
                        ClassifyManager.getInstance().add(classifyBean);
                        myModifyDialog.dismiss();
                        getFormatData();
                        getTurnTableData();
                    } else {
                        if (mTextList.size() < MIN_NUM_COUNT) {
                            ToastUtils.showShort(R.string.hint_least_2);
                        }
                        if (mTextList.size() > MAX_NUM_COUNT) {
                            ToastUtils.showShort(R.string.hint_eigh_text);
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.no_write_choose_hint);
                }
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_easy_mode2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the click player when one was created.
        if (mPlayerClick != null) {
            mPlayerClick.stop();
            mPlayerClick.release();
        }
    }
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == mClassifyAdapter) {
            // Clears the edit target on every click on the category list, so a later save replaces
            // a category only if ivEdit set it again. Entry-row clicks in the dialogs keep it.
            sClassifyBean = null;
            if (view.getId() == R.id.ivEdit) {
                sClassifyBean = mClassifyAdapter.getItem(position);
                // The saved copy keeps the edited category's selection.
                mHasSelect = sClassifyBean.isSelected();
                // The edit dialog's rows start with the category's own entries.
                mModifyItemAdapter.setList(sClassifyBean.getClassifyList());
                dialogEtName3.setText(sClassifyBean.getClassifyName());
                myModifyDialog.show();
            } else if (view.getId() == R.id.ivDelete) {
                // The only remaining category cannot be deleted, so the store is never emptied
                // here.
                if (ClassifyManager.getInstance().getCollectList().size() == 1) {
                    ToastUtils.showShort(R.string.least_one_data);
                } else {
                    DialogUtil.asConfirm(mContext, getString(R.string.prompt_hint), getString(R.string.delete_format_hint)
                            , new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // 删除的是选中项时，把选中移到另一项
                                    if (mClassifyAdapter.getItem(position).isSelected()) {
                                        // The size check above ensures at least two categories, so
                                        // moving the selection to item 0, or to item 1 when item 0
                                        // is removed, always lands on a remaining one.
                                        if (position != 0) {
                                            mClassifyAdapter.getItem(0).setSelected(true);
                                        } else {
                                            mClassifyAdapter.getItem(1).setSelected(true);
                                        }
                                    }
                                    mClassifyAdapter.remove(position);

                                    // Rewrites the whole store from the adapter data so stored
                                    // order and selection flags match the list.
                                    ClassifyManager.getInstance().delAll();
                                    for (ClassifyBean bean : mClassifyAdapter.getData()) {
                                        ClassifyManager.getInstance().add(bean);
                                    }

                                    getFormatData();
                                    getTurnTableData();
                                }
                            }).show();
                }
            } else {
                // Selection: e.g. with mCurrentIndex 0 and a tap on 2, item 0 is unmarked, item 2
                // marked and mCurrentIndex becomes 2; the store is then rewritten, the dialog
                // closed and the wheel rebuilt.
                mClassifyAdapter.getItem(mCurrentIndex).setSelected(false);
                mClassifyAdapter.getItem(position).setSelected(true);

                mCurrentIndex = position;
                mClassifyAdapter.notifyDataSetChanged();

                ClassifyManager.getInstance().delAll();
                for (ClassifyBean bean : mClassifyAdapter.getData()) {
                    ClassifyManager.getInstance().add(bean);
                }

                myProblemDialog.dismiss();
                getTurnTableData();
            }
        } else {
            // Deleting a row needs more than 2 rows; the other rows are reread from the visible
            // views, trimmed, and empty ones dropped; e.g. rows " a ", b, c with 1 deleted become
            // [a, c].
            if (view.getId() == R.id.ivDelete) {
                // 按点击的列表选择对应的适配器和列表
                ItemAdapter itemAdapter = adapter == mAddItemAdapter ? mAddItemAdapter : mModifyItemAdapter;
                StkRecycleView itemList = adapter == mAddItemAdapter ? dialogList2 : dialogList3;
                if (itemAdapter.getData().size() > MIN_NUM_COUNT) {
                    mTextList.clear();
                    for (int i = 0; i < itemAdapter.getData().size(); i++) {
                        if (i != position) {
                            etName = itemList.getChildAt(i).findViewById(R.id.etName);
                            if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                                mTextList.add(etName.getText().toString().trim());
                            }
                        }
                    }
                    itemAdapter.remove(position);
                    // setList replaces the data left by remove, so the final rows are exactly
                    // mTextList.
                    itemAdapter.setList(mTextList);
                } else {
                    ToastUtils.showShort(R.string.least_two_choose_hint);
                }
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the wheel each time the screen returns, picking up any change to the stored
        // categories.
        getTurnTableData();
    }
}
