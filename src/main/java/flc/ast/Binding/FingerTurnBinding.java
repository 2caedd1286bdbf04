/*
 * Abstract data-binding base whose constructor gives ViewDataBinding no component, no root view
 * and no bound fields.
 */
package flc.ast.Binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FingerTurnBinding extends ViewDataBinding {
    protected FingerTurnBinding() {
        super((Object) null, (View) null, 0);
    }
}
