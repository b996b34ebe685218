/*
 * Holds the current play session: the user data, the full level list, the chosen category and
 * level, and the tile grid built for that level. It reads and writes through the shared
 * DataManager, which must exist before construction. Construction loads all levels and recounts
 * how many fall into each category's grid size. selectEntry builds the grid for a pending level,
 * then applySelection upserts that level's saved progress record, keyed by level number and
 * category id. User data is loaded lazily on the first getUserData call and stored as UTF-8 JSON,
 * Base64-wrapped when persistEnabled is set.
 */
package app.ads;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;

import app.base.PartStore;
import app.cache.model.Grid;
import app.model.Category;
import app.model.DataUser;
import app.model.Level;
import app.model.LevelSaved;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.io.ByteStreamsKt;

public final class SessionManager {
    public static SessionManager instance;
    public final DataManager dataStore;
    /**
     * Cached user data; null until getUserData or saveUserData fills it, and saveUserData writes
     * to disk only when this already holds a different value.
     */
    private DataUser userData;
    public Grid grid;
    public LevelSaved selectedEntry;
    public Category selectedCategory;
    /**
     * Stays -1 until selectEntry finds a matching pending level.
     */
    public int selectedId;
    /**
     * Every level read from the level store; cleared and refilled by refreshEntries.
     */
    public final ArrayList<Level> entries;
    /**
     * Levels that selectEntry searches; a grid is built only when the requested level number
     * matches one of these.
     */
    public final ArrayList<Level> pendingEntries;
    {
        selectedId = -1;
    }

