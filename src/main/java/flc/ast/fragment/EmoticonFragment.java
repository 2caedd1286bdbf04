/*
 * Shows a three-column grid of emoticon resources loaded from a remote tag list, and hosts a
 * settings dialog with music, sound-effect and personal-recommendation toggles. initView builds
 * the dialog and the grid, then starts an automatic pull-to-refresh whose listener calls
 * getEmojiDrawables. That call replaces the adapter's list when a non-empty result arrives.
 * initData reads switchOption1, which settingsDialog assigns, so it needs initView to have run
 * first. Every tap, on the fragment and in the dialog, goes to onClickCallback, which dispatches
 * by view id. Tapping a grid cell passes the item's thumbnail URL to EmojiDetailsActivity through
 * static fields before starting it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stark.more.MorePrefUtil;
import com.stark.more.MoreUiUtil;
import com.stark.more.about.DefAboutActivity;

import csxm.sfrag.sftaedwq.R;

import flc.ast.activity.EmojiDetailsActivity;
import flc.ast.activity.MemecollectionActivity;
import flc.ast.bean.MarketAdapter;
import flc.ast.databinding.ActivityEmoticonFragmentBinding;

import java.util.List;
import java.util.Map;

import stark.common.api.StkResApi;
import stark.common.base.a;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

public class EmoticonFragment extends BaseNoModelFragment<ActivityEmoticonFragmentBinding> {
    /**
     * Click sound player. initData creates it and onDestroy releases it; it is null until initData
     * runs.
     */
    private MediaPlayer mPlayerClick;
    private MarketAdapter marketAdapter;
    /**
     * Controls inside the settings dialog. settingsDialog looks them up, so they stay null until
     * it has run.
     */
    private ImageView switchOption1, switchOption2, switch2, ivOpinions, dialogHome, ivPrivacy, ivAbout, ivUser;
    private Dialog dialog_settings;
    private int page = 1;
    private int refreshTime = 200;
    private List<StkResBean> result;

    /**
     * Toggles music and sound effect together, writing both preference keys to the same value and
     * giving both dialog switches the same on or off image. It then sends an ACTION_OPEN_BG_MUSIC
     * broadcast so any receiver can react to the new preference. With nothing stored, isOpenMusic
     * reads as true, so the first tap turns both off.
     */
    private void clickMusic() {
        if (SPUtil.getBoolean(mContext, "isOpenMusic", true)) {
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
        Intent intent = new Intent("ACTION_OPEN_BG_MUSIC");
        mContext.sendBroadcast(intent);
    }


    /**
     * Creates the non-looping player for the bundled click sound. isOpenClick uses mPlayerClick
     * without a null check, so this must run before any click sound is requested.
     */
    private void initMusic() {
        mPlayerClick = MediaPlayer.create(mContext, R.raw.the_hip_shaker);
        mPlayerClick.setLooping(false);
    }

    /**
     * Plays the click sound only when isOpenEffect is on, which is true if never stored. While the
     * sound is still playing the call is skipped, so quick repeated taps do not restart it.
     */
    private void isOpenClick() {
        if (SPUtil.getBoolean(mContext, "isOpenEffect", true)) {
            if (mPlayerClick.isPlaying()) {
                return;
            }
            mPlayerClick.start();
        }
    }

    /**
     * Builds the settings dialog once and routes every control in it to this fragment's
     * onClickCallback. The dialog is shown later from the setting icon. Because it is not
     * cancelable, the back key does not close it and ivClose is the way out.
     */
    private void settingsDialog() {
        dialog_settings = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_settings, null);
        dialog_settings.setContentView(view);
        dialog_settings.setCancelable(false);
        Window window = dialog_settings.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        dialogHome = view.findViewById(R.id.ivClose);
        switchOption1 = view.findViewById(R.id.switchOption1);
        switchOption2 = view.findViewById(R.id.switchOption2);
        switch2 = view.findViewById(R.id.switch2);
        ivAbout = view.findViewById(R.id.ivAbout);
        ivOpinions = view.findViewById(R.id.ivOpinions);
        ivPrivacy = view.findViewById(R.id.ivPrivacy);
        ivUser = view.findViewById(R.id.ivUser);
        switch2.setOnClickListener(this);
        switchOption1.setOnClickListener(this);
        switchOption2.setOnClickListener(this);
        ivAbout.setOnClickListener(this);
        ivOpinions.setOnClickListener(this);
        ivPrivacy.setOnClickListener(this);
        ivUser.setOnClickListener(this);
        dialogHome.setOnClickListener(this);
    }

    /**
     * Requests the resource list for a fixed tag, using the parameter map built by
     * createParamMap(0, 24). The callback replaces the adapter's whole list only on success with a
     * non-empty list, so a failed or empty response leaves the items already shown in place.
     */
    public void getEmojiDrawables() {
        Map<String, String> map = StkResApi.createParamMap(0, 24);
        StkResApi.getTagResourceList(this, "http://res-service.example/api/tag/getTagResourceList/lfo897wX4jI", map, false, new a<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String s, @Nullable List<StkResBean> list) {
                if (success) {
                    if (list != null && list.size() > 0) {
                        marketAdapter.setList(list);
                    }
                }
            }
        });
    }


    @Override
    public void initData() {
        // The switch image follows isOpenMusic, which defaults to true, so a fresh install shows
        // it on. Only switchOption1 is set here; switchOption2 and switch2 keep their layout
        // images until tapped.
        if (SPUtil.getBoolean(mContext, "isOpenMusic", true)) {
            switchOption1.setImageResource(R.drawable.akai);
        } else {
            switchOption1.setImageResource(R.drawable.aguan);
        }
        initMusic();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container1);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        settingsDialog();
        mDataBinding.ivSetting.setOnClickListener(this);
        // The setting icon, and with it the whole settings dialog, can be reached only when
        // MorePrefUtil.showPersonalRecommend() returns true.
        mDataBinding.ivSetting.setVisibility(MorePrefUtil.showPersonalRecommend() ? View.VISIBLE : View.GONE);
        StatusBarUtils.setSystemStatusTextColor(true, mActivity);
        mDataBinding.rvMarket.setLayoutManager(new GridLayoutManager(mContext, 3));
        marketAdapter = new MarketAdapter();
        mDataBinding.rvMarket.setAdapter(marketAdapter);
        marketAdapter.setOnItemClickListener(this);
        mDataBinding.ivEmoticon.setOnClickListener(this);
        mDataBinding.refreshTabItem.setRefreshHeader(new ClassicsHeader(mContext));
        SmartRefreshLayout refreshView = mDataBinding.refreshTabItem;
        // Every refresh fetches the list again and passes refreshTime (200) on. The listener is
        // assigned before refreshView.autoRefresh() is called.
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getEmojiDrawables();
                mDataBinding.refreshTabItem.finishRefresh(refreshTime);
            }
        });
        // Triggers the first load, so the grid fills without the user pulling down.
        refreshView.autoRefresh();
    }

    @Override
    public void onClickCallback(View v) {
        // The fragment's own views and the dialog's controls all register this fragment as their
        // listener, so a single switch on view id serves both.
        switch (v.getId()) {
            case R.id.iv_emoticon:
                startActivity(MemecollectionActivity.class);
                break;
            case R.id.switchOption1:
                clickMusic();
                break;
            // The click sound plays after clickMusic has already flipped isOpenEffect. It
            // therefore sounds when this tap turns effects on and stays silent when the tap turns
            // them off.
            case R.id.switchOption2:
                clickMusic();
                isOpenClick();
                break;
            case R.id.ivClose:
                dialog_settings.dismiss();
                break;
            case R.id.switch2:
                boolean opened = MoreUiUtil.isPersonalRecommendOpened();
                MoreUiUtil.setPersonalRecommendOpened(!opened);
                // The image shows the state after the toggle: a setting that was open is now
                // closed and shows aguan.
                if (opened) {
                    switch2.setImageResource(R.drawable.aguan);
                } else {
                    switch2.setImageResource(R.drawable.akai);
                }
                break;
            case R.id.iv_setting:
                dialog_settings.show();
                break;
            case R.id.ivAbout:
                startActivity(new Intent(mContext, DefAboutActivity.class));
                break;
            case R.id.ivOpinions:
                BaseWebviewActivity.openFeedback(mContext);
                break;
            case R.id.ivPrivacy:
                BaseWebviewActivity.openAssetPrivacy(mContext);
                break;
            case R.id.ivUser:
                BaseWebviewActivity.openAssetTerms(mContext);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped and released only if initData created it.
        if (mPlayerClick != null) {
            mPlayerClick.stop();
            mPlayerClick.release();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // EmojiDetailsActivity takes its input from static fields, so url and type must be
        // assigned before startActivity launches it.
        EmojiDetailsActivity.url = ((StkResBean) adapter.getItem(position)).getThumbUrl();
        EmojiDetailsActivity.type = 1;
        startActivity(new Intent(mContext, EmojiDetailsActivity.class));
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        // Supplies the layout resource whose binding type is ActivityEmoticonFragmentBinding.
        return R.layout.activity_emoticon_fragment;
    }
}
