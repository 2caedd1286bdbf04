/*
 * Holds the meme collection screen's views as final fields assigned once in the constructor,
 * including a refresh layout, a RecyclerView and six TextViews.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Views of the meme collection screen, handed over by the Impl in constructor order from its slot
 * array. The refresh layout and the grid are bound from the refreshTabItem and rv_market ids.
 */
public abstract class ActivityMemecollectionBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container1;

  @NonNull
  public final StkEvent5Container container5;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkLinearLayout llClass;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvActCute;

  @NonNull
  public final TextView tvCharacters;

  @NonNull
  public final TextView tvFunny;

  @NonNull
  public final TextView tvHomeModeTitle;

  @NonNull
  public final TextView tvMushroomHead;

  @NonNull
  public final TextView tvPanda;

  /**
   * Parameters are in alphabetical order of their own names. That is why refreshTabItem and
   * rvMarket sit between llClass and tvActCute even though their fields are named otherwise. Six
   * are TextViews, so swapped arguments would compile and bind the wrong labels.
   */
  public ActivityMemecollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container1, StkEvent5Container container5, ImageView ivBack,
      StkLinearLayout llClass, SmartRefreshLayout refreshTabItem, RecyclerView rvMarket,
      TextView tvActCute, TextView tvCharacters, TextView tvFunny, TextView tvHomeModeTitle,
      TextView tvMushroomHead, TextView tvPanda) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.container5 = container5;
    this.ivBack = ivBack;
    this.llClass = llClass;
    this.refreshLayout = refreshTabItem;
    this.rvList = rvMarket;
    this.tvActCute = tvActCute;
    this.tvCharacters = tvCharacters;
    this.tvFunny = tvFunny;
    this.tvHomeModeTitle = tvHomeModeTitle;
    this.tvMushroomHead = tvMushroomHead;
    this.tvPanda = tvPanda;
  }
}
