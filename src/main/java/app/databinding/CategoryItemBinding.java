/*
 * Fills one category row from two variables, item and position. Each setter stores its value, sets
 * its bit in mDirtyFlags under a lock on this and asks for a rebind. executeBindings then clears
 * every bit and rewrites all views from the current values, whichever bit was set. Position drives
 * the progress bar and its percent text; item drives the name, description, icon and status.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import app.model.Category;

import com.elravel.ttspintar.R;

/**
 * Binding of layout_item_category: the category's title, level and progress, and whether it is
 * locked (with the videos watched towards unlocking it).
 */
public class CategoryItemBinding extends ItemShopBinding {
    /**
     * Maps each view id of the layout to its slot in the bindings array; slot 0 is not in this map
     * and holds the FrameLayout that the constructor passes first.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.ln_progress, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.img_status, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.tv_description, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
    }

    public CategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for nine slots: the root view at 0 and the eight mapped views at 1 to 8. The
        // private constructor casts each slot to a fixed view type, so a layout with another type
        // there throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.elravel.ttspintar.view.JLinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.elravel.ttspintar.view.JTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.elravel.ttspintar.view.JTextView) bindings[6]
            , (com.elravel.ttspintar.view.JTextView) bindings[7]
            , (com.elravel.ttspintar.view.JTextView) bindings[8]
            );
        // Clears the container's tag, tags the root with this binding, then marks the binding
        // dirty so the first frame gets bound.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is item and 4 is position. Any other id returns false, so the caller can
        // tell the variable does not belong to this layout. A null or non-Integer position fails
        // on the unboxing cast.
        if (1 == variableId) {
            setItem((Category) variable);
        } else if (4 == variableId) {
            setPosition((int) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable Category item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        Category item = mItem;
        // Position is bound even without an item: 75 puts the bar at 75 and the text at "75%".
        this.progressBar.setProgress(mPosition);
        this.tvProgress.setText(mPosition + "%");
        // With a null item, the name, description, icon and status keep whatever they last showed.
        if (item != null) {
            this.tvName.setText(item.title);
            // Level and countLevel are joined into one argument of the level string; for example,
            // level 3 of 10 passes "3/10".
            this.tvDescription.setText(getRoot().getContext().getString(R.string.level, item.level + "/" + item.countLevel));
            // A locked row gets the lock icon and, for example with showVideo 1 of countShowVideo
            // 2, the status "Video 1/2". An unlocked row gets the play arrow and an empty status.
            this.imgStatus.setImageDrawable(AppCompatResources.getDrawable(imgStatus.getContext(),
                    item.isLock ? R.drawable.ic_lock : R.drawable.ic_play_arrow_white_24dp));
            // a locked category shows the videos watched towards unlocking it
            this.tvStatus.setText(item.isLock ? "Video " + item.showVideo + "/" + item.countShowVideo : "");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