    /**
     * Writes to data_user.dt and to the user store cache only when a user is already loaded and
     * differs by equals; on first assignment it just keeps the reference. Any failure, IOException
     * included, is rethrown unchecked through sneakyThrow.
     */
    public final void saveUserData(@NotNull DataUser dataUser) {
        try {
            DataUser current = this.userData;
            if (current != null && !Intrinsics.areEqual(current, dataUser)) {
                DataManager dataManager = this.dataStore;
                DataManager.UserStore partStore = dataManager.userStore;
                boolean encoded = dataManager.persistEnabled;
                partStore.cache = dataUser;
                // The file is created if absent; the output stream then overwrites any earlier
                // content.
                File file = new File(dataManager.filesDir, "data_user.dt");
                if (!file.isFile()) {
                    file.createNewFile();
                }
                String json = new Gson().toJson(dataUser);
                try (FileOutputStream stream = new FileOutputStream(dataManager.filesDir + "/data_user.dt")) {
                    // persistEnabled selects Base64 over plain UTF-8 JSON, matching the decode
                    // branch in getUserData.
                    if (encoded) {
                        byte[] bytes = json.getBytes(Charsets.UTF_8);
                        stream.write(Base64.encode(bytes, Base64.DEFAULT));
                    } else {
                        byte[] bytes = json.getBytes(Charsets.UTF_8);
                        stream.write(bytes);
                    }
                }
            }
            this.userData = dataUser;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Upserts selectedItem into the saved-level list: a record with the same level and categoryId
     * is replaced in place, otherwise the item is appended. The whole list is then saved and the
     * item becomes selectedEntry. The argument's fields are read, so it must not be null.
     */
    public final void applySelection(@org.jetbrains.annotations.Nullable LevelSaved selectedItem) {
        DataManager dataManager = this.dataStore;
        Object match = null;
        List list = dataManager.savedStore.readPages(dataManager.persistEnabled);
        ArrayList newList = new ArrayList(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            LevelSaved saved = (LevelSaved) candidate;
            if (saved.level == selectedItem.level && saved.categoryId == selectedItem.categoryId) {
                match = candidate;
                break;
            }
        }

        LevelSaved existing = (LevelSaved) match;
        if (existing != null) {
            // The index taken from the original list fits the copy, since the copy has the same
            // order and size.
            newList.set(list.indexOf(existing), selectedItem);
        } else {
            newList.add(selectedItem);
        }

        dataManager.savedStore.items.clear();
        dataManager.savedStore.save(newList, dataManager.persistEnabled, false);
        this.selectedEntry = selectedItem;
    }

    /**
     * Finds levelNumber in pendingEntries. On a match it records the selection, builds a Grid from
     * the level's size, button layout and tiles, and applies the saved record for the current
     * category, creating one if none exists. It returns levelNumber whether or not a match was
     * found.
     */
    public final int selectEntry(int levelNumber) {
        Iterator<Level> entryIterator = this.pendingEntries.iterator();

        Level found;
        while (true) {
            if (!entryIterator.hasNext()) {
                found = null;
                break;
            }

            Level candidate = entryIterator.next();
            if (candidate.level == levelNumber) {
                found = candidate;
                break;
            }
        }

        Level selected = found;
        if (selected != null) {
            this.selectedId = levelNumber;
            this.grid = new Grid(selected.columnCount, selected.rowCount);
            grid.btnRowCount = selected.btnRowCount;
            grid.btnColumnCount = selected.btnColumnCount;
            grid.setTiles(selected.tsilang);
            DataManager dataManager = this.dataStore;
            Category category = this.selectedCategory;
            // A category must already be selected; otherwise a NullPointerException is thrown
            // after the grid has already been replaced.
            if (category != null) {
                int categoryId = category.id;
                List list = dataManager.savedStore.readPages(dataManager.persistEnabled);

                Iterator selection = list.iterator();
                Object level;
                while (true) {
                    if (!selection.hasNext()) {
                        level = null;
                        break;
                    }

                    level = selection.next();
                    LevelSaved item = (LevelSaved) level;
                    if (item.level == levelNumber && item.categoryId == categoryId) {
                        break;
                    }
                }

                LevelSaved savedLevel = (LevelSaved) level;
                if (savedLevel == null) {
                    // No saved record yet, so a fresh one starts with an empty list, both flags
                    // false and 0L, for this level and category.
                    savedLevel = new LevelSaved(levelNumber, new ArrayList<>(), false, false, 0L, categoryId);
                }

                this.applySelection(savedLevel);
                return levelNumber;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            return levelNumber;
        }
    }

    /**
     * Reloads every level, then counts, for each category, the levels whose column and row counts
     * equal the category's. An updated copy is saved only when that count differs from countLevel.
     * Example: a category with countLevel 10 and 12 matching levels is saved with 12.
     */
    public final void refreshEntries() {
        this.entries.clear();
        this.entries.addAll(PartStore.readPages$default(this.dataStore.levelStore, false, 1, null));

        // Iterates over a copy of the category list while saveCategory writes updates.
        for (Category category : new ArrayList<>(this.dataStore.getCategories())) {
            ArrayList selected = new ArrayList<>();
            for (Object entry : this.entries) {
                Level level = (Level) entry;
                if (level.columnCount == category.columnCount && level.rowCount == category.rowCount) {
                    selected.add(entry);
                }
            }

            int count = selected.size();
            if (count != category.countLevel) {
                this.dataStore.saveCategory(Category.copy(category, 0, 0, 0, count, 0, false, 0, 0, null, 0, 1015));
            }
        }
    }

    /**
     * Lazily loads the user from the store's file on the first call and caches it, so later calls
     * skip disk. A read error or blank content yields no data, and a default user is used instead.
     */
    @org.jetbrains.annotations.Nullable
    public final DataUser getUserData() {
        if (this.userData == null) {
            DataManager dataManager = this.dataStore;
            Object loaded = null;
            DataManager.UserStore partStore = dataManager.userStore;
            boolean encoded = dataManager.persistEnabled;
            if (partStore.hasFile()) {
                String json;
                try (FileInputStream stream = new FileInputStream(partStore.getDirectory() + "/" + partStore.getFileName())) {
                    if (encoded) {
                        byte[] bytes = Base64.decode(ByteStreamsKt.readBytes(stream), Base64.DEFAULT);
                        json = new String(bytes, Charsets.UTF_8);
                    } else {
                        byte[] bytes = ByteStreamsKt.readBytes(stream);
                        json = new String(bytes, Charsets.UTF_8);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // An unreadable file is treated like an empty one, so the default user is
                    // used.
                    json = "";
                }
                if (json.length() != 0 && !StringsKt.isBlank(json)) {
                    loaded = new Gson().fromJson(json, partStore.getType());
                }
                partStore.cache = loaded;
            }

            DataUser dataUser = (DataUser) loaded;
            if (dataUser == null) {
                dataUser = new DataUser("", 0, 10, 10);
            }
            // userData is still null here, so saveUserData only caches the value and does not
            // write the file.
            this.saveUserData(dataUser);
            this.userData = dataUser;
        }

        return this.userData;
    }

    /**
     * DataManager.instance must exist, or a NullPointerException is thrown. Both lists are created
     * before refreshEntries fills entries.
     */
    public SessionManager(@NotNull Context context) {
        super();
        DataManager dataManager = DataManager.instance;
        if (dataManager != null) {
            this.dataStore = dataManager;
            this.entries = new ArrayList<>();
            this.pendingEntries = new ArrayList<>();
            this.refreshEntries();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
