/*
 * Adapter over Shop items bound with LayoutItemShopBinding, holding a listener whose two callbacks
 * take an item position for a click and a long click.
 */
package app.ui.level;

import app.base.BaseDataSource;
import app.databinding.LayoutItemShopBinding;
import app.model.Shop;

public final class LevelAdapter extends BaseDataSource<Shop, LayoutItemShopBinding> {

	public final LevelListener listener;

	public interface LevelListener {

		void onLevelClick(int pos);

		void onLevelLongClick(int pos);
	}

	public LevelAdapter(LevelListener listener) {
		this.listener = listener;}
}
