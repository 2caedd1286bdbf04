/*
 * Binds the easy-mode menu layout. A static table maps ten view ids to slots in the array that
 * mapBindings fills, and the constructor casts those slots to their view types and passes them to
 * the ActivityEasyFragmentBinding fields. The layout declares no variables, so the dirty flag only
 * records whether a bind is pending, and executeBindings just clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csxm.sfrag.sftaedwq.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityEasyFragmentBindingImpl extends ActivityEasyFragmentBinding {

    /**
     * Slot numbers start at 1 because slot 0 holds the root view; mapBindings is asked for 11
     * slots, one for the root plus one for each of these ten ids.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_setting, 1);
        sViewsWithIds.put(R.id.container1, 2);
        sViewsWithIds.put(R.id.ivEasyMode1, 3);
        sViewsWithIds.put(R.id.ivEasyMode2, 4);
        sViewsWithIds.put(R.id.container11, 5);
        sViewsWithIds.put(R.id.ivEasyMode3, 6);
        sViewsWithIds.put(R.id.ivEasyMode4, 7);
        sViewsWithIds.put(R.id.ivEasyMode5, 8);
        sViewsWithIds.put(R.id.ivEasyMode6, 9);
        sViewsWithIds.put(R.id.container5, 10);
    }

    /**
     * Starts as -1 and is set to 1 by the constructor's invalidateAll; any nonzero value means a
     * bind is pending.
     */
    public long mDirtyFlags = -1L;

    public ActivityEasyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityEasyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[2], (StkEvent1Container) bindings[5],
                (StkEvent5Container) bindings[10], (ImageView) bindings[3], (ImageView) bindings[4],
                (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9],
                (ImageView) bindings[1]);
        // The root must be a StkNestedScrollView or this cast fails; its tag is cleared before
        // setRootTag records this binding on the root.
        StkNestedScrollView mboundView0 = (StkNestedScrollView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
