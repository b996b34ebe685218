/*
 * Concrete binding for a root LinearLayout that holds two frame layouts and an AdView. mapBindings
 * fills a four-entry array, with slot 0 for the root and the ids root_frame_layout, ads_banner and
 * ad_view in slots 1 to 3. The constructor passes those views to AdsLayoutBinding. It declares no
 * variables, so a rebind only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.elravel.ttspintar.R;

public class RootAdsBinding extends AdsLayoutBinding {
    public static final SparseIntArray sparseIds;

    public long dirtyFlags;

    public final LinearLayout rootLayout;

    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.root_frame_layout, 1);
        sparseIds.put(R.id.ads_banner, 2);
        sparseIds.put(R.id.ad_view, 3);
    }

    public RootAdsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sparseIds));
    }

    // Views are mapped once and handed over here.
    private RootAdsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 3 (ad_view) becomes adView, slot 2 (ads_banner) becomes frameLeft and slot 1
        // (root_frame_layout) becomes frameRight; the two FrameLayouts share a type, so swapping
        // them would still compile.
        super(component, view, 0, (AdView) bindings[3], (FrameLayout) bindings[2], (FrameLayout) bindings[1]);
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}
