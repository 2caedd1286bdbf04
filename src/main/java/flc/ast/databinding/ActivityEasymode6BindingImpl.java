/*
 * Fills ActivityEasymode6Binding with seven views taken from one layout and keeps a single dirty
 * bit for rebinds. mapBindings builds an eight-slot array: the root in slot 0 and the ids from
 * sViewsWithIds in slots 1 to 7. The private constructor casts these in the superclass's parameter
 * order. mDirtyFlags is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, always under the object's lock.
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
import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityEasymode6BindingImpl extends ActivityEasymode6Binding  {

    /**
     * Slot numbers do not follow constructor order. For example, btnSet is slot 6 but the first
     * view argument, and cbvView is slot 5 but the second.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.iv_img_ShaoLei, 2);
        sViewsWithIds.put(R.id.tv_ZhaDan, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.cbvView, 5);
        sViewsWithIds.put(R.id.btnSet, 6);
        sViewsWithIds.put(R.id.container1, 7);
    }

    public ActivityEasymode6BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * Each cast must match both the slot and the parameter type. For example, slot 4 (tv_time)
     * goes in as a TextView ahead of slot 3 (tv_ZhaDan).
     */
    private ActivityEasymode6BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (flc.ast.view.CrazyBombView) bindings[5]
            , (StkEvent1Container) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Stores this binding in the root view's tag so the binding can be found again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A single bit is enough because there are no variables or observed fields to track
        // separately.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until executeBindings has run. For example, the flag is
        // 1 right after construction.
        synchronized(this) {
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
        // Clearing under the lock keeps this in step with invalidateAll on another thread. No view
        // is touched because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
