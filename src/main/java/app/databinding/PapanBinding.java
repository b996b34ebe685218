/*
 * Abstract holder for a layout with an ImageView, a PapanTsilang view and a JTextView, stored as
 * final public fields; a concrete subclass finds the three views and passes them to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.JTextView;
import com.elravel.ttspintar.view.PapanTsilang;

public abstract class PapanBinding extends ViewDataBinding {

    public final ImageView icon;
    public final PapanTsilang papanTsilang;
    public final JTextView text;

    public PapanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, PapanTsilang papanTsilang,
            JTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.papanTsilang = papanTsilang;
        this.text = text;
    }
}
