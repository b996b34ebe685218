package app.cache.model;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Window;

import app.theme.ThemeManager;

/**
 * Screen metrics are read once from the system resources when the class loads, so later
 * configuration changes are not reflected.
 */
public final class ScreenUtil {

    public static final DisplayMetrics metrics;
    public static final Density helper;
    public static int screenHeight;
    public static int screenWidth;
    public static float density;

    public static final class Density {

        /**
         * Converts dp to px and rounds to nearest. At density 2.0, 10 dp gives 10 × 2 + 0.5 =
         * 20.5, which truncates to 20.
         */
        public final int toPx(float $this$toPx) {
            return (int) ($this$toPx * ScreenUtil.density + 0.5f);
        }

        public Density(i.m.c.f_2 marker) {
        }
    }

    /**
     * Below API 21 this does nothing. From API 21 on, it throws if the theme instance is not yet
     * set.
     */
    public static final void applyStatusBarColor(Window $this$applyStatusBarColor) {
        if ($this$applyStatusBarColor == null) {
            i.m.c.g_2.e("window");
            throw null;
        }
        if (Build.VERSION.SDK_INT >= 21) {

            ThemeManager theme = ThemeManager.instance;
            if (theme != null) {
                $this$applyStatusBarColor.setStatusBarColor(theme.accentColor);
            } else {
                i.m.c.g_2.d();
                throw null;
            }
        }
    }

    static {
        // The helper is created first because StyledText uses it for its offset conversion.
        helper = new Density(null);
        Resources system = Resources.getSystem();
        i.m.c.g_2.b(system, "Resources.getSystem()");
        DisplayMetrics dm = system.getDisplayMetrics();
        if (dm == null) {
            i.m.c.g_2.d();
            throw null;
        } else {
            metrics = dm;
            density = metrics.density;
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }
    }
}
