/*
 * Lists StkResBean resources as thumbnails. One provider handles view type 1 with the
 * item_emoticon layout, and Glide loads each bean's thumbnail URL into the row's rounded image
 * view. Alongside it the adapter registers a StkSingleSpanProvider built with 7.
 */
package flc.ast.bean;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csxm.sfrag.sftaedwq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class MarketAdapter extends StkProviderMultiAdapter<StkResBean> {

    public MarketAdapter() {
        this.addItemProvider(new StkSingleSpanProvider<>(7));
        this.addItemProvider(new MarketThumbProvider());
    }

    public class MarketThumbProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_emoticon;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean bean = (StkResBean) o;
            // The cast fails unless iv_market in item_emoticon is a RoundImageView.
            Glide.with(getContext()).load(bean.getThumbUrl()).into((RoundImageView) baseViewHolder.getView(R.id.iv_market));
        }
    }
}
