/*
 * Holds four view references for a screen with a turntable view, a back image, a data-change image
 * and an event container. The references are filled once by ActivityEasyMode5BindingImpl.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.customview.turntable.Stk9CellTurnTableView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityEasyMode5Binding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeData;

  @NonNull
  public final Stk9CellTurnTableView turnTableView;

  /**
   * ActivityEasyMode5BindingImpl passes 0 as _localFieldCount, and it passes the views in this
   * parameter order.
   */
  public ActivityEasyMode5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container1, ImageView ivBack, ImageView ivChangeData,
      Stk9CellTurnTableView turnTableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.ivBack = ivBack;
    this.ivChangeData = ivChangeData;
    this.turnTableView = turnTableView;
  }
}
