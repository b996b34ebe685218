/*
 * Holds references to the point dialog's nine views, stored by the constructor from views the
 * subclass has already located. The dialog has no bound variables, so these fields are the only
 * thing the binding offers its callers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.JButton;
import com.elravel.ttspintar.view.JImageButton;
import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.SpriteImageView;

public abstract class PointDialogBinding extends ViewDataBinding {
  /**
   * Filled from the view whose id is bantuanhabis, the one field here whose name does not follow
   * its id.
   */
  @NonNull
  public final JTextView tvHelpExhausted;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final JButton btnClose;

  @NonNull
  public final JImageButton btnNShop;

  @NonNull
  public final JImageButton btnYShop;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final SpriteImageView imgPoint;

  @NonNull
  public final JTextView imgTitle;

  public PointDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JTextView tvHelpExhausted, LinearLayout body, JButton btnClose, JImageButton btnNShop,
      JImageButton btnYShop, FrameLayout footer, FrameLayout header, SpriteImageView imgPoint,
      JTextView imgTitle) {
    // The parameter order is not the id order: tvHelpExhausted comes first, and the subclass
    // passes its slots to match this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHelpExhausted = tvHelpExhausted;
    this.body = body;
    this.btnClose = btnClose;
    this.btnNShop = btnNShop;
    this.btnYShop = btnYShop;
    this.footer = footer;
    this.header = header;
    this.imgPoint = imgPoint;
    this.imgTitle = imgTitle;
  }
}
