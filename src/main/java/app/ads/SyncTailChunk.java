package app.ads;

import app.model.Category;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Records progress after the tail request; its saved count adds the chunk size twice to offset.
 */
public final class SyncTailChunk implements NetManager.LevelsCallback {

    public final Category existing;
    public final Category remote;
    public final int offset;
    public final Ref.IntRef chunkSize;

    public SyncTailChunk(Category cachedKategori, Category kategori, int offset, Ref.IntRef chunkSize) {
        super();
        existing = cachedKategori;
        remote = kategori;
        this.offset = offset;
        this.chunkSize = chunkSize;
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
            // Example: offset 40 and chunk 80 saves a download count of 200.
            dataStore.saveCategory(Category.copy(kategori, remote.id, remote.columnCount, remote.rowCount, 0, 0, false, 0, 0, null, offset + chunkSize.element + chunkSize.element, 504));
        } else {
            if (dataStore == null) {
                Intrinsics.throwNpe();
            }
            boolean isLock = remote.isLock;
            // Locked remote categories stay locked; others are saved unlocked.
            dataStore.saveCategory(Category.copy(remote, 0, 0, 0, 0, isLock ? 0 : 1, false, 0, 0, null, offset + chunkSize.element + chunkSize.element, 495));
        }

        SessionManager sessionManager = SessionManager.instance;
        if (sessionManager != null) {
            sessionManager.refreshEntries();
        }
    }
}
