/*
 * Concrete binding for the main menu layout. Thirteen view ids are placed in slots 1 to 13 of a
 * 14-entry array filled by mapBindings, with slot 0 for the root RelativeLayout. The constructor
 * hands the slots to MenuBinding in that class's parameter order. The binding declares no
 * variables, so after construction its dirty flag only tracks whether a rebind requested by
 * invalidateAll is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.R;
import com.elravel.ttspintar.view.JButton;
import com.elravel.ttspintar.view.JImageButton;
import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.SpriteImageView;

public class MainMenuBinding extends MenuBinding {
    public static final SparseIntArray sparseIds;

    public long dirtyFlags;

    public final RelativeLayout rootLayout;

    static {
        sparseIds = new SparseIntArray();
        // Slot numbers here follow the order of the id list, not the order of MenuBinding's
        // parameters; the constructor bridges the two.
        sparseIds.put(R.id.rel_bar, 1);
        sparseIds.put(R.id.btn_about, 2);
        sparseIds.put(R.id.btn_fb, 3);
        sparseIds.put(R.id.btn_ig, 4);
        sparseIds.put(R.id.img_logo, 5);
        sparseIds.put(R.id.txtnn, 6);
        sparseIds.put(R.id.lin_btn, 7);
        sparseIds.put(R.id.btn_play, 8);
        sparseIds.put(R.id.btn_more, 9);
        sparseIds.put(R.id.btn_setting, 10);
        sparseIds.put(R.id.btn_ratem, 11);
        sparseIds.put(R.id.grid_view, 12);
        sparseIds.put(R.id.tv_version, 13);
    }

    public MainMenuBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, sparseIds));
    }

    // Views are mapped once and handed over here.
    private MainMenuBinding(DataBindingComponent component, View view, Object[] bindings) {
        // For example, rel_bar is slot 1 but is passed as relativeBar, the eleventh view argument,
        // while lin_btn (slot 7) becomes buttonBar and txtnn (slot 6) becomes nameText, the last
        // argument.
        super(component, view, 0, (JImageButton) bindings[2],
                (JImageButton) bindings[3],
                (JImageButton) bindings[4],
                (JButton) bindings[9],
                (JButton) bindings[8],
                (JButton) bindings[11],
                (JButton) bindings[10],
                (GridView) bindings[12],
                (SpriteImageView) bindings[5],
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[1],
                (JTextView) bindings[13],
                (JTextView) bindings[6]);
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag; the binding is kept under the keyed tag set on the next
        // line.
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
