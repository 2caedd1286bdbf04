/*
 * Binds a layout's views to typed fields with no data variables. The static table gives each
 * identified view a numbered slot. The public constructor has mapBindings fill a slot array from
 * the root view, and the private constructor casts those slots into the base class's view fields.
 * After that, mDirtyFlags tracks whether a rebind is pending: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import csxm.sfrag.sftaedwq.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityMemecollectionBindingImpl extends ActivityMemecollectionBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root view, so the ids take slots 1 through 12. The private
        // constructor reads the slots by number, so renumbering an entry here needs the matching
        // cast below changed too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvHomeModeTitle, 2);
        sViewsWithIds.put(R.id.llClass, 3);
        sViewsWithIds.put(R.id.tvFunny, 4);
        sViewsWithIds.put(R.id.tvPanda, 5);
        sViewsWithIds.put(R.id.tvMushroomHead, 6);
        sViewsWithIds.put(R.id.tvActCute, 7);
        sViewsWithIds.put(R.id.tvCharacters, 8);
        sViewsWithIds.put(R.id.container1, 9);
        sViewsWithIds.put(R.id.refreshTabItem, 10);
        sViewsWithIds.put(R.id.rv_market, 11);
        sViewsWithIds.put(R.id.container5, 12);
    }

    public ActivityMemecollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot in sViewsWithIds (12), so the array has room for
        // the root plus every mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityMemecollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // react to. Each cast must match the view type found in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[9]
            , (StkEvent5Container) bindings[12]
            , (ImageView) bindings[1]
            , (StkLinearLayout) bindings[3]
            , (SmartRefreshLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Tags the root so this binding can later be found from its view.
        setRootTag(root);
        // Marks the binding dirty right after construction so a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole word with the single bit 1, because no other bit carries
                // meaning in this binding.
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
        // No variables are declared, so the id and value are ignored and every call reports true.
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
            // Only the flags are cleared, because with no variables there is nothing to push into
            // the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
