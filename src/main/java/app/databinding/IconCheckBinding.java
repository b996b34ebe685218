/*
 * Concrete binding for a frame layout that holds an image and a button. mapBindings fills a
 * three-slot array, with slot 0 for the root FrameLayout and the ids icon and checked mapped to
 * slots 1 and 2. The constructor passes those views to IconButtonBinding and stores the root as
 * container. With no variables, its only state is the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.R;
import com.elravel.ttspintar.view.JImageButton;

public class IconCheckBinding extends IconButtonBinding {
    public static final SparseIntArray sparseIds;

    public long dirtyFlags;
    public final FrameLayout container;

    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.icon, 1);
        sparseIds.put(R.id.checked, 2);
    }

    public IconCheckBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sparseIds));
    }

    // Views are mapped once and handed over here.
    private IconCheckBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 (id checked) becomes the icon field and slot 1 (id icon) becomes button. The view
        // with id icon must therefore be a JImageButton and the view with id checked an ImageView,
        // or the casts throw ClassCastException.
        super(component, view, 0, (ImageView) bindings[2], (JImageButton) bindings[1]);
        dirtyFlags = -1L;
        container = (FrameLayout) bindings[0];
        container.setTag(null);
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
