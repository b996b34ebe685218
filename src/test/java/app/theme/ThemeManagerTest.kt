/*
 * Before each test, the theme name is saved in the preferences and a new ThemeManager is built so
 * it loads that theme. The tests then check the loaded values and the preview list. They also
 * check that applying the theme recolours a board's focus shape and the layers of a view named
 * body.
 */
package app.theme

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.FrameLayout
import app.ads.AppSettings
import app.cache.model.ButtonShape
import com.elravel.ttspintar.R
import com.elravel.ttspintar.TtsTestRunner
import com.elravel.ttspintar.view.PapanTsilang
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(TtsTestRunner::class)
class ThemeManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppSettings.instance = AppSettings(context)
        // commit writes the value synchronously, so it is stored before ThemeManager is built on
        // the next line; the accent asserted below comes from this saved theme.
        AppSettings.instance!!.prefs.edit().putString("PREF_THEME", "hijau").commit()
        ThemeManager.instance = ThemeManager(context)
    }

    @Test
    fun theSavedThemeLoadsAndTheShippedOnesArePreviewed() {
        val themes = ThemeManager.instance!!
        assertEquals("#27ae60", themes.root!!.get("accent").asString)
        // Previews keep their order, with default first, and the first preview exposes exactly
        // three colours.
        assertEquals(listOf("default", "hijau"), themes.previews.map { it.name })
        assertEquals(listOf("#1ea7e1", "#1b4f72", "#ffffff"), themes.previews[0].colors.toList())
    }

    @Test
    fun applyingAThemeRecoloursTheViewsItNames() {
        // a board asks for its cells' colours by its section's name
        val board = PapanTsilang(context, Robolectric.buildAttributeSet().build())
        val focus = ButtonShape().apply { loadShapes(context.assets, "gfx/button-empty-focus.shape") }
        board.setDrawableFocus(focus)
        // Calling onResult with the board's section name recolours the focus shape set just
        // before: shape 0 gets one colour and shape 1 another.
        board.onResult("GameFragment.papan_tsilang")
        assertEquals(Color.parseColor("#145a32"), focus.shapes[0].color)
        assertEquals(Color.parseColor("#f4d03f"), focus.shapes[1].color)
        // a background's layers are recoloured by the ids of its items
        val stroke = GradientDrawable()
        val solid = GradientDrawable()
        val background = LayerDrawable(arrayOf(stroke, solid))
        // The layer ids, not their positions, pick each colour: item_stroke1 and item_solid2 end
        // up with different colours.
        background.setId(0, R.id.item_stroke1)
        background.setId(1, R.id.item_solid2)
        val root = FrameLayout(context)
        root.addView(FrameLayout(context).apply {
            id = R.id.body
            this.background = background
        })
        ThemeManager.instance!!.applyDialogTheme(root, null)
        assertEquals(Color.parseColor("#145a32"), stroke.color!!.defaultColor)
        assertEquals(Color.parseColor("#fdfefe"), solid.color!!.defaultColor)
        // a named view without a background is left as it is
        ThemeManager.instance!!.applyDialogTheme(FrameLayout(context).apply { addView(FrameLayout(context).apply { id = R.id.body }) }, null)
    }
}
