/*
 * Builds the settings dialog binding from an inflated view tree. Fourteen ids get slots 1 to 14,
 * mapBindings fills a fifteen-slot array, and the private constructor passes the slots to the base
 * class in its parameter order and keeps the root in a field named root. The layout has no
 * variables, so invalidateAll only sets a flag that the next binding pass clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravel.ttspintar.R;

public class SettingsDialogBindingImpl extends SettingsDialogBinding {

    /**
     * Ids are listed group by group: sound at 5 to 7, music at 8 to 10, show number at 11 to 13,
     * each as container, text, then button.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.img_title, 3);
        sViewsWithIds.put(R.id.body, 4);
        sViewsWithIds.put(R.id.rect_sound, 5);
        sViewsWithIds.put(R.id.tv_sound, 6);
        sViewsWithIds.put(R.id.btn_sound, 7);
        sViewsWithIds.put(R.id.rect_music, 8);
        sViewsWithIds.put(R.id.tv_music, 9);
        sViewsWithIds.put(R.id.btn_music, 10);
        sViewsWithIds.put(R.id.rect_show_number, 11);
        sViewsWithIds.put(R.id.tv_show_number, 12);
        sViewsWithIds.put(R.id.btn_show_number, 13);
        sViewsWithIds.put(R.id.footer, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout root;

    public SettingsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus fourteen ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private SettingsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's order, so for example btnMusic takes slot 10 and
        // btnSound slot 7, matching the table.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.elravel.ttspintar.view.JButton) bindings[2]
            , (com.elravel.ttspintar.view.SpriteImageView) bindings[10]
            , (com.elravel.ttspintar.view.SpriteImageView) bindings[13]
            , (com.elravel.ttspintar.view.SpriteImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (com.elravel.ttspintar.view.JTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.elravel.ttspintar.view.JTextView) bindings[9]
            , (com.elravel.ttspintar.view.JTextView) bindings[12]
            , (com.elravel.ttspintar.view.JTextView) bindings[6]
            );
        // Slot 0 is the root view cast to FrameLayout, so the layout's root must be a FrameLayout
        // or this cast throws ClassCastException.
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the View parameter, which shadows the field of the same name, so setRootTag
        // receives the view passed in rather than the field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag, 0x1, stands for a full rebind; requestRebind schedules the pass that
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; both arguments are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
