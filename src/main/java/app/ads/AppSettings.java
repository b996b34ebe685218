/*
 * Reads the user's settings for music, sound, number display and theme from the private "Tsilang"
 * preferences file. Each getter reads the stored value again on every call, and falls back to
 * true, or to "default" for the theme, when the key is absent.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettings {

    public SharedPreferences prefs;

    public static AppSettings instance;

    public AppSettings(Context context) {
        super();

        prefs = context.getSharedPreferences("Tsilang", Context.MODE_PRIVATE);
    }

    public final boolean isMusicOn() {
        return prefs.getBoolean("PREF_MUSIC", true);
    }

    public final boolean isNumberShown() {
        return prefs.getBoolean("PREF_SHOW_NUMBER", true);
    }

    public final boolean isSoundOn() {
        return prefs.getBoolean("PREF_SOUND", true);
    }

    public final String getTheme() {
        String string = prefs.getString("PREF_THEME", "default");
        // A null here throws a NullPointerException, so callers never receive null.
        if (string == null) {
            Intrinsics.throwNpe();
        }
        return string;
    }
}
