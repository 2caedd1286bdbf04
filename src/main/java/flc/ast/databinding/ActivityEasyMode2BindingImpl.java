/*
 * Binds the second easy-mode layout. Seven view ids map to slots 1 to 7, mapBindings fills an
 * 8-slot array with the root at slot 0, and the constructor casts the slots into the parent's view
 * fields. No layout variables exist, so only the dirty flag is tracked.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.customview.turntable.StkTurnTableContainer;

import csxm.sfrag.sftaedwq.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityEasyMode2BindingImpl extends ActivityEasyMode2Binding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        // The id is R.id.tvtext in lower case; its slot 2 becomes the tvText field.
        sViewsWithIds.put(R.id.tvtext, 2);
        sViewsWithIds.put(R.id.turnTableContainer, 3);
        sViewsWithIds.put(R.id.flBottom, 4);
        sViewsWithIds.put(R.id.ivEditing, 5);
        sViewsWithIds.put(R.id.ivStart, 6);
        // container1 takes the last slot, 7, yet it is the first view argument of the super call.
        sViewsWithIds.put(R.id.container1, 7);
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets 1, and executeBindings resets it to 0;
     * hasPendingBindings reports true for any nonzero value.
     */
    public long mDirtyFlags = -1L;

    public ActivityEasyMode2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityEasyMode2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[7], (FrameLayout) bindings[4],
                (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[6],
                (StkTurnTableContainer) bindings[3], (TextView) bindings[2]);
        // The root must be a StkNestedScrollView; its tag is cleared before setRootTag stores this
        // binding on it.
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
