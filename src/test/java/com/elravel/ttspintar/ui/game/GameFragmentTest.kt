/*
 * Drives level 1 of category 1 through the real level screen into GameFragment. Cells are tapped
 * on the board and letters are fed through the keypad listener, checking typing, checks, help,
 * winning and resuming. open must run first in each test, because tap, type and typed all reach
 * the board through game. Counts and saved entries are read from the SessionManager and
 * DataManager singletons.
 */
package com.elravel.ttspintar.ui.game

import android.content.Intent
import android.os.Bundle
import app.ads.DataManager
import app.ads.SessionManager
import app.cache.model.ItemButton
import app.cache.model.ItemPosition
import app.model.DataUser
import com.elravel.ttspintar.TtsTestRunner
import com.elravel.ttspintar.ui.ScreenTestBase
import com.elravel.ttspintar.ui.dialogbantuanhabis.DialogbantuanhabisFragment
import com.elravel.ttspintar.ui.gamecompleted.CompletedDialogFragment
import com.elravel.ttspintar.ui.level.LevelFragment
import com.elravel.ttspintar.ui.shop.ShopDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Level 1 of the first category (6 x 6): LAUT across and LILIN down from (2,0), BOLA across row 2
 * from (0,2), crossing LILIN at (2,2).
 */
@RunWith(TtsTestRunner::class)
class GameFragmentTest : ScreenTestBase() {
    private lateinit var game: GameFragment
    /**
     * This is read anew on every use, so it always follows the current binding of game.
     */
    private val board get() = game.binding.papanTsilang

    private fun open(level: Int) {
        // The level screen is opened with category 1, and levelSelect taps a button on its first
        // page. The game therefore gets its arguments the way the app builds them.
        show<LevelFragment>(LevelFragment.TAG, Bundle().apply { putInt("extra_category", 1) })
            .levelSelect(level)
        idle()
        game = activity.sceneManager.currentFragment as GameFragment
    }

    /** The level screen's own tap on a level button, as GridButtonListener reports it. */
    private fun LevelFragment.levelSelect(level: Int) {
        val page = app.databinding.ButtonsBinding::class.java.cast(
            androidx.databinding.DataBindingUtil.bind(binding.rootList.getChildAt(0)))!!.buttons
        // Index level - 1 on the first page is used, so only levels 1 to 12 can be reached this
        // way.
        page.onItemClickListener!!.onItemClick(ItemPosition(level - 1, 0), page.itemButtons[level - 1])
    }

    /**
     * x is the column and y the row: (0,2) is the B of BOLA and (3,0) is the A of LAUT.
     */
    private fun tap(x: Int, y: Int) = board.selectAt(x, y)

    private fun type(letters: String) = letters.forEach {
        // Each character is sent as its own unlocked key press with a default ItemPosition.
        game.binding.btnKeypad.onItemClickListener!!.onItemClick(ItemPosition(), ItemButton(it.toString(), false))
    }

    private fun typed(x: Int, y: Int) = board.findItemAt(x, y)!!.charUserTyping

    /**
     * This fills all 11 cells. BOLA fills row 2, and LAUT fills row 0 from column 2. Tapping (2,1)
     * selects LILIN downward, so "ILIN" fills (2,1) to (2,4) after the L already at (2,0).
     */
    private fun fillAll() {
        tap(0, 2)
        type("BOLA")
        tap(2, 0)
        type("LAUT")
        tap(2, 1)
        type("ILIN")
    }

    @Test
    fun aLevelShowsItsBoardAndTypingFillsTheSelectedWord() {
        open(1)
        // There are 11 cells: 4 for LAUT, plus 4 for LILIN beyond the shared (2,0), plus 3 for
        // BOLA beyond the shared (2,2).
        assertEquals(11, board.ttsChars.size)
        assertEquals("Level 1", game.binding.tvLevel.text.toString())
        assertEquals("0", game.binding.tvPoint.text.toString())
        assertEquals("10x", game.binding.btnCek.badgeText)
        assertEquals("10x", game.binding.btnHelp.badgeText)
        tap(0, 2)
        assertEquals("Benda bulat untuk ditendang", game.binding.tvQuestion.text.toString())
        val keys = game.binding.btnKeypad.itemButtons.map { it.text.uppercase() }
        assertEquals(10, keys.size)
        assertTrue(keys.containsAll(listOf("B", "O", "L", "A")))
        // B and X land at (0,2) and (1,2), and focus moves on to (2,2). Delete then leaves (2,2)
        // empty and moves focus back to (1,2).
        type("BX")
        assertEquals("B", typed(0, 2))
        assertEquals("X", typed(1, 2))
        assertEquals(ItemPosition(2, 2), board.focusPosition)
        game.binding.btnDelete.performClick()
        assertEquals("", typed(2, 2))
        assertEquals(ItemPosition(1, 2), board.focusPosition)
        // Advancing the looper 2 seconds moves the timer text to 00:02.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("00:02", game.binding.tvTime.text.toString())
    }

