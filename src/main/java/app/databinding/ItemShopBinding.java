/*
 * Declares the view references for one shop item row together with the two inputs it is bound to,
 * an item and its position. The constructor stores views the subclass has already located; setItem
 * and setPosition are left to the subclass, which decides how the values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.Category;

import com.elravel.ttspintar.view.JLinearLayout;
import com.elravel.ttspintar.view.JTextView;

public abstract class ItemShopBinding extends ViewDataBinding {
  public Category mItem;

  /**
   * Bound position; like any int field it is 0 until assigned.
   */
  public int mPosition;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final JLinearLayout lnProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final JTextView tvName;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final JTextView tvProgress;

  @NonNull
  public final JTextView tvDescription;

  @NonNull
  public final JTextView tvStatus;

  public ItemShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView imgIcon, JLinearLayout lnProgress, ProgressBar progressBar,
      JTextView tvName, ImageView imgStatus, JTextView tvProgress, JTextView tvDescription,
      JTextView tvStatus) {
    // The base class keeps the root and binding component; the local field count tells it how many
    // observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgIcon = imgIcon;
    this.lnProgress = lnProgress;
    this.progressBar = progressBar;
    this.tvName = tvName;
    this.imgStatus = imgStatus;
    this.tvProgress = tvProgress;
    this.tvDescription = tvDescription;
    this.tvStatus = tvStatus;
  }

  public abstract void setItem(@Nullable Category item);

  public abstract void setPosition(int Position);
}
