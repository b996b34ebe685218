/*
 * Concrete binding for the full game layout. The static sparseIds table maps sixteen view ids to
 * slots 1 to 16 of a 17-entry array that mapBindings fills from the inflated tree, with slot 0 for
 * the root FrameLayout. The private constructor hands those slots to GameBinding in that class's
 * parameter order, stores the root and tags the view with this binding. There are no variables, so
 * the dirty flag only tracks whether invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.R;
import com.elravel.ttspintar.view.Buttons;
import com.elravel.ttspintar.view.JButton;
import com.elravel.ttspintar.view.JImageButton;
import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.PapanTsilang;
import com.elravel.ttspintar.view.SpriteImageView;

public class GameFullBinding extends GameBinding {
    public static final SparseIntArray sparseIds;

    public long dirtyFlags;

    public final FrameLayout rootLayout;

    static {
        // Each id needs its own slot below the array length of 17 passed to mapBindings, because
        // the constructor reads the slots back by index.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.header, 1);
        sparseIds.put(R.id.ln_point, 2);
        sparseIds.put(R.id.img_point, 3);
        sparseIds.put(R.id.tv_point, 4);
        sparseIds.put(R.id.ln_level, 5);
        sparseIds.put(R.id.tv_level, 6);
        sparseIds.put(R.id.ln_clock, 7);
        sparseIds.put(R.id.img_clock, 8);
        sparseIds.put(R.id.tv_time, 9);
        sparseIds.put(R.id.papan_tsilang, 10);
        sparseIds.put(R.id.ln_question, 11);
        sparseIds.put(R.id.tv_question, 12);
        sparseIds.put(R.id.btn_keypad, 13);
        sparseIds.put(R.id.btn_delete, 14);
        sparseIds.put(R.id.btn_cek, 15);
        sparseIds.put(R.id.btn_help, 16);
    }

    public GameFullBinding(DataBindingComponent component, View view) {
        // The array is built inside the this(...) call because no statement may come before a
        // super call.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, sparseIds));
    }

    // Views are mapped once and handed over here.
    private GameFullBinding(DataBindingComponent component, View view, Object[] bindings) {
        // For example, R.id.btn_cek is put at slot 15, so bindings[15] becomes btnCek, the first
        // GameBinding parameter, while slot 1, the header, is passed as the fifth argument.
        super(component, view, 0,
                (JImageButton) bindings[15],
                (JButton) bindings[14],
                (JImageButton) bindings[16],
                (Buttons) bindings[13],
                (FrameLayout) bindings[1],
                (SpriteImageView) bindings[8],
                (SpriteImageView) bindings[3],
                (LinearLayout) bindings[7],
                (FrameLayout) bindings[5],
                (LinearLayout) bindings[2],
                (FrameLayout) bindings[11],
                (PapanTsilang) bindings[10],
                (JTextView) bindings[6],
                (JTextView) bindings[4],
                (JTextView) bindings[12],
                (JTextView) bindings[9]);
        dirtyFlags = -1L;
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
