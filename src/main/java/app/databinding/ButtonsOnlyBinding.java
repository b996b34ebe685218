/*
 * Concrete binding whose inflated root view is itself the Buttons view, so the one-slot array from
 * mapBindings holds only that root. It declares no variables or observed fields, so its dirty flag
 * just moves from set by invalidateAll to cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.Buttons;

public class ButtonsOnlyBinding extends ButtonsBinding {

    /**
     * Set to -1 in the constructor, then to 1 by invalidateAll and to 0 by executeBindings; any
     * non-zero value counts as pending.
     */
    public long dirtyFlags;

    public ButtonsOnlyBinding(DataBindingComponent component, View view) {
        super(component, view, 0,
                (Buttons) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        dirtyFlags = -1L;
        buttons.setTag(null);
        // Stores this binding under the library's data-binding tag key so it can be found from the
        // view, and does so before invalidateAll schedules a rebind.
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
