/*
 * Builds the shop dialog binding, which nests six bindings for the included item layout.
 * mapBindings fills a 21-slot array using both the include table and the id table: slot 0 is the
 * root, slot 1 the lnItems container, slots 2 to 7 the nested bindings and slots 8 to 20 the views
 * with ids. The dialog itself binds nothing, so invalidateAll, hasPendingBindings and
 * executeBindings each handle its own flag and then forward to the six nested bindings in order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.R;

public class ShopDialogBindingImpl extends ShopDialogBinding {

    /**
     * Describes which layouts are included and which slots their bindings take; 21 is the array
     * size.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // six shop items are included into the view at index 1
        sIncludes.setIncludes(1, 
            new String[] {"layout_item_shop", "layout_item_shop", "layout_item_shop", "layout_item_shop", "layout_item_shop", "layout_item_shop"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.layout_item_shop, R.layout.layout_item_shop, R.layout.layout_item_shop, R.layout.layout_item_shop,
                R.layout.layout_item_shop, R.layout.layout_item_shop});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 8 because slots 0 to 7 are taken by the root, lnItems and the six
        // includes.
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.btn_close, 9);
        sViewsWithIds.put(R.id.img_title, 10);
        sViewsWithIds.put(R.id.body, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.footer, 13);
        sViewsWithIds.put(R.id.ln_check, 14);
        sViewsWithIds.put(R.id.tv_check_count, 15);
        sViewsWithIds.put(R.id.ln_help, 16);
        sViewsWithIds.put(R.id.tv_help_count, 17);
        sViewsWithIds.put(R.id.ln_point, 18);
        sViewsWithIds.put(R.id.img_point, 19);
        sViewsWithIds.put(R.id.tv_point, 20);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Nested binding for the first item. The field numbers run one below their slots: mboundView1
     * is slot 2 and mboundView6 is slot 7.
     */
    @NonNull
    public final LayoutItemShopBinding mboundView1;
    @NonNull
    public final LayoutItemShopBinding mboundView2;
    @NonNull
    public final LayoutItemShopBinding mboundView3;
    @NonNull
    public final LayoutItemShopBinding mboundView4;
    @NonNull
    public final LayoutItemShopBinding mboundView5;
    @NonNull
    public final LayoutItemShopBinding mboundView6;

    public ShopDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes lets mapBindings create the nested item bindings while it walks the
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ShopDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // lnItems comes from slot 1 and is passed tenth; the other slots match the id table.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (com.elravel.ttspintar.view.JButton) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (com.elravel.ttspintar.view.SpriteImageView) bindings[19]
            , (com.elravel.ttspintar.view.JTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[12]
            , (com.elravel.ttspintar.view.JTextView) bindings[15]
            , (com.elravel.ttspintar.view.JTextView) bindings[17]
            , (com.elravel.ttspintar.view.JTextView) bindings[20]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding registers each nested binding as contained in this one.
        this.mboundView1 = (LayoutItemShopBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (LayoutItemShopBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (LayoutItemShopBinding) bindings[4];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (LayoutItemShopBinding) bindings[5];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (LayoutItemShopBinding) bindings[6];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (LayoutItemShopBinding) bindings[7];
        setContainedBinding(this.mboundView6);
        // lnItems had a tag for mapping, cleared now that it is stored; setRootTag then attaches
        // this binding to the root.
        this.lnItems.setTag(null);
        setRootTag(root);
        // Must run after all nested bindings are assigned, because invalidateAll calls into each
        // of them and would throw NullPointerException on an unassigned field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // A full invalidate also invalidates every item, so all six are rebound on the next pass.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any item binding is; the checks stop at the first that is.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each item's pending bindings within this pass, from the first
        // item to the sixth.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
