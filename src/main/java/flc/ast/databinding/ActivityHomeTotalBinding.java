/*
 * Holds five view references for a screen that shows a title above a joke list, with a back image
 * and two event containers. ActivityHomeTotalBindingImpl sets the references once, from the
 * inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeTotalBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container1;

  @NonNull
  public final StkEvent5Container container5;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkRecycleView rvJokeList;

  @NonNull
  public final TextView tvHomeModeTitle;

  /**
   * The Impl passes 0 as _localFieldCount and supplies the views in this parameter order.
   */
  public ActivityHomeTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container1, StkEvent5Container container5, ImageView ivBack,
      StkRecycleView rvJokeList, TextView tvHomeModeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.container5 = container5;
    this.ivBack = ivBack;
    this.rvJokeList = rvJokeList;
    this.tvHomeModeTitle = tvHomeModeTitle;
  }
}
