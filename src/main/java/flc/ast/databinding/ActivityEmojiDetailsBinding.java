/*
 * Holds eight view references for an emoji details screen: the emoji image, back, save and share
 * images, a list, another image and two event containers. ActivityEmojiDetailsBindingImpl fills
 * them once from the inflated layout. The constraintLayout argument is received but has no field
 * here, so the view has to be reached through the root view instead.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityEmojiDetailsBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container1;

  @NonNull
  public final StkEvent5Container container5;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivFh;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView textView;

  /**
   * _localFieldCount comes in as 0 from the Impl. The argument order here sets the order of the
   * Impl's casts.
   */
  public ActivityEmojiDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, StkEvent1Container container1, StkEvent5Container container5,
      AppCompatImageView ivEmoji, AppCompatImageView ivFh, AppCompatImageView ivSave,
      AppCompatImageView ivShare, RecyclerView rvList, ImageView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.container5 = container5;
    this.ivEmoji = ivEmoji;
    this.ivFh = ivFh;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.rvList = rvList;
    this.textView = textView;
  }
}
