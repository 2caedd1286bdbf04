/*
 * Gives the dice screen non-null fields for its play button, StkEvent5Container, DiceContainer,
 * back and setting images, the dice RelativeLayout and the total-number text. The binding subclass
 * inflates the layout and passes each view into the constructor in parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.game.dice.DiceContainer;

import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityEasyMode3Binding extends ViewDataBinding {

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final StkEvent5Container container;

  @NonNull
  public final DiceContainer diceContainer;

  @NonNull
  public final ImageView ivEasyMode3Back;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout rlDice;

  @NonNull
  public final TextView tvTotalNumber;

  /**
   * Arguments arrive in the parameter order shown; the subclass fills them from slots 8, 9, 5, 7,
   * 2, 4, 6, 1 and 3 of its bindings array.
   */
  public ActivityEasyMode3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPlay, StkEvent5Container container, DiceContainer diceContainer, ImageView ivDice,
      ImageView ivEasyMode3Back, ImageView ivSetting, RelativeLayout rlDice, RelativeLayout rlTV,
      TextView tvTotalNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.container = container;
    this.diceContainer = diceContainer;
    this.ivEasyMode3Back = ivEasyMode3Back;
    this.ivSetting = ivSetting;
    this.rlDice = rlDice;
    this.tvTotalNumber = tvTotalNumber;
  }
}
