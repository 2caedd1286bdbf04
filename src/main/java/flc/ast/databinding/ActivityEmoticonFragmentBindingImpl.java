/*
 * Binds eight views of an emoticon layout into ActivityEmoticonFragmentBinding and keeps one dirty
 * bit for rebinds. mapBindings fills a nine-slot array, with the root in slot 0 and the ids from
 * sViewsWithIds in slots 1 to 8. The private constructor casts each slot in superclass parameter
 * order. mDirtyFlags is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings, each under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csxm.sfrag.sftaedwq.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityEmoticonFragmentBindingImpl extends ActivityEmoticonFragmentBinding  {

    /**
     * Each id gets a fixed slot. For example, rv_market is slot 7 and is passed to the rvMarket
     * parameter as a StkRecycleView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_setting, 1);
        sViewsWithIds.put(R.id.iv_emo, 2);
        sViewsWithIds.put(R.id.iv_emoticon, 3);
        sViewsWithIds.put(R.id.container1, 4);
        sViewsWithIds.put(R.id.ivRecommend, 5);
        sViewsWithIds.put(R.id.refreshTabItem, 6);
        sViewsWithIds.put(R.id.rv_market, 7);
        sViewsWithIds.put(R.id.container5, 8);
    }

    public ActivityEmoticonFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers the eight listed ids plus slot 0 for the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Arguments are in parameter order. For example, slot 4 (container1) is passed first, slot 8
     * (container5) second, and slot 1 (iv_setting) sixth.
     */
    private ActivityEmoticonFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[4]
            , (StkEvent5Container) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (stark.common.basic.view.container.StkRecycleView) bindings[7]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones from its initializer at this point; this sets it to 1 and
        // schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, so 1 after invalidateAll and 0 after
            // executeBindings decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
