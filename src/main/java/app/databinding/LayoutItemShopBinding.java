/*
 * Holds the six views of one shop row and its two bound values. A subclass fills the views from
 * these values, and ShopItemClickListener reads mShop to know which item a tap pays for.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.Shop;

import com.elravel.ttspintar.view.JLinearLayout;
import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.SpriteImageView;

/**
 * Typed views for one shop row: what it sells, and the two ways to pay, by videos or by points.
 */
public abstract class LayoutItemShopBinding extends ViewDataBinding {
  /**
   * Null until setShop runs; until then, ShopItemClickListener ignores taps on the row.
   */
  public Shop mShop;

  /**
   * Picks the row's label: the help string when true, the check string when false.
   */
  public boolean mIsHelp;

  @NonNull
  public final JTextView tvItem;

  @NonNull
  public final JLinearLayout buyFromAdsLayout;

  @NonNull
  public final JTextView tvVideo;

  @NonNull
  public final JLinearLayout buyFromCoinLayout;

  @NonNull
  public final SpriteImageView spriteCoinView;

  @NonNull
  public final JTextView tvPrice;

  /**
   * Only stores the views the subclass has already found and cast; none is looked up here.
   */
  public LayoutItemShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JTextView tvItem, JLinearLayout buyFromAdsLayout, JTextView tvVideo,
      JLinearLayout buyFromCoinLayout, SpriteImageView spriteCoinView, JTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
    this.buyFromAdsLayout = buyFromAdsLayout;
    this.tvVideo = tvVideo;
    this.buyFromCoinLayout = buyFromCoinLayout;
    this.spriteCoinView = spriteCoinView;
    this.tvPrice = tvPrice;
  }

  public abstract void setShop(@Nullable Shop shop);

  public abstract void setHelp(boolean isHelp);
}
