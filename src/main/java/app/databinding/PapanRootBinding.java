/*
 * Concrete binding for a ConstraintLayout root that holds an image, a text view and a PapanTsilang
 * view. The ids imageView, txtnn and loading are mapped to slots 1 to 3 of a four-entry array that
 * mapBindings fills, with slot 0 for the root. The constructor passes the views to PapanBinding
 * and tags the root with this binding. Its dirty flag is its only state, set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.R;
import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.PapanTsilang;

public class PapanRootBinding extends PapanBinding {
    public static final SparseIntArray sparseIds;

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.imageView, 1);
        sparseIds.put(R.id.txtnn, 2);
        sparseIds.put(R.id.loading, 3);
    }

    public PapanRootBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sparseIds));
    }

    // Views are mapped once and handed over here.
    private PapanRootBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The view with id loading (slot 3) becomes papanTsilang and must be a PapanTsilang; slot
        // 2, id txtnn, becomes text.
        super(component, view, 0, (ImageView) bindings[1], (PapanTsilang) bindings[3], (JTextView) bindings[2]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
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
