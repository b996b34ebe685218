/*
 * Abstract holder that exposes a single Buttons view as a final field; the concrete subclass finds
 * that view and hands it to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elravel.ttspintar.view.Buttons;

public abstract class ButtonsBinding extends ViewDataBinding {

    public final Buttons buttons;

    public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Buttons buttons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = buttons;
    }
}
