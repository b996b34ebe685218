/*
 * Receives one page of levels from the server and stores it. Each Silang entry becomes a Level
 * that carries the page's column and row counts. The list is saved in DataManager's level store,
 * and then the wrapped LevelsCallback is notified. The callback runs only for a successful HTTP
 * response with a body whose ApiResult status is true. Network failures, HTTP errors and false
 * statuses are only logged.
 */
package app.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.base.PartStore;
import app.model.Level;
import app.quiz.model.ApiResult;
import app.quiz.model.Levels;
import app.quiz.model.Silang;

public final class LevelsListCallback implements Callback<ApiResult<Levels>> {

    public final NetManager.LevelsCallback callback;

    public LevelsListCallback(NetManager.LevelsCallback callback) {
        super();
        this.callback = callback;
    }


    @Override
    public void onFailure(Call<ApiResult<Levels>> call, Throwable t) {
        Log.d("NetManager/getLevels", "error " + t.getMessage());
    }

    @Override
    public void onResponse(Call<ApiResult<Levels>> call, Response<ApiResult<Levels>> response) {
        Log.d("NetManager/getLevels", "code " + response.raw().code());
        ApiResult result;
        if (response.isSuccessful() && response.body() != null) {
            result = (ApiResult) response.body();
            if (result == null) {
                Intrinsics.throwNpe();
            }

            // A new list is built for each response, so each save holds only this page.
            List levels = new ArrayList();
            if (result.status) {
                Log.d("NetManager/getLevels", "size " + ((Levels) result.result).data.size());
                Iterator levelIterator = ((Levels) result.result).data.iterator();

                while (levelIterator.hasNext()) {
                    Silang level = (Silang) levelIterator.next();
                    // Each level takes its number and tsilang from the entry, and the grid size
                    // from the page header.
                    levels.add(new Level(level.level, level.tsilang, ((Levels) result.result).columnCount, ((Levels) result.result).rowCount, null, null, 48));
                }

                DataManager dataManager = DataManager.instance;
                if (dataManager == null) {
                    Intrinsics.throwNpe();
                }

                // In this Kotlin default-argument helper, the mask 6 leaves the two boolean
                // parameters at their defaults, so the false values passed here are ignored.
                PartStore.save$default(dataManager.levelStore, (List) levels, false, false, 6, null);
                // onComplete is called only after the save, so the sync callbacks record progress
                // only for levels already stored.
                this.callback.onComplete();
            } else {
                Log.d("NetManager/getLevels", "error " + result.message);
            }
        }
    }
}
