/*
 * Connects thirteen views of the home screen layout to ActivityHomeFragmentBinding and keeps one
 * dirty bit for the rebind cycle. mapBindings collects the views into a fourteen-slot array, with
 * the root scroll view in slot 0 and the ids from sViewsWithIds in slots 1 to 13. The private
 * constructor casts each slot in the superclass's parameter order. mDirtyFlags is shared by
 * invalidateAll, hasPendingBindings and executeBindings under the object's lock; no data flows
 * into the views.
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

public class ActivityHomeFragmentBindingImpl extends ActivityHomeFragmentBinding  {

    /**
     * The six mode images take consecutive slots 7 to 12, from ivhome_mode1 to ivhome_mode6. The
     * private constructor passes them in that same run.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container1, 1);
        sViewsWithIds.put(R.id.iv_setting, 2);
        sViewsWithIds.put(R.id.home_setting, 3);
        sViewsWithIds.put(R.id.tvJokeGameText, 4);
        sViewsWithIds.put(R.id.iv_Share, 5);
        sViewsWithIds.put(R.id.iv_copy, 6);
        sViewsWithIds.put(R.id.ivhome_mode1, 7);
        sViewsWithIds.put(R.id.ivhome_mode2, 8);
        sViewsWithIds.put(R.id.ivhome_mode3, 9);
        sViewsWithIds.put(R.id.ivhome_mode4, 10);
        sViewsWithIds.put(R.id.ivhome_mode5, 11);
        sViewsWithIds.put(R.id.ivhome_mode6, 12);
        sViewsWithIds.put(R.id.container5, 13);
    }

    public ActivityHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots means the thirteen listed ids plus slot 0 for the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * Slot order differs from argument order. For example, slot 3 (home_setting) is the third
     * argument while slot 2 (iv_setting) is the fifth, and slot 4 (tvJokeGameText) comes last as
     * the TextView.
     */
    private ActivityHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StkEvent5Container) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after field initializers have set mDirtyFlags to all ones; it sets the flag to 1
        // and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 is enough because there is no variable or field that needs a bit of
                // its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value, as executeBindings reads no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, so hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
