/*
 * Shows a three-column grid of memes for one of five categories, each identified by its tag
 * endpoint address. A category tab click picks that address, and only when it differs from the
 * current one does it move the tab highlight and refetch. Pull-to-refresh reloads the current
 * category, and autoRefresh triggers the first load when the view is built. Tapping a meme passes
 * its thumbnail address and type to EmojiDetailsActivity through static fields, then starts it.
 */
package flc.ast.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import csxm.sfrag.sftaedwq.R;

import flc.ast.BaseAc;
import flc.ast.bean.MarketAdapter;
import flc.ast.databinding.ActivityMemecollectionBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class MemecollectionActivity extends BaseAc<ActivityMemecollectionBinding> {
    /**
     * Milliseconds handed to finishRefresh, so the header closes 200 ms after a refresh starts.
     */
    private int refreshTime = 200;
    private MarketAdapter marketAdapter;
    /**
     * Passed as EmojiDetailsActivity.type; it starts at 0 and nothing here changes it.
     */
    private static int kind = 0;
    /**
     * Must be exactly one of the five tab addresses, so that the equality checks in
     * updateUIAndRefreshData and onClickCallback match.
     */
    private String currentCategory = "http://res.example/api/tag/getTagResourceList/cKek9atra3K";
    private List<StkResBean> results;

    @Override
    public int onCreate() {
        return R.layout.activity_memecollection;
    }

    /**
     * Exactly one tab can match, so it gets the axuanzbjk background and the other four get the
     * translate color. For example, the panda address highlights only tvPanda.
     */
    private void updateUIAndRefreshData(String category) {
        mDataBinding.tvFunny.setBackgroundResource(category.equals("http://res.example/api/tag/getTagResourceList/cKek9atra3K") ? R.drawable.axuanzbjk : R.color.translate);
        mDataBinding.tvPanda.setBackgroundResource(category.equals("http://res.example/api/tag/getTagResourceList/ZrzPP0c4jaE") ? R.drawable.axuanzbjk : R.color.translate);
        mDataBinding.tvMushroomHead.setBackgroundResource(category.equals("http://res.example/api/tag/getTagResourceList/czxoP2PsHEl") ? R.drawable.axuanzbjk : R.color.translate);
        mDataBinding.tvActCute.setBackgroundResource(category.equals("http://res.example/api/tag/getTagResourceList/nWRF6iiqDYf") ? R.drawable.axuanzbjk : R.color.translate);
        mDataBinding.tvCharacters.setBackgroundResource(category.equals("http://res.example/api/tag/getTagResourceList/1IryVgYKLIr") ? R.drawable.axuanzbjk : R.color.translate);

        getEmojiDrawables(category);
    }

    /**
     * Builds the request from 0 and 27, which fills nine rows of the three-column grid. On failure
     * it only logs msg; an empty result keeps the previous grid.
     */
    public void getEmojiDrawables(String url) {
        Log.d("MemeCollection", "Fetching emojis for category: " + url);
        StkResApi.getTagResourceList(null, url, StkResApi.createParamMap(0, 27), false, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> stkResBeans = (List<StkResBean>) obj;
                Log.d("MemeCollection", "Request success: " + success);
                if (success) {
                    if (stkResBeans != null && stkResBeans.size() > 0) {
                        Log.d("MemeCollection", "Number of emojis fetched: " + stkResBeans.size());
                        // Set together with the adapter list, so grid positions and results stay
                        // aligned.
                        results = stkResBeans;
                        marketAdapter.setList(stkResBeans);
                    }
                } else {
                    Log.e("MemeCollection", "Error fetching emojis: " + msg);
                }
            }
        });
    }


    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container1);
        EventStatProxy.getInstance().statEvent5(this,mDataBinding.container5);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvFunny.setOnClickListener(this);
        mDataBinding.tvPanda.setOnClickListener(this);
        mDataBinding.tvMushroomHead.setOnClickListener(this);
        mDataBinding.tvActCute.setOnClickListener(this);
        mDataBinding.tvCharacters.setOnClickListener(this);

        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        marketAdapter = new MarketAdapter();
        mDataBinding.rvList.setAdapter(marketAdapter);
        marketAdapter.setOnItemClickListener(this);

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新时的操作。
                getEmojiDrawables(currentCategory);  // 使用当前选中的类型 ID
                // Called right after the request is sent, without waiting for the response, so the
                // header closes after refreshTime whether or not data has arrived.
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });

        // Fires the refresh listener once at start, which performs the first fetch; initData does
        // nothing.
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        // Starting from the current value means an id outside the five tabs leaves the category
        // unchanged and triggers no fetch.
        String newCategory = currentCategory;
        switch (view.getId()) {
            case R.id.tvActCute:
                newCategory = "http://res.example/api/tag/getTagResourceList/nWRF6iiqDYf";
                break;
            case R.id.tvCharacters:
                newCategory = "http://res.example/api/tag/getTagResourceList/1IryVgYKLIr";
                break;
            case R.id.tvFunny:
                newCategory = "http://res.example/api/tag/getTagResourceList/cKek9atra3K";
                break;
            case R.id.tvMushroomHead:
                newCategory = "http://res.example/api/tag/getTagResourceList/czxoP2PsHEl";
                break;
            case R.id.tvPanda:
                newCategory = "http://res.example/api/tag/getTagResourceList/ZrzPP0c4jaE";
                break;
        }
        // 检查是否有变化
        if (!newCategory.equals(currentCategory)) {
            currentCategory = newCategory;
            updateUIAndRefreshData(newCategory);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Type 0: EmojiDetailsActivity shows the meme alone, without the strip.
        EmojiDetailsActivity.url = results.get(position).getThumbUrl();
        EmojiDetailsActivity.type = kind;
        startActivity(new Intent(mContext, EmojiDetailsActivity.class));
    }

    /**
     * Whether the status bar text is drawn dark.
     *
     * @return Always true.
     */
    @Override
    public boolean isStatusBarTextDark() {
        return true;
    }
}
