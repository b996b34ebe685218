/*
 * Draws a crossword board as a grid view and moves a focus and selection across its tiles in
 * response to taps and forward or backward steps. Board state lives in ttsChars, a list of Tile
 * values; a tile is swapped for a copy whenever its drawable type or typed text changes, and
 * bindCell looks each cell up by position, so list order does not matter for drawing. A tap goes
 * through onCellTouch to selectAt, which picks the horizontal or vertical word through the tile,
 * marks one tile DRAWABLE_FOCUS and the rest DRAWABLE_SELECTED, and records the orientation.
 * updateSelectionForward and updateSelectionBackward then use that orientation and focusPosition
 * to move the focus by one cell. focusPosition and previousFocus are shared by these methods and
 * by bindCell, which scales the focused and previously focused cells, and listeners get the
 * focused tile's clue entry, chosen from its group by orientation.
 */
package com.elravel.ttspintar.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import app.cache.model.BoardRefresher
import app.cache.model.ItemBox
import app.cache.model.ItemDrawer
import app.cache.model.ItemPosition
import app.cache.model.ShapeBase
import app.cache.model.StyledGridView
import app.model.CacheItem
import app.model.Tile
import app.model.TtsQuestion
import com.elravel.ttspintar.R
import java.util.Locale

/**
 * A [PapanTsilang] displays a grid of [Tile] items
 *
 * @see StyledGridView
 */
class PapanTsilang(context: Context, attrs: AttributeSet) : StyledGridView(context, attrs) {

    val runnable = BoardRefresher(this)

    /**
     * Receives the focused tile's clue after each selection change, and after a tap also the clues
     * of the other selected tiles; while null, no callbacks are made.
     */
    var onItemSelectListener: OnItemSelectListener? = null


    /**
     * methods that must be implemented by OnItemSelectListener
     */
    interface OnItemSelectListener {
        /**
         * Called with the focused tile's group entry and its position, after selectAt or either
         * step method leaves a tile focused; for a two-entry group the entry is chosen by
         * orientation.
         */
        fun onItemSelected(syllable: TtsQuestion, itemPosition: ItemPosition)

        /**
         * Called only from selectAt, with one entry per DRAWABLE_SELECTED tile and only when at
         * least one exists; the focused tile is not included.
         */
        fun onItemsSelected(syllables: List<TtsQuestion>)
    }

    /**
     * Sort order used when moving the selection forward
     */
    object HorizontalOrderComparator : Comparator<Tile> {
        /**
         * Returns 0 when o1 is at or before o2 on both x and y, otherwise 1, and never a negative
         * value: (2,0) against (3,0) gives 0, (3,0) against (2,0) gives 1. The step methods
         * compute each tile's type only from its own position and focusPosition, so their result
         * does not depend on this order.
         */
        override fun compare(o1: Tile, o2: Tile): Int {
            return if (o1.position.x <= o2.position.x &&
                o1.position.y <= o2.position.y
            ) {
                0
            } else {
                1
            }
        }
    }

    /**
     * Sort order used when moving the selection backward
     */
    object VerticalOrderComparator : Comparator<Tile> {
        /**
         * Same test as HorizontalOrderComparator: 0 when o1 is at or before o2 on both x and y,
         * otherwise 1.
         */
        override fun compare(o1: Tile, o2: Tile): Int {
            return if (o1.position.x <= o2.position.x && o1.position.y <= o2.position.y) {
                0
            } else {
                1
            }
        }
    }

    /**
     * Empty before any tap, otherwise "horizontal" or "vertical"; set by selectAt and read by both
     * step methods and indexOrientation. While it is empty, the step methods turn every selected
     * tile to DRAWABLE_DEFAULT.
     */
    private var orientation = ""

    /**
     * Which direction selectAt tries first on a tile with neighbours both across and down; flipped
     * on each such tap so repeated taps alternate between the two words.
     */
    private var preferHorizontal = true


