/*
 * Holds non-null references to the second easy-mode screen's views: a StkEvent1Container, the
 * back, editing and start images, a StkTurnTableContainer and a text view. The binding subclass
 * passes them in from the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.customview.turntable.StkTurnTableContainer;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityEasyMode2Binding extends ViewDataBinding {

  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditing;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final StkTurnTableContainer turnTableContainer;

  @NonNull
  public final TextView tvText;

  /**
   * Parameter order must match the Impl's super call, which passes the slots as container,
   * flBottom, ivBack, ivEditing, ivStart, turnTableContainer and tvText.
   */
  public ActivityEasyMode2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, FrameLayout flBottom, ImageView ivBack, ImageView ivEditing,
      ImageView ivStart, StkTurnTableContainer turnTableContainer, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivEditing = ivEditing;
    this.ivStart = ivStart;
    this.turnTableContainer = turnTableContainer;
    this.tvText = tvText;
  }
}
