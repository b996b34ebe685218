/*
 * Holds static level data: a fixed list of ten Shop entries, with ids 1 to 5 under help and 6 to
 * 10 under check, and an empty, mutable collected list of categories. Both lists are built once
 * when the class is first used and are shared by every caller. INSTANCE is always null.
 */
package app.loading.spinner;

import app.model.Category;
import app.model.Shop;

import java.util.ArrayList;

public final class LevelData {

	public static final LevelData INSTANCE = null;

	public static final ArrayList<Shop> shops;

	public static final ArrayList<Category> collected;

	static {
		ArrayList<Shop> arrayList = new ArrayList<>();
		arrayList.add(new Shop(1, "help", 2,  280, 0, 2));
		arrayList.add(new Shop(2, "help", 3,  400, 0, 3));
		arrayList.add(new Shop(3, "help", 4,  560, 0, 4));
		arrayList.add(new Shop(4, "help", 10,  1400, 0, 5));
		arrayList.add(new Shop(5, "help", 15,  2000, 0, 8));

		arrayList.add(new Shop(6, "check", 2,  20, 0, 1));
		arrayList.add(new Shop(7, "check", 5,  55, 0, 2));
		arrayList.add(new Shop(8, "check", 8,  90, 0, 3));
		arrayList.add(new Shop(9, "check", 15,  1400, 0, 4));
		arrayList.add(new Shop(10, "check", 25,  2000, 0, 5));

		shops = arrayList;
		collected = new ArrayList<>();
	}
}
