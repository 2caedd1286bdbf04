/*
 * Holds six view references for an emoticon list screen: a SmartRefreshLayout around a
 * StkRecycleView, two images and two event containers. ActivityEmoticonFragmentBindingImpl passes
 * in eight views but only these six are kept as fields; ivEmo and ivRecommend are not stored.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityEmoticonFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container1;

  @NonNull
  public final StkEvent5Container container5;

  @NonNull
  public final ImageView ivEmoticon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final SmartRefreshLayout refreshTabItem;

  @NonNull
  public final StkRecycleView rvMarket;

  /**
   * The Impl supplies views in this parameter order with a local field count of 0. Changing the
   * order means changing the Impl's casts too.
   */
  public ActivityEmoticonFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkEvent1Container container1, StkEvent5Container container5,
      ImageView ivEmo, ImageView ivEmoticon, ImageView ivRecommend, ImageView ivSetting,
      SmartRefreshLayout refreshTabItem, StkRecycleView rvMarket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.container5 = container5;
    this.ivEmoticon = ivEmoticon;
    this.ivSetting = ivSetting;
    this.refreshTabItem = refreshTabItem;
    this.rvMarket = rvMarket;
  }
}
