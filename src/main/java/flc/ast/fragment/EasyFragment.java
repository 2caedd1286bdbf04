/*
 * Shows a page whose image buttons each start one of six activities, plus a settings dialog that
 * is built once and reused. initView wires the page buttons and calls settingsDialog, which stores
 * the dialog's child views in fields. initData then uses one of those fields, so settingsDialog
 * must have run first. Every listener is this fragment, so onClickCallback handles taps from both
 * the page and the dialog. Sound settings are booleans in SPUtil under isOpenMusic and
 * isOpenEffect, and onDestroy stops and releases the click player.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.stark.more.MorePrefUtil;
import com.stark.more.MoreUiUtil;
import com.stark.more.about.DefAboutActivity;

import csxm.sfrag.sftaedwq.R;

import flc.ast.activity.EasyMode1Activity;
import flc.ast.activity.EasyMode2Activity;
import flc.ast.activity.EasyMode3Activity;
import flc.ast.activity.EasyMode4Activity;
import flc.ast.activity.EasyMode5Activity;
import flc.ast.activity.EasyMode6Activity;
import flc.ast.databinding.ActivityEasyFragmentBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class EasyFragment extends BaseNoModelFragment<ActivityEasyFragmentBinding> {
    /**
     * Created once in settingsDialog and shown or dismissed from onClickCallback. Its views stay
     * in the fields below for the fragment's lifetime.
     */
    private Dialog dialog_settings;

    private ImageView dialogHome,switchOption1,switchOption2,switch2,ivAbout,ivOpinions,ivPrivacy,ivUser;

    /**
     * Holds the short sound played by isOpenClick; it stays null until initMusic runs.
     */
    private MediaPlayer mPlayerClick;

    //切换背景音乐开关
    private void clickMusic(){
        // This flips isOpenMusic and isOpenEffect together and shows the new state on both switch
        // images.
        if (SPUtil.getBoolean(mContext, "isOpenMusic", true)) {
            // Music was on (the default is true when unset), so both switches show the off image
            // and both keys are set to false.
            switchOption1.setImageResource(R.drawable.aguan);
            switchOption2.setImageResource(R.drawable.aguan);
            SPUtil.putBoolean(mContext, "isOpenMusic", false);
            SPUtil.putBoolean(mContext, "isOpenEffect", false);
        } else {
            switchOption1.setImageResource(R.drawable.akai);
            switchOption2.setImageResource(R.drawable.akai);
            SPUtil.putBoolean(mContext, "isOpenMusic", true);
            SPUtil.putBoolean(mContext, "isOpenEffect", true);
        }
        // The broadcast carries no extra data, so receivers must read isOpenMusic again to learn
        // the new state.
        Intent intent = new Intent("ACTION_OPEN_BG_MUSIC");
        mContext.sendBroadcast(intent);
    }

        //加载音效
    private void initMusic(){
        // Built once and reused for every tap rather than created per click.
        mPlayerClick = MediaPlayer.create(mContext, R.raw.the_hip_shaker);
        mPlayerClick.setLooping(false);
    }

    private void isOpenClick(){
        // The effect key defaults to true, so on a first run with nothing stored the sound plays.
        if(SPUtil.getBoolean(mContext, "isOpenEffect", true)){
            // A tap during playback is dropped rather than restarting the sound.
            if(mPlayerClick.isPlaying()){
                return;
            }
            mPlayerClick.start();
        }
    }
    private void settingsDialog() {
        // Because the dialog is not cancelable, the ivClose button is the only dismiss path
        // handled here.
        dialog_settings = new Dialog(mContext,R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_settings,null);
        /*设置加载布局*/
        dialog_settings.setContentView(view);
        /*设置点击返回键和点击Dialog外的区域Dialog不消失*/
        dialog_settings.setCancelable(false);
        /*获取Dialog所在的窗体*/
        Window dialogWindow = dialog_settings.getWindow();
        /*设置Dialog居中显示*/
        dialogWindow.setGravity(Gravity.CENTER);
        /*获得窗体的属性*/
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        /*将属性设置给窗体*/
        dialogWindow.setAttributes(lp);

        // These lookups only work on the inflated dialog view, not the fragment's own layout. Any
        // later use of these fields, such as in initData, depends on this method having run.
        dialogHome = view.findViewById(R.id.ivClose);
        switchOption1 = view.findViewById(R.id.switchOption1);
        switchOption2 = view.findViewById(R.id.switchOption2);
        switch2 = view.findViewById(R.id.switch2);
        ivAbout = view.findViewById(R.id.ivAbout);
        ivOpinions = view.findViewById(R.id.ivOpinions);
        ivPrivacy = view.findViewById(R.id.ivPrivacy);
        ivUser = view.findViewById(R.id.ivUser);

        // All eight listeners route to onClickCallback, where the view id selects the action.
        switch2.setOnClickListener(this);
        switchOption1.setOnClickListener(this);
        switchOption2.setOnClickListener(this);
        ivAbout.setOnClickListener(this);
        ivOpinions.setOnClickListener(this);
        ivPrivacy.setOnClickListener(this);
        ivUser.setOnClickListener(this);
        dialogHome.setOnClickListener(this);
    }

    @Override
    public void initData() {

        // Sets only the first switch's image from the stored music state; the other two switches
        // keep their layout images until tapped.
        if (SPUtil.getBoolean(mContext, "isOpenMusic", true)) {
            switchOption1.setImageResource(R.drawable.akai);
        } else {
            switchOption1.setImageResource(R.drawable.aguan);
        }

        // Loads the click sound that isOpenClick plays.
        initMusic();
    }

    @Override
    public void initView() {
        //event
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container1);
        // Each event container is passed to the event helper with the host activity.
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container2);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);

        // Must run before initData, which reads switchOption1 assigned here.
        settingsDialog();

        mDataBinding.ivSetting.setOnClickListener(this);
        // The settings button is hidden with GONE when MorePrefUtil.showPersonalRecommend returns
        // false, so the dialog cannot be opened then.
        mDataBinding.ivSetting.setVisibility(MorePrefUtil.showPersonalRecommend() ? View.VISIBLE : View.GONE);

        mDataBinding.ivEasyMode1.setOnClickListener(this);
        mDataBinding.ivEasyMode2.setOnClickListener(this);
        mDataBinding.ivEasyMode3.setOnClickListener(this);
        mDataBinding.ivEasyMode4.setOnClickListener(this);
        mDataBinding.ivEasyMode5.setOnClickListener(this);
        mDataBinding.ivEasyMode6.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // The ids cover both the page's buttons and the dialog's controls, since one callback
        // serves both.
        switch (view.getId()) {
            case R.id.iv_setting:
                dialog_settings.show();
                break;
            case R.id.ivEasyMode1:
                startActivity(EasyMode1Activity.class);
                break;
            case R.id.ivEasyMode2:
                startActivity(EasyMode2Activity.class);
                break;
            case R.id.ivEasyMode3:
                startActivity(EasyMode3Activity.class);
                break;
            case R.id.ivEasyMode4:
                startActivity(EasyMode4Activity.class);
                break;
            case R.id.ivEasyMode5:
                startActivity(EasyMode5Activity.class);
                break;
            case R.id.ivEasyMode6:
                startActivity(EasyMode6Activity.class);
                break;
            case R.id.switchOption1:
                clickMusic();
                break;
            // Toggles first and then calls isOpenClick, so the sound plays only when the toggle
            // has just turned effects on. For example, with both keys true, the tap sets them
            // false and nothing plays.
            case R.id.switchOption2:
                clickMusic();
                isOpenClick();
                break;
            case R.id.ivClose:
                dialog_settings.dismiss();
                break;
            case R.id.switch2:
                // Reads the old state before flipping it, so the image shows the new state: aguan
                // when it was open, akai when it was closed.
                boolean isOpen = MoreUiUtil.isPersonalRecommendOpened();
                MoreUiUtil.setPersonalRecommendOpened(!isOpen);
                if (isOpen) {
                    switch2.setImageResource(R.drawable.aguan);
                } else {
                    switch2.setImageResource(R.drawable.akai);
                }
                break;
            case R.id.ivAbout:
                startActivity(new Intent(mContext, DefAboutActivity.class));
                break;
            case R.id.ivOpinions:
                BaseWebviewActivity.openFeedback(mContext);
                break;
            case R.id.ivUser:
                BaseWebviewActivity.openAssetTerms(mContext);
                break;
            case R.id.ivPrivacy:
                BaseWebviewActivity.openAssetPrivacy(mContext);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_easy_fragment;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initData never ran; release frees the native
        // player, so it must not be used afterwards.
        if(mPlayerClick!=null){
            mPlayerClick.stop();
            mPlayerClick.release();
        }
    }
}
