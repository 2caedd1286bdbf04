/*
 * Holds the games tab's views as final fields assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Views of the games tab, handed over by the Impl in constructor order from its slot array.
 */
public abstract class ActivityEasyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container1;

  @NonNull
  public final StkEvent1Container event1Container2;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final ImageView ivEasyMode1;

  @NonNull
  public final ImageView ivEasyMode2;

  @NonNull
  public final ImageView ivEasyMode3;

  @NonNull
  public final ImageView ivEasyMode4;

  @NonNull
  public final ImageView ivEasyMode5;

  @NonNull
  public final ImageView ivEasyMode6;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Parameters follow the alphabetical order of the view names, and seven of them are ImageViews.
   * Swapping two of them still compiles but wires the wrong views, so a caller must keep this
   * order exactly. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public ActivityEasyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container1, StkEvent1Container event1Container2,
      StkEvent5Container event5Container, ImageView ivEasyMode1, ImageView ivEasyMode2,
      ImageView ivEasyMode3, ImageView ivEasyMode4, ImageView ivEasyMode5, ImageView ivEasyMode6,
      ImageView ivSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container1 = event1Container1;
    this.event1Container2 = event1Container2;
    this.event5Container = event5Container;
    this.ivEasyMode1 = ivEasyMode1;
    this.ivEasyMode2 = ivEasyMode2;
    this.ivEasyMode3 = ivEasyMode3;
    this.ivEasyMode4 = ivEasyMode4;
    this.ivEasyMode5 = ivEasyMode5;
    this.ivEasyMode6 = ivEasyMode6;
    this.ivSetting = ivSetting;
  }
}
