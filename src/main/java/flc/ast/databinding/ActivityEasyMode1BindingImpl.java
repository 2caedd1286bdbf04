/*
 * Binds the first easy-mode layout. Five view ids map to array slots 1 to 5, mapBindings fills a
 * 6-slot array with the root in slot 0, and the constructor casts the slots into the
 * ActivityEasyMode1Binding fields. With no layout variables, binding work reduces to setting and
 * clearing the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.game.view.FingerTurnView;

import csxm.sfrag.sftaedwq.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityEasyMode1BindingImpl extends ActivityEasyMode1Binding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container1, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.rlEv1Container, 3);
        // R.id.ftvView lands in slot 4, which the constructor passes as the fingerTurnView field.
        sViewsWithIds.put(R.id.ftvView, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
    }

    /**
     * A nonzero value means a bind is pending. The -1 is replaced by 1 when the constructor calls
     * invalidateAll, and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityEasyMode1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityEasyMode1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[1], (FingerTurnView) bindings[4],
                (ImageView) bindings[2], (StkRelativeLayout) bindings[3], (TextView) bindings[5]);
        // The root must be a StkNestedScrollView; its tag is cleared before setRootTag records
        // this binding on it.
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
