/*
 * Holds the launcher's fragment container and three tab labels as final fields that MainActivity
 * reads.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the launcher: the tab fragments' container and the three tab labels.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvEasy;

  @NonNull
  public final TextView tvEmoticon;

  @NonNull
  public final TextView tvHome;

  /**
   * The labels come in alphabetical order (tvEasy, tvEmoticon, tvHome), not in their on-screen
   * order, and ActivityMainBindingImpl passes its slots to match.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TextView tvEasy, TextView tvEmoticon, TextView tvHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvEasy = tvEasy;
    this.tvEmoticon = tvEmoticon;
    this.tvHome = tvHome;
  }
}
