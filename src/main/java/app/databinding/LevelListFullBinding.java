/*
 * Concrete binding for the level list layout. Ten view ids are mapped to slots 1 to 10 of an
 * 11-entry array that mapBindings fills, with slot 0 for the root LinearLayout, and the
 * constructor passes the slots on to LevelListBinding in its parameter order. The view is then
 * tagged with this binding and invalidated, so one rebind stays pending until executeBindings
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.R;
import com.elravel.ttspintar.view.JImageButton;
import com.elravel.ttspintar.view.JScrollLevel;
import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.SpriteImageView;

public class LevelListFullBinding extends LevelListBinding {
    public static final SparseIntArray sparseIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        // Adding an id means raising the array length of 11 in the public constructor and placing
        // the new slot in the super call.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.header, 1);
        sparseIds.put(R.id.ln_point, 2);
        sparseIds.put(R.id.img_point, 3);
        sparseIds.put(R.id.tv_point, 4);
        sparseIds.put(R.id.ln_level, 5);
        sparseIds.put(R.id.tv_level, 6);
        sparseIds.put(R.id.scrollView, 7);
        sparseIds.put(R.id.root_list, 8);
        sparseIds.put(R.id.btn_left, 9);
        sparseIds.put(R.id.btn_right, 10);
    }

    public LevelListFullBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sparseIds));
    }

    // Views are mapped once and handed over here.
    private LevelListFullBinding(DataBindingComponent component, View view, Object[] bindings) {
        // For example, btn_left is slot 9 and btn_right is slot 10, so they become leftButton and
        // rightButton; scrollView (slot 7) and root_list (slot 8) fill the scrollView and rootList
        // fields.
        super(component, view, 0,
                (JImageButton) bindings[9],
                (JImageButton) bindings[10],
                (FrameLayout) bindings[1],
                (SpriteImageView) bindings[3],
                (FrameLayout) bindings[5],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[8],
                (JScrollLevel) bindings[7],
                (JTextView) bindings[6],
                (JTextView) bindings[4]);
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
        // Reads the flag under the same lock that executeBindings and invalidateAll use to write
        // it.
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