    /**
     * Position focused before the latest focus move; bindCell animates the tile found there. Both
     * positions are changed in place with copyFrom and reset, never reassigned.
     */
    val previousFocus = ItemPosition()
    /**
     * Position of the focused tile, read by focusTtsChar, setTextFromFocus and the step methods to
     * find the next cell.
     */
    val focusPosition = ItemPosition()

    /**
     * Get the current tts character array
     */
    var ttsChars = ArrayList<Tile>()
        set(value) {
            field = value

            // A new board clears all focus and selection state so positions from the old board are
            // not reused. The init block adds to the initial list directly and so skips this
            // reset.
            focusPosition.reset()
            previousFocus.reset()
            cachedSelection = null
            preferHorizontal = true
            invalidate()
        }

    /**
     * Cleared by the ttsChars setter and by selectAt.
     */
    var cachedSelection: MutableList<Tile>? = null


    /**
     * A flag to show answer text
     */
    var showText = false
        set(value) {
            // Switches bindCell between the answer letter and the user's typed letter; the redraw
            // makes the switch visible.
            field = value
            invalidate()
        }

    /**
     * A flag to show tile numbers
     */
    var showNumber = false
        set(value) {
            // Redraws because bindCell reads this flag when deciding whether to show badge
            // numbers.
            field = value
            invalidate()
        }


