/*
 * Tests the custom views on their own, mostly without an activity: the crossword board, the keypad
 * of Buttons, SpriteImageView, RoundLayout and JTextView. setUp builds a 5 by 5 board of 100 px
 * cells holding two crossing words and gives it the shapes for each cell state. It keeps what the
 * selection listener reports in question and others. sized() gives a view exact bounds, which
 * touch hit-testing and drawing need, and tap() sends it events at a cell's centre. NATIVE
 * graphics mode lets drawn bitmaps be read back pixel by pixel.
 */
package com.elravel.ttspintar.view

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ads.AppSettings
import app.cache.model.ButtonShape
import app.cache.model.Grid
import app.cache.model.ItemBox
import app.cache.model.ItemButton
import app.cache.model.ItemPosition
import app.cache.model.ScreenUtil
import app.cache.model.Sprite
import app.model.Tile
import app.model.Tts
import app.model.TtsQuestion
import com.elravel.ttspintar.R
import com.elravel.ttspintar.TtsTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(TtsTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewsTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var board: PapanTsilang
    private var question: TtsQuestion? = null
    private var others: List<TtsQuestion> = emptyList()

    /**
     * Each cell look is read from a .shape asset under gfx into a fresh ButtonShape.
     */
    private fun shape(name: String) = ButtonShape().apply { loadShapes(context.assets, "gfx/$name.shape") }

    private fun <T : View> sized(view: T, width: Int, height: Int): T {
        // EXACTLY specs force the measured size to these numbers, whatever the view would ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        return view
    }

    /** A touch at the centre of a cell of [cell] pixels. */
    private fun tap(view: View, column: Int, row: Int, cell: Int, vararg actions: Int) {
        actions.forEach {
            val now = SystemClock.uptimeMillis()
            // Each action becomes its own event at the current uptime; for column 3, row 1 and 100
            // px cells it lands at (350, 150).
            view.onTouchEvent(MotionEvent.obtain(now, now, it, column * cell + cell / 2f, row * cell + cell / 2f, 0))
        }
    }

    /**
     * The arguments are grid column and row; the !! fails the test at once if no letter sits
     * there.
     */
    private fun tile(x: Int, y: Int): Tile = board.findItemAt(x, y)!!

    @Before
    fun setUp() {
        AppSettings.instance = AppSettings(context)
        // KAKI down from (1,0), BATU across row 1 from (0,1): they cross at (1,1)
        val grid = Grid(5, 5)
        // KAKI fills (1,0) to (1,3) and BATU fills (0,1) to (3,1): eight letters less the shared
        // (1,1) give the seven tiles counted below.
        grid.setTiles(listOf(Tts("KAKI", "Anggota badan", 1, 0, "vertical"), Tts("BATU", "Benda keras", 0, 1, "horizontal")))
        // 500 px over 5 columns makes each cell 100 px, the cell size every tap() below is given.
        board = sized(PapanTsilang(context, Robolectric.buildAttributeSet().build()), 500, 500)
        board.setGridSize(5, 5)
        board.setDrawableDefault(shape("button-empty"))
        board.setDrawableSelect(shape("button-empty-select"))
        board.setDrawableFocus(shape("button-empty-focus"))
        board.setDrawableError(shape("button-empty-error"))
        board.ttsChars = grid.ttsChars
        board.onItemSelectListener = object : PapanTsilang.OnItemSelectListener {
            override fun onItemSelected(syllable: TtsQuestion, itemPosition: ItemPosition) {
                question = syllable
            }

            override fun onItemsSelected(syllables: List<TtsQuestion>) {
                others = syllables
            }
        }
    }

    @Test
    fun tappingSelectsTheWordAndTypingMovesAlongIt() {
        // the grid lists its tiles row by row
        assertEquals(listOf(ItemPosition(1, 0), ItemPosition(0, 1), ItemPosition(1, 1), ItemPosition(2, 1),
            ItemPosition(3, 1), ItemPosition(1, 2), ItemPosition(1, 3)), board.ttsChars.map { it.position })
        // (3,1) is the last letter of BATU and lies in no other word. BATU becomes the question,
        // that cell takes focus, the rest of the row shows as selected, and KAKI's top letter
        // stays default.
        tap(board, 3, 1, 100, MotionEvent.ACTION_DOWN)
        assertEquals("BATU", question!!.answer)
        assertEquals(3, others.size)
        assertEquals("DRAWABLE_FOCUS", tile(3, 1).typeDrawable)
        assertEquals("DRAWABLE_SELECTED", tile(0, 1).typeDrawable)
        assertEquals("DRAWABLE_DEFAULT", tile(1, 0).typeDrawable)
        // a second tap on the crossing letter switches between its two words
        tap(board, 1, 1, 100, MotionEvent.ACTION_DOWN)
        assertEquals("BATU", question!!.answer)
        // A second tap on the same crossing flips to KAKI, whose last letter (1,3) turns selected
        // while BATU's (3,1) falls back to default.
        tap(board, 1, 1, 100, MotionEvent.ACTION_DOWN)
        assertEquals("KAKI", question!!.answer)
        assertEquals("DRAWABLE_SELECTED", tile(1, 3).typeDrawable)
        assertEquals("DRAWABLE_DEFAULT", tile(3, 1).typeDrawable)
        // typing fills the focus and moves it down the word, delete clears and steps back
        board.setTextFromFocus("A")
        board.updateSelectionForward()
        assertEquals(ItemPosition(1, 2), board.focusPosition)
        board.setTextFromFocus("K")
        board.updateSelectionForward()
        board.updateSelectionBackward()
        board.setTextFromFocus("")
        assertEquals(ItemPosition(1, 2), board.focusPosition)
        assertEquals("", tile(1, 2).charUserTyping)
        assertEquals(listOf(ItemPosition(1, 1)), board.getUserAnswer().map { it.position })
        assertEquals(7, board.ttsCharCount)
        // With only the A at (1,1) typed, the letter both words share there, the same count is 1
        // out of 7 tiles.
        assertEquals(1, board.ttsCharSameCount)
    }

    @Test
    fun theRefresherClearsErrorsAndBringsTheSelectionBack() {
        // Choosing BATU from (0,1) puts the focus there and the selection along the rest of row 1.
        tap(board, 0, 1, 100, MotionEvent.ACTION_DOWN)
        // The cache holds the non-default tiles as they are now, the focused one and the selected
        // ones.
        board.cachedSelection = board.ttsChars.filter { it.typeDrawable != "DRAWABLE_DEFAULT" }.toMutableList()
        board.ttsChars.indices.forEach {
            // Every tile is replaced by a copy whose look is DRAWABLE_ERROR.
            board.ttsChars[it] = Tile.copy(board.ttsChars[it], null, null, null, "DRAWABLE_ERROR", null, 0, 55)
        }
        // Running the board's runnable directly, without waiting for it to be posted, must bring
        // back focus and selection from the cache, leave other tiles default and clear the cache.
        board.runnable.run()
        assertEquals("DRAWABLE_FOCUS", tile(0, 1).typeDrawable)
        assertEquals("DRAWABLE_SELECTED", tile(3, 1).typeDrawable)
        assertEquals("DRAWABLE_DEFAULT", tile(1, 3).typeDrawable)
        assertNull(board.cachedSelection)
    }

    @Test
    fun numberBadgesShowOnlyWithShowNumber() {
        // With showNumber off, even a word start gets position -1, meaning no badge.
        assertEquals(-1, board.bindCell(ItemBox(null, 0, null, null, null, 30), 1).position)
        board.showNumber = true
        // Counting cells row by row, index 1 is (1,0), where KAKI begins, and shows that tile's
        // number; index 6 is (1,1), inside both words, so it still gets -1.
        assertEquals(tile(1, 0).number, board.bindCell(ItemBox(null, 0, null, null, null, 30), 1).position)
        assertEquals(-1, board.bindCell(ItemBox(null, 0, null, null, null, 30), 6).position)
    }

    @Test
    fun aTextOffsetOfTwoValuesIsHorizontalThenVertical() {
        val styled = PapanTsilang(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.style_text, "@style/TextCell").addAttribute(R.attr.textOffset, "4,8").build())
        // "4,8" splits into 4 and 8, each converted by toPx; left and right take the first value
        // and top and bottom the second.
        val (x, y) = listOf(ScreenUtil.helper.toPx(4f), ScreenUtil.helper.toPx(8f))
        assertEquals(Rect(x, y, x, y), styled.drawables["DRAWABLE_DEFAULT"]!!.titleStyle!!.offset)
    }

    @Test
    fun theBoardDrawsEachCellStateInItsColour() {
        tap(board, 0, 1, 100, MotionEvent.ACTION_DOWN)
        // KAKI's last letter (1,3) becomes an error copy, so focus, selected, default and error
        // all show in one drawing.
        board.ttsChars[board.ttsChars.indexOf(tile(1, 3))] = Tile.copy(tile(1, 3), null, null, null, "DRAWABLE_ERROR", null, 0, 55)
        val bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888)
        board.draw(Canvas(bitmap))
        // cell centres, in the fill colours of button-empty*.shape; an empty cell stays clear
        assertEquals(Color.parseColor("#f5b041"), bitmap.getPixel(50, 150))
        assertEquals(Color.parseColor("#aed6f1"), bitmap.getPixel(350, 150))
        assertEquals(Color.parseColor("#ffffff"), bitmap.getPixel(150, 50))
        assertEquals(Color.parseColor("#e74c3c"), bitmap.getPixel(150, 350))
        assertEquals(0, bitmap.getPixel(350, 350))
        // a keypad draws its buttons in the default shape, and nothing where the list has ended
        val keypad = sized(Buttons(context, Robolectric.buildAttributeSet().build()), 300, 100)
        keypad.setGridSize(3, 1)
        keypad.setDrawableDefault(shape("button-empty-select"))
        keypad.itemButtons = arrayListOf(ItemButton("A", false), ItemButton("B", false))
        val keys = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)
        keypad.draw(Canvas(keys))
        assertEquals(Color.parseColor("#aed6f1"), keys.getPixel(150, 20))
        assertEquals(0, keys.getPixel(250, 50))
    }

    @Test
    fun buttonsReportTheTappedCellAndDrawEmptyAndLockedCells() {
        val buttons = sized(Buttons(context, Robolectric.buildAttributeSet().build()), 300, 200)
        buttons.setGridSize(3, 2)
        buttons.itemButtons = arrayListOf(ItemButton("1", false), ItemButton("2", true), ItemButton("3", false), ItemButton("4", false))
        val clicked = ArrayList<String>()
        buttons.onItemClickListener = object : Buttons.OnItemClickListener {
            override fun onItemClick(position: ItemPosition, button: ItemButton) {
                clicked.add(button.text)
            }
        }
        // With this flag off, a tap on column 2 of row 0 reports the button at index 2, "3".
        buttons.itemAnimTouchDownUp = false
        tap(buttons, 2, 0, 100, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        assertEquals(listOf("3"), clicked)
        // on release mode without the scale animation too
        buttons.itemAnimTouchDownUp = true
        tap(buttons, 0, 0, 100, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        assertEquals(listOf("3", "1"), clicked)
        // Dropping "1" lets the next check show that only "4" is added.
        clicked.remove("1")
        // on release mode the click comes when the finger lifts on the same cell
        buttons.itemAnimTouchDownUp = true
        buttons.scaleAnim = 1.2f
        // Column 0 of row 1 is index 3, button "4"; the press alone reports nothing, and the
        // release on that same cell then does.
        tap(buttons, 0, 1, 100, MotionEvent.ACTION_DOWN)
        assertEquals(listOf("3"), clicked)
        tap(buttons, 0, 1, 100, MotionEvent.ACTION_UP)
        assertEquals(listOf("3", "4"), clicked)
        // the cells past the list are empty ones; a locked button shows the lock icon
        assertEquals("DRAWABLE_EMPTY", buttons.bindCell(ItemBox(null, 0, null, null, null, 30), 5).typeDrawable)
        buttons.iconLock = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // Index 1 is "2", the locked one; with iconLock set it binds with an icon and an empty
        // string in place of its text.
        val locked = buttons.bindCell(ItemBox(null, 0, null, null, null, 30), 1)
        assertNotNull(locked.icon)
        assertEquals("", locked.string)
    }

    @Test
    fun spritesLoadTheirFramesAndAnimate() {
        val sprite = Sprite().apply { load(context.assets, "gfx/switch.sprite") }
        assertEquals(2, sprite.bitmaps.size)
        // Frame 0 of the two-frame switch sprite is grey at its centre pixel (24,12).
        assertEquals(Color.parseColor("#95a5a6"), sprite.bitmaps[0].getPixel(24, 12))
        val view = SpriteImageView(context, Robolectric.buildAttributeSet().build())
        view.setSprite(sprite)
        view.start()
        // the last frame shows for its share of the run, not only at its end
        view.animator.setCurrentFraction(0.6f)
        val shown = Bitmap.createBitmap(48, 24, Bitmap.Config.ARGB_8888)
        // The view was never laid out, so the drawable gets 48 by 24 bounds by hand; the same
        // centre pixel must now be green.
        view.drawable.setBounds(0, 0, 48, 24)
        view.drawable.draw(Canvas(shown))
        assertEquals(Color.parseColor("#2ecc71"), shown.getPixel(24, 12))
        // a looping sprite replaced by one that doesn't loop plays it once
        val coin = Sprite().apply { load(context.assets, "gfx/coin.sprite") }
        view.setSprite(coin)
        view.setSprite(sprite)
        assertEquals(0, view.animator.repeatCount)
        // an empty sprite set after one with frames doesn't start
        val emptied = SpriteImageView(context, Robolectric.buildAttributeSet().build()).apply { setSprite(sprite) }
        emptied.setSprite(Sprite())
        emptied.start()
        assertFalse(emptied.animator.isRunning)
        // a looping sprite stops when its view leaves the window
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val looping = SpriteImageView(activity, Robolectric.buildAttributeSet().build()).apply { setSprite(coin) }
        activity.setContentView(looping)
        looping.start()
        (looping.parent as ViewGroup).removeView(looping)
        assertFalse(looping.animator.isRunning)
    }

    @Test
    fun roundedCornersFollowTheLayoutsSize() {
        // Radius 20 px. At both sizes the bottom-right corner pixel must stay transparent, outside
        // the rounding, and a pixel just short of the centre must stay red, so the clip follows
        // the later, larger size too.
        val round = RoundLayout(context, Robolectric.buildAttributeSet().addAttribute(android.R.attr.radius, "20px").build())
        round.setBackgroundColor(Color.RED)
        for (size in listOf(100, 200)) {
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            sized(round, size, size).draw(Canvas(bitmap))
            assertEquals(0, bitmap.getPixel(size - 1, size - 1))
            assertEquals(Color.RED, bitmap.getPixel(size / 2 - 1, size / 2 - 1))
        }
    }

    @Test
    fun outlinedTextIsFilledInTheColourOfItsState() {
        val text = JTextView(context, Robolectric.buildAttributeSet().build())
        text.layoutParams = ViewGroup.LayoutParams(100, 40)
        sized(text, 100, 40)
        text.outlineWidth = 2
        text.text = "A"
        // The colour list gives magenta to the disabled state and black to every other state.
        text.setTextColor(ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(Color.MAGENTA, Color.BLACK)))
        text.isEnabled = false
        text.draw(Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)))
        // After a draw with a 2 px outline, the current text colour must still be the state's own,
        // magenta.
        assertEquals(Color.MAGENTA, text.currentTextColor)
    }
}
