/*
 * Adds headers to every outgoing OkHttp request: an Application-Id header, then one Cookie header
 * per value stored under PREF_COOKIES in the AppSettings preferences, which SaveCookieInterceptor
 * fills from responses. A missing AppSettings instance throws before the request is sent.
 */
package app.loading.spinner;

import android.util.Log;

import app.ads.AppSettings;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class AddCookieInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        AppSettings appSettings = AppSettings.instance;
        if (appSettings == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Set<String> stringSet = appSettings.prefs.getStringSet("PREF_COOKIES", new HashSet());

        builder.addHeader("Application-Id", "YOUR_APPLICATION_ID");

        // With nothing stored, the default empty set comes back, so only the Application-Id header
        // is added.
        if (stringSet != null) {
            for (String cookie : stringSet) {
                builder.addHeader("Cookie", cookie);
                Log.v("OkHttp", "Adding Header: " + cookie);
            }
        }

        Response proceed = chain.proceed(builder.build());
        Intrinsics.checkNotNullExpressionValue(proceed, "chain.proceed(builder.build())");
        return proceed;
    }
}
