/*
 * Abstract holder for a layout whose content sits in one LinearLayout, stored as the final
 * container field; CategoryListBinding extends it and supplies that view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {

    public final LinearLayout container;

    public LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
