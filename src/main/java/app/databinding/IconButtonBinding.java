package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.JImageButton;

/**
 * Base binding holding an icon image and a JImageButton.
 */
public abstract class IconButtonBinding extends ViewDataBinding {

    public final ImageView icon;
    public final JImageButton button;

    /**
     * Subclasses must pass the image first and then the button.
     */
    public IconButtonBinding(Object obj, View view, int i2, ImageView imageView, JImageButton jImageButton) {
        super(obj, view, i2);
        this.icon = imageView;
        this.button = jImageButton;
    }
}
