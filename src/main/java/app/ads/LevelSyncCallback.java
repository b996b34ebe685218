/*
 * Handles the server's list of categories and starts downloading the levels that are not yet
 * cached. For each remote category it finds a matching cached category in DataManager and works
 * out how many levels are missing. It then asks NetManager.getLevels for them in chunks of up to
 * 80. Each full chunk gets a SyncHeadChunk callback, and a leftover partial chunk gets a
 * SyncTailChunk callback; these record progress in DataManager after the levels are saved. A
 * failed request is only logged.
 */
package app.ads;

import android.util.Log;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.model.Category;
import app.quiz.model.ApiResult;

public final class LevelSyncCallback implements Callback {

    /**
     * Every level request for every category goes through this manager.
     */
    public final NetManager netManager;

    public LevelSyncCallback(NetManager netManager) {
        super();
        this.netManager = netManager;
    }


    @Override
    public void onFailure(Call call, Throwable t) {
        Log.d("NetManager", "error " + t.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            ApiResult result = (ApiResult) response.body();
            if (result == null) {
                Intrinsics.throwNpe();
            }

            // The result payload is treated as a list of Category objects.
            List remoteCategories = (List) result.result;
            Iterator remoteIterator = remoteCategories.iterator();

            while (remoteIterator.hasNext()) {
                Category kategori = (Category) remoteIterator.next();
                DataManager dataManager = DataManager.instance;
                if (dataManager == null) {
                    Intrinsics.throwNpe();
                }

                Iterator cachedIterator = dataManager.getCategories().iterator();
                Object found;

                // a cached category matches by id, or by the same row and column count
                boolean matches;
                // The first cached category that matches is taken. If none matches, found stays
                // null and the download starts at offset 0.
                do {
                    if (!cachedIterator.hasNext()) {
                        found = null;
                        break;
                    }

                    Object element = cachedIterator.next();
                    Category category = (Category) element;
                    if (kategori.id == category.id) {
                        matches = true;
                    } else if (kategori.rowCount == category.rowCount && kategori.columnCount == category.columnCount) {
                        matches = true;
                    } else {
                        matches = false;
                    }

                    if (matches) {
                        found = element;
                        break;
                    }
                } while (true);

                Category cachedKategori = (Category) found;
                // Example: a remote countLevel of 250 with a cached downloadCount of 50 gives 200
                // levels to fetch.
                int levelToDownload = kategori.countLevel - (cachedKategori != null ? cachedKategori.downloadCount : 0);

                // The same holder is passed to every SyncHeadChunk of this category, so each one
                // computes its end as offset plus this size.
                Ref.IntRef chunkSize = new Ref.IntRef();
                chunkSize.element = 80;
                int chunkCount = 1;
                // Example: 200 levels gives chunkCount 2 of 80 each. For 50 levels there is one
                // chunk of 50. For 0 levels the limit is 0, and getLevels sends nothing.
                if (levelToDownload > 80) {
                    chunkCount = levelToDownload / 80;
                } else {
                    chunkSize.element = levelToDownload;
                }

                // Each chunk starts where the one before it ended, after the cached levels.
                for (int i = 0; i < chunkCount; ++i) {
                    int offset = 0;
                    if (cachedKategori != null) {
                        offset = cachedKategori.downloadCount;
                    }
                    offset += i * chunkSize.element;

                    // The callback runs only after LevelsListCallback has stored this chunk's
                    // levels.
                    NetManager.getLevels(this.netManager, kategori.id, offset, chunkSize.element, new SyncHeadChunk(cachedKategori, kategori, offset, chunkSize));
                    // On the last iteration, levels left over by the integer division are fetched
                    // just after the final chunk. With 200 levels and a cached count of 50, that
                    // is 40 levels from offset 210.
                    if (levelToDownload - chunkSize.element * chunkCount > 0 && i == chunkCount - 1) {
                        NetManager.getLevels(this.netManager, kategori.id, offset + chunkSize.element, levelToDownload - chunkSize.element * chunkCount, new SyncTailChunk(cachedKategori, kategori));
                    }
                }
            }
        }
    }
}
