/*
 * Opens the settings and shop dialogs from the home scene and checks their toggles, the
 * preferences and user data they save, and the result codes they report. opened() hooks a listener
 * that appends every result code to results, so a test can assert which codes a dialog sent and in
 * what order. toast() reads the message from the latest toast's custom view, so it requires a
 * toast whose view holds tv_message.
 */
package com.elravel.ttspintar.ui.shop

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ads.AppSettings
import app.ads.AssetStore
import app.ads.DataManager
import app.ads.MusicManager
import app.ads.SessionManager
import app.databinding.LayoutItemShopBinding
import app.model.DataUser
import com.elravel.ttspintar.R
import com.elravel.ttspintar.TtsTestRunner
import com.elravel.ttspintar.custom.BaseDialogFragment
import com.elravel.ttspintar.ui.ScreenTestBase
import com.elravel.ttspintar.ui.home.HomeFragment
import com.elravel.ttspintar.ui.setting.SettingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(TtsTestRunner::class)
class SettingAndShopTest : ScreenTestBase() {
    private val results = ArrayList<Int>()
    private val home get() = activity.sceneManager.currentFragment as HomeFragment

    private fun <T : BaseDialogFragment<*>> opened(dialog: T): T {
        dialog.listener = object : BaseDialogFragment.ResultListener {
            override fun onResult(result: Int) {
                results.add(result)
            }
        }
        return dialog
    }

    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString()

    @Test
    fun settingsToggleSaveAndReport() {
        home.binding.settingButton.performClick()
        idle()
        // The listener is set on the dialog found after it is shown, so codes sent before this
        // point are not recorded.
        val settings = opened(dialog<SettingDialogFragment>()!!)
        // its switches show the shared switch sprite, and load nothing more into it
        assertEquals(2, AssetStore.instance!!.switchSprite.bitmaps.size)
        assertEquals("Suara: Hidup", settings.binding.tvSound.text.toString())
        settings.binding.rectSound.performClick()
        assertEquals("Suara: Mati", settings.binding.tvSound.text.toString())
        assertFalse(AppSettings.instance!!.isSoundOn())
        val music = MusicManager.instance!!.soundtrack
        settings.binding.btnMusic.performClick()
        assertFalse(AppSettings.instance!!.isMusicOn())
        // Turning music off must stop the shared soundtrack at once, and turning it on again below
        // must restart the same player.
        assertFalse(music.isPlaying())
        settings.binding.btnMusic.performClick()
        assertTrue(music.isPlaying())
        settings.binding.btnShowNumber.performClick()
        assertFalse(AppSettings.instance!!.isNumberShown())
        assertEquals("Nomor: Mati", settings.binding.tvShowNumber.text.toString())
        settings.binding.btnClose.performClick()
        idle()
        // Over all the clicks above, exactly two codes reached the listener, 4 and then 5.
        assertEquals(listOf(4, 5), results)
        assertNull(dialog<SettingDialogFragment>())
    }

    @Test
    fun theShopSellsForPointsAndForVideos() {
        home.binding.moreButton.performClick()
        idle()
        val shop = opened(dialog<ShopDialogFragment>()!!)
        // bind returns the row's existing binding or builds one from its root tag;
        // executePendingBindings applies pending changes at once, so the text views show the
        // current item.
        fun row(index: Int) = DataBindingUtil.bind<LayoutItemShopBinding>(shop.binding.lnItems.getChildAt(index))!!
            .also { it.executePendingBindings() }
        assertEquals(10, shop.binding.lnItems.childCount)
        assertEquals("2x Bantuan", row(0).tvItem.text.toString())
        assertEquals("280", row(0).tvPrice.text.toString())
        assertEquals("25x Cek", row(9).tvItem.text.toString())
        // with no points nothing is bought
        row(0).buyFromCoinLayout.performClick()
        assertEquals(shop.getString(R.string.msg_point_min), toast())
        // The user starts with 0 points; the third field holds the help count (10, raised to 12
        // below) and the fourth the check count (10).
        assertEquals(DataUser("", 0, 10, 10), SessionManager.instance!!.userData)
        // With 300 points, the 280-point pack of 2 helps leaves 20 points and raises the helps
        // from 10 to 12.
        SessionManager.instance!!.saveUserData(DataUser("", 300, 10, 10))
        row(0).buyFromCoinLayout.performClick()
        assertEquals(DataUser("", 20, 12, 10), SessionManager.instance!!.userData)
        assertEquals("12x", shop.binding.tvHelpCount.text.toString())
        assertEquals(shop.getString(R.string.msg_help_add, "2"), toast())
        // Only the successful coin purchase reported a code, 3; the refused attempt sent none.
        assertEquals(listOf(3), results)
        // the check item for 5 takes two videos: the first is counted, the second grants it
        row(6).buyFromAdsLayout.performClick()
        assertEquals("Video 1/2", row(6).tvVideo.text.toString())
        assertEquals(10, SessionManager.instance!!.userData!!.checkCount)
        row(6).buyFromAdsLayout.performClick()
        assertEquals(15, SessionManager.instance!!.userData!!.checkCount)
        assertEquals("15x", shop.binding.tvCheckCount.text.toString())
        // Once the grant is made, the video counter of the shop item with id 7 is back at 0.
        assertEquals(0, DataManager.instance!!.shops.first { it.id == 7 }.showVideo)
    }
}
