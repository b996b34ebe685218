/*
 * Fills one shop row from two variables, shop and isHelp. Each setter stores its value, sets its
 * bit in mDirtyFlags under a lock on this and requests a rebind. executeBindings clears the bits
 * and rewrites the three texts from the current values, whatever bits were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.model.Shop;

import com.elravel.ttspintar.R;

/**
 * Binding of layout_item_shop: shows the item's count and kind, its price and the videos watched
 * towards it.
 */
public class ShopItemBinding extends LayoutItemShopBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the LinearLayout root, kept
     * in mboundView0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item, 1);
        sViewsWithIds.put(R.id.ln_ads, 2);
        sViewsWithIds.put(R.id.tv_video, 3);
        sViewsWithIds.put(R.id.ln_coin, 4);
        sViewsWithIds.put(R.id.sprite_coin, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ShopItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for seven slots: the root at 0 and the six mapped views at 1 to 6. A view of
        // another type than the cast expects throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ShopItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elravel.ttspintar.view.JTextView) bindings[1]
            , (com.elravel.ttspintar.view.JLinearLayout) bindings[2]
            , (com.elravel.ttspintar.view.JTextView) bindings[3]
            , (com.elravel.ttspintar.view.JLinearLayout) bindings[4]
            , (com.elravel.ttspintar.view.SpriteImageView) bindings[5]
            , (com.elravel.ttspintar.view.JTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (5 == variableId) {
            setShop((Shop) variable);
        } else if (3 == variableId) {
            setHelp((boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setShop(@Nullable Shop shop) {
        this.mShop = shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setHelp(boolean isHelp) {
        this.mIsHelp = isHelp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        Shop shop = mShop;
        if (shop != null) {
            // "2x Bantuan": the count and the kind, help or check
            String kind = getRoot().getContext().getString(mIsHelp ? R.string.shop_help : R.string.shop_check);
            this.tvItem.setText(shop.item + "x " + kind);
            // Shows video progress, so showVideo 1 of countShowVideo 2 gives "Video 1/2". The
            // price, for example 280, is shown as a bare number.
            this.tvVideo.setText("Video " + shop.showVideo + "/" + shop.countShowVideo);
            this.tvPrice.setText(String.valueOf(shop.price));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shop
        flag 1 (0x2L): isHelp
        flag 2 (0x4L): null
    flag mapping end*/
}
