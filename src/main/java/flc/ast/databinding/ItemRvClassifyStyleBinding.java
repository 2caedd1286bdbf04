/*
 * Declares the abstract binding for a list row made of two image views and a text view, exposing
 * the text view as classifyName.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvClassifyStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView classifyName;

  public ItemRvClassifyStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivEdit, TextView tvClassifyName) {
    super(_bindingComponent, _root, _localFieldCount);
    // classifyName is the view passed as tvClassifyName, the last constructor argument.
    this.classifyName = tvClassifyName;
  }
}
