/*
 * Binds a linear layout that hosts four included category item layouts, each with its own
 * ItemShopBinding. The static includes table tells mapBindings that the view in slot 1 contains
 * the four includes and that their bindings go to slots 2 to 5, with slot 0 for the root. This
 * binding keeps no data of its own: executeBindings, hasPendingBindings and invalidateAll each
 * pass the call on to all four item bindings, so pending work in any item counts as pending here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.R;

public class CategoryListBinding extends LinearLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIds;

    public long dirtyFlags;

    public final LinearLayout rootLayout;

    public final ItemShopBinding itemOne;

    public final ItemShopBinding itemTwo;

    public final ItemShopBinding itemThree;

    public final ItemShopBinding itemFour;

    static {
        // Sized to 6 to match the binding array length; only entry 1 is filled, for the view that
        // holds the includes.
        includes = new ViewDataBinding.IncludedLayouts(6);
        sparseIds = null;

        String[] includeLayouts = {"layout_item_category", "layout_item_category", "layout_item_category", "layout_item_category"};
        includes.layouts[1] = includeLayouts;
        // The first include in the container lands in slot 2 and becomes itemOne, and the fourth
        // lands in slot 5 and becomes itemFour.
        includes.indexes[1] = new int[]{2, 3, 4, 5};
        includes.layoutIds[1] = new int[]{R.layout.layout_item_category, R.layout.layout_item_category, R.layout.layout_item_category, R.layout.layout_item_category};
    }

    public CategoryListBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, null));
    }

    // Views are mapped once and handed over here.
    private CategoryListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 is the container LinearLayout that the parent class stores; the cast throws if
        // that view has another type.
        super(component, view, 0, (LinearLayout) bindings[1]);
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Each included binding is linked back to this one.
        itemOne = (ItemShopBinding) bindings[2];
        if (itemOne != null)
            setContainedBinding(itemOne);

        itemTwo = (ItemShopBinding) bindings[3];
        if (itemTwo != null)
            setContainedBinding(itemTwo);

        itemThree = (ItemShopBinding) bindings[4];
        if (itemThree != null)
            setContainedBinding(itemThree);

        itemFour = (ItemShopBinding) bindings[5];
        if (itemFour != null)
            setContainedBinding(itemFour);

        // Clears the container's plain tag as was done for the root; the binding itself is kept
        // under the keyed tag set on the next line.
        container.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must come after all four item fields are assigned, because the overridden invalidateAll
        // dereferences each of them.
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
        // Clears this binding's own flag first, then each included binding applies its own pending
        // work, in order from one to four.
        itemOne.executePendingBindings();
        itemTwo.executePendingBindings();
        itemThree.executePendingBindings();
        itemFour.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The children are asked only when this binding's own flag is clear, and the first child
        // with pending work ends the check.
        if (itemOne.hasPendingBindings())
            return true;
        if (itemTwo.hasPendingBindings())
            return true;
        if (itemThree.hasPendingBindings())
            return true;
        if (itemFour.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Every item is invalidated before this binding requests its rebind, so the next pass
        // finds all five bindings marked.
        itemOne.invalidateAll();
        itemTwo.invalidateAll();
        itemThree.invalidateAll();
        itemFour.invalidateAll();
        requestRebind();
    }
}
