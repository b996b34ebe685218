/*
 * Application class that, at process start, forces the base context's font scale to 1, then
 * creates the AppSettings and ThemeManager singletons, which other code reads through instance
 * with !!.
 */
package com.elravel.ttspintar

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import app.ads.AppSettings
import app.theme.ThemeManager
import androidx.multidex.MultiDexApplication

class TsilangApp : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        resetFontScale(baseContext)
        AppSettings.instance = AppSettings(baseContext)
        ThemeManager.instance = ThemeManager(baseContext)
    }

    // Keeps the app at font scale 1 regardless of the system text size setting
    fun resetFontScale(context: Context?): Context? {
        if (context != null) {
            val resources = context.resources
            val configuration = resources?.configuration!!
            // Any scale other than 1 enters here. With scaledDensity set to density, sp sizes
            // render like dp sizes, and onConfigurationChanged is then invoked with the edited
            // configuration.
            if (configuration.fontScale > 1 || configuration.fontScale < 1) {
                configuration.fontScale = 1f
                var metrics: DisplayMetrics? = this.resources?.displayMetrics
                val wm = getSystemService(WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay.getMetrics(metrics)
                if (metrics != null) {
                    metrics.scaledDensity = configuration.fontScale * metrics.density
                }
                onConfigurationChanged(configuration)
            }
        }
        return context
    }
}
