/*
 * Loads a JSON colour theme from the app's theme assets and paints views with it. The constructor
 * loads the theme named in AppSettings into root and builds a sorted preview list from every theme
 * file. The apply methods find a section of root by dialog name or by the class name of a given
 * object, and map each key to a view id. They then either recolour the layers of that view's
 * LayerDrawable background or, for JsonColorSource.Callback views, pass a dotted key in the form
 * getJsonObject reads.
 */
package app.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import app.ads.AppSettings
import app.base.JsonColorSource
import app.loading.spinner.LoadingSpinner
import com.elravel.ttspintar.R
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.FileNotFoundException

class ThemeManager(context: Context) : JsonColorSource() {
    var previews: ArrayList<ThemePreview> = arrayListOf()
    /**
     * Keeps this default until applyViewTheme applies a "background" entry.
     */
    var accentColor: Int = Color.parseColor("#1ea7e1")

    init {
        // AppSettings.instance must exist before a ThemeManager is built, or this throws.
        val prefs = AppSettings.instance!!
        loadTheme(prefs.getTheme(), context)
        // The shipped themes, each previewed by the colours of its "preview" entry.
        context.assets.list("theme")?.sorted()?.forEach { file ->
            val theme = JsonParser.parseString(context.assets.open("theme/$file").use { it.readBytes() }.toString(Charsets.UTF_8))
            val colors = theme.asJsonObject.getAsJsonArray("preview").map { it.asString }.toTypedArray()
            previews.add(ThemePreview(file.removeSuffix(".json"), colors))
        }
    }

    /**
     * The section at a dotted path of keys, such as "GameFragment.papanTsilang.focus", or null
     * when the theme has none.
     */
    fun getJsonObject(key: String): JsonObject? {
        // Reads one key per segment, e.g. "a.b" reads root["a"]["b"]. A missing key, or a value
        // that is not an object along the way, makes the result null.
        var element: JsonElement? = root
        for (name in key.split(".")) {
            element = if (element != null && element.isJsonObject) element.asJsonObject.get(name) else null
        }
        return element?.let { toJsonObject(it) }
    }

    /**
     * Turns a theme value into a colour int through JsonColorSource's toColor, leaving its
     * optional argument at the default.
     */
    fun parseValue(element: JsonElement): Int = JsonColorSource.`toColor$default`(this, element, null, 1, null)

    /**
     * Loads theme from assets, 'theme' folder
     * @param [themeName] json filename
     * @param [context] app context
     */
    fun loadTheme(themeName: String, context: Context) {
        // A missing file, or JSON that is not an object, leaves root and so the current theme
        // unchanged. Other read errors propagate.
        val file = try {
            context.assets.open("theme/$themeName.json")
        } catch (nf: FileNotFoundException) {
            null
        }
        file?.use {
            val gsonDefaultParse = JsonParser().parse(file.readBytes().toString(Charsets.UTF_8))
            if (gsonDefaultParse != null && gsonDefaultParse.isJsonObject) {
                val jsonObject = gsonDefaultParse.asJsonObject;
                Log.d("Theme", "jsonObject true")
                root = jsonObject
            }
        }
    }

    /**
     * Apply theme to drawable item
     * @param [view] target item/view with drawable background
     * @param [theme] in json format from [getValue] of every layers
     */
    @Throws(IllegalAccessException::class)
    fun applyDrawableTheme(view: View?, theme: JsonObject) {
        view?.let {
            // A view with no background has nothing to theme.
            val background: Drawable? = it.background
            background?.apply {
                when(this) {
                    is LayerDrawable -> {
                        for (i in 0 until numberOfLayers) {
                            // Every layer must be a GradientDrawable, or this cast throws.
                            val gradientDrawable = getDrawable(i) as GradientDrawable
                            val itemId = getId(i)
                            // The first entry whose name maps to this layer's id wins. A key that
                            // splits on "_" into exactly two parts uses its second part, and any
                            // other key is used whole, with the layer index plus one appended. So
                            // key "bg_track" at layer 0 looks for "item_track1", and key "ring" at
                            // layer 2 looks for "item_ring3".
                            val target =
                                theme.entrySet().find {
                                    val split = it.key.split("_")
                                    val id = if (split.size == 2) split[1] else it.key
                                    val resId = "item_$id${i+1}"
                                    LoadingSpinner.findStaticInt(R.id::class.java, resId) == itemId
                                }
                            target?.value?.let {
                                gradientDrawable.setColor(parseValue(it))
                            }
                        }
                    }
                    is BitmapDrawable -> {
                        theme.get("bitmap")
                    }
                }
            }
        }
    }

