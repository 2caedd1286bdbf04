/*
 * Declares the abstract binding type for a layout holding an animation view and two text views;
 * its constructor forwards only the component, root and field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DialogEasyMode2PopBinding extends ViewDataBinding {
  public DialogEasyMode2PopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView safeView, TextView tvEasyMode2pop, TextView tvEasyMode2text) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
