package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes one LinearLayout container.
 */
public abstract class LinearLayoutBinding extends ViewDataBinding {

    public final LinearLayout container;

    /**
     * The LinearLayout passed here is stored as the container.
     */
    public LinearLayoutBinding(Object obj, View view, int i2, LinearLayout linearLayout) {
        super(obj, view, i2);
        this.container = linearLayout;
    }
}