    /**
     * Builds error and focus drawers from XML attributes, gives both the title and badge styles of
     * DRAWABLE_SELECTED, fills every cell with a blank tile, then overwrites seven cells with a
     * sample crossing of two words.
     */
    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.PapanTsilang
        )
        drawables["DRAWABLE_ERROR"] = ItemDrawer(a, R.styleable.PapanTsilang_drawableError).apply {
            badgeNumber = Color.RED
        }
        drawables["DRAWABLE_FOCUS"] = ItemDrawer(a, R.styleable.PapanTsilang_drawableFocus).apply {
            badgeNumber = Color.BLUE
        }
        // Recycled only after both ItemDrawer constructors have read their attributes from the
        // TypedArray.
        a.recycle()

        // Reads DRAWABLE_SELECTED as it stands in drawables before this block; if that key is
        // absent, the focus and error styles are set to null.
        drawables["DRAWABLE_FOCUS"]?.titleStyle = drawables["DRAWABLE_SELECTED"]?.titleStyle
        drawables["DRAWABLE_FOCUS"]?.badgeStyle = drawables["DRAWABLE_SELECTED"]?.badgeStyle

        drawables["DRAWABLE_ERROR"]?.titleStyle = drawables["DRAWABLE_SELECTED"]?.titleStyle
        drawables["DRAWABLE_ERROR"]?.badgeStyle = drawables["DRAWABLE_SELECTED"]?.badgeStyle

        // Blank tiles get one empty TtsQuestion so group[0] can be read on any tile, and number -1
        // so no badge is drawn. Because every cell gets a tile, on a grid with at least two rows
        // and two columns every tile has a neighbour both across and down.
        for (rows in 0 until rowCount) {
            for (columns in 0 until columnCount) {
                ttsChars.add(
                    Tile(
                        "", listOf(TtsQuestion("", "")),
                        ItemPosition(columns, rows), "DRAWABLE_DEFAULT", "", -1
                    )
                )
            }
        }

        // word TEKA = (2,0) horizontal, word TEKI = (2,0) vertical

        replaceItem(
            Tile(
                "",
                listOf(TtsQuestion("teka", ""), TtsQuestion("teki", "")),
                ItemPosition(2, 0), "DRAWABLE_SELECTED", "T", 1
            )
        )
        // Each replaceItem call removes the blank tile at that position and appends the new one,
        // so afterwards ttsChars is not in row-major order. The crossing tile at (2,0) lists the
        // horizontal word first, matching indexOrientation, which picks index 0 for horizontal.
        replaceItem(
            Tile(
                "", listOf(TtsQuestion("teka", "")),
                ItemPosition(3, 0), "DRAWABLE_DEFAULT", "E", -1
            )
        )
        replaceItem(
            Tile(
                "", listOf(TtsQuestion("teka", "")),
                ItemPosition(4, 0), "DRAWABLE_DEFAULT", "K", -1
            )
        )
        replaceItem(
            Tile(
                "", listOf(TtsQuestion("teka", "")),
                ItemPosition(5, 0), "DRAWABLE_DEFAULT", "A", -1
            )
        )
        replaceItem(
            Tile(
                "", listOf(TtsQuestion("teki", "")),
                ItemPosition(2, 1), "DRAWABLE_SELECTED", "E", -1
            )
        )
        replaceItem(
            Tile(
                "", listOf(TtsQuestion("teki", "")),
                ItemPosition(2, 2), "DRAWABLE_SELECTED", "K", -1
            )
        )
        replaceItem(
            Tile(
                "", listOf(TtsQuestion("teki", "")),
                ItemPosition(2, 3), "DRAWABLE_SELECTED", "I", -1
            )
        )
    }

    /**
     * Converts the flat cell index to row and column and looks the tile up by position, since list
     * order does not follow the grid. Example with columnCount 10: idx 23 gives row 2, column 3.
     * When no tile is at that cell, the box is returned unchanged.
     */
    override fun bindCell(itemBox: ItemBox, idx: Int): ItemBox {
        val rows = idx / columnCount
        val columns = idx - (rows * columnCount)

        findItemAt(columns, rows)?.let {
            // The focused tile gets the offset scale; the previously focused tile gets the
            // animation scale only when not animating or on the first repeat. Both are then
            // widened at the grid's outer edges.
            if (it.typeDrawable == "DRAWABLE_FOCUS") {
                applyScaleOffset()
                expandRectToCell(rows, columns)
            } else if ((it.position == previousFocus) &&
                (animating && repeatAnimCount == 0 || !animating)
            ) {
                applyAnimScale()
                expandRectToCell(rows, columns)
            }

            itemBox.apply {
                string = if (showText) {
                    it.charAnswer
                } else {
                    it.charUserTyping
                }

                // An empty drawable type falls back to DRAWABLE_DEFAULT.
                typeDrawable = it.typeDrawable.ifEmpty {
                    "DRAWABLE_DEFAULT"
                }
                pendingRect.set(rectScale)

                // Only the focused tile sets zIndex to 1; other tiles leave the box's zIndex as it
                // came in.
                if (it.typeDrawable == "DRAWABLE_FOCUS") {
                    zIndex = 1
                }

                // The badge number is shown only for tiles with a positive number, and only when
                // showNumber is on. In every other case it is -1.
                position = if (it.number > 0 && showNumber) {
                    // group is set to 1 only together with a visible badge number.
                    group = 1
                    it.number
                } else {
                    -1
                }

            }
        }
        return itemBox
    }


    /**
     * Null when no tile sits at focusPosition.
     */
    val focusTtsChar: Tile?
        get() = findItemAt(focusPosition.x, focusPosition.y)

    /**
     * Number of tiles on the board
     */
    val ttsCharCount: Int
        get() = ttsChars.size

    /**
     * Checks if answer and user text is same
     *
     * @return the total same text of answer user
     */
    val ttsCharSameCount: Int
        get() = ttsChars.filter {
            // Compares case-insensitively in the default locale; a tile whose answer and typed
            // text are both empty also counts as matching.
            it.charAnswer.lowercase(Locale.getDefault()) == it.charUserTyping.lowercase(Locale.getDefault())
        }.also {
            Log.d(TAG, "countTsilangOk: " + it.size)
        }.size

    /**
     * True when any tile sits directly above or below, whatever its content; it does not check
     * that the neighbour belongs to a word.
     */
    private fun hasVertical(item: Tile): Boolean {
        return ttsChars.any {
            it.position.isAt(
                item.position.x,
                item.position.y + 1
            ) ||
                it.position.isAt(
                    item.position.x,
                    item.position.y - 1
                )
        }
    }

    /**
     * Same check as hasVertical for the cells to the left and right.
     */
    private fun hasHorizontal(item: Tile): Boolean {
        return ttsChars.any {
            it.position.isAt(
                item.position.x + 1,
                item.position.y
            ) ||
                it.position.isAt(
                    item.position.x - 1,
                    item.position.y
                )
        }
    }

    /**
     * Update tile character status selected forward
     * for focused, selected, deselected
     */
    fun updateSelectionForward() {
        // First pass: syncs focusPosition with the tile currently marked DRAWABLE_FOCUS, saving
        // the old value in previousFocus, and collects the current word, meaning every focused or
        // selected tile.
        val list = ArrayList<Tile>()

        ttsChars.forEach {
            if (it.typeDrawable == "DRAWABLE_FOCUS") {
                previousFocus.copyFrom(focusPosition)
                // Save new focus
                focusPosition.copyFrom(it.position)
            }
            if (it.typeDrawable == "DRAWABLE_SELECTED" ||
                it.typeDrawable == "DRAWABLE_FOCUS"
            ) {
                list.add(it)
            }
        }
        list.sortWith(HorizontalOrderComparator)

        // A tile becomes the focus if it sits at the next cell along the orientation, else it
        // stays selected. Example, horizontal with focus (3,0): a tile exists at (4,0), so next is
        // 4 and (4,0) gets the focus; when no tile exists at x+1, next stays at focusPosition.x.
        // The lookup accepts any tile at the next cell, so when next lies outside the word, no
        // tile in the list is focused.
        list.forEach {
            val type = when (orientation) {
                "horizontal" -> {
                    // Cek apakah x+1 ada kalo ada focus jadi +1 kalo engga tetap dia
                    val next = if (findItemAt(focusPosition.x + 1, focusPosition.y) != null) {
                        focusPosition.x + 1
                    } else {
                        focusPosition.x
                    }
                    // Only x is compared, because selectAt selects a horizontal word only from
                    // tiles in the focused tile's row.
                    if (it.position.x != next) {
                        "DRAWABLE_SELECTED"
                    } else {
                        "DRAWABLE_FOCUS"
                    }
                }
                "vertical" -> {
                    // Cek apakah y+1 ada kalo ada focus jadi +1 kalo engga tetap dia
                    val next = if (findItemAt(focusPosition.x, focusPosition.y + 1) != null) {
                        focusPosition.y + 1
                    } else {
                        focusPosition.y
                    }

                    if (it.position.y != next) {
                        "DRAWABLE_SELECTED"
                    } else {
                        "DRAWABLE_FOCUS"
                    }
                }
                else -> {
                    "DRAWABLE_DEFAULT"
                }
            }
            // Stores a copy carrying the new drawable type at the tile's list index; the list
            // holds the tiles as they were before this loop, so indexOfItem finds each of them.
            ttsChars[indexOfItem(it)] = Tile.copy(it, null, null, null, type, null, 0, 55)
        }

        // A scaleAnim of -1 or lower skips the scale animation.
        if (scaleAnim > -1f) {
            animateScale(scaleNormal, scaleAnim)
        }

        // Second focus update: previousFocus becomes the tile focused before this step and
        // focusPosition the newly focused one, and bindCell animates both. When no tile is focused
        // after the step, neither position changes here and the listener is not called.
        ttsChars.firstOrNull { it.typeDrawable == "DRAWABLE_FOCUS" }?.also {
            previousFocus.copyFrom(focusPosition)
            focusPosition.copyFrom(it.position)

            // For the crossing tile at (2,0) this reports teka when horizontal and teki when
            // vertical; single-entry tiles always report entry 0.
            onItemSelectListener?.onItemSelected(
                it.group[if (it.group.size > 1) indexOrientation else 0],
                it.position
            )
        }
    }

    /**
     * Linear scan by position; returns the first match, or null when x or y is off the board.
     */
    fun findItemAt(x: Int, y: Int): Tile? {
        return ttsChars.firstOrNull {
            it.position.isAt(x, y)
        }
    }

    /**
     * Update tile character status selected backward
     * for focused, selected, deselected
     */
    fun updateSelectionBackward() {
        // Mirrors updateSelectionForward but steps to x-1 or y-1; the same first pass resyncs
        // focusPosition and collects the word.
        val list = ArrayList<Tile>()

        ttsChars.forEach {
            if (it.typeDrawable == "DRAWABLE_FOCUS") {
                previousFocus.copyFrom(focusPosition)
                // Save new focus
                focusPosition.copyFrom(it.position)
            }
            if (it.typeDrawable == "DRAWABLE_SELECTED" ||
                it.typeDrawable == "DRAWABLE_FOCUS"
            ) {
                list.add(it)
            }
        }

        list.sortWith(VerticalOrderComparator)

        list.forEach {
            val type = when (orientation) {
                "horizontal" -> {
                    // Moves left when a tile exists at x-1; at column 0 the focus stays on column
                    // x.
                    val next = if (findItemAt(focusPosition.x - 1, focusPosition.y) != null) {
                        focusPosition.x - 1
                    } else {
                        focusPosition.x
                    }
                    if (it.position.x != next) {
                        "DRAWABLE_SELECTED"
                    } else {
                        "DRAWABLE_FOCUS"
                    }
                }
                "vertical" -> {
                    // Moves up when a tile exists at y-1; at row 0 next stays at focusPosition.y.
                    val next = if (findItemAt(focusPosition.x, focusPosition.y - 1) != null) {
                        focusPosition.y - 1
                    } else {
                        focusPosition.y
                    }
                    if (it.position.y != next) {
                        "DRAWABLE_SELECTED"
                    } else {
                        "DRAWABLE_FOCUS"
                    }
                }
                else -> {
                    "DRAWABLE_DEFAULT"
                }
            }
            ttsChars[indexOfItem(it)] = Tile.copy(it, null, null, null, type, null, 0, 55)
        }

        if (scaleAnim > -1f) {
            animateScale(scaleNormal, scaleAnim)
        }

        ttsChars.firstOrNull { it.typeDrawable == "DRAWABLE_FOCUS" }?.also {
            previousFocus.copyFrom(focusPosition)
            focusPosition.copyFrom(it.position)

            onItemSelectListener?.onItemSelected(
                it.group[if (it.group.size > 1) indexOrientation else 0],
                it.position
            )
        }
    }

    /**
     * set the error character drawable
     */
    fun <T : ShapeBase> setDrawableError(jShape: T) {
        // Sets the new shape, clears any icon on the same drawer, then redraws; if there is no
        // error drawer, only the redraw happens.
        drawables["DRAWABLE_ERROR"]?.shape = jShape
        drawables["DRAWABLE_ERROR"]?.icon = null
        invalidate()
    }

    /**
     * set the focus character drawable
     */
    fun <T : ShapeBase> setDrawableFocus(jShape: T) {
        // Same as setDrawableError for the focus drawer.
        drawables["DRAWABLE_FOCUS"]?.shape = jShape
        drawables["DRAWABLE_FOCUS"]?.icon = null
        invalidate()
    }

    /**
     * Set user the text input
     *
     * @param text the text to be set
     */
    fun setTextFromFocus(text: String) {
        // Stores the text in a copy of the focused tile; nothing happens when no tile is at
        // focusPosition. The focus does not advance and this method does not call invalidate().
        findItemAt(focusPosition.x, focusPosition.y)?.also {
            ttsChars[ttsChars.indexOf(it)] = Tile.copy(it, null, null, null, null, text, 0, 47)
        }
    }

    /**
     * Replace the tile at the same position with the given one
     *
     * @param item the [Tile] character to be placed
     */
    fun replaceItem(item: Tile) {
        // Only replaces an existing tile: when no tile sits at item's position, item is not added.
        // The new tile goes to the end of ttsChars, so list indices shift.
        findItemAt(item.position.x, item.position.y)?.also {
            ttsChars.remove(it)
            ttsChars.add(item)
        }
    }

    /**
     * Gets user input text
     *
     * @return list user input text
     */
    fun getUserAnswer(): List<CacheItem> {
        // Returns only tiles with typed text, each as its position and typed string, in ttsChars
        // order.
        return ttsChars
                .filter { it.charUserTyping.isNotEmpty() }
                .map { CacheItem(it.position, it.charUserTyping) }
    }

    /**
     * Select the tile at x and y and mark the word running through it
     */

    fun selectAt(x: Int, y: Int) {
        // Taps on cells without a tile are ignored and change no state.
        val item = findItemAt(x, y) ?: return
        cachedSelection = null
        previousFocus.copyFrom(focusPosition)
        focusPosition.copyFrom(item.position)

        // Every tile is reset to DRAWABLE_DEFAULT first, so only the newly chosen word ends up
        // highlighted.
        for (i in ttsChars.indices)
            ttsChars[i] = Tile.copy(ttsChars[i], null, null, null, "DRAWABLE_DEFAULT", null, 0, 55)

        val list = when {
            // On a crossing tile the preferred direction is tried first and the flag flipped, so
            // the next tap tries the other one. If that direction yields fewer than two tiles, the
            // other is used and the flag is set back, so the next tap retries the first. Example:
            // a first tap on (2,0) selects the four teka tiles across, a second tap the four teki
            // tiles down.
            hasVertical(item) && hasHorizontal(item) -> {
                if (preferHorizontal) {
                    preferHorizontal = false
                    orientation = "horizontal"
                    ttsChars.filter { sameRowFirst(item, it) }.let {
                        if (it.size < 2) {
                            preferHorizontal = true
                            orientation = "vertical"
                            ttsChars.filter { sameColumnSecond(item, it) }
                        } else {
                            it
                        }
                    }
                } else {
                    preferHorizontal = true
                    orientation = "vertical"
                    ttsChars.filter { sameColumnSecond(item, it) }.let {
                        if (it.size < 2) {
                            preferHorizontal = false
                            orientation = "horizontal"
                            ttsChars.filter {  sameRowFirst(item, it) }
                        } else {
                            it
                        }
                    }
                }
            }
            // A tile with neighbours only above or below matches on t1's first group entry, unlike
            // the crossing case, which uses sameColumnSecond.
            hasVertical(item) -> {
                orientation = "vertical"
                ttsChars.filter {  sameColumnFirst(item, it) }
            }
            hasHorizontal(item) -> {
                orientation = "horizontal"
                ttsChars.filter { sameRowFirst(item, it) }
            }
            else -> emptyList()
        }.forEach {
            // The tapped tile is in the list because each matcher accepts a tile compared with
            // itself, and here it becomes the focus.
            val type = if (it.position == item.position) {
                "DRAWABLE_FOCUS"
            } else {
                "DRAWABLE_SELECTED"
            }
            ttsChars[ttsChars.indexOf(it)] = Tile.copy(it, null, null, null, type, null, 0, 55)
        }

        if (scaleAnim > -1f) {
            animateScale(scaleNormal, scaleAnim)
        }

        // onItemSelected fires before onItemsSelected, and the latter fires only when a tile
        // besides the focused one was selected.
        ttsChars.firstOrNull { it.typeDrawable == "DRAWABLE_FOCUS" }?.also {
            onItemSelectListener?.onItemSelected(
                it.group[if (it.group.size > 1) indexOrientation else 0],
                it.position
            )
        }


        ttsChars.filter { it.typeDrawable == "DRAWABLE_SELECTED" }.also {
            if (it.isNotEmpty()) {
                onItemSelectListener?.onItemsSelected(it.map {
                    it.group[if (it.group.size > 1) indexOrientation else 0]
                })
            }
        }
    }

    // sama kolom dan sama baris
    // target tile untuk memberikan focus

    private fun sameRowFirst(t1: Tile, t2: Tile): Boolean {
        // Matches tiles in t1's row whose first or second group entry equals t1's first entry; t2
        // must have at least one entry.
        return t2.position.y == t1.position.y &&
                if (t2.group.size > 1) {
                    t1.group[0] == t2.group[1] ||
                    t1.group[0] == t2.group[0]
                } else {
                    t1.group[0] == t2.group[0]
                }
    }

    private fun sameColumnFirst(t1: Tile, t2: Tile): Boolean {
        // Column version of sameRowFirst, also keyed on t1's first entry.
        return t2.position.x == t1.position.x &&
                if (t2.group.size > 1) {
                    t1.group[0] == t2.group[1] ||
                    t1.group[0] == t2.group[0]
                } else {
                    t1.group[0] == t2.group[0]
                }
    }

    private fun sameColumnSecond(t1: Tile, t2: Tile): Boolean {
        // Keyed on t1's second entry when it has two, which is its vertical word under the order
        // indexOrientation expects, else on its first. When both tiles have two entries either of
        // t2's may match; otherwise only t2's first entry is compared.
        return t2.position.x == t1.position.x &&
        if (t2.group.size > 1 && t1.group.size > 1) {
            t1.group[1] == t2.group[1] || t1.group[1] == t2.group[0]
        } else {
            val last = if (t1.group.size > 1) t1.group[1] else t1.group[0]
            last == t2.group[0]
        }
    }

    /**
     * Index into a two-entry group: 0 for horizontal, 1 for vertical and also for the empty
     * orientation before any tap.
     */
    private val indexOrientation: Int
        get() = if (orientation != "horizontal") {
            1
        } else {
            0
        }

    /**
     * Only ACTION_DOWN selects a tile; true is returned for every action.
     */
    override fun onCellTouch(event: MotionEvent, x: Int, y: Int): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> selectAt(x, y)
        }
        return true
    }

    /**
     * Expand column and row
     *
     * @param row the row index
     * @param col the column index
     */
    fun expandRectToCell(row: Int, col: Int) {
        // In the first column, when rectScale.left is greater than space + paddingLeft, left is
        // set to that value and right is increased by the difference. Example: inset 10, left 16,
        // right 56 gives left 10, right 62.
        if (col == 0) {
            rectScale.set(
                if (rectScale.left > space + paddingLeft) {
                    space + paddingLeft
                } else {
                    rectScale.left
                },
                rectScale.top,
                rectScale.right + (if (rectScale.left > space + paddingLeft) {
                    rectScale.left - (space + paddingLeft)
                } else {
                    0
                }),
                rectScale.bottom
            )
        } else if (col == columnCount - 1) {
            rectScale.set(
                rectScale.left + (if (rectScale.right > space + paddingRight) {
                    rectScale.right - (space + paddingRight)
                } else {
                    0
                }),
                rectScale.top,
                if (rectScale.right > space + paddingRight) {
                    space + paddingRight
                } else {
                    rectScale.right
                },
                rectScale.bottom
            )
        }

        // Row 0 applies the same rule vertically with space + paddingTop: inset 10, top 16, bottom
        // 56 gives top 10, bottom 62.
        if (row == 0) {
            rectScale.set(
                rectScale.left,
                if (rectScale.top > space + paddingTop) {
                    space + paddingTop
                } else {
                    rectScale.top
                },
                rectScale.right,
                rectScale.bottom + (if (rectScale.top > space + paddingTop) {
                    rectScale.top - (space + paddingTop)
                } else {
                    0
                })
            )
        } else if (row == rowCount - 1) {
            rectScale.set(
                rectScale.left,
                rectScale.top + (if (rectScale.bottom > space + paddingBottom) {
                    rectScale.bottom - (space + paddingBottom)
                } else {
                    0
                }),
                rectScale.right,
                if (rectScale.bottom > space + paddingBottom) {
                    space + paddingBottom
                } else {
                    rectScale.bottom
                }
            )
        }
    }

    /**
     * Index in ttsChars found by equality, -1 when absent; it is a list index, not the grid cell
     * index that bindCell receives.
     */
    fun indexOfItem(t: Tile) = ttsChars.indexOf(t)

    companion object {
        // Log tag for the count written by ttsCharSameCount.
        private val TAG = PapanTsilang::class.java.simpleName
        @JvmStatic
        fun indexOfCell(tsilang: PapanTsilang, item: ItemPosition): Int {
            return tsilang.findItemAt(item.x, item.y)?.let {
                tsilang.ttsChars.indexOf(it)
            } ?: -1
        }
    }
}
