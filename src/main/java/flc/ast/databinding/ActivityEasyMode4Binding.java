/*
 * Holds non-null references to a StkEvent1Container, an image view and a text view of the fourth
 * easy-mode layout, taken from the views passed to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityEasyMode4Binding extends ViewDataBinding {

  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Views arrive in parameter order: container, imageView, ivBack, ivStart, playVideoButton, then
   * textView.
   */
  public ActivityEasyMode4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView imageView, ImageView ivBack, ImageView ivStart,
      Button playVideoButton, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.textView = textView;
  }
}
