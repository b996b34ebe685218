/*
 * Wires the menu dialog layout to its single input, list mode, and turns that flag into the play
 * button's icon. setListMode, or setVariable with id 2, stores the flag, sets dirty bit 0x1 and
 * schedules a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the
 * bits under a lock, then, if either bit was set, loads the list or play drawable and applies it
 * to btnPlay.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.elravel.ttspintar.R;

public class MenuDialogBindingImpl extends MenuDialogBinding {

    /**
     * Slot numbers for views located by id. Slot 1 is absent: btnPlay is not found through this
     * table but by mapBindings from the view's tag, which the constructor clears afterwards.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.img_title, 3);
        sViewsWithIds.put(R.id.body, 4);
        sViewsWithIds.put(R.id.img_point, 5);
        sViewsWithIds.put(R.id.tv_point, 6);
        sViewsWithIds.put(R.id.tv_duration, 7);
        sViewsWithIds.put(R.id.btn_menu, 8);
        sViewsWithIds.put(R.id.btn_rate, 9);
        sViewsWithIds.put(R.id.footer, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MenuDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: root at 0, btnPlay at 1 and the nine ids at 2 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private MenuDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.elravel.ttspintar.view.JImageButton) bindings[8]
            , (com.elravel.ttspintar.view.JImageButton) bindings[1]
            , (com.elravel.ttspintar.view.JImageButton) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (com.elravel.ttspintar.view.SpriteImageView) bindings[5]
            , (com.elravel.ttspintar.view.JTextView) bindings[3]
            , (com.elravel.ttspintar.view.JTextView) bindings[7]
            , (com.elravel.ttspintar.view.JTextView) bindings[6]
            );
        // The tags used to locate btnPlay and the root during mapping are cleared once both are
        // stored; setRootTag then attaches this binding to the root.
        this.btnPlay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the play icon even though list mode was
        // never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces the flags rather than ORing, and
                // dropping a pending 0x1 changes nothing because executeBindings acts on 0x1 and
                // 0x2 alike.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 2 is the list mode variable. The cast unboxes, so a null value throws
        // NullPointerException and a non-Boolean one ClassCastException; any other id is reported
        // as not set.
        if (2 == variableId) {
            setListMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListMode(boolean ListMode) {
        this.mListMode = ListMode;
        synchronized(this) {
            // The lock keeps this bit from being lost if executeBindings is taking the flags at
            // the same moment.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 2 changed, then schedules the pass that applies the new
        // icon.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a bit set after this point survives for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean listMode = mListMode;
        Drawable btnPlayDrawable = null;

        // 0x3 covers a list mode change (0x1) or a full invalidate (0x2). The bits 0x4 and 0x8
        // only record, in the local copy, which icon branch is taken; they are never stored back.
        if ((dirtyFlags & 0x3L) != 0) {
                if (listMode) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
        }
        // the play button shows a list icon in list mode, a play icon otherwise
        if ((dirtyFlags & 0x3L) != 0) {
                if (listMode) {
                    btnPlayDrawable = AppCompatResources.getDrawable(btnPlay.getContext(), R.drawable.ic_view_list_white_24dp);
                } else {
                    btnPlayDrawable = AppCompatResources.getDrawable(btnPlay.getContext(), R.drawable.ic_play_arrow_white_24dp);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: right after construction the flags are 0x2 and list mode is false, so the
            // play arrow is set; after setListMode(true) the next pass sees 0x1 and sets the list
            // icon.
            this.btnPlay.setImageDrawable(btnPlayDrawable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listMode
        flag 1 (0x2L): null
        flag 2 (0x4L): listMode ? @drawable/ic_view_list_white_24dp : @drawable/ic_play_arrow_white_24dp
        flag 3 (0x8L): listMode ? @drawable/ic_view_list_white_24dp : @drawable/ic_play_arrow_white_24dp
    flag mapping end*/
}
