/*
 * Holds six view references for a screen built around a CrazyBombView, with a button, two text
 * views, a back image and an event container. ActivityEasymode6BindingImpl supplies the views in
 * constructor parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.CrazyBombView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityEasymode6Binding extends ViewDataBinding {
  @NonNull
  public final Button btnSet;

  @NonNull
  public final CrazyBombView cbvView;

  @NonNull
  public final StkEvent1Container container1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZhaDan;

  /**
   * The Impl passes 0 for _localFieldCount. The Impl's casts must follow this parameter order.
   */
  public ActivityEasymode6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSet, CrazyBombView cbvView, StkEvent1Container container1, ImageView ivBack,
      ImageView ivImgShaoLei, TextView tvTime, TextView tvZhaDan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSet = btnSet;
    this.cbvView = cbvView;
    this.container1 = container1;
    this.ivBack = ivBack;
    this.tvTime = tvTime;
    this.tvZhaDan = tvZhaDan;
  }
}
