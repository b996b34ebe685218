package app.ads;

import app.model.Category;
import kotlin.jvm.internal.Intrinsics;

/**
 * Records progress after the tail request: the saved download count is the level count the server
 * gave for the category.
 */
public final class SyncTailChunk implements NetManager.LevelsCallback {

    public final Category existing;
    public final Category remote;

    public SyncTailChunk(Category cachedKategori, Category kategori) {
        super();
        existing = cachedKategori;
        remote = kategori;
    }

    @Override
    public void onComplete() {
        DataManager dataStore = DataManager.instance;
        // the last argument is the bit mask of copy parameters left at their defaults
        if (existing != null) {
            if (dataStore == null) {
                Intrinsics.throwNpe();
            }
            Category kategori = existing;
            dataStore.saveCategory(Category.copy(kategori, remote.id, remote.columnCount, remote.rowCount, 0, 0, false, 0, 0, null, remote.countLevel, 504));
        } else {
            if (dataStore == null) {
                Intrinsics.throwNpe();
            }
            boolean isLock = remote.isLock;
            // Locked remote categories stay locked; others are saved unlocked.
            dataStore.saveCategory(Category.copy(remote, 0, 0, 0, 0, isLock ? 0 : 1, false, 0, 0, null, remote.countLevel, 495));
        }

        SessionManager sessionManager = SessionManager.instance;
        if (sessionManager != null) {
            sessionManager.refreshEntries();
        }
    }
}
