/*
 * Builds the point dialog binding from an inflated view tree. The static table gives each view id
 * a slot, mapBindings fills a ten-slot array from the tree, and the private constructor hands the
 * slots to the base class in its parameter order. With no variables, a binding pass only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravel.ttspintar.R;

public class PointDialogBindingImpl extends PointDialogBinding {

    /**
     * Slot 0 is the root, so ids take slots 1 to 9; bantuanhabis at slot 6 becomes
     * tvHelpExhausted.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.img_title, 3);
        sViewsWithIds.put(R.id.body, 4);
        sViewsWithIds.put(R.id.img_point, 5);
        sViewsWithIds.put(R.id.bantuanhabis, 6);
        sViewsWithIds.put(R.id.btn_nshop, 7);
        sViewsWithIds.put(R.id.btn_yshop, 8);
        sViewsWithIds.put(R.id.footer, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public PointDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PointDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not slot order: 6, 4, 2, 7, 8, 9, 1,
        // 5, 3. Reordering the base parameters requires reordering these casts to match.
        super(bindingComponent, root, 0
            , (com.elravel.ttspintar.view.JTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.elravel.ttspintar.view.JButton) bindings[2]
            , (com.elravel.ttspintar.view.JImageButton) bindings[7]
            , (com.elravel.ttspintar.view.JImageButton) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.elravel.ttspintar.view.SpriteImageView) bindings[5]
            , (com.elravel.ttspintar.view.JTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared, then setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks the whole layout stale; requestRebind schedules a
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true only until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist here; both arguments are ignored and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
