/*
 * View-binding holder for a dialog laid out in a LinearLayoutCompat, holding cancel and confirm
 * buttons and a WheelView picker.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.contrarywind.view.WheelView;

public final class WheelDialogBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayoutCompat root;

  public final AppCompatButton cancel;

  public final AppCompatButton confirm;

  public final WheelView wheelView;

  public WheelDialogBinding(LinearLayoutCompat root,
      AppCompatButton cancel, AppCompatButton confirm,
      WheelView wheelView) {
    this.root = root;
    this.cancel = cancel;
    this.confirm = confirm;
    this.wheelView = wheelView;
  }

  /**
   * Returns the exact root passed to the constructor, since this binding creates no views itself.
   */
  @Override
  public View getRoot() {
    return root;
  }
}
