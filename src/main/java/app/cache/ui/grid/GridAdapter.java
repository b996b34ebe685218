/*
 * Data source whose items are lists of grid buttons; itemCount caps which computed button indexes
 * reach the listener as selections.
 */
package app.cache.ui.grid;

import app.base.BaseDataSource;
import app.cache.model.ItemButton;
import app.cache.ui.listener.ItemSelectionListener;
import app.databinding.ButtonsBinding;

import java.util.ArrayList;

public final class GridAdapter extends BaseDataSource<ArrayList<ItemButton>, ButtonsBinding> {
    public int itemCount;
    public final ItemSelectionListener listener;

    public GridAdapter(ItemSelectionListener adapterItemClickListener) {
        super();
        this.listener = adapterItemClickListener;
    }
}
