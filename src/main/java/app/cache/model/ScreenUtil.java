/*
 * Reads the system display metrics once, when the class is loaded, into static fields that other
 * code reads directly. The nested helper converts dp to pixels using the stored density. A
 * separate method tints a window's status bar with the current theme's accent color.
 */
package app.cache.model;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Window;

import app.theme.ThemeManager;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenUtil {

    public static final DisplayMetrics metrics;
    public static final Density helper;
    public static int screenHeight;
    public static int screenWidth;
    public static float density;

    public static final class Density {

        public final int toPx(float dp) {
            // Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75
            // gives 27.5 + 0.5, which truncates to 28 px.
            return (int) (dp * ScreenUtil.density + 0.5f);
        }

        public Density() {
        }
    }

    public static final void applyStatusBarColor(Window window) {
        // A null window throws before the theme is looked up.
        if (window == null) {
            Intrinsics.checkNotNullParameter(window, "window");
            throw null;
        }
        // setStatusBarColor exists only from API 21, so on older releases the method leaves the
        // window untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            ThemeManager theme = ThemeManager.Companion.getInstance();
            if (theme != null) {
                window.setStatusBarColor(theme.getAccentColor());
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    static {
        // Runs before any static member is used, so density, screenWidth and screenHeight are set
        // by the time toPx reads density.
        helper = new Density();
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        DisplayMetrics dm = system.getDisplayMetrics();
        if (dm == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            metrics = dm;
            density = metrics.density;
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }
    }
}
