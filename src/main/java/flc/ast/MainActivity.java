/*
 * Hosts three tab fragments in flContainer. It switches tabs by hiding the current fragment and
 * showing or adding the chosen one, so each fragment is created once and keeps its state. It also
 * owns a looping background player whose play or pause state follows the isOpenMusic preference.
 * The preference is read at start and again on every ACTION_OPEN_BG_MUSIC broadcast, which
 * HomeFragment sends after toggling its switch.
 */
package flc.ast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import csxm.sfrag.sftaedwq.R;

import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment.EasyFragment;
import flc.ast.fragment.EmoticonFragment;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.SPUtil;

/**
 * Launcher: three tabs (home, emoticons, games), and the background music that the settings
 * switch turns on and off through ACTION_OPEN_BG_MUSIC.
 */
public class MainActivity extends BaseAc<ActivityMainBinding> {

    /**
     * Indexes 0, 1 and 2 match tvHome, tvEmoticon and tvEasy in both onClickCallback and showTab.
     */
    private final Fragment[] mFragments = {new HomeFragment(), new EmoticonFragment(), new EasyFragment()};
    private Fragment mCurrent;
    private MediaPlayer mBgPlayer;

    private final BroadcastReceiver mMusicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBgMusic();
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mDataBinding.tvHome.setOnClickListener(this);
        mDataBinding.tvEmoticon.setOnClickListener(this);
        mDataBinding.tvEasy.setOnClickListener(this);
        showTab(0);
    }

    @Override
    protected void initData() {
        mBgPlayer = MediaPlayer.create(mContext, R.raw.the_hip_shaker);
        mBgPlayer.setLooping(true);
        IntentFilter filter = new IntentFilter("ACTION_OPEN_BG_MUSIC");
        // The RECEIVER_NOT_EXPORTED constant exists only from API 33, so older versions use the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMusicReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMusicReceiver, filter);
        }
        // Applies the stored preference once at start-up, since the receiver only reacts to later
        // broadcasts.
        updateBgMusic();
    }

    /**
     * Plays while isOpenMusic is on (the default), pauses otherwise.
     */
    private void updateBgMusic() {
        // The isPlaying guard means a player that was never started is not paused.
        if (SPUtil.getBoolean(mContext, "isOpenMusic", true)) {
            mBgPlayer.start();
        } else if (mBgPlayer.isPlaying()) {
            mBgPlayer.pause();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHome:
                showTab(0);
                break;
            case R.id.tvEmoticon:
                showTab(1);
                break;
            case R.id.tvEasy:
                showTab(2);
                break;
        }
    }

    private void showTab(int index) {
        Fragment fragment = mFragments[index];
        // Tapping the tab that is already visible does nothing.
        if (fragment == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent != null) {
            transaction.hide(mCurrent);
        }
        // show for a fragment added earlier, add the first time. Fragments are never removed, so
        // each keeps its views across switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.flContainer, fragment);
        }
        // commitNow applies the change synchronously, so isAdded and mCurrent already reflect this
        // switch on the next tap.
        transaction.commitNow();
        mCurrent = fragment;
        // Exactly one label is selected; for example, index 1 selects only tvEmoticon.
        mDataBinding.tvHome.setSelected(index == 0);
        mDataBinding.tvEmoticon.setSelected(index == 1);
        mDataBinding.tvEasy.setSelected(index == 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData. The player is released afterwards and must not
        // be used again.
        unregisterReceiver(mMusicReceiver);
        mBgPlayer.release();
    }
}
