package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import csxm.sfrag.sftaedwq.R;

import flc.ast.activity.HomeTotalActivity;
import flc.ast.databinding.ActivityHomeFragmentBinding;

import java.util.List;

import stark.common.apis.ApiManager;
import stark.common.apis.base.JokeBean;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

/**
 * Home tab: the newest joke with copy and share, and six joke categories that open
 * HomeTotalActivity.
 */
public class HomeFragment extends BaseNoModelFragment<ActivityHomeFragmentBinding> {

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container1);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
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
        ApiManager.jokeApi().getNewestJoke(this, 0, 1, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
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
        }
    }

    private void openJokes(int kind) {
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
}
