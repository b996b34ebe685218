/*
 * Drives the home scene of the activity that ScreenTestBase launches, through its theme grid and
 * its menu buttons. It checks the saved theme, the colours that change with it, and the scene,
 * dialog or intent each button leads to. The home getter reads the scene manager's current
 * fragment again on every use. Once another scene is current, it fails with a cast error, which is
 * why the play button comes last.
 */
package com.elravel.ttspintar.ui.home

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.ads.AppSettings
import com.elravel.ttspintar.R
import com.elravel.ttspintar.TtsTestRunner
import com.elravel.ttspintar.ui.ScreenTestBase
import com.elravel.ttspintar.ui.about.AboutDIalogFragment
import com.elravel.ttspintar.ui.category.CategoryFragment
import com.elravel.ttspintar.ui.setting.SettingDialogFragment
import com.elravel.ttspintar.ui.shop.ShopDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(TtsTestRunner::class)
class HomeFragmentTest : ScreenTestBase() {
    private val home get() = activity.sceneManager.currentFragment as HomeFragment

    @Test
    fun theThemeGridChecksTheSavedThemeAndPickingAnotherRecolours() {
        val grid = home.binding.gridView
        // Two rows in the adapter means two themes are offered; getView is called directly with no
        // convertView, so each row is built without a list layout pass.
        assertEquals(2, grid.adapter.count)
        // Only row 0 carries the check mark at start, so the first theme is the saved one.
        val first = grid.adapter.getView(0, null, grid)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.checked).visibility)
        val second = grid.adapter.getView(1, null, grid)
        assertEquals(View.GONE, second.findViewById<View>(R.id.checked).visibility)
        // Clicking the second row's icon must save "hijau" and repaint the fragment root, the
        // activity root and the status bar, all in the same #27ae60.
        second.findViewById<View>(R.id.icon).performClick()
        assertEquals("hijau", AppSettings.instance!!.getTheme())
        val green = Color.parseColor("#27ae60")
        assertEquals(green, (home.binding.root.background as ColorDrawable).color)
        assertEquals(green, (activity.binding.root.background as ColorDrawable).color)
        assertEquals(green, activity.window.statusBarColor)
    }

    @Test
    fun theMenuButtonsOpenTheirScenesDialogsAndStorePage() {
        home.binding.settingButton.performClick()
        idle()
        assertNotNull(dialog<SettingDialogFragment>())
        dialog<SettingDialogFragment>()!!.dismiss()
        home.binding.moreButton.performClick()
        idle()
        assertNotNull(dialog<ShopDialogFragment>())
        home.binding.rateButton.performClick()
        // nextStartedActivity takes the oldest intent Robolectric recorded for this activity, so
        // the rate button must start the store page directly.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.elravel.ttspintar", intent.dataString)
        home.binding.aboutButton.performClick()
        idle()
        val about = dialog<AboutDIalogFragment>()!!
        assertEquals("V 1.0.4", about.binding.tvVersion.text.toString())
        about.binding.btnClose.performClick()
        idle()
        // The close button must remove the about dialog from the fragment manager, not merely hide
        // it, since the lookup now expects null.
        assertNull(dialog<AboutDIalogFragment>())
        home.binding.playButton.performClick()
        idle()
        // Play must make the category screen the current scene, as recorded in currentFragmentId.
        assertEquals(CategoryFragment.TAG, activity.currentFragmentId)
    }
}
