/*
 * Sets up one Retrofit client for the game's API and sends requests for pages of levels.
 * getInstance creates the manager lazily on its first call. The constructor sets a 300-second
 * connect timeout and retry on connection failure, adds two cookie interceptors, and uses Gson for
 * JSON. getLevels queues an asynchronous request, and LevelsListCallback handles the reply.
 */
package app.ads;

import android.util.Log;

import com.elravel.ttspintar.data.ApiService;
import com.elravel.ttspintar.manager.Keys;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.loading.spinner.AddCookieInterceptor;
import app.loading.spinner.SaveCookieInterceptor;
import app.quiz.model.ApiResult;
import app.quiz.model.Levels;

public final class NetManager {

    public static NetManager instance;

    public static NetManager getInstance() {
        if (instance == null) {
            instance = new NetManager();
        }
        return instance;
    }

    public ApiService api;
    public final OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();


    public NetManager() {
        super();

        httpClientBuilder.connectTimeout(300L, TimeUnit.SECONDS);
        httpClientBuilder.retryOnConnectionFailure(true);

        // OkHttp runs application interceptors in the order they are added, so
        // AddCookieInterceptor sees each request before SaveCookieInterceptor.
        httpClientBuilder.addInterceptor(new AddCookieInterceptor());
        httpClientBuilder.addInterceptor(new SaveCookieInterceptor());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Keys.INSTANCE.apiKey())
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        api = retrofit.create(ApiService.class);
    }


    /**
     * Static and takes the manager as its first argument. A limit of 0 sends no request, so the
     * given callback never runs for an empty chunk.
     */
    public static final void getLevels(NetManager netManager, int kategori, int offset, int limit, LevelsCallback callback) {
        if (limit != 0) {
            Log.d("NetManager/getLevels", "kategori id=" + kategori + ", offset= " + offset + ", limit=" + limit);
            // Asks for the "publish" levels of the category, starting at offset and returning at
            // most limit entries.
            Call<ApiResult<Levels>> result = netManager.api.getLevels(kategori, "publish", offset, limit);
            result.enqueue(new LevelsListCallback(callback));
        }
    }

    /**
     * Called after a page of levels has been saved to the level store.
     */
    public static interface LevelsCallback {
        void onComplete();
    }
}
