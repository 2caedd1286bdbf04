/*
 * Binds the dice screen's layout. Nine view ids map to slots 1 to 9, mapBindings fills a 10-slot
 * array with the root view at slot 0, and the constructor casts each slot to its view type for the
 * ActivityEasyMode3Binding fields. With no layout variables, the dirty flag only marks whether a
 * bind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.game.dice.DiceContainer;

import csxm.sfrag.sftaedwq.R;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityEasyMode3BindingImpl extends ActivityEasyMode3Binding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTV, 1);
        sViewsWithIds.put(R.id.ivEasyMode3Back, 2);
        sViewsWithIds.put(R.id.tvTotalNumber, 3);
        sViewsWithIds.put(R.id.ivSetting, 4);
        sViewsWithIds.put(R.id.diceContainer, 5);
        sViewsWithIds.put(R.id.rlDice, 6);
        // R.id.iv_Dice fills slot 7, which is passed on as the ivDice argument.
        sViewsWithIds.put(R.id.iv_Dice, 7);
        sViewsWithIds.put(R.id.btnPlay, 8);
        sViewsWithIds.put(R.id.container5, 9);
    }

    /**
     * Starts at -1, becomes 1 in invalidateAll and 0 in executeBindings; any nonzero value makes
     * hasPendingBindings return true.
     */
    public long mDirtyFlags = -1L;

    public ActivityEasyMode3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityEasyMode3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order: btnPlay comes from slot 8 and container from slot 9,
        // so any change to the id table must be matched here.
        super(bindingComponent, root, 0, (Button) bindings[8], (StkEvent5Container) bindings[9],
                (DiceContainer) bindings[5], (ImageView) bindings[7], (ImageView) bindings[2],
                (ImageView) bindings[4], (RelativeLayout) bindings[6], (RelativeLayout) bindings[1],
                (TextView) bindings[3]);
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
