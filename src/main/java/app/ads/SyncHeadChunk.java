package app.ads;

import app.model.Category;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Records progress after a full chunk by saving the category with downloadCount set to offset plus
 * chunk size, or kept where a later chunk or the tail request answered first.
 */
public final class SyncHeadChunk implements NetManager.LevelsCallback {

    public final Category existing;
    public final Category remote;
    public final int offset;
    public final Ref.IntRef chunkSize;

    public SyncHeadChunk(Category cachedKategori, Category kategori, int offset, Ref.IntRef chunkSize) {
        super();
        existing = cachedKategori;
        remote = kategori;
        this.offset = offset;
        this.chunkSize = chunkSize;
    }

    @Override
    public void onComplete() {
        DataManager dataStore = DataManager.instance;
        int downloadCount = offset + chunkSize.element;
        // The requests of one sync answer in any order.
        for (Category stored : dataStore.getCategories()) {
            if (stored.id == remote.id && stored.downloadCount > downloadCount) {
                downloadCount = stored.downloadCount;
            }
        }
        // the last argument is the bit mask of copy parameters left at their defaults
        if (existing != null) {
            if (dataStore == null) {
                Intrinsics.throwNpe();
            }
            Category kategori = existing;
            // Keeps the cached entry but takes id and grid size from the remote one.
            dataStore.saveCategory(Category.copy(kategori, remote.id, remote.columnCount, remote.rowCount, 0, 0, false, 0, 0, null, downloadCount, 504));
        } else {
            if (dataStore == null) {
                Intrinsics.throwNpe();
            }
            boolean isLock = remote.isLock;
            // A new category is saved unlocked unless the remote flags it locked.
            dataStore.saveCategory(Category.copy(remote, 0, 0, 0, 0, isLock ? 0 : 1, false, 0, 0, null, downloadCount, 495));
        }

        SessionManager sessionManager = SessionManager.instance;
        if (sessionManager != null) {
            // Refreshes session entries only if a session exists.
            sessionManager.refreshEntries();
        }
    }
}
