/*
 * Runs a lot-drawing screen: tapping start plays a GIF, and three seconds later a top dialog shows
 * one random entry from the selected category while the start and edit controls hide, until three
 * more seconds pass and the screen resets. Categories, each a name, a list of entries and a
 * selected flag, live in ClassifyManager; getTurnTableData reads the selected one into textArray
 * and the title, and getFormatData mirrors the store into the category dialog and records the
 * selected row in mCurrentIndex. The category dialog opens add and edit dialogs whose rows hold
 * two to six entries, and each save, delete or selection writes to the store and then reloads the
 * list, the title and lots, or both. Most clicks from the screen and the four dialogs go through
 * onClickCallback and onItemClickCallback, with sClassifyBean and mHasSelect carrying the category
 * being edited from the list to the save.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.stark.customview.turntable.StkTextLineToCenterAdapter;
import com.stark.customview.turntable.StkTurnTableItem;

import csxm.sfrag.sftaedwq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ClassifyAdapter;
import flc.ast.adapter.ItemAdapter;
import flc.ast.bean.ClassifyBean;
import flc.ast.databinding.ActivityEasyMode4Binding;
import flc.ast.manager.ClassifyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;

public class EasyMode4Activity extends BaseAc<ActivityEasyMode4Binding> {
    private ItemAdapter mItemAdapter;
    /**
     * Entries of the selected category, filled by getTurnTableData; a draw picks one of them at
     * random.
     */
    private String[] textArray;
    /**
     * Scratch list shared by both saves and the row delete; each of them clears it before
     * collecting the non-blank row texts.
     */
    private  List<String> mTextList;
    /**
     * Selection flag given to the category a save creates: false after ivAdd, the edited
     * category's own flag after ivEdit.
     */
    private boolean mHasSelect;
    private ClassifyAdapter mClassifyAdapter;
    /**
     * Category opened for editing, which the edit save deletes before adding its replacement; null
     * while a new category is being added. Being static, it is shared by every instance of this
     * screen.
     */
    public static ClassifyBean sClassifyBean;
    /**
     * Row of the category list that holds the selected category, kept by getFormatData and the
     * select branch so the old selection can be cleared when another row is picked.
     */
    private int mCurrentIndex;
    private Dialog myAddDialog;
    private Dialog myModifyDialog;
    private Dialog myPoPDialog;
    private TextView tvLot;
    private Dialog myProblemDialog;
    private StkRecycleView dialogList4, dialogList5, dialogList6;
    private StkEditText dialogEtName2,dialogEtName3;
    private ImageView dialogAdd, dialogHome,dialogconfirm2,dialogAdd2,dialogHome2,dialogconfirm3,dialogAdd3,dialogHome3;
    /**
     * Bounds on the entries of one category, applied both to the row count in the dialogs and to
     * the filled rows on save.
     */
    private int MAX_NUM_COUNT = 6;
    private int MIN_NUM_COUNT = 2;
    private ItemAdapter mAddItemAdapter,mModifyItemAdapter;
    /**
     * Runs the two three-second draw steps on the looper of the thread that builds the activity;
     * onDestroy clears it.
     */
    private Handler mHandler = new Handler();

    @Override
    public int onCreate() {
        return R.layout.activity_easy_mode4;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        // The dialogs are built before anything else so their views and adapters exist for later
        // clicks; problemDialog also fills the category list from the store.
        PoPDialog();
        problemDialog();
        AddquestionDialog();
        ModifyDialog();
        Button startButton = findViewById(R.id.tbnStart);
        ImageView gifImageView = findViewById(R.id.ivGif);
        ImageView ivEditing = findViewById(R.id.ivEditing);
        ivEditing.setOnClickListener(this);
        mTextList = new ArrayList<>();
        mDataBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Timeline of one draw: at 0 s the GIF shows, at 3 s showPopupAndHideViews opens the popup
        // with a lot, at 6 s dismissPopupAndShowViews closes it and restores the controls.
        startButton.setOnClickListener(view->{
            gifImageView.setVisibility(View.VISIBLE);
            gifImageView.setImageResource(R.drawable.achouqiantup);
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.achouqiantup)
                    .into(gifImageView);
            // Posted through mHandler rather than the view, so onDestroy can cancel it.
            mHandler.postDelayed(() -> showPopupAndHideViews(this,gifImageView,ivEditing,startButton),3000);
        });
    }
    /**
     * Builds the add-category dialog once: a name field and a list of entry rows, each with edit
     * and delete buttons whose clicks reach onItemClickCallback.
     */
    private void AddquestionDialog() {
        myAddDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format, null);
        myAddDialog.setContentView(inflate);
        // Not cancelable, so it closes only through flBack2 or a save that passes its checks.
        myAddDialog.setCancelable(false);
        Window window = myAddDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels; // 设置宽度为屏幕宽度
        window.setAttributes(params);

        dialogHome2 = inflate.findViewById(R.id.flBack2);
        dialogAdd2 = inflate.findViewById(R.id.ivAdd2);
        dialogconfirm2 = inflate.findViewById(R.id.ivSave2);
        dialogEtName2 = inflate.findViewById(R.id.etName);
        dialogHome2.setOnClickListener(this);
        dialogAdd2.setOnClickListener(this);
        dialogconfirm2.setOnClickListener(this);
        dialogEtName2.setOnClickListener(this);
        dialogList5 = inflate.findViewById(R.id.rvList);
        dialogList5.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAddItemAdapter = new ItemAdapter();
        dialogList5.setAdapter(mAddItemAdapter);
        mAddItemAdapter.setOnItemClickListener(this);
        // Registering these ids makes a tap on a row's edit or delete button arrive in
        // onItemClickCallback with that button as the view.
        mAddItemAdapter.addChildClickViewIds(R.id.ivEdit, R.id.ivDelete);
        mAddItemAdapter.setOnItemChildClickListener(this);
    }
    /**
     * Same pattern as the add dialog, for changing an existing category; the ivEdit branch fills
     * its name and rows before showing it.
     */
    private void ModifyDialog() {
        myModifyDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_manager, null);
        myModifyDialog.setContentView(inflate);
        myModifyDialog.setCancelable(false);
        Window window = myModifyDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels; // 设置宽度为屏幕宽度
        window.setAttributes(params);

        dialogHome3 = inflate.findViewById(R.id.flBack3);
        dialogAdd3 = inflate.findViewById(R.id.ivAdd3);
        dialogconfirm3 = inflate.findViewById(R.id.ivSave3);
        dialogEtName3 = inflate.findViewById(R.id.etName3);
        dialogEtName3.setOnClickListener(this);
        dialogHome3.setOnClickListener(this);
        dialogAdd3.setOnClickListener(this);
        dialogconfirm3.setOnClickListener(this);
        dialogList6 = inflate.findViewById(R.id.rvList);
        dialogList6.setLayoutManager(new LinearLayoutManager(mContext));
        mModifyItemAdapter = new ItemAdapter();
        dialogList6.setAdapter(mModifyItemAdapter);
        mModifyItemAdapter.setOnItemClickListener(this);
        mModifyItemAdapter.addChildClickViewIds(R.id.ivEdit, R.id.ivDelete);
        mModifyItemAdapter.setOnItemChildClickListener(this);
    }
    /**
     * Builds the top-anchored popup that shows the drawn lot in tvLot; it has no close button and
     * is dismissed by the second timer step.
     */
    private void PoPDialog() {
        myPoPDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_easy_mode4_pop, null);
        myPoPDialog.setContentView(inflate);
        myPoPDialog.setCancelable(false);
        Window window = myPoPDialog.getWindow();
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        tvLot = inflate.findViewById(R.id.tvEasyMode4text);
        tvLot.setOnClickListener(this);

    }
    /**
     * Builds the centered category list opened by ivEditing, from which categories are added,
     * edited, deleted or selected.
     */
    private void problemDialog() {
        myProblemDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_problem, null);
        myProblemDialog.setContentView(inflate);
        myProblemDialog.setCancelable(false);
        Window window = myProblemDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);

        ImageView dialogHome = inflate.findViewById(R.id.flBack);
        ImageView dialogAdd = inflate.findViewById(R.id.ivAdd);
        dialogHome.setOnClickListener(this);
        dialogAdd.setOnClickListener(this);
        dialogList4 = inflate.findViewById(R.id.rvList);
        dialogList4.setLayoutManager(new LinearLayoutManager(mContext));
        mClassifyAdapter = new ClassifyAdapter();
        dialogList4.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(this);
        // tvClassifyName matches neither ivEdit nor ivDelete in onItemClickCallback, so tapping
        // the name selects the category just as tapping the row does.
        mClassifyAdapter.addChildClickViewIds(R.id.ivEdit, R.id.ivDelete, R.id.tvClassifyName);
        mClassifyAdapter.setOnItemChildClickListener(this);
        // Needs mClassifyAdapter, which is created just above.
        getFormatData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Ids from the main screen and from the three list and edit dialogs share this one switch,
        // so they must stay distinct across those layouts.
        switch (v.getId()) {
            case R.id.flBack2:
                myAddDialog.dismiss();
                break;

            case R.id.flBack:
                myProblemDialog.dismiss();
                break;

            case R.id.flBack3:
                myModifyDialog.dismiss();
                break;

            case R.id.ivAdd:
                // A new category replaces nothing and starts unselected.
                sClassifyBean = null;
                mHasSelect = false;
                myAddDialog.show();
                break;

            case R.id.ivSave2:
                // The name check comes first and returns before any row is read.
                if (TextUtils.isEmpty(dialogEtName2.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_classify_name_hint);
                    return;
                }//判空
                // An empty row list shows no_write_choose_hint instead of the range hints.
                if (!CollectionUtils.isEmpty(mAddItemAdapter.getData())) {
                    mTextList.clear();
                    // Text is read from each row's etName view at child index i, so it is what the
                    // user typed; blank rows are skipped, e.g. rows "a", "", "b" collect two
                    // entries and pass the range check.
                    for (int i = 0; i < mAddItemAdapter.getData().size(); i++) {
                        View layout = dialogList5.getChildAt(i);
                        EditText etData = layout.findViewById(R.id.etName);
                        String data = etData.getText().toString();
                        if (!TextUtils.isEmpty(data)) {
                            mTextList.add(data);//加入数据
                        }
                    }//判空
                    // Only filled rows count: three rows with one filled give a size of 1, so
                    // hint_least_2 is shown and the dialog stays open.
                    if (mTextList.size() >= MIN_NUM_COUNT && mTextList.size() <= MAX_NUM_COUNT) {
                        // ivAdd clears sClassifyBean, so this save deletes nothing and adds a
                        // new entry.
                        if (sClassifyBean != null) {
                            ClassifyManager.getInstance().del(sClassifyBean);
                        }
                        ClassifyBean classifyBean = new ClassifyBean(dialogEtName2.getText().toString(), mTextList);
                        // ivAdd sets mHasSelect to false, so the new entry starts unselected.
                        classifyBean.setSelected(mHasSelect);
                        ClassifyManager.getInstance().add(classifyBean);
                        myAddDialog.dismiss();
                        // Only the list is reloaded; a new category starts unselected, so the
                        // title and lots stay as they are.
                        getFormatData();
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
            case R.id.ivAdd2:
                // Rows are capped at MAX_NUM_COUNT, so the upper check on save is reached only
                // through the row count. New rows start as empty strings.
                if (mAddItemAdapter.getData().size() < MAX_NUM_COUNT) {
                mAddItemAdapter.addData("");
                } else {
                    ToastUtils.showShort(R.string.max_eig_hint);
                }
                break;
            case R.id.ivEditing:
                // Opens the category list built by problemDialog.
                myProblemDialog.show();
                break;
            case R.id.ivAdd3:
                // Same row cap as the add dialog.
                if (mModifyItemAdapter.getData().size() < MAX_NUM_COUNT){
                    mModifyItemAdapter.addData("");
                }else {
                    ToastUtils.showShort(R.string.max_eig_hint);
                }
                break;
            case R.id.ivSave3:
                if (TextUtils.isEmpty(dialogEtName3.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_classify_name_hint);
                    return;
                }//判空
                // Collects rows the same way as the add save, from dialogList6's row views.
                if (!CollectionUtils.isEmpty(mModifyItemAdapter.getData())){
                    mTextList.clear();
                    for (int i = 0 ;i < mModifyItemAdapter.getData().size(); i++){
                        View layout = dialogList6.getChildAt(i);
                        EditText etData = layout.findViewById(R.id.etName);
                        String data = etData.getText().toString();
                        if (!TextUtils.isEmpty(data)){
                            mTextList.add(data);
                        }
                    }
                    if (mTextList.size()  >= MIN_NUM_COUNT && mTextList.size() <= MAX_NUM_COUNT){
                        // Holds the category ivEdit opened, so the old entry is removed and the
                        // edited copy added in its place.
                        if (sClassifyBean != null){
                            ClassifyManager.getInstance().del(sClassifyBean);
                        }
                        ClassifyBean classifyBean = new ClassifyBean(dialogEtName3.getText().toString(), mTextList);
                        classifyBean.setSelected(mHasSelect);
                        ClassifyManager.getInstance().add(classifyBean);
                        myModifyDialog.dismiss();
                        // Both readers are reloaded, since the edited category may be the selected
                        // one whose title and lots the screen shows.
                        getFormatData();
                        getTurnTableData();
                    }else {
                        if (mTextList.size() < MIN_NUM_COUNT){
                            ToastUtils.showShort(R.string.hint_least_2);
                        }
                        if (mTextList.size() > MAX_NUM_COUNT){
                            ToastUtils.showShort(R.string.hint_eigh_text);
                        }
                    }
                }else {
                    ToastUtils.showShort(R.string.no_write_choose_hint);
                }
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // mClassifyAdapter is registered for both item and child clicks, so the view id tells them
        // apart: ivEdit opens the edit dialog, ivDelete asks to delete, and anything else selects.
        if (adapter == mClassifyAdapter) {
            // Cleared on every click on the category list; only the ivEdit branch below sets it
            // again, and the edit dialog's save deletes it before adding the replacement.
            // Entry-row clicks in the dialogs keep it.
            sClassifyBean = null;
            if (view.getId() == R.id.ivEdit) {
                sClassifyBean = mClassifyAdapter.getItem(position);
                // The saved copy keeps the edited category's selection.
                mHasSelect = sClassifyBean.isSelected();
                // Rows and name are filled from the stored category before the dialog is shown.
                mModifyItemAdapter.setList(sClassifyBean.getClassifyList());
                dialogEtName3.setText(sClassifyBean.getClassifyName());
                myModifyDialog.show();
            } else if (view.getId() == R.id.ivDelete) {
                // The check is on the store, so the last remaining category cannot be deleted from
                // here.
                if (ClassifyManager.getInstance().getCollectList().size() == 1) {
                    ToastUtils.showShort(R.string.least_one_data);
                } else {
                    OnConfirmListener listener = new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Only when the selected row is deleted does the selection move: to the
                            // first row, or to row 1 (row 0 after the remove below) when the first
                            // row is the one deleted. The size check above requires more than one
                            // stored entry before this dialog opens.
                            if (mClassifyAdapter.getItem(position).isSelected()) {
                                ClassifyBean classifyBean = mClassifyAdapter.getItem(position != 0 ? 0 : 1);
                                classifyBean.setSelected(true);
                            }
                            mClassifyAdapter.remove(position);
                            // The store is rewritten from the adapter's rows, so after the remove
                            // it holds the adapter's order and selection flags.
                            ClassifyManager.getInstance().delAll();
                            for (ClassifyBean data : mClassifyAdapter.getData()) {
                                ClassifyManager.getInstance().add(data);
                            }
                            getFormatData();
                            getTurnTableData();
                        }
                    };
                    DialogUtil.asConfirm(mContext, getString(R.string.prompt_hint), getString(R.string.delete_format_hint), listener).show();
                }
            } else {
                // Moves the selection, e.g. with row 2 selected, tapping row 0 clears row 2, sets
                // row 0 and stores 0 in mCurrentIndex.
                mClassifyAdapter.getItem(mCurrentIndex).setSelected(false);
                mClassifyAdapter.getItem(position).setSelected(true);
                mCurrentIndex = position;
                mClassifyAdapter.notifyDataSetChanged();
                // The store is rewritten so the changed flags are kept.
                ClassifyManager.getInstance().delAll();
                for (ClassifyBean data : mClassifyAdapter.getData()) {
                    ClassifyManager.getInstance().add(data);
                }
                // The list was already updated in place; only the title and lots still need to
                // switch to the new category.
                myProblemDialog.dismiss();
                getTurnTableData();
            }
        } else {
            // Add and edit dialogs share this path; only the delete button on a row acts, other
            // row clicks do nothing.
            if (view.getId() == R.id.ivDelete) {
                // Picks the adapter and list of the dialog that was clicked.
                ItemAdapter itemAdapter = adapter == mAddItemAdapter ? mAddItemAdapter : mModifyItemAdapter;
                StkRecycleView itemList = adapter == mAddItemAdapter ? dialogList5 : dialogList6;
                // An option list can never drop below two rows, matching MIN_NUM_COUNT, so
                // deleting is refused at two rows or fewer.
                if (itemAdapter.getData().size() > MIN_NUM_COUNT) {
                    // Kept rows are read from the row views before the remove, so typed but
                    // unsaved text stays and blank rows are dropped too; e.g. rows "a", " ", "b",
                    // "c" with position 3 deleted leave "a" and "b".
                    mTextList.clear();
                    for(int i = 0; i < itemAdapter.getData().size(); i++){
                        if (i != position){
                            View layout = itemList.getChildAt(i);
                            EditText etData = layout.findViewById(R.id.etName);
                            String data = etData.getText().toString().trim();
                            if (!TextUtils.isEmpty(data)){
                                mTextList.add(etData.getText().toString().trim());//加入数据

                            }
                        }
                    }
                    // The remove is followed by setList, which replaces all rows with the
                    // collected texts.
                    itemAdapter.remove(position);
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
        // Loads the selected category's title and lots on every resume, and the list with the
        // default category a first start stores.
        getTurnTableData();
        getFormatData();
}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A draw still running posts nothing more once the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Second timer step: shows the static drawable in place of the GIF, closes the lot popup and
     * brings back the edit and start controls. Being static, it is given the activity explicitly
     * by the posted lambda.
     */
    private static void dismissPopupAndShowViews(EasyMode4Activity activity, ImageView gifImageView, ImageView editingView, Button startButton) {
        gifImageView.setImageResource(R.drawable.achouqiantupxxx);
        gifImageView.setVisibility(View.VISIBLE);
        activity.myPoPDialog.dismiss();
        editingView.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
    }
    /**
     * First timer step, three seconds after start: hides the GIF and both controls while the popup
     * shows the lot, then schedules the reset three seconds later.
     */
    private static void showPopupAndHideViews(EasyMode4Activity activity, ImageView gifImageView, ImageView editingView, Button startButton) {
        gifImageView.setVisibility(View.GONE);
        // The lot drawn is a random entry of the selected category.
        activity.tvLot.setText(activity.textArray[new Random().nextInt(activity.textArray.length)]);
        activity.myPoPDialog.show();
        editingView.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        activity.mHandler.postDelayed(() -> dismissPopupAndShowViews(activity,gifImageView,editingView,startButton), 3000);
    }
    /**
     * Copies the stored categories into the list dialog and sets mCurrentIndex to the selected
     * row, or to 0 when none is selected; an empty store leaves both untouched.
     */
    private void getFormatData() {
        if (!CollectionUtils.isEmpty(ClassifyManager.getInstance().getCollectList())) {
            mClassifyAdapter.setList(ClassifyManager.getInstance().getCollectList());
            boolean hasSelect = false;
            // When several rows are selected the last one wins, e.g. flags false, true, true give
            // mCurrentIndex 2.
            for (int i = 0; i < ClassifyManager.getInstance().getCollectList().size(); i++) {
                if (ClassifyManager.getInstance().getCollectList().get(i).isSelected()) {
                    mCurrentIndex = i;
                    hasSelect = true;
                }
            }
            if (!hasSelect) {
                mCurrentIndex = 0;
            }
        }
    }
    /**
     * Loads the selected category's entries into textArray and its name into the title; when no
     * entry is selected, both keep their previous values.
     */
    private void getTurnTableData() {
    if (CollectionUtils.isEmpty(ClassifyManager.getInstance().getCollectList())) {
        // An empty store gets a default category built from string resources and marked selected;
        // the recursive call then takes the else branch once.
        ClassifyBean data = new ClassifyBean(getString(R.string.big_adventure_text), Arrays.asList(getResources().getStringArray(R.array.turntable_content_list)));
        data.setSelected(true);
        ClassifyManager.getInstance().add(data);
        getTurnTableData();
    } else {
        // As in getFormatData, the last selected category in store order is the one whose entries
        // and name are used.
        for (ClassifyBean classifyBean : ClassifyManager.getInstance().getCollectList()) {
            if (classifyBean.isSelected()) {
                textArray = classifyBean.getClassifyList().toArray(new String[0]);
                mDataBinding.textView.setText(classifyBean.getClassifyName());
            }
        }

        StkTextLineToCenterAdapter adapter = new StkTextLineToCenterAdapter();
        adapter.setTextHOffset(-20f);
        adapter.setDataList(loadData(textArray));
    }
    }
    /**
     * Turns each entry into a turntable item: six entries give indexes 0, 2 and 4 the light
     * background and 1, 3 and 5 white, all with the same text color and a 14sp size converted to
     * pixels.
     */
    private List<StkTurnTableItem> loadData(String[] textArray) {
        List<StkTurnTableItem> list = new ArrayList<>();
        for (int i = 0; i < textArray.length; i++) {
            StkTurnTableItem item = new StkTurnTableItem();
            item.text = textArray[i];
            item.bgColor = i % 2 == 0 ?
                    Color.parseColor("#FFF3E6") : Color.WHITE;
            item.textColor = Color.parseColor("#695CFB");
            item.textSize = SizeUtils.sp2px(14f);
            list.add(item);
        }
        return list;
    }
}
