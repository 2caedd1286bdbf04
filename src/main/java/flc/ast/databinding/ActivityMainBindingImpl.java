/*
 * Maps the launcher root and its four views with ids into a five-slot array and hands them to
 * ActivityMainBinding. Its rebind cycle only moves mDirtyFlags between 1 and 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csxm.sfrag.sftaedwq.R;

/**
 * Binding for the launcher layout. It has no variables, so it only maps views and keeps one dirty
 * flag.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for mapBindings. Slot 0 holds the root, so the ids start at 1.
        sViewsWithIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.tvHome, 2);
        sViewsWithIds.put(R.id.tvEmoticon, 3);
        sViewsWithIds.put(R.id.tvEasy, 4);
    }

    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots for the superclass's alphabetical parameters: tvEasy is slot 4,
        // tvEmoticon slot 3 and tvHome slot 2.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Together with the setTag(null) above, replaces the root's layout tag with this binding,
        // so the binding can later be found from the root.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. hasPendingBindings stays true until
        // executeBindings clears the flag.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
