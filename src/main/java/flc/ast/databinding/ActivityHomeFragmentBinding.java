/*
 * Holds the home tab's views as final fields assigned once in the constructor, for HomeFragment to
 * wire up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Views of the home tab, handed over by the Impl in constructor order from its slot array.
 */
public abstract class ActivityHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container1;

  @NonNull
  public final StkEvent5Container container5;

  /**
   * A second settings icon beside ivSetting; HomeFragment registers its listener on ivSetting
   * only.
   */
  @NonNull
  public final ImageView homeSetting;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivhomeMode1;

  @NonNull
  public final ImageView ivhomeMode2;

  @NonNull
  public final ImageView ivhomeMode3;

  @NonNull
  public final ImageView ivhomeMode4;

  @NonNull
  public final ImageView ivhomeMode5;

  @NonNull
  public final ImageView ivhomeMode6;

  @NonNull
  public final TextView tvJokeGameText;

  /**
   * Thirteen views in ASCII order of their names, so ivShare comes before ivhomeMode1. Ten of them
   * are ImageViews, so the compiler cannot catch two swapped arguments, and a caller must keep
   * this order. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public ActivityHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container1, StkEvent5Container container5, ImageView homeSetting,
      ImageView ivCopy, ImageView ivSetting, ImageView ivShare, ImageView ivhomeMode1,
      ImageView ivhomeMode2, ImageView ivhomeMode3, ImageView ivhomeMode4, ImageView ivhomeMode5,
      ImageView ivhomeMode6, TextView tvJokeGameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.container5 = container5;
    this.homeSetting = homeSetting;
    this.ivCopy = ivCopy;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.ivhomeMode1 = ivhomeMode1;
    this.ivhomeMode2 = ivhomeMode2;
    this.ivhomeMode3 = ivhomeMode3;
    this.ivhomeMode4 = ivhomeMode4;
    this.ivhomeMode5 = ivhomeMode5;
    this.ivhomeMode6 = ivhomeMode6;
    this.tvJokeGameText = tvJokeGameText;
  }
}
