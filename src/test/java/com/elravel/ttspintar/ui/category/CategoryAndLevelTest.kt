package com.elravel.ttspintar.ui.category

import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import app.ads.DataManager
import app.cache.model.ItemPosition
import app.databinding.ButtonsBinding
import app.databinding.CategoryItemBinding
import androidx.databinding.DataBindingUtil
import com.elravel.ttspintar.TtsTestRunner
import com.elravel.ttspintar.ui.ScreenTestBase
import com.elravel.ttspintar.ui.game.GameFragment
import com.elravel.ttspintar.ui.level.LevelFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(TtsTestRunner::class)
class CategoryAndLevelTest : ScreenTestBase() {
    /**
     * bind returns the binding already kept on each row. The pending bindings are run so that
     * texts changed by a click are current. The rows are read again on every call.
     */
    private fun rows(categories: CategoryFragment) = (0 until categories.binding.container.childCount).map {
        DataBindingUtil.bind<CategoryItemBinding>(categories.binding.container.getChildAt(it))!!.also { row -> row.executePendingBindings() }
    }

    @Test
    fun categoriesShowTheirProgressAndALockedOneUnlocksAfterItsVideos() {
        val categories = show<CategoryFragment>(CategoryFragment.TAG)
        fun row(title: String) = rows(categories).first { it.tvName.text.toString() == title }
        assertEquals(setOf("Mudah", "Sedang", "Sulit"), rows(categories).map { it.tvName.text.toString() }.toSet())
        assertEquals("7%", row("Mudah").tvProgress.text.toString())
        assertEquals("Video 0/2", row("Sulit").tvStatus.text.toString())
        // the first video counts, the second unlocks the category at level 1
        row("Sulit").root.performClick()
        assertEquals("Video 1/2", row("Sulit").tvStatus.text.toString())
        row("Sulit").root.performClick()
        // The unlock is read from the stored categories, not from the row.
        val unlocked = DataManager.instance!!.getCategories().first { it.id == 3 }
        assertFalse(unlocked.isLock)
        assertEquals(1, unlocked.level)
        assertEquals("", row("Sulit").tvStatus.text.toString())
        // an unlocked category opens its levels
        row("Mudah").root.performClick()
        idle()
        assertEquals(LevelFragment.TAG, activity.currentFragmentId)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    fun levelsComeInPagesOfTwelveWithTheLaterOnesLocked() {
        val levels = show<LevelFragment>(LevelFragment.TAG, android.os.Bundle().apply { putInt("extra_category", 1) })
        val pages = (0 until levels.binding.rootList.childCount).map {
            DataBindingUtil.bind<ButtonsBinding>(levels.binding.rootList.getChildAt(it))!!.buttons
        }
        // Category 1 has 14 levels, so the pages hold 12 and 2.
        assertEquals(2, pages.size)
        assertEquals((1..12).map { it.toString() }, pages[0].itemButtons.map { it.text })
        assertEquals(listOf("13", "14"), pages[1].itemButtons.map { it.text })
        // Only level 1 starts unlocked.
        assertEquals(listOf(false) + List(11) { true }, pages[0].itemButtons.map { it.locked })
        assertEquals(View.GONE, levels.binding.leftButton.visibility)
        assertEquals(View.VISIBLE, levels.binding.rightButton.visibility)
        // a page is as wide as the view that scrolls it, and that starts at the screen's left edge
        val scroll = levels.binding.scrollView
        val location = IntArray(2).also { scroll.getLocationOnScreen(it) }
        assertEquals(listOf(360, 360, 0), listOf(scroll.width, pages[0].width, location[0]))
        // the arrow starts a scroll of one page; when it has arrived (the frames that run it
        // don't run here) the arrows follow the new position and the second page shows whole
        levels.binding.rightButton.performClick()
        // One arrow click aims exactly one page further: the group display width.
        assertEquals(scroll.displayWidthGroup, scroll.targetScrollX)
        // a touch stops it where it is, and the arrows are taken again
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertFalse(scroll.animating)
        // Scrolling straight to the target plays the part of the animation arriving.
        scroll.scrollTo(scroll.targetScrollX, 0)
        assertEquals(pages[1].left, scroll.scrollX)
        // The method is not public, so it is reached by reflection. Without it the scroll
        // listeners that set the arrows never run here.
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged")
            .apply { isAccessible = true }.invoke(scroll.viewTreeObserver)
        assertEquals(View.VISIBLE, levels.binding.leftButton.visibility)
        assertEquals(View.GONE, levels.binding.rightButton.visibility)
        // a locked level does nothing, an unlocked one opens the game on it
        pages[0].onItemClickListener!!.onItemClick(ItemPosition(1, 0), pages[0].itemButtons[1])
        idle()
        assertEquals(LevelFragment.TAG, activity.currentFragmentId)
        pages[0].onItemClickListener!!.onItemClick(ItemPosition(0, 0), pages[0].itemButtons[0])
        idle()
        assertEquals(GameFragment.TAG, activity.currentFragmentId)
        assertTrue(activity.sceneManager.currentFragment!!.requireArguments().getInt("extra_level") == 1)
    }
}
