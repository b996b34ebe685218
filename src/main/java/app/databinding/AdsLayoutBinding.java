/*
 * Abstract view holder for a layout with an AdView and two FrameLayouts. A concrete subclass maps
 * the views from the inflated tree and passes them to this constructor, which keeps them as final
 * public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class AdsLayoutBinding extends ViewDataBinding {

    public final AdView adView;
    public final FrameLayout frameLeft;
    public final FrameLayout frameRight;

    public AdsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdView adView, FrameLayout frameLeft,
            FrameLayout frameRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.frameLeft = frameLeft;
        this.frameRight = frameRight;
    }
}
