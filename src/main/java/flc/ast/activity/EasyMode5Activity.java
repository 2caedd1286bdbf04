/*
 * Shows an eight-cell turntable whose labels come either from a generated list or from eight
 * fields the user fills in. When a spin ends, the label at the stopping position appears in a
 * centered popup, which closes when its title or text is tapped. The change button flips
 * changeData, reloads the matching generated list into cellAdapter and opens a bottom edit dialog.
 * Saving that dialog with all eight fields filled replaces the labels with the entered text. Both
 * dialogs are built once in initView and afterwards are only shown and dismissed.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.customview.turntable.Stk9CellTurnTableView;

import csxm.sfrag.sftaedwq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.CellAdapter;
import flc.ast.databinding.ActivityEasyMode5Binding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class EasyMode5Activity extends BaseAc<ActivityEasyMode5Binding> {

    /**
     * The turntable, the spin callback, the toggle and the save branch all share this adapter;
     * each of them except the spin callback passes it a fresh eight-item list through its d
     * method.
     */
    public CellAdapter cellAdapter;
    private Dialog myModifyDialog;
    private ImageView dialogHome;
    private ImageView dialogconfirm;
    private EditText tvName_text1, tvName_text2, tvName_text3, tvName_text4, tvName_text5, tvName_text6, tvName_text7, tvName_text8;


    public Dialog myPoPDialog;
    private TextView dialogTitle;
    public TextView dialogtext;
    private TextView dialogtvName;
    private TextView dialogtvNameText;

    /**
     * Picks which generated series loadDatas returns. It starts false and is flipped on each tap
     * of the change button.
     */
    private boolean changeData = false;


    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container1);
        // Both dialogs must exist before any listener below can run, because onTurnEnd and the
        // change button call myPoPDialog and myModifyDialog directly and would hit null otherwise.
        PoPDialog();
        ModifyDialog();

        cellAdapter = new CellAdapter();

        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mDataBinding.ivChangeData.setOnClickListener(this);

        // Starts with loadDatas(false), the 数据 series, and hands it to the adapter before the
        // adapter is attached to the turntable.
        cellAdapter.d(loadDatas(changeData));
        mDataBinding.turnTableView.setAdapter(cellAdapter);

        mDataBinding.turnTableView.setListener(new Stk9CellTurnTableView.d() {
            @Override
            public void onTurnEnd(int position) {
                // position is the cell where the spin stopped. Its label is read back from
                // cellAdapter, so labels saved from the edit dialog show here too.
                dialogtext.setText(cellAdapter.getItem(position));
                myPoPDialog.show();
            }
        });
        // 点击后切换turnTableView的数据源
        mDataBinding.ivChangeData.setOnClickListener(v -> {
            changeData = !changeData;
            cellAdapter.d(loadDatas(changeData));
            myModifyDialog.show();
        });
    }


    @Override
    public int onCreate() {
        return R.layout.activity_easy_mode5;
    }

    @Override
    public void initData() {

    }

    /**
     * Builds eight labels from a flag-chosen prefix plus the index 0 to 7. For example,
     * loadDatas(true) gives 测试0 through 测试7. The count of eight matches the eight edit fields.
     */
    private List<String> loadDatas(boolean changeData) {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            String item = changeData ? "测试" + i : "数据" + i;
            datas.add(item);
        }

        return datas;
    }

    private void PoPDialog() {
        myPoPDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_easy_mode2_pop, null);
        myPoPDialog.setContentView(inflate);
        // Not cancelable, so the back key and outside taps leave it open. It closes only through
        // the title or text taps handled in onClickCallback.
        myPoPDialog.setCancelable(false);
        Window dialogWindow = myPoPDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);


        dialogTitle = inflate.findViewById(R.id.tvEasyMode2pop);
        dialogtext = inflate.findViewById(R.id.tvEasyMode2text);

        dialogTitle.setOnClickListener(this);
        dialogtext.setOnClickListener(this);

    }

    private void ModifyDialog() {
        myModifyDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_grasp, null);
        myModifyDialog.setContentView(inflate);
        myModifyDialog.setCancelable(false);
        Window dialogWindow = myModifyDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the bottom-anchored edit dialog to the full screen width in pixels.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);

        dialogHome = inflate.findViewById(R.id.flBack);
        dialogconfirm = inflate.findViewById(R.id.ivSave);
        tvName_text1 = inflate.findViewById(R.id.tvName_text1);
        tvName_text2 = inflate.findViewById(R.id.tvName_text2);
        tvName_text3 = inflate.findViewById(R.id.tvName_text3);
        tvName_text4 = inflate.findViewById(R.id.tvName_text4);
        tvName_text5 = inflate.findViewById(R.id.tvName_text5);
        tvName_text6 = inflate.findViewById(R.id.tvName_text6);
        tvName_text7 = inflate.findViewById(R.id.tvName_text7);
        tvName_text8 = inflate.findViewById(R.id.tvName_text8);

        dialogHome.setOnClickListener(this);
        dialogconfirm.setOnClickListener(this);
        tvName_text1.setOnClickListener(this);
        tvName_text2.setOnClickListener(this);
        tvName_text3.setOnClickListener(this);
        tvName_text4.setOnClickListener(this);
        tvName_text5.setOnClickListener(this);
        tvName_text6.setOnClickListener(this);
        tvName_text7.setOnClickListener(this);
        tvName_text8.setOnClickListener(this);
    }

    /**
     * Handles the edit dialog's buttons and closes the result popup on a tap. Clicks on the eight
     * fields reach here too but match no branch, so they do nothing.
     */
    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.flBack) {
            myModifyDialog.dismiss();

        } else if (id == R.id.tvEasyMode2pop || id == R.id.tvEasyMode2text) {
            myPoPDialog.dismiss();
        } else if (id == R.id.ivSave) {
            String data1 = tvName_text1.getText().toString().trim();
            String data2 = tvName_text2.getText().toString().trim();
            String data3 = tvName_text3.getText().toString().trim();
            String data4 = tvName_text4.getText().toString().trim();
            String data5 = tvName_text5.getText().toString().trim();
            String data6 = tvName_text6.getText().toString().trim();
            String data7 = tvName_text7.getText().toString().trim();
            String data8 = tvName_text8.getText().toString().trim();


            // Any field that is empty after trimming blocks the save and keeps the dialog open, so
            // this branch never hands the adapter a blank label.
            if (data1.isEmpty() || data2.isEmpty() || data3.isEmpty() || data4.isEmpty() ||
                    data5.isEmpty() || data6.isEmpty() || data7.isEmpty() || data8.isEmpty()) {
                ToastUtils.showShort("请确保所有选项都已填写");
            } else {
                // Fields are added in order from one to eight, so field n becomes cell n-1.
                List<String> newCellData = new ArrayList<>();
                newCellData.add(data1);
                newCellData.add(data2);
                newCellData.add(data3);
                newCellData.add(data4);
                newCellData.add(data5);
                newCellData.add(data6);
                newCellData.add(data7);
                newCellData.add(data8);
                cellAdapter.d(newCellData);
                myModifyDialog.dismiss();
            }

        }


    }
}