    fun applyDialogTheme(view: View, callback: Any?) {
        root?.get("dialog")?.let { dialog ->
            if (dialog.isJsonObject) {
                dialog.asJsonObject.entrySet().forEach { entry ->
                    val res = LoadingSpinner.findStaticInt(R.id::class.java, entry.key)
                    // A key that names no id gives 0 and is skipped.
                    if (res != 0) {
                        view.findViewById<View>(res).let { child ->
                            if (child !is JsonColorSource.Callback || callback != null) {
                                applyDrawableTheme(child, toJsonObject(entry.value))
                            } else {
                                child.onResult("dialog.${entry.key}")
                            }
                        }
                    }
                }
            }
        }
        callback?.let {
            applyViewTheme(view, callback)
        }
    }

    /**
     * Follows the same steps as applyDialogTheme, but reads the "FiveStarsDialog" section and uses
     * that prefix for Callback paths.
     */
    fun applyFiveStarsTheme(view: View, callback: Any?) {
        root?.get("FiveStarsDialog")?.let { dialog ->
            if (dialog.isJsonObject) {
                dialog.asJsonObject.entrySet().forEach { entry ->
                    val res = LoadingSpinner.findStaticInt(R.id::class.java, entry.key)
                    if (res != 0) {
                        view.findViewById<View>(res).let { child ->
                            if (child !is JsonColorSource.Callback || callback != null) {
                                applyDrawableTheme(child, toJsonObject(entry.value))
                            } else {
                                child.onResult("FiveStarsDialog.${entry.key}")
                            }
                        }
                    }
                }
            }
        }
        callback?.let {
            applyViewTheme(view, callback)
        }
    }

    /**
     * Apply theme from root json
     * @param [view] viewgroup that being target to apply theme
     * @param [clazz] [Dialog], [PopupWindow], etc must be [Any.getClass]...[Any.getSimpleName]
     */
    fun applyViewTheme(view: View, clazz: Any) {
        // The section is named by the object's runtime simple class name, e.g. an object of class
        // GameFragment reads root["GameFragment"].
        root?.get(clazz::class.java.simpleName)?.let { dialog ->
            if (dialog.isJsonObject) {
                dialog.asJsonObject.entrySet().forEach { entry ->
                    if (entry.key == "background") {
                        view.setBackgroundColor(parseValue(entry.value))
                        // Takes each applied background, so it follows the last themed screen.
                        accentColor = parseValue(entry.value)
                    } else {
                        val res = LoadingSpinner.findStaticInt(R.id::class.java, entry.key)
                        if (res != 0) {
                            view.findViewById<View>(res).let { child ->
                                if (child is ViewGroup) {
                                    // With "childes", every direct child is painted from that one
                                    // object; without it, the group itself is painted.
                                    val childes = toJsonObject(entry.value).get("childes")
                                    if (childes != null) {
                                        for (i in 0 until child.childCount) {
                                            applyDrawableTheme(child[i], toJsonObject(childes))
                                        }
                                    } else {
                                        applyDrawableTheme(child, toJsonObject(entry.value))
                                    }
                                } else if (child is JsonColorSource.Callback) {
                                    child.onResult("${clazz::class.java.simpleName}.${entry.key}")
                                } else {
                                    applyDrawableTheme(child, toJsonObject(entry.value))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * equals and hashCode compare colors by content, because a data class would compare arrays by
     * reference.
     */
    data class ThemePreview(var name: String, val colors: Array<String>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ThemePreview

            if (name != other.name) return false
            if (!colors.contentEquals(other.colors)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + colors.contentHashCode()
            return result
        }
    }

    companion object {
        /**
         * This class never assigns it, so colorSource returns null until it is set.
         */
        var instance: ThemeManager? = null

        /**
         * The colours the views ask for theirs: the loaded theme.
         */
        val colorSource: ThemeManager?
            get() = instance
    }
}
