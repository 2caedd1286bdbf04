/*
 * Shows a list of JokeBean items through a multi-provider adapter and handles each row's copy and
 * share buttons. At bind time both buttons are tagged with the row position and routed to this
 * adapter's onClick. That method looks the joke up by the position and either copies its content
 * to the clipboard or hands the content to the registered JokeClickListener for sharing.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csxm.sfrag.sftaedwq.R;

import stark.common.apis.base.JokeBean;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class JokeAdapter extends StkProviderMultiAdapter<JokeBean> implements View.OnClickListener {
    /**
     * Must be set for either button to react; while it is null, onClick ignores copy and share
     * clicks alike.
     */
    public JokeClickListener clickListener;

    public JokeAdapter() {
        this.addItemProvider(new StkSingleSpanProvider<>(145));
        this.addItemProvider(new JokeTextProvider());
    }

    @Override
    public void bindClick(@NonNull BaseViewHolder helper) {
        super.bindClick(helper);
    }

    @Override
    public void onClick(View v) {
        Object o = v.getTag();
        if (o != null) {
            // The tag holds the position written in onBindViewHolder, so it indexes straight into
            // getData().
            int position = (Integer) o;
            if (clickListener != null) {
                JokeBean bean = getData().get(position);
                int id = v.getId();
                if (bean != null) {
                    // Share goes to the listener, copy is handled here, and any other view id does
                    // nothing.
                    if (id != R.id.ivShare2) {
                        if (id == R.id.iv_copy2) {
                            ToastUtils.showShort("iv_copy2");
                            ClipboardUtils.copyText(bean.getContent());
                            ToastUtils.showShort(R.string.copy_suc);
                        }
                    } else {
                        ToastUtils.showShort("ivShare2");
                        clickListener.onShareJoke(bean.getContent());
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View ivCopy2 = holder.getView(R.id.iv_copy2);
        // Tags are rewritten on every bind, so a recycled row's buttons point at its current
        // position rather than the one it held before.
        ivCopy2.setTag(position);
        ivCopy2.setOnClickListener(this);

        View ivShare2 = holder.getView(R.id.ivShare2);
        ivShare2.setTag(position);
        ivShare2.setOnClickListener(this);
    }

    public interface JokeClickListener {
        // Shares the given joke text from the host screen
        void onShareJoke(String content);
    }

    /**
     * Renders text rows as view type 1 with the item_joke layout, putting the joke's content in
     * tvJokeItemText.
     */
    public class JokeTextProvider extends BaseItemProvider {

        private JokeTextProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            baseViewHolder.setText(R.id.tvJokeItemText, ((JokeBean) o).getContent());
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_joke;
        }
    }
}
