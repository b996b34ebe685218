/*
 * Click handler for one shop item: it reads the category bound to the holder at click time and
 * passes its id to the adapter's listener, ignoring the click when none is bound.
 */
package app.cache.ui.click;

import android.view.View;

import app.databinding.ItemShopBinding;
import app.model.Category;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final ItemShopBinding holder;

    @Override
    public final void onClick(View view) {
        Category item = this.holder.mItem;
        if (item != null) {
            this.adapter.listener.onItemSelected(item.id);
        }

    }

    public ItemClickListener(ItemAdapter adapter, ItemShopBinding holder) {

        this.adapter = adapter;
        this.holder = holder;
    }
}
