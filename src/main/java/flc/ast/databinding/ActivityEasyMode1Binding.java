/*
 * Exposes the first easy-mode screen's views as non-null fields: a StkEvent1Container, the
 * FingerTurnView, the back image, a StkRelativeLayout and the tip TextView. Screen code reaches
 * them without id lookups, and a binding subclass supplies the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.game.view.FingerTurnView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityEasyMode1Binding extends ViewDataBinding {

  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final FingerTurnView fingerTurnView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkRelativeLayout rlEv1Container;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because the layout
   * observes nothing.
   */
  public ActivityEasyMode1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, FingerTurnView fingerTurnView, ImageView ivBack,
      StkRelativeLayout rlEv1Container, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fingerTurnView = fingerTurnView;
    this.ivBack = ivBack;
    this.rlEv1Container = rlEv1Container;
    this.tvTip = tvTip;
  }
}
