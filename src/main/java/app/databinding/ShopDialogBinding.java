/*
 * Holds the shop dialog's fourteen view references: header, body, footer, close button and title,
 * a ScrollView, lnItems, and three LinearLayouts, lnCheck, lnHelp and lnPoint, alongside the count
 * text views and point image. The constructor stores views the subclass has already located; every
 * field is final, so the references are set once and no variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.JButton;
import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.SpriteImageView;

public abstract class ShopDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final JButton btnClose;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final SpriteImageView imgPoint;

  @NonNull
  public final JTextView imgTitle;

  @NonNull
  public final LinearLayout lnCheck;

  @NonNull
  public final LinearLayout lnHelp;

  @NonNull
  public final LinearLayout lnPoint;

  /**
   * Container that the subclass's include table targets; the six item layouts are included into
   * it.
   */
  @NonNull
  public final LinearLayout lnItems;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final JTextView tvCheckCount;

  @NonNull
  public final JTextView tvHelpCount;

  @NonNull
  public final JTextView tvPoint;

  public ShopDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, JButton btnClose, FrameLayout footer, FrameLayout header,
      SpriteImageView imgPoint, JTextView imgTitle, LinearLayout lnCheck, LinearLayout lnHelp,
      LinearLayout lnPoint, LinearLayout lnItems, ScrollView scrollView,
      JTextView tvCheckCount, JTextView tvHelpCount, JTextView tvPoint) {
    // The base class keeps the root and binding component; the subclass passes zero observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.btnClose = btnClose;
    this.footer = footer;
    this.header = header;
    this.imgPoint = imgPoint;
    this.imgTitle = imgTitle;
    this.lnCheck = lnCheck;
    this.lnHelp = lnHelp;
    this.lnPoint = lnPoint;
    this.lnItems = lnItems;
    this.scrollView = scrollView;
    this.tvCheckCount = tvCheckCount;
    this.tvHelpCount = tvHelpCount;
    this.tvPoint = tvPoint;
  }
}
