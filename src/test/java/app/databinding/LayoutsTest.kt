/*
 * Inflates each layout through data binding and checks three things: the exact generated binding
 * class, that every public view and nested binding field is set, and that the binding can be found
 * again from its root. Further tests set binding variables and read back the texts, progress and
 * drawables they produce. The last test renders the settings dialog into a bitmap and looks for
 * dark pixels under its label. Every binding comes from the one inflater built on the themed
 * context. Native graphics mode makes draw write real pixels.
 */
package app.databinding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.Category
import app.model.Shop
import com.elravel.ttspintar.R
import com.elravel.ttspintar.TtsTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Modifier

@RunWith(TtsTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayoutsTest {
    /**
     * The application is wrapped in the AppCompat light theme, so the layouts inflate against that
     * theme rather than the application's own.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    private val inflater = LayoutInflater.from(context)

    /**
     * The parent is null and attach is false, so the root stays detached. T is only checked when
     * the result is assigned, so asking for the wrong type fails there with a ClassCastException.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    /** The public view and binding fields of a binding and its bases, none of them left empty. */
    private fun assertFilled(binding: ViewDataBinding) {
        // The walk climbs from the concrete class up to ViewDataBinding, stopping before it. An
        // Impl class and the class it extends are both checked, since the view fields can be
        // declared in either.
        var type: Class<*> = binding.javaClass
        while (type != ViewDataBinding::class.java) {
            // Only public instance fields whose type is a View or a ViewDataBinding are checked,
            // the latter covering included layouts. The failure message names the declaring class
            // and the field.
            type.declaredFields.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) &&
                (View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type)) }
                .forEach { assertNotNull("${type.simpleName}.${it.name}", it.get(binding)) }
            type = type.superclass
        }
    }

    @Test
    fun everyLayoutInflatesToItsBinding() {
        // Each class is compared exactly with assertEquals, so a layout that yields a subclass or
        // a base class fails. That is why some entries name the Impl class.
        val layouts = mapOf(
            R.layout.activity_main to RootAdsBinding::class.java,
            R.layout.activity_splash to PapanRootBinding::class.java,
            R.layout.fragment_category to CategoryListBinding::class.java,
            R.layout.fragment_game to GameFullBinding::class.java,
            R.layout.fragment_home to MainMenuBinding::class.java,
            R.layout.fragment_level to LevelListFullBinding::class.java,
            R.layout.layout_about to AboutDialogBindingImpl::class.java,
            R.layout.layout_dialog_bantuanhabis to PointDialogBindingImpl::class.java,
            R.layout.layout_dialog_game_completed to MenuDialogBindingImpl::class.java,
            R.layout.layout_dialog_setting to SettingsDialogBindingImpl::class.java,
            R.layout.layout_dialog_shop to ShopDialogBindingImpl::class.java,
            R.layout.layout_item_category to CategoryItemBinding::class.java,
            R.layout.layout_item_shop to ShopItemBinding::class.java,
            R.layout.layout_item_theme to IconCheckBinding::class.java,
            R.layout.layout_level_group to ButtonsOnlyBinding::class.java)
        layouts.forEach { (layout, type) ->
            val binding = inflate<ViewDataBinding>(layout)
            assertEquals(type, binding.javaClass)
            assertFilled(binding)
            // the binding is kept on its root and found again from it
            assertSame(binding, DataBindingUtil.bind<ViewDataBinding>(binding.root))
            // No variables are set, so this runs every binding expression with default values; the
            // test fails if any of them throws.
            binding.executePendingBindings()
        }
        // The toast layout goes through the plain inflater, not data binding, and only its message
        // view's type is checked.
        val toast = inflater.inflate(R.layout.layout_toast_message, null)
        assertTrue(toast.findViewById<View>(R.id.tv_message) is TextView)
    }

    @Test
    fun variablesShowInTheirViews() {
        val shop = inflate<ShopItemBinding>(R.layout.layout_item_shop)
        shop.setHelp(true)
        // With help set, the third argument 2 shows as "2x Bantuan", the fourth (280) shows as the
        // price, and the fifth and sixth (1 and 2) show as "Video 1/2".
        shop.setShop(Shop(1, "help", 2, 280, 1, 2))
        shop.executePendingBindings()
        assertEquals("2x Bantuan", shop.tvItem.text.toString())
        assertEquals("280", shop.tvPrice.text.toString())
        assertEquals("Video 1/2", shop.tvVideo.text.toString())

        val category = inflate<CategoryItemBinding>(R.layout.layout_item_category)
        category.setItem(Category(3, 7, 7, 2, 0, true, 1, 2, "Sulit", 2))
        // The progress bar takes its value from setPosition, not from the item.
        category.setPosition(50)
        category.executePendingBindings()
        assertEquals("Sulit", category.tvName.text.toString())
        assertEquals(50, category.progressBar.progress)
        assertEquals("Video 1/2", category.tvStatus.text.toString())

        val completed = inflate<MenuDialogBindingImpl>(R.layout.layout_dialog_game_completed)
        completed.setListMode(true)
        completed.executePendingBindings()
        assertNotNull(completed.btnPlay.drawable)

        // the dialog's included shop rows are bound with it
        val dialog = inflate<ShopDialogBindingImpl>(R.layout.layout_dialog_shop)
        // mboundView1 holds the binding of an included shop row. Its variable is set on the child,
        // but executePendingBindings on the outer dialog binds it, giving "5x Cek" from count 5.
        dialog.mboundView1.setShop(Shop(6, "check", 5, 55, 0, 2))
        dialog.executePendingBindings()
        assertEquals("5x Cek", dialog.mboundView1.tvItem.text.toString())
    }

    @Test
    fun layoutsDrawTheirTexts() {
        // Inflating as the base type and then casting also checks the generated class.
        val binding = inflate<ViewDataBinding>(R.layout.layout_dialog_setting) as SettingsDialogBindingImpl
        binding.tvSound.text = "Suara: Hidup"
        val root = binding.root
        // The width is fixed at 480 and the height is unspecified, so the root measures to its
        // content height. That same height is used for the layout and the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        root.layout(0, 0, 480, root.measuredHeight)
        val bitmap = Bitmap.createBitmap(480, root.measuredHeight, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val bounds = IntArray(2)
        binding.tvSound.getLocationInWindow(bounds)
        // some pixel of the label's text is dark on the panel
        var dark = 0
        for (x in 0 until binding.tvSound.width) for (y in 0 until binding.tvSound.height) {
            // Each left and top is relative to its parent, so adding tvSound, rectSound and body
            // gives the label's pixel in the root's bitmap. For example, offsets of 20, 10 and 5
            // put column 0 of the label at bitmap x 35.
            val pixel = bitmap.getPixel(binding.tvSound.left + binding.rectSound.left + binding.body.left + x,
                binding.tvSound.top + binding.rectSound.top + binding.body.top + y)
            // A pixel counts as dark when its red channel is below 80, and more than 20 such
            // pixels are needed to pass.
            if (android.graphics.Color.red(pixel) < 80) dark++
        }
        assertTrue(dark > 20)
    }
}
