package app.ads;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import app.base.PartStore;
import app.loading.spinner.LevelData;
import app.model.Category;
import app.model.DataUser;
import app.model.Level;
import app.model.LevelSaved;
import app.model.Shop;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

/**
 * The app's stores on its files dir: levels, saved progress, categories and shops in pages, and
 * the user profile as one object in data_user.dt. With persistEnabled the files hold Base64.
 */
public final class DataManager {
    public static DataManager instance;

    public final File filesDir;
    public final boolean persistEnabled;
    public final PageStore<Level> levelStore;
    public final PageStore<LevelSaved> savedStore;
    public final PageStore<Category> categoryStore;
    public final PageStore<Shop> shopStore;
    public final UserStore userStore = new UserStore();

    public DataManager(Context context, boolean persistEnabled) {
        this.filesDir = context.getFilesDir();
        this.persistEnabled = persistEnabled;
        // Each store loads its page list from the files dir while it is built, so filesDir must be
        // set first.
        levelStore = new PageStore<>("data_level.dt", new TypeToken<ArrayList<Level>>() { }.getType());
        savedStore = new PageStore<>("data_saved.dt", new TypeToken<ArrayList<LevelSaved>>() { }.getType());
        categoryStore = new PageStore<>("data_category.dt", new TypeToken<ArrayList<Category>>() { }.getType());
        shopStore = new PageStore<>("data_shop.dt", new TypeToken<ArrayList<Shop>>() { }.getType());
    }

    public final List<Category> getCategories() {
        return categoryStore.readPages(persistEnabled);
    }

    /**
     * Replaces the stored category with the same id, or adds it.
     */
    public final void saveCategory(Category category) {
        saveById(categoryStore, category, item -> item.id);
    }

    /**
     * The shop items; on the first run they are the fixed LevelData.shops, stored from then on.
     */
    public final List<Shop> getShops() {
        List<Shop> shops = shopStore.readPages(persistEnabled);
        // An empty store is taken as a first run, and LevelData.shops is written to it.
        if (shops.isEmpty()) {
            shopStore.save(LevelData.shops, persistEnabled, false);
        }
        return shops;
    }

    /**
     * Replaces the stored shop item with the same id, or adds it.
     */
    public final void saveShop(Shop shop) {
        saveById(shopStore, shop, item -> item.id);
    }

    /**
     * Finds the item by a linear scan. The first stored item with the same id is replaced in
     * place, so the order is kept. An unknown id is appended at the end, and the whole list is
     * then written back.
     */
    private <T> void saveById(PageStore<T> store, T item, ToIntFunction<T> id) {
        List<T> list = store.readPages(persistEnabled);
        int index = 0;
        while (index < list.size() && id.applyAsInt(list.get(index)) != id.applyAsInt(item)) {
            index++;
        }
        if (index < list.size()) {
            list.set(index, item);
        } else {
            list.add(item);
        }
        store.writePages(list, persistEnabled);
    }

    /**
     * A list kept in pages named after fileName in the files dir.
     */
    public final class PageStore<T> extends PartStore<T> {
        /**
         * The file name the pages are named after, such as data_level.dt.
         */
        private final String name;
        private final Type listType;

        PageStore(String name, Type listType) {
            this.name = name;
            this.listType = listType;
            load();
        }

        @Override
        public File getDirectory() {
            return filesDir;
        }

        @Override
        public Type getListType() {
            return listType;
        }

        @Override
        public String getFileName() {
            return name;
        }
    }

    /**
     * The user profile: one object in one file, read and written by SessionManager.
     */
    public final class UserStore {
        /**
         * Held here and filled by whoever reads the profile.
         */
        public Object cache;

        /**
         * False on a first run, before the profile has ever been saved.
         */
        public final boolean hasFile() {
            return new File(getDirectory(), getFileName()).isFile();
        }

        public final File getDirectory() {
            return filesDir;
        }

        public final String getFileName() {
            return "data_user.dt";
        }

        public final Type getType() {
            return DataUser.class;
        }
    }
}
