/*
 * Runs a timed bomb-board round. A 30-second countdown starts together with the board, and when
 * the countdown ends the board is marked not started and the failure dialog is shown. A settings
 * dialog lets the player pick a preset of 1, 5 or 10 bombs or step the count between 1 and 10.
 * Confirming rebuilds the board, recomputes the non-bomb count and restarts the timer. The failure
 * dialog's retry rebuilds the board with the current count. Clicks handled in onClickCallback
 * first play a click sound when the effect preference allows it.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import csxm.sfrag.sftaedwq.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityEasymode6Binding;
import flc.ast.view.CrazyBombView;

import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.CountDownTimer;
import stark.common.basic.utils.SPUtil;

public class EasyMode6Activity extends BaseAc<ActivityEasymode6Binding> {

    /**
     * Created with 30 in initView, then restarted by confirmSettings and resetGame and stopped in
     * onDestroy.
     */
    public CountDownTimer mCountDownTimer;
    /**
     * Preference key read by isOpenClick; a missing value counts as on.
     */
    public static final String isOpenEffect = "isOpenEffect";

    private MediaPlayer mPlayerClick;
    private Dialog myBombDialog;
    private ImageView dialogHome;
    private ImageView dialogReduce;
    private ImageView dialogAdd;
    private TextView dialogTvNumber;
    private Button dialogBtnConfirm;
    private TextView dialogEasy;
    private TextView dialogIn;
    private TextView dialogDifficult;
    private int Bomb = 1;
    private CrazyBombView cbvView;


    public Dialog myWrongDialog;
    private ImageView dialogivClose;
    private TextView dialogWrongAnswer;
    private TextView tv_ZhaDan;

    public Dialog myRightDialog;

    private TextView dialogRightAnswer;


    /**
     * Number of non-bomb cells, set by calculateTotalBoxCount for each new board.
     */
    public int totalBoxCount;
    /**
     * Reset to zero by calculateTotalBoxCount whenever a new board is counted.
     */
    public int clickedCount = 0;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container1);
        // The dialogs are built before the timer starts, because onEnd shows myWrongDialog.
        wrongDialog();
        rightDialog();
        BombDialog();

        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // cbvView and mDataBinding.cbvView come from the same id. calculateTotalBoxCount reads the
        // first, and the rest of the class uses the binding.
        cbvView = findViewById(R.id.cbvView);
        calculateTotalBoxCount();
        mDataBinding.tvZhaDan.setOnClickListener(this);
        mDataBinding.tvTime.setOnClickListener(this);
        mDataBinding.cbvView.setOnClickListener(this);

        mDataBinding.btnSet.setOnClickListener(this);
        mCountDownTimer = new CountDownTimer(30);
        // Shown right away, matching the 30 given to the timer.
        mDataBinding.tvTime.setText("00:30");
        mCountDownTimer.setListener(new CountDownTimer.IListener() {
            @Override
            public void onUpdateTime(int time) {
                // Splits the seconds into minutes and seconds, two digits each: 75 shows as 01:15
                // and 5 as 00:05.
                mDataBinding.tvTime.setText(String.format("%02d:%02d", time / 60, time % 60));
            }

            @Override
            public void onEnd() {
                ToastUtils.showShort(R.string.game_end_hint);
                // Marks the board as not started, then shows the failure dialog, whose retry
                // button leads to resetGame.
                mDataBinding.cbvView.setHasStarted(false);
                myWrongDialog.show();
            }
        });
        // The listener and the started flag are set before the timer starts, so the clock runs
        // only once the board is live.
        mDataBinding.cbvView.setListener(new EasyMode6BombListener(this));
        mDataBinding.cbvView.setHasStarted(true);
        mCountDownTimer.start();
        mDataBinding.btnSet.setOnClickListener(this);

    }

    @Override
    public int onCreate() {
        return R.layout.activity_easymode6;
    }

    @Override
    public void initData() {
        initMusic();
    }

    private void initMusic() {
        // Loaded once here. isOpenClick reuses the same player for every click, and onDestroy
        // releases it.
        mPlayerClick = MediaPlayer.create(mContext, R.raw.saolei);
        mPlayerClick.setLooping(false);
    }

    private void isOpenClick() {
        // Plays nothing when the effect preference is off. While the sound is still playing, a new
        // click is skipped rather than restarting it.
        boolean isOpen = SPUtil.getBoolean(mContext, isOpenEffect, true);
        if (!isOpen) {
            return;
        }
        if (mPlayerClick.isPlaying()) {
            return;
        }
        mPlayerClick.start();
    }

    private void wrongDialog() {
        myWrongDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_wrong, null);
        myWrongDialog.setContentView(inflate);
        // Not cancelable. Its only button shown, btn_Again, dismisses it and starts a new round.
        myWrongDialog.setCancelable(false);
        Window dialogWindow = myWrongDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);


        dialogWrongAnswer = inflate.findViewById(R.id.tvDialogRightAnswer);
        inflate.findViewById(R.id.btn_Again).setOnClickListener(this);
    }


    private void rightDialog() {
        myRightDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_right, null);
        myRightDialog.setContentView(inflate);
        myRightDialog.setCancelable(false);
        Window dialogWindow = myRightDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);

        dialogRightAnswer = inflate.findViewById(R.id.tvDialogRightAnswer);

        // btn_JiXu only dismisses this dialog and leaves the round state as it is.
        inflate.findViewById(R.id.btn_JiXu).setOnClickListener(this);
    }

    // 炸弹数量设置弹窗
    private void BombDialog() {
        // The dialog keeps the chosen count as text in dialogTvNumber; adjustBombCount and
        // confirmSettings parse it back.
        myBombDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_easymode6, null);
        myBombDialog.setContentView(inflate);
        myBombDialog.setCancelable(false);
        Window dialogWindow = myBombDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);


        dialogHome = inflate.findViewById(R.id.ivClose);
        dialogReduce = inflate.findViewById(R.id.iv_game_jian);
        dialogAdd = inflate.findViewById(R.id.iv_game_jia);
        dialogEasy = inflate.findViewById(R.id.tvEasy);
        dialogIn = inflate.findViewById(R.id.tvIn);
        dialogDifficult = inflate.findViewById(R.id.tvDifficult);
        dialogTvNumber = inflate.findViewById(R.id.tv_number);
        dialogBtnConfirm = inflate.findViewById(R.id.btnConfirm);

        dialogEasy.setOnClickListener(this);
        dialogIn.setOnClickListener(this);
        dialogDifficult.setOnClickListener(this);
        dialogReduce.setOnClickListener(this);
        dialogHome.setOnClickListener(this);
        dialogAdd.setOnClickListener(this);
        dialogBtnConfirm.setOnClickListener(this);
    }


    // 难度选择
    private void setDifficulty(String difficulty) {
        // Each preset highlights its own tab, dims the other two and writes its count (1, 5 or 10)
        // into the number field. Nothing reaches the board until btnConfirm. Any other string
        // changes nothing.
        int hoverColor = Color.parseColor("#ffffff");
        int normalColor = Color.parseColor("#543418");

        switch (difficulty) {
            case "easy":
                dialogEasy.setTextColor(hoverColor);
                dialogIn.setTextColor(normalColor);
                dialogDifficult.setTextColor(normalColor);
                dialogEasy.setBackgroundResource(R.drawable.axuanzhonzz);
                dialogIn.setBackgroundResource(R.drawable.aweixuanzzz);
                dialogDifficult.setBackgroundResource(R.drawable.aweixuanzzz);
                dialogTvNumber.setText("1");
                break;
            case "medium":
                dialogEasy.setTextColor(normalColor);
                dialogIn.setTextColor(hoverColor);
                dialogDifficult.setTextColor(normalColor);
                dialogEasy.setBackgroundResource(R.drawable.aweixuanzzz);
                dialogIn.setBackgroundResource(R.drawable.axuanzhonzz);
                dialogDifficult.setBackgroundResource(R.drawable.aweixuanzzz);
                dialogTvNumber.setText("5");
                break;
            case "hard":
                dialogEasy.setTextColor(normalColor);
                dialogIn.setTextColor(normalColor);
                dialogDifficult.setTextColor(hoverColor);
                dialogEasy.setBackgroundResource(R.drawable.aweixuanzzz);
                dialogIn.setBackgroundResource(R.drawable.aweixuanzzz);
                dialogDifficult.setBackgroundResource(R.drawable.axuanzhonzz);
                dialogTvNumber.setText("10");
                break;
        }
    }


    private void adjustBombCount(boolean increase) {
        int currentNumber = Integer.parseInt(dialogTvNumber.getText().toString());
        // Clamps the count to 1 through 10. At 10, plus stays 10; at 1, minus stays 1; from 5,
        // plus gives 6. The field must hold an integer, or parseInt throws.
        int newNumber = increase ? Math.min(currentNumber + 1, 10) : Math.max(currentNumber - 1, 1);
        dialogTvNumber.setText(String.valueOf(newNumber));
    }

    private void confirmSettings() {
        int newCount = Integer.parseInt(dialogTvNumber.getText().toString());
        // The new count is applied before createBoard reads totalCount and bombCount back from the
        // view.
        mDataBinding.cbvView.setBombCount(newCount);

        // Cleared so the rebuilt board starts with no bombs found.
        mDataBinding.cbvView.foundBombs = 0;
        List<CrazyBombView.DataBean> newDataList = mDataBinding.cbvView.createBoard(
                mDataBinding.cbvView.totalCount, mDataBinding.cbvView.bombCount);
        // The adapter's list is swapped directly, then notifyDataSetChanged is called for the new
        // cells.
        mDataBinding.cbvView.dataAdapter.dataList = newDataList;

        mDataBinding.cbvView.dataAdapter.notifyDataSetChanged();
        mDataBinding.cbvView.setHasStarted(true);
        // Recounted after the rebuild, so totalBoxCount follows the new bomb count and
        // clickedCount starts at zero.
        calculateTotalBoxCount();
        mCountDownTimer.restart();
        myBombDialog.dismiss();
    }


    /**
     * Starts a new round with the current bomb count. It resets the clock label and timer and
     * rebuilds the board the same way as confirmSettings, but does not apply a new count or close
     * the settings dialog.
     */
    public final void resetGame() {
        mDataBinding.tvTime.setText("00:30");
        mCountDownTimer.restart();
        mDataBinding.cbvView.foundBombs = 0;
        List<CrazyBombView.DataBean> newDataList = mDataBinding.cbvView.createBoard(
                mDataBinding.cbvView.totalCount, mDataBinding.cbvView.bombCount);
        mDataBinding.cbvView.dataAdapter.dataList = newDataList;

        mDataBinding.cbvView.dataAdapter.notifyDataSetChanged();
        mDataBinding.cbvView.setHasStarted(true);
        calculateTotalBoxCount();

    }

    private void calculateTotalBoxCount() {
        // Non-bomb cells are total minus bombs; for example, 25 cells with 5 bombs give 20.
        totalBoxCount = cbvView.getTotalCount() - cbvView.getBombCount();
        clickedCount = 0;
    }

    @Override
    public void onClickCallback(View view) {
        // Runs for every click handled here, dialog buttons included, before the id is matched.
        isOpenClick();
        switch (view.getId()) {
            case R.id.btn_Again:
                myWrongDialog.dismiss();
                resetGame();
                break;
            case R.id.btn_JiXu:
                myRightDialog.dismiss();
                break;
            case R.id.btnSet:
                myBombDialog.show();
                break;
            case R.id.ivClose:
                myBombDialog.dismiss();
                break;


            case R.id.tvEasy:
                setDifficulty("easy");
                break;
            case R.id.tvIn:
                setDifficulty("medium");
                break;
            case R.id.tvDifficult:
                setDifficulty("hard");
                break;

            case R.id.iv_game_jia:
                adjustBombCount(true);
                break;
            case R.id.iv_game_jian:
                adjustBombCount(false);
                break;
            case R.id.btnConfirm:
                // The chosen number is copied to the on-screen bomb counter before the board is
                // rebuilt with it.
                String newText = dialogTvNumber.getText().toString();
                mDataBinding.tvZhaDan.setText(newText);
                confirmSettings();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCountDownTimer.stop();
        // mPlayerClick is set only in initMusic, so it is checked before being stopped and
        // released; a released MediaPlayer must not be used again.
        if (mPlayerClick != null) {
            mPlayerClick.stop();
            mPlayerClick.release();
        }
    }

    /**
     * The board's listener: CrazyBombView reaches this screen's timer, dialogs and counts through
     * activity.
     */
    public static class EasyMode6BombListener implements CrazyBombView.BombListener {
        public final EasyMode6Activity activity;

        public EasyMode6BombListener(EasyMode6Activity activity) {
            this.activity = activity;
        }
    }
}
