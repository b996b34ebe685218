package app.loading.spinner;

import android.util.Log;

import app.ads.AppSettings;

import i.m.c.g_2;

import j.a0;
import j.c0;
import j.g0.f.f_2;
import j.u;

import java.util.HashSet;
import java.util.Set;

public final class AddCookieInterceptor implements u {
    @Override
    public c0 a(u.a chain) {
        f_2 chain2 = (f_2) chain;
        a0 request = chain2.f;
        a0.a builder = new a0.a(request);
        AppSettings appSettings = AppSettings.instance;
        // Settings must exist before any request goes out; a missing instance throws here.
        if (appSettings == null) {
            g_2.d();
            throw null;
        }
        Set<String> stringSet = appSettings.prefs.getStringSet("PREF_COOKIES", new HashSet());

        builder.c.a("Application-Id", "YOUR_APPLICATION_ID");

        if (stringSet != null) {
            for (String cookie : stringSet) {
                // Each stored cookie becomes its own Cookie header, not one joined header.
                builder.c.a("Cookie", cookie);
                Log.v("OkHttp", "Adding Header: " + cookie);
            }
        }

        c0 proceed = chain2.b(builder.a(), chain2.b, chain2.c, chain2.d);
        g_2.b(proceed, "chain.proceed(builder.build())");
        return proceed;
    }
}
