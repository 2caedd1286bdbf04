package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One editable entry row. The row's EditText (id etName) is kept as tvText, the name the adapter
 * reads; ivDelete gets no field.
 */
public abstract class ItemRvItemStyleBinding extends ViewDataBinding {
  @NonNull
  public final EditText tvText;

  public ItemRvItemStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, ImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = etName;
  }
}
