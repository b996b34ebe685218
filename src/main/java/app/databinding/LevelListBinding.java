/*
 * Abstract holder for the level list screen: left and right JImageButtons, a header, the point and
 * level rows with their text and sprite views, and a JScrollLevel with the LinearLayout list
 * inside it. A concrete subclass maps the inflated views and passes them in this constructor's
 * parameter order to be stored as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.JImageButton;
import com.elravel.ttspintar.view.JScrollLevel;
import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.SpriteImageView;

public abstract class LevelListBinding extends ViewDataBinding {

    public final JImageButton leftButton;
    public final JImageButton rightButton;
    public final FrameLayout header;
    public final SpriteImageView imgPoint;
    public final FrameLayout lnLevel;
    public final LinearLayout lnPoint;
    public final LinearLayout rootList;
    public final JScrollLevel scrollView;
    public final JTextView tvLevel;
    public final JTextView tvPoint;

    /**
     * The two JImageButtons share a type, as do the two JTextViews, so swapping either pair at a
     * call site still compiles.
     */
    public LevelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JImageButton leftButton, JImageButton rightButton,
            FrameLayout header, SpriteImageView imgPoint, FrameLayout lnLevel,
            LinearLayout lnPoint, LinearLayout rootList, JScrollLevel scrollView,
            JTextView tvLevel, JTextView tvPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.header = header;
        this.imgPoint = imgPoint;
        this.lnLevel = lnLevel;
        this.lnPoint = lnPoint;
        this.rootList = rootList;
        this.scrollView = scrollView;
        this.tvLevel = tvLevel;
        this.tvPoint = tvPoint;
    }
}
