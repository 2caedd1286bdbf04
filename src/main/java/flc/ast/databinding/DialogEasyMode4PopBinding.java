/*
 * Declares the abstract binding for a layout with an animation view and one text view, forwarding
 * only component, root and field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DialogEasyMode4PopBinding extends ViewDataBinding {
  public DialogEasyMode4PopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView safeView, TextView tvEasyMode4text) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
