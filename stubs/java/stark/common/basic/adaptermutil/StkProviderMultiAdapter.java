package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Stand-in for the in-house SDK's multi-provider adapter: every data item is view type 1;
 * view types served by a StkSingleSpanProvider take a whole row in a grid.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private static final int ITEM_TYPE_DATA = 1;

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return ITEM_TYPE_DATA;
    }

    @Override
    protected boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || getItemProvider(type) instanceof StkSingleSpanProvider;
    }
}
