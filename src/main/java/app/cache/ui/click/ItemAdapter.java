/*
 * Data source binding categories to shop item views; it keeps the listener that receives the id of
 * a tapped category.
 */
package app.cache.ui.click;

import app.base.BaseDataSource;
import app.cache.ui.listener.ItemSelectionListener;
import app.databinding.ItemShopBinding;
import app.model.Category;

public final class ItemAdapter extends BaseDataSource<Category, ItemShopBinding> {
    public final ItemSelectionListener listener;

    public ItemAdapter(ItemSelectionListener adapterItemClickListener) {

        this.listener = adapterItemClickListener;
    }
}
