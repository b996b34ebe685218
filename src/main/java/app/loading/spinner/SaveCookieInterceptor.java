package app.loading.spinner;

import android.content.SharedPreferences;

import app.ads.AppSettings;

import i.m.c.g_2;

import j.c0;
import j.g0.f.f_2;
import j.u;

import java.util.HashSet;

/**
 * Stores the Set-Cookie headers of each response so the add interceptor can send them later.
 */
public final class SaveCookieInterceptor implements u {
    @Override
    public c0 a(u.a chain) {

        f_2 chain2 = (f_2) chain;
        c0 originalResponse = chain2.a(chain2.f);

        // A response without Set-Cookie leaves the stored cookies untouched; one with any replaces
        // the whole stored set.
        if (!originalResponse.j_3.i("Set-Cookie").isEmpty()) {
            // A set drops duplicate header values.
            HashSet<String> cookies = new HashSet<>();

            for (String header : originalResponse.j_3.i("Set-Cookie")) {
                cookies.add(header);
            }

            AppSettings appSettings = AppSettings.instance;
            // Settings must exist once a response carries cookies, or this throws.
            if (appSettings != null) {
                SharedPreferences.Editor memes = appSettings.prefs.edit();
                memes.putStringSet("PREF_COOKIES", cookies);
                memes.apply();
            } else {
                g_2.d();
                throw null;
            }
        }

        g_2.b(originalResponse, "originalResponse");
        return originalResponse;
    }
}
