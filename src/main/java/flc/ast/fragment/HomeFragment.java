/*
 * Runs the home tab: it fetches the newest joke into tvJokeGameText, lets the user copy or share
 * whatever text is shown, and opens HomeTotalActivity for one of six categories after storing the
 * category index in a static field. A settings dialog built in initView uses the fragment as its
 * click listener, so the dialog controls and the tab's own views are all handled in
 * onClickCallback. The dialog switches write isOpenMusic and isOpenEffect and broadcast
 * ACTION_OPEN_BG_MUSIC, so MainActivity's player follows them. initView must run before initData,
 * which reads the dialog's switch views.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.more.MorePrefUtil;
import com.stark.more.MoreUiUtil;
import com.stark.more.about.DefAboutActivity;

import csxm.sfrag.sftaedwq.R;

import flc.ast.activity.HomeTotalActivity;
import flc.ast.databinding.ActivityHomeFragmentBinding;

import java.util.List;

import stark.common.apis.ApiManager;
import stark.common.apis.base.JokeBean;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

/**
 * Home tab: the newest joke with copy and share, and six joke categories that open
 * HomeTotalActivity.
 */
public class HomeFragment extends BaseNoModelFragment<ActivityHomeFragmentBinding> {
    /**
     * Built once in settingsDialog and then reused by show and dismiss.
     */
    private Dialog dialog_settings;
    private ImageView switchOption1, switchOption2, switch2;
    private MediaPlayer mPlayerClick;

    // The settings dialog, as in EasyFragment: music and effect switches, personal recommend and links.
    private void clickMusic() {
        // Flips the music flag and writes the same value to the effect flag, so both switch images
        // always show one state. Example: with isOpenMusic unset, the default true is read, open
        // becomes false, and both images show aguan.
        boolean open = !SPUtil.getBoolean(mContext, "isOpenMusic", true);
        switchOption1.setImageResource(open ? R.drawable.akai : R.drawable.aguan);
        switchOption2.setImageResource(open ? R.drawable.akai : R.drawable.aguan);
        SPUtil.putBoolean(mContext, "isOpenMusic", open);
        SPUtil.putBoolean(mContext, "isOpenEffect", open);
        // MainActivity's receiver rereads isOpenMusic on this action and starts or pauses its
        // player.
        mContext.sendBroadcast(new Intent("ACTION_OPEN_BG_MUSIC"));
    }

    private void isOpenClick() {
        // Reads the effect flag after clickMusic has written it, so the click sound plays only
        // when switching on. The isPlaying check avoids restarting a sound that is still playing.
        if (SPUtil.getBoolean(mContext, "isOpenEffect", true) && !mPlayerClick.isPlaying()) {
            mPlayerClick.start();
        }
    }

    private void settingsDialog() {
        dialog_settings = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_settings, null);
        dialog_settings.setContentView(view);
        // Not cancelable, so the user can close it only through ivClose.
        dialog_settings.setCancelable(false);
        Window dialogWindow = dialog_settings.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(dialogWindow.getAttributes());

        switchOption1 = view.findViewById(R.id.switchOption1);
        switchOption2 = view.findViewById(R.id.switchOption2);
        switch2 = view.findViewById(R.id.switch2);
        // Every control in the dialog reports to this fragment's onClickCallback.
        for (int id : new int[] {R.id.switch2, R.id.switchOption1, R.id.switchOption2, R.id.ivAbout,
                R.id.ivOpinions, R.id.ivPrivacy, R.id.ivUser, R.id.ivClose}) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container1);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        settingsDialog();
        mDataBinding.ivSetting.setOnClickListener(this);
        // The settings icon shows only when MorePrefUtil allows the personal recommend option.
        mDataBinding.ivSetting.setVisibility(MorePrefUtil.showPersonalRecommend() ? View.VISIBLE : View.GONE);
        mDataBinding.ivCopy.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.ivhomeMode1.setOnClickListener(this);
        mDataBinding.ivhomeMode2.setOnClickListener(this);
        mDataBinding.ivhomeMode3.setOnClickListener(this);
        mDataBinding.ivhomeMode4.setOnClickListener(this);
        mDataBinding.ivhomeMode5.setOnClickListener(this);
        mDataBinding.ivhomeMode6.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Needs settingsDialog to have run in initView; otherwise switchOption1 would be null
        // here.
        switchOption1.setImageResource(SPUtil.getBoolean(mContext, "isOpenMusic", true) ? R.drawable.akai : R.drawable.aguan);
        mPlayerClick = MediaPlayer.create(mContext, R.raw.the_hip_shaker);
        // Not looping, so isPlaying turns false after one play and isOpenClick can start the sound
        // again.
        mPlayerClick.setLooping(false);
        ApiManager.jokeApi().getNewestJoke(this, 0, 1, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                // The result arrives as Object and is cast unchecked to a joke list.
                List<JokeBean> jokes = (List<JokeBean>) obj;
                // A failed or empty answer keeps the text from the layout.
                if (success && jokes != null && jokes.size() > 0) {
                    mDataBinding.tvJokeGameText.setText(jokes.get(0).getContent());
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        // Read before the switch, so copy and share use whatever text is on screen.
        String joke = mDataBinding.tvJokeGameText.getText().toString();
        switch (v.getId()) {
            case R.id.iv_copy:
                ClipboardUtils.copyText(joke);
                ToastUtils.showShort(R.string.copy_suc);
                break;
            case R.id.iv_Share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, joke);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_using)));
                break;
            case R.id.ivhome_mode1:
                openJokes(0);
                break;
            case R.id.ivhome_mode2:
                openJokes(1);
                break;
            case R.id.ivhome_mode3:
                openJokes(2);
                break;
            case R.id.ivhome_mode4:
                openJokes(3);
                break;
            case R.id.ivhome_mode5:
                openJokes(4);
                break;
            case R.id.ivhome_mode6:
                openJokes(5);
                break;
            case R.id.iv_setting:
                dialog_settings.show();
                break;
            case R.id.switchOption1:
                clickMusic();
                break;
            case R.id.switchOption2:
                // The second switch also plays the click sound, through isOpenClick, after the
                // flags have changed.
                clickMusic();
                isOpenClick();
                break;
            case R.id.ivClose:
                dialog_settings.dismiss();
                break;
            case R.id.switch2:
                // isOpen is the state before the toggle, so the image shows the new state: aguan
                // when it was open, akai when it was closed.
                boolean isOpen = MoreUiUtil.isPersonalRecommendOpened();
                MoreUiUtil.setPersonalRecommendOpened(!isOpen);
                switch2.setImageResource(isOpen ? R.drawable.aguan : R.drawable.akai);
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

    private void openJokes(int kind) {
        // The category is passed in a static field rather than the intent, so it is set before the
        // activity starts and keeps its value until the next call.
        HomeTotalActivity.kind = kind;
        startActivity(HomeTotalActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_fragment;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPlayerClick is still null if initData never ran.
        if (mPlayerClick != null) {
            mPlayerClick.stop();
            mPlayerClick.release();
        }
    }
}
