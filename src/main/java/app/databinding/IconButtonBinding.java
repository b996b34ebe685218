/*
 * Abstract holder for a layout with an ImageView and a JImageButton, kept as final public fields;
 * a concrete subclass finds both views and passes them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.JImageButton;

public abstract class IconButtonBinding extends ViewDataBinding {

    public final ImageView icon;
    public final JImageButton button;

    public IconButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, JImageButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.button = button;
    }
}
