/*
 * Binds ClassifyBean rows to item_rv_classify_style, showing each category's name and marking the
 * selected one through the row background.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.sfrag.sftaedwq.R;

import flc.ast.bean.ClassifyBean;
import flc.ast.databinding.ItemRvClassifyStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * The category list: each row shows a category's name, and the selected one is highlighted.
 */
public class ClassifyAdapter extends BaseDBRVAdapter<ClassifyBean, ItemRvClassifyStyleBinding> {
    public ClassifyAdapter() {
        super(R.layout.item_rv_classify_style, 0);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemRvClassifyStyleBinding> holder, ClassifyBean item) {
        super.convert(holder, item);
        ItemRvClassifyStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.classifyName.setText(item.getClassifyName());
        // The background is set in both branches, so a recycled row that was highlighted loses the
        // highlight when it is bound to an unselected item.
        dataBinding.getRoot().setBackgroundResource(item.isSelected() ? R.drawable.axuanzbjk : R.color.translate);
    }
}