    @Test
    fun checkMarksTheWrongLettersForAWhileAndCostsACheck() {
        open(1)
        tap(0, 2)
        type("BX")
        game.binding.btnCek.performClick()
        // The check marks X at (1,2) as an error and the correct B as selected, and lowers the
        // check count from 10 to 9.
        assertEquals("DRAWABLE_ERROR", board.findItemAt(1, 2)!!.typeDrawable)
        assertEquals("DRAWABLE_SELECTED", board.findItemAt(0, 2)!!.typeDrawable)
        assertEquals(9, SessionManager.instance!!.userData!!.checkCount)
        assertEquals("9x", game.binding.btnCek.badgeText)
        // After 4 seconds the marks give way to the normal selected, focus and default drawables.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals("DRAWABLE_SELECTED", board.findItemAt(1, 2)!!.typeDrawable)
        assertEquals("DRAWABLE_FOCUS", board.findItemAt(2, 2)!!.typeDrawable)
        assertEquals("DRAWABLE_DEFAULT", board.findItemAt(2, 0)!!.typeDrawable)
        // the last check locks the button; then it opens the out-of-help dialog and its shop
        SessionManager.instance!!.saveUserData(DataUser("", 0, 10, 1))
        game.binding.btnCek.performClick()
        assertTrue(game.binding.btnCek.lock)
        game.binding.btnCek.performClick()
        idle()
        val empty = dialog<DialogbantuanhabisFragment>()!!
        empty.binding.btnYShop.performClick()
        idle()
        assertNotNull(dialog<ShopDialogFragment>())
    }

    @Test
    fun helpRevealsTheFocusedLetterAndCostsAHelp() {
        open(1)
        tap(3, 0)
        game.binding.btnHelp.performClick()
        assertEquals("A", typed(3, 0))
        // Help fills the focused A and moves focus to (4,0), lowers the help count from 10 to 9,
        // and flags the entry as helped.
        assertEquals(ItemPosition(4, 0), board.focusPosition)
        assertEquals(9, SessionManager.instance!!.userData!!.helpCount)
        assertTrue(SessionManager.instance!!.selectedEntry!!.help)
        // With the help count saved as 0, the next help tap opens the out-of-help dialog.
        SessionManager.instance!!.saveUserData(DataUser("", 0, 0, 10))
        game.onResult(3)
        game.binding.btnHelp.performClick()
        idle()
        assertNotNull(dialog<DialogbantuanhabisFragment>())
    }

    @Test
    fun fillingTheBoardWinsOnceAndTheDialogLeadsOn() {
        open(1)
        fillAll()
        idle()
        // Winning with no check or help used leaves 11 points and raises both counts from 10 to
        // 13.
        assertEquals(DataUser("", 11, 13, 13), SessionManager.instance!!.userData)
        // The category's level advances from 1 to 2.
        assertEquals(2, DataManager.instance!!.getCategories().first { it.id == 1 }.level)
        val completed = dialog<CompletedDialogFragment>()!!
        // the host can make the dialog anew by its class name, as after a rotation
        activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, CompletedDialogFragment::class.java.name)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("11", completed.binding.tvPoint.text.toString())
        assertTrue(completed.binding.tvDuration.text.toString().endsWith("detik"))
        // typing again doesn't win twice
        tap(0, 2)
        // Typing after the win leaves the points at 11.
        type("B")
        assertEquals(11, SessionManager.instance!!.userData!!.point)
        completed.binding.btnRate.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        completed.binding.btnPlay.performClick()
        idle()
        // Play loads level 2 into the same game binding.
        assertEquals("Level 2", game.binding.tvLevel.text.toString())
    }

    @Test
    fun leavingMidWayKeepsTheLettersAndTimeAndAWonLevelIsNotSavedOver() {
        open(1)
        tap(0, 2)
        type("BO")
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        activity.onBackPressed()
        idle()
        assertEquals(LevelFragment.TAG, activity.currentFragmentId)
        open(1)
        assertEquals("B", typed(0, 2))
        assertEquals("O", typed(1, 2))
        assertEquals("", typed(2, 0))
        // After 3 seconds on the looper, the kept duration is at least 2000 ms.
        assertTrue(SessionManager.instance!!.selectedEntry!!.duration >= 2000)
        fillAll()
        idle()
        val won = SessionManager.instance!!.selectedEntry!!
        dialog<CompletedDialogFragment>()!!.binding.btnMenu.performClick()
        idle()
        assertEquals(LevelFragment.TAG, activity.currentFragmentId)
        open(1)
        // A won level shows its stored duration, formatted the same way.
        assertEquals(app.loading.spinner.LoadingSpinner.formatElapsed(won.duration), game.binding.tvTime.text.toString())
        tap(0, 2)
        type("X")
        activity.onBackPressed()
        idle()
        // Editing and leaving the won level does not change the saved page, which still equals the
        // won entry as a whole.
        assertEquals(won, DataManager.instance!!.savedStore.readPages(false).first { it.level == 1 && it.categoryId == 1 })
    }
}
