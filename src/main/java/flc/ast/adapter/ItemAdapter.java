/*
 * Binds plain strings to rows of the item_rv_item_style layout, writing each string into the row's
 * tvText view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.sfrag.sftaedwq.R;

import flc.ast.databinding.ItemRvItemStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ItemAdapter extends BaseDBRVAdapter {
    public ItemAdapter() {
        super(R.layout.item_rv_item_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder baseDataBindingHolder, Object o) {
        // Every item must be a String; any other type fails this cast with a ClassCastException.
        String s = (String) o;
        super.convert(baseDataBindingHolder, s);
        ItemRvItemStyleBinding dataBinding = (ItemRvItemStyleBinding) baseDataBindingHolder.getDataBinding();
        dataBinding.tvText.setText(s);
    }
}
