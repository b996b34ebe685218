/*
 * Draws a grid of buttons from a list on top of StyledGridView and turns cell taps into item
 * clicks. The grid calls bindCell for each cell, and bindCell fills an ItemBox from itemButtons.
 * Cells past the end of the list get the "DRAWABLE_EMPTY" drawer that init registers, and the
 * others get "DRAWABLE_DEFAULT". onCellTouch records the touched cell in `selection`, which
 * bindCell reads to give that cell the scaled rect. When a finger lifts outside its cell,
 * onCellTouch sets cancelPending, and onReset uses that flag to clear the selection.
 */
package com.elravel.ttspintar.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import app.cache.model.ItemBox
import app.cache.model.ItemButton
import app.cache.model.ItemDrawer
import app.cache.model.ItemPosition
import app.cache.model.ShapeBase
import app.cache.model.StyledGridView
import com.elravel.ttspintar.R

class Buttons(context: Context?, attrs: AttributeSet) : StyledGridView(context, attrs) {

    companion object {
        val TAG = Buttons::class.java.simpleName
    }

    /**
     * Only assigning a new list redraws the view, because adding to the current list in place does
     * not run this setter. Index i is drawn at row i / columnCount, column i % columnCount.
     */
    var itemButtons: java.util.ArrayList<ItemButton> = ArrayList()
        set(value) {
            field = value
            invalidate()
        }

    var iconLock: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The selected cell, with x as the column and y as the row. Touch handling writes it and
     * bindCell reads it.
     */
    private var selection = ItemPosition()
    var onItemClickListener: OnItemClickListener? = null

    /**
     * Set when ACTION_UP lands outside the touched cell, so that the next onReset clears the
     * selection.
     */
    private var cancelPending = false

    init {
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.Buttons)

        // Uses drawableDefault when drawableEmpty is not set, so the "DRAWABLE_EMPTY" key always
        // gets a drawer.
        var itemDrawer: ItemDrawer? = if (!array.hasValue(R.styleable.Buttons_drawableEmpty)) {
            ItemDrawer(array, R.styleable.Buttons_drawableDefault)
        } else {
            ItemDrawer(array, R.styleable.Buttons_drawableEmpty)
        }

        drawables.put("DRAWABLE_EMPTY", itemDrawer)

        array.recycle()
    }

    override fun bindCell(
            itemBox: ItemBox,
            index: Int
    ): ItemBox {
        // Example: with columnCount 4, index 9 gives row 2 and col 1.
        val row = index / columnCount
        val col = index - row * columnCount

        // Example: 12 cells and 10 items leave indices 10 and 11 empty.
        if (itemButtons.isEmpty() || index >= itemButtons.size) {
            itemBox.typeDrawable = "DRAWABLE_EMPTY"
        } else {
            val bmpLock = iconLock
            // A locked button shows its text when no iconLock is set.
            if (itemButtons[index].locked && bmpLock != null) {
                itemBox.icon = bmpLock
            } else {
                itemBox.setString(itemButtons[index].text)
            }
            itemBox.typeDrawable = "DRAWABLE_DEFAULT"
            // Only the selected cell gets rectScale as its pending rect, and applyScaleOffset runs
            // first whenever scaleAnim is above -1.
            if (selection.x == col && selection.y == row) {
                if (scaleAnim > -1f) {
                    applyScaleOffset()
                }
                itemBox.pendingRect.set(rectScale)
            }
        }
        return itemBox
    }

    override fun onCellTouch(
            event: MotionEvent,
            column: Int,
            row: Int
    ): Boolean {
        // A scaleAnim of -1 or less turns off the scale animation. The branches that do animate
        // return early without the invalidate at the end.
        when (event.action) {
            MotionEvent.ACTION_CANCEL -> if (scaleAnim > -1f) {
                animateScale(scaleAnim, scaleNormal)
                return true
            }

            MotionEvent.ACTION_DOWN -> {
                if (!isInsideCell(event, column, row)) return true
                // With itemAnimTouchDownUp, a down selects the cell and the matching up clicks it.
                // Without it, the selection only changes on up and toggles.
                if (itemAnimTouchDownUp) {
                    selection.x = column
                    selection.y = row
                    if (scaleAnim > -1f) {
                        animateScale(scaleNormal, scaleAnim)
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                if (isInsideCell(event, column, row)) {
                    if (itemAnimTouchDownUp) {
                        // The click needs the up on the same cell as the down and an index inside
                        // the list. Example: row 1, column 2 with 4 columns gives index 6, which
                        // needs at least 7 items. The selection is reset afterwards whether or not
                        // a click happened.
                        if (!itemButtons.isEmpty() && selection.isAt(column, row) && row * columnCount + column < itemButtons.size)
                            onItemClickListener?.onItemClick(
                                    selection,
                                    itemButtons[row * columnCount + column]
                            )
                        selection.reset()
                    } else {
                        // The first up on a cell selects it and clicks it. An up on the cell that
                        // is already selected only clears it.
                        if (!selection.isAt(column, row)) {
                            selection.x = column
                            selection.y = row
                            if (!itemButtons.isEmpty() && selection.isAt(column, row) && row * columnCount + column < itemButtons.size)
                                onItemClickListener?.onItemClick(
                                        selection,
                                        itemButtons[row * columnCount + column]
                                )
                        } else selection.reset()
                    }
                } else cancelPending = true
                // After a release outside the cell, the selection stays until onReset sees
                // cancelPending.
                if (scaleAnim > -1f) {
                    animateScale(scaleAnim, scaleNormal)
                    return true
                }
            }

            else -> return true
        }
        invalidate()
        return true
    }

    /**
     * Changing the size empties the current list object, so a caller that still holds that list
     * sees it cleared and must set the buttons again.
     */
    override fun setGridSize(columns: Int, rows: Int) {
        rowCount = rows
        columnCount = columns
        updateLayout()
        itemButtons.clear()
        invalidate()
    }

    /**
     * Swaps the shape of the empty-cell drawer and drops its icon. If that entry is missing, only
     * the redraw happens.
     */
    fun <T : ShapeBase> setDrawableEmpty(d: T?) {
        (drawables["DRAWABLE_EMPTY"] as ItemDrawer?)?.apply {
            shape = d
            icon = null
        }
        invalidate()
    }

    /**
     * Clears the selection only after a release outside the cell. Otherwise the selection carries
     * over.
     */
    override fun onReset() {
        if (cancelPending) {
            cancelPending = false
            selection.reset()
        }
    }

    /**
     * `position` is the view's own selection object, and in down/up mode it is reset right after
     * this call, so copy x and y if they are needed later.
     */
    interface OnItemClickListener {
        fun onItemClick(
                position: ItemPosition,
                button: ItemButton
        )
    }

}
