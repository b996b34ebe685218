/*
 * After each OkHttp response, stores all its Set-Cookie header values as a string set under
 * PREF_COOKIES, for AddCookieInterceptor to send back. A response with no Set-Cookie header leaves
 * the stored set as it is. Otherwise the new set replaces the old one whole, with duplicate values
 * collapsed.
 */
package app.loading.spinner;

import android.content.SharedPreferences;

import app.ads.AppSettings;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;

public final class SaveCookieInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>();

            for (String header : originalResponse.headers("Set-Cookie")) {
                cookies.add(header);
            }

            AppSettings appSettings = AppSettings.instance;
            if (appSettings != null) {
                SharedPreferences.Editor editor = appSettings.prefs.edit();
                editor.putStringSet("PREF_COOKIES", cookies);
                editor.apply();
            } else {
                // A missing AppSettings instance only throws when there are cookies to store.
                Intrinsics.throwNpe();
                throw null;
            }
        }

        Intrinsics.checkNotNullExpressionValue(originalResponse, "originalResponse");
        return originalResponse;
    }
}
