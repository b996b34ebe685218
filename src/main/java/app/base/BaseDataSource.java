package app.base;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

/**
 * Holds no state; subclasses only use the type parameters.
 */
public abstract class BaseDataSource<T, VB extends ViewDataBinding> {
    public BaseDataSource() {
        // the list is created but not kept
        new ArrayList<>();
    }
}
