/*
 * Runs a dice-rolling screen: a play button hides a panel and rolls the dice in the container,
 * then shows the total. A settings icon opens a dialog that is built once during initView, where
 * the player changes the dice count and picks one of four corners as the dice start-out position.
 * Views registered with this activity as listener are handled by view id in onClickCallback. That
 * method relies on the dialog fields assigned in DiceDialog, so DiceDialog must run before any of
 * those clicks arrive.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.stark.game.dice.DiceContainer;

import csxm.sfrag.sftaedwq.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityEasyMode3Binding;

import stark.common.basic.event.EventStatProxy;

public class EasyMode3Activity extends BaseAc<ActivityEasyMode3Binding> {
    /**
     * Created once by DiceDialog and reused; each show and dismiss acts on the same instance.
     */
    private Dialog mydiceDialog;
    /**
     * Label inside the dialog that mirrors the container's current dice count after every add or
     * reduce.
     */
    private TextView dialogTvNumber;
    /**
     * The four corner choices in the dialog; they are restyled together so that one at a time
     * looks selected.
     */
    private TextView leftTop, leftBottom, rightTop, rightBottom;

    @Override
    public int onCreate() {
        return R.layout.activity_easy_mode3;
    }

    @Override
    public void initView() {

        // Hands the root container view to the stat proxy when the screen is set up.
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container);
        mDataBinding.ivEasyMode3Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Builds the dialog and assigns the fields above before the settings listener can fire;
        // the count label is filled here, before the maximum below is applied.
        DiceDialog();
        mDataBinding.ivSetting.setOnClickListener(this);
        // The add and reduce cases do no bounds check of their own, so any limit comes from the
        // container.
        mDataBinding.diceContainer.setMaxDiceCount(10);
        mDataBinding.btnPlay.setOnClickListener(v -> {
            // The panel is hidden on every roll, and nothing in this class makes it visible again.
            mDataBinding.rlDice.setVisibility(View.GONE);
            mDataBinding.diceContainer.playDice(new DiceContainer.c() {
                @Override
                public void onDiceResult(int[] points, int total) {
                    // Only the sum is shown; the per-die points array is ignored.
                    mDataBinding.tvTotalNumber.setText(String.valueOf(total));
                }
            });
        });
    }

    @Override
    public void initData() {

    }

    private void setDirectionListener(TextView view, DiceContainer.d direction) {
        view.setOnClickListener(v -> {
            mDataBinding.diceContainer.setStarkOutPos(direction);
            updateDirectionSelection(direction);
        });
    }

    private void updateBtnAllowLock() {
    }

    private void updateDirectionSelection(DiceContainer.d direction) {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm://确定
                // Confirm and close both just dismiss, because count and corner changes were
                // already applied to the container when tapped.
                mydiceDialog.dismiss();
                break;
            case R.id.ivAddDice://加1
                // Example: with 3 dice this calls setDiceCount(4), and the label then reads the
                // count back rather than assuming 4, so it shows whatever the container kept.
                mDataBinding.diceContainer.setDiceCount(mDataBinding.diceContainer.getDiceCount() + 1);
                dialogTvNumber.setText(mDataBinding.diceContainer.getDiceCount() + "");
                break;
            case R.id.ivClose://关闭
                mydiceDialog.dismiss();
                break;
            case R.id.ivReduceDice://减1
                // Mirrors the add case with minus one; the label again shows the value read back
                // from the container.
                mDataBinding.diceContainer.setDiceCount(mDataBinding.diceContainer.getDiceCount() - 1);
                dialogTvNumber.setText(mDataBinding.diceContainer.getDiceCount() + "");
                break;
            case R.id.ivSetting://设置
                // Reopens the same dialog; its count label and corner styling still hold their
                // last values.
                mydiceDialog.show();
                break;
            // Each corner case gives the tapped label white text and the selected background,
            // gives the other three brown text and the unselected background, and then sets the
            // container's start-out position to that corner.
            case R.id.leftBottom://左下角
                leftTop.setTextColor(Color.parseColor("#543418"));
                leftBottom.setTextColor(Color.parseColor("#ffffff"));
                rightTop.setTextColor(Color.parseColor("#543418"));
                rightBottom.setTextColor(Color.parseColor("#543418"));
                leftTop.setBackgroundResource(R.drawable.aweixuanzzz);
                leftBottom.setBackgroundResource(R.drawable.axuanzhongz);
                rightTop.setBackgroundResource(R.drawable.aweixuanzzz);
                rightBottom.setBackgroundResource(R.drawable.aweixuanzzz);
                mDataBinding.diceContainer.setStarkOutPos(DiceContainer.d.leftBottom);
                break;
            case R.id.leftTop://左上角
                leftTop.setTextColor(Color.parseColor("#ffffff"));
                leftBottom.setTextColor(Color.parseColor("#543418"));
                rightTop.setTextColor(Color.parseColor("#543418"));
                rightBottom.setTextColor(Color.parseColor("#543418"));
                leftTop.setBackgroundResource(R.drawable.axuanzhongz);
                leftBottom.setBackgroundResource(R.drawable.aweixuanzzz);
                rightTop.setBackgroundResource(R.drawable.aweixuanzzz);
                rightBottom.setBackgroundResource(R.drawable.aweixuanzzz);
                mDataBinding.diceContainer.setStarkOutPos(DiceContainer.d.leftTop);
                break;
            case R.id.rightBottom://右下角
                leftTop.setTextColor(Color.parseColor("#543418"));
                leftBottom.setTextColor(Color.parseColor("#543418"));
                rightTop.setTextColor(Color.parseColor("#543418"));
                rightBottom.setTextColor(Color.parseColor("#ffffff"));
                leftTop.setBackgroundResource(R.drawable.aweixuanzzz);
                leftBottom.setBackgroundResource(R.drawable.aweixuanzzz);
                rightTop.setBackgroundResource(R.drawable.aweixuanzzz);
                rightBottom.setBackgroundResource(R.drawable.axuanzhongz);
                mDataBinding.diceContainer.setStarkOutPos(DiceContainer.d.rightBottom);
                break;
            case R.id.rightTop://右上角
                leftTop.setTextColor(Color.parseColor("#543418"));
                leftBottom.setTextColor(Color.parseColor("#543418"));
                rightTop.setTextColor(Color.parseColor("#ffffff"));
                rightBottom.setTextColor(Color.parseColor("#543418"));
                leftTop.setBackgroundResource(R.drawable.aweixuanzzz);
                leftBottom.setBackgroundResource(R.drawable.aweixuanzzz);
                rightTop.setBackgroundResource(R.drawable.axuanzhongz);
                rightBottom.setBackgroundResource(R.drawable.aweixuanzzz);
                mDataBinding.diceContainer.setStarkOutPos(DiceContainer.d.rightTop);
                break;
        }
    }

    // 骰子个数与出骰位置设置对话框
    private void DiceDialog() {
        // Dialog is built with R.style.DialogStyle.
        mydiceDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_easy_mode3, null);
        mydiceDialog.setContentView(inflate);
        // Back and outside taps do not dismiss it, so only the close and confirm buttons close it.
        mydiceDialog.setCancelable(false);
        Window window = mydiceDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Reapplies the window attributes after changing gravity.
        window.setAttributes(window.getAttributes());
        // 绑定控件
        leftTop = inflate.findViewById(R.id.leftTop);
        leftBottom = inflate.findViewById(R.id.leftBottom);
        rightTop = inflate.findViewById(R.id.rightTop);
        rightBottom = inflate.findViewById(R.id.rightBottom);

        // Corner taps are handled by view id in onClickCallback instead of per-view lambdas.
        leftTop.setOnClickListener(this);
        leftBottom.setOnClickListener(this);
        rightTop.setOnClickListener(this);
        rightBottom.setOnClickListener(this);

        // 绑定控件
        ImageView ivClose = inflate.findViewById(R.id.ivClose);
        Button btnConfirm = inflate.findViewById(R.id.btnConfirm);
        ImageView ivAddDice = inflate.findViewById(R.id.ivAddDice);
        ImageView ivReduceDice = inflate.findViewById(R.id.ivReduceDice);
        dialogTvNumber = inflate.findViewById(R.id.tv_number);//骰子个数
        // Seeds the label with the container's count at build time; after this only the add and
        // reduce cases update it.
        dialogTvNumber.setText(mDataBinding.diceContainer.getDiceCount() + "");//骰子个数初始化

        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        ivAddDice.setOnClickListener(this);
        ivReduceDice.setOnClickListener(this);
        // No case in onClickCallback matches this label's id, so tapping it has no effect there.
        dialogTvNumber.setOnClickListener(this);
    }
}
