/*
 * An abstract custom view that lays out a rowCount × columnCount grid of cells and draws each cell
 * with the ItemDrawer whose map key matches the cell's typeDrawable. It also maps touches to cell
 * coordinates that subclasses handle. Init reads the GridLayout and FontAsset attributes into
 * sizes, spacing, gravity, the two drawers and a ValueAnimator. updateLayout runs from
 * onSizeChanged and setGridSize: it computes the cell size and gravity offsets, then buildCells
 * creates the cell rects. onDraw asks bindCell for each cell's state, draws cells with zIndex 0 or
 * less at once, and defers positive-zIndex cells, drawing them afterwards in ascending order.
 * onResult recolours the drawers' shapes from theme JSON.
 */
package app.cache.model

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import app.base.JsonColorSource
import app.theme.ThemeManager
import com.google.gson.JsonElement
import com.elravel.ttspintar.R
import java.util.Locale
import kotlin.jvm.internal.Ref

abstract class StyledGridView(
    ctx: Context?, attrs: AttributeSet
) : View(ctx, attrs), JsonColorSource.Callback {

    private companion object {
        val TAG = StyledGridView::class.java.simpleName
    }

    /**
     * Holds one box per grid position in row-major order, so index = y * columnCount + x. The list
     * is rebuilt by buildCells.
     */
    private val cells = ArrayList<ItemBox>()
    /**
     * Reused on every draw to collect cells with positive zIndex, so that they paint over the
     * rest.
     */
    private val pendingCells = ArrayList<ItemBox>()
    /**
     * Init fills the keys DRAWABLE_DEFAULT and DRAWABLE_SELECTED. onDraw matches typeDrawable
     * against these keys, and onResult needs each key to contain "_", or the split index 1 throws.
     */
    var drawables = HashMap<String, ItemDrawer?>()

    /**
     * The per-cell gap, as used by buildCells: [0] is added on the left, [1] on the top, [2] is
     * taken off the right and [3] off the bottom. It is separate from the view's own padding.
     */
    private var padding = IntArray(4)

    /**
     * When the attribute is absent this is -1, which makes the animator's end value -100.
     */
    var scaleAnim = -1f
    val scaleNormal = 1f
    var duration = 200.toLong()

    private val animator: ValueAnimator = ValueAnimator()
    val animating: Boolean get() = animator.isRunning

    var itemAnimTouchDownUp = true
    var rectScale = Rect()
    private val watermark = "By: Alex Example"
    private val textPaint = TextPaint().apply {
        color = Color.parseColor("#4a4848")
        // Alpha is on a 0..255 scale, so the watermark is drawn almost fully transparent.
        alpha = 1
        style = Paint.Style.FILL
        textSize = 16.0f
    }
    private val textBounds = Rect()

    var rowCount = 0
    var columnCount = 0
    private var fixedCellWidth = 0
    private var fixedCellHeight = 0
    /**
     * This cap and maxCellHeight take effect only when both are above 0.
     */
    private var maxCellWidth: Int
    private var maxCellHeight: Int
    private var cellWidth: Int = 0
    private var cellHeight: Int = 0
    /**
     * A value of 0 sets no gravity, so updateLayout leaves offsetX and offsetY unchanged.
     */
    private var gravity = 0
    var autoWidthHeight = false
    var animRepeat = false
    var repeatAnimCount = 0
    var scaleOffset = 0
    protected var offsetX = 0
    protected var offsetY = 0

    /**
     * Assigning this overwrites all four gap entries.
     */
    var space = 0
        set(value) {
            field = value
            padding = intArrayOf(value, value, value, value)
            invalidate()
        }

    init {

        var a = context.obtainStyledAttributes(attrs, R.styleable.GridLayout)
        drawables["DRAWABLE_DEFAULT"] = ItemDrawer(a, R.styleable.GridLayout_drawableDefault).apply {
            setBadgeNumber(-1)
        }
        // With no drawableSelected, the selected drawer is a second drawer built from the default
        // attribute, so the two can still be styled and themed apart.
        drawables["DRAWABLE_SELECTED"] =
            if (a.hasValue(R.styleable.GridLayout_drawableSelected)) ItemDrawer(
                a, R.styleable.GridLayout_drawableSelected
            )
            else ItemDrawer(a, R.styleable.GridLayout_drawableDefault)

        // Both counts default to 10. A zero count makes the non-fixed cell size in updateLayout
        // divide by zero.
        rowCount = a.getInt(R.styleable.GridLayout_rowCount, 10)
        columnCount = a.getInt(R.styleable.GridLayout_columnCount, 10)
        fixedCellWidth = a.getDimensionPixelSize(R.styleable.GridLayout_cellWidth, 0)
        fixedCellHeight = a.getDimensionPixelSize(R.styleable.GridLayout_cellHeight, 0)
        maxCellWidth = a.getDimensionPixelSize(R.styleable.GridLayout_maxCellWidth, 0)
        maxCellHeight = a.getDimensionPixelSize(R.styleable.GridLayout_maxCellHeight, 0)
        // Space must be assigned before spaceVertical and spaceHorizontal are read: those default
        // to it and then override their own pair of padding entries.
        space = a.getDimensionPixelSize(R.styleable.GridLayout_space, 10)
        gravity = a.getInt(R.styleable.GridLayout_layout_gravity, 0)
        autoWidthHeight = a.getBoolean(R.styleable.GridLayout_autoWidthHeight, false)
        val spaceVertical = a.getDimensionPixelSize(R.styleable.GridLayout_spaceVertical, space)
        padding[1] = spaceVertical
        padding[3] = spaceVertical
        val spaceHorizontal = a.getDimensionPixelSize(R.styleable.GridLayout_spaceHorizontal, space)
        padding[0] = spaceHorizontal
        padding[2] = spaceHorizontal
        duration = a.getInteger(R.styleable.GridLayout_anim_duration, 200).toLong()
        scaleAnim = a.getFloat(R.styleable.GridLayout_anim_scale, -1f)
        animRepeat = a.getBoolean(R.styleable.GridLayout_anim_repeat, false)
        itemAnimTouchDownUp =
            a.getBoolean(R.styleable.GridLayout_anim_touchDown_up, true)

        // text_color only recolours the selected title, and only when the layout sets it.
        val styleText = a.getResourceId(R.styleable.GridLayout_style_text, -1)
        // The badge number of -1 set above is only on the default drawer. The selected drawer
        // keeps whatever ItemDrawer starts with.
        if (styleText > -1) {
            val textColor = a.getColor(R.styleable.GridLayout_text_color, -1)
            drawables["DRAWABLE_DEFAULT"]?.titleStyle = StyledText(a, context, styleText)
            drawables["DRAWABLE_SELECTED"]?.titleStyle = StyledText(a, context, styleText).apply {
                if (textColor != this.textColor && a.hasValue(R.styleable.GridLayout_text_color)) {
                    this.textColor = textColor
                }
            }
        }

        val styleBadge = a.getResourceId(R.styleable.GridLayout_style_badge, -1)
        if (styleBadge > -1) {
            drawables["DRAWABLE_DEFAULT"]?.badgeStyle = StyledText(a, context, styleBadge)
            drawables["DRAWABLE_SELECTED"]?.badgeStyle = StyledText(a, context, styleBadge)
        }
        a.recycle()

        // Each drawer loads the font on its own. If the attribute is absent, the interpolated name
        // becomes "null", the asset load throws, and the catch keeps the default typeface.
        a = context.obtainStyledAttributes(attrs, R.styleable.FontAsset)
        drawables.forEach {
            var additionalFont: Typeface?

            try {
                additionalFont =
                    Typeface.createFromAsset(context.assets, "font/${a.getString(R.styleable.FontAsset_fontAsset)}.ttf")
                it.value?.titleStyle?.applyTypeface(additionalFont)
                it.value?.badgeStyle?.applyTypeface(additionalFont)
            } catch (e: RuntimeException) {
                // font asset not available: the default typeface stays
            }
        }

        a.recycle()
        // In REVERSE mode an infinite animation goes from the start value to the end value and
        // back. For example, scaleAnim 1.2 runs 0 → 120 → 0 repeatedly.
        if (animRepeat) animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.setIntValues(0, (scaleAnim * 100).toInt())
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(SpinnerUpdateListener(this))
        // state shared by the animation listeners
        val animationFlag = Ref.BooleanRef()
        animationFlag.element = false
        animator.addListener(ResetOnStartListener(this, animationFlag))
        animator.addListener(ResetOnCancelListener(this, animationFlag))
        animator.addListener(RepeatCountListener(this, animationFlag))
        animator.addListener(ScrollEndListener(this))
    }

    /**
     * The JSON key is keyName plus the lowercased part after "_" in the drawer key. For example,
     * keyName "grid" with DRAWABLE_SELECTED gives "grid.selected".
     */
    override fun onResult(keyName: String) {
        drawables.forEach { drawable ->

            val resultKey = "$keyName.${drawable.key.lowercase(Locale.getDefault()).split("_").toTypedArray()[1]}"

            // Nothing changes for a drawer with no shape, for a null ThemeManager.colorSource, or
            // when the source has no object for the key.
            drawable.value?.shape?.let { defaultShape ->
                ThemeManager.colorSource?.let { source ->
                    source.getJsonObject(resultKey)?.let { obj ->
                        when (defaultShape) {
                            is ButtonShape -> {
                                // A JSON entry matches a sub-shape labelled with the entry key
                                // plus its 1-based index, so entry "fill" matches "fill1" at index
                                // 0. Shapes with no entry keep their colour.
                                defaultShape.shapes.forEachIndexed { index, shape ->

                                    val keyElement = obj.entrySet()
                                        .find { element -> shape.label == "${element.key}${index + 1}" }

                                    keyElement?.let { entry ->
                                        shape.color =
                                            source.parseValue(entry.value)
                                    }

                                    // This logs every sub-shape, including those with no match,
                                    // where keyElement prints as null.
                                    Log.d("Theme", shape.label + keyElement)
                                }
                            }
                            else -> {
                                // Other shapes are looked up by their own label; with no entry the
                                // colour is unchanged.
                                val elementKey: JsonElement? = obj.get(defaultShape.label)
                                elementKey?.let {
                                    defaultShape.color =
                                        source.parseValue(elementKey)
                                }
                            }
                        }
                    }
                }
            }

        }
        invalidate()
    }

    /**
     * When no fixed size is set, the cell size is the inner size divided by the count, using
     * integer division. For example, width 1000 with no padding and 10 columns gives 100. A fixed
     * size includes one gap, so fixedCellWidth 80 with padding[0] 10 gives 90.
     */
    fun updateLayout() {
        cellWidth =
            if (fixedCellWidth == 0) (width - paddingLeft - paddingRight) / columnCount
            else fixedCellWidth + padding[0]

        cellHeight =
            if (fixedCellHeight == 0) (height - paddingTop - paddingBottom) / rowCount
            else fixedCellHeight + padding[1]

        // First both sides are squared to the smaller one when neither is fixed. For example, 100
        // × 60 becomes 60 × 60. Then the cells shrink to fit the view.
        if (autoWidthHeight) {
            if (fixedCellWidth == 0 && fixedCellHeight == 0) {
                if (cellHeight > cellWidth) cellHeight = cellWidth
                else if (cellWidth > cellHeight) cellWidth = cellHeight
            }

            // An overflowing width resets the width and forces the height equal to it. The height
            // check after it can then shrink the height alone, so the cells may end up not square.
            if ((paddingLeft + (cellWidth * columnCount)) + paddingRight > width) {
                cellWidth = (width - paddingLeft - paddingRight) / columnCount
                cellHeight = cellWidth
            }

            if ((paddingTop + (cellHeight * rowCount)) + paddingBottom > height) {
                cellHeight = (height - paddingTop - paddingBottom) / rowCount
            }

        }

        // A capped size is the maximum plus one gap. For example, maxCellWidth 80 with padding[0]
        // 10 turns a width of 100 into 90.
        if (maxCellWidth > 0 && maxCellHeight > 0) {

            Log.d(TAG, "$cellWidth $cellHeight $maxCellWidth $maxCellHeight")
            if (cellWidth > maxCellWidth) {
                cellWidth = maxCellWidth + padding[0]
            }
            if (cellHeight > maxCellHeight) {
                cellHeight = maxCellHeight + padding[1]
            }

        }

        // Horizontal gravity is resolved against layoutDirection, but vertical gravity is used as
        // given. For example, width 1000 with 8 columns of 100 centred gives offsetX 100. Any
        // other gravity leaves the previous offset in place.
        when (Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> {
                offsetX = (width - paddingLeft - paddingRight - (cellWidth * columnCount)) / 2
            }
            Gravity.RIGHT -> {
                offsetX = width - paddingLeft - paddingRight - (cellWidth * columnCount)
            }
        }

        when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> {
                offsetY = (height - paddingTop - paddingBottom - (cellHeight * rowCount)) / 2
            }
            Gravity.BOTTOM -> {
                offsetY = height - paddingTop - paddingBottom - (cellHeight * rowCount)
            }
        }

        // Cells are rebuilt only after the size and offsets are final, because their rects are
        // derived from them.
        buildCells()
        invalidate()
    }

    /**
     * x and y can fall outside 0 until the column or row count when the touch is outside the grid.
     */
    abstract fun onCellTouch(event: MotionEvent, x: Int, y: Int): Boolean

    open fun onReset() {}

    /**
     * Runs for every cell on every draw, with its row-major index. The returned box's fields
     * choose how it is painted.
     */
    abstract fun bindCell(cell: ItemBox, position: Int): ItemBox

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Gambar watermark di pojok kanan bawah
        textPaint.getTextBounds(watermark, 0, watermark.length, textBounds)
        canvas.drawText(
            watermark,
            0,
            watermark.length,
            width - textBounds.width() - 10f,  // Margin dari kanan
            height - textBounds.height() - 10f, // Margin dari bawah
            textPaint
        )
        // Nothing but the watermark is drawn until updateLayout has produced a nonzero cell size.
        if (cellHeight == 0 || cellWidth == 0) return
        pendingCells.clear()
        cells.forEachIndexed { index, cell ->
            val itemCell = bindCell(cell, index)
            if (itemCell.zIndex > 0) {
                pendingCells.add(itemCell)
            } else {
                drawables.forEach { drawable ->
                    drawable.value?.apply {
                        if (itemCell.typeDrawable == drawable.key) {
                            when {
                                // The branches are checked in order. Text with position 0 matches
                                // neither text branch, so with no icon, a cell with string "A" and
                                // position 0 only gets its background.
                                itemCell.string.isNotEmpty() && itemCell.position < 0 -> {
                                    drawText(
                                        canvas, itemCell.rect, itemCell.consumeRect(), itemCell.string
                                    )
                                }
                                itemCell.string.isNotEmpty() && itemCell.position > 0 -> {
                                    drawTextWithBadge(
                                        canvas,
                                        itemCell.rect,
                                        itemCell.consumeRect(),
                                        itemCell.string,
                                        itemCell.position,
                                        itemCell.group
                                    )
                                }
                                itemCell.position > 0 -> {
                                    drawBadge(
                                        canvas,
                                        itemCell.rect,
                                        itemCell.consumeRect(),
                                        itemCell.position,
                                        itemCell.group
                                    )
                                }
                                itemCell.icon != null -> {
                                    drawIconAndText(
                                        canvas,
                                        itemCell.rect,
                                        itemCell.consumeRect(),
                                        itemCell.icon!!,
                                        itemCell.string
                                    )
                                }
                                else -> {
                                    drawBackground(canvas, itemCell.rect, itemCell.consumeRect())
                                }
                            }
                        }
                    }
                }
            }
            // The stored cell's zIndex and the shared rectScale are cleared after each cell. A
            // raised zIndex or a scale therefore lasts one frame unless bindCell sets it again.
            cell.zIndex = 0
            cells[index] = cell
            rectScale.set(0, 0, 0, 0)
        }
        if (pendingCells.isNotEmpty()) {
            // Ascending order draws the highest zIndex last, so it ends up on top.
            pendingCells.sortWith(DepthComparator)
            pendingCells.forEach { pendingCell ->
                drawables.forEach { drawable ->
                    drawable.value?.apply {
                        if (pendingCell.typeDrawable == drawable.key) {
                            when {
                                pendingCell.string.isNotEmpty() && pendingCell.position < 0 -> {
                                    drawText(
                                        canvas, pendingCell.rect, pendingCell.consumeRect(), pendingCell.string
                                    )
                                }
                                pendingCell.string.isNotEmpty() && pendingCell.position > 0 -> {
                                    drawTextWithBadge(
                                        canvas, pendingCell.rect, pendingCell.consumeRect(), pendingCell.string, pendingCell.position, pendingCell.group
                                    )
                                }
                                pendingCell.position > 0 -> {
                                    drawBadge(
                                        canvas, pendingCell.rect, pendingCell.consumeRect(), pendingCell.position, pendingCell.group
                                    )
                                }
                                pendingCell.icon != null -> {
                                    drawIconAndText(
                                        canvas, pendingCell.rect, pendingCell.consumeRect(), pendingCell.icon!!, pendingCell.string
                                    )
                                }
                                else -> {
                                    drawBackground(canvas, pendingCell.rect, pendingCell.consumeRect())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touch positions become cell indexes by truncating division. For example, x 250 with
        // cellWidth 100 and no offset gives column 2. A touch just left of the grid, such as -50,
        // also truncates to column 0.
        val cellX = (event.x - (paddingLeft + offsetX)).div(cellWidth).toInt()
        val cellY = (event.y - (paddingTop + offsetY)).div(cellHeight).toInt()
        return onCellTouch(event, cellX, cellY)
    }

    /**
     * Clearing the icon means the new shape is the one this drawer paints.
     */
    fun <T : ShapeBase> setDrawableDefault(jShape: T) {
        drawables["DRAWABLE_DEFAULT"]?.apply {
            this.shape = jShape
            this.icon = null
        }
        invalidate()
    }

    fun <T : ShapeBase> setDrawableSelect(jShape: T) {
        drawables["DRAWABLE_SELECTED"]?.apply {
            this.shape = jShape
            this.icon = null
        }
        invalidate()
    }

    /**
     * Each rect is the cell slot inset by the gaps. For example, cellWidth 100, padding 10 and x 1
     * give left 110 and right 190, before the offsets and view padding are added.
     */
    fun buildCells() {
        if (cellHeight == 0 || cellWidth == 0) return
        cells.clear()
        repeat(rowCount) { y ->
            repeat(columnCount) { x ->
                val itemRect = Rect()
                itemRect.set(
                    offsetX + paddingLeft + cellWidth * x + padding[0],
                    offsetY + paddingTop + cellHeight * y + padding[1],
                    offsetX + paddingLeft + cellWidth * (x + 1) - padding[2],
                    offsetY + paddingTop + cellHeight * (y + 1) - padding[3]
                )
                cells.add(
                    ItemBox(itemRect, 0, null, null, null, 30)
                )
            }
        }
    }

    /**
     * fx and fy are the touch position within cell (x, y). Both ends are checked against
     * padding[0] and padding[1]. With cellWidth 100 and padding 10, fx 5 is outside and fx 50 is
     * inside.
     */
    fun isInsideCell(event: MotionEvent, x: Int, y: Int): Boolean {
        val fx = (event.x - (paddingLeft + offsetX)) - x * cellWidth
        val fy = (event.y - (paddingTop + offsetY)) - y * cellHeight
        return fx > padding[0] && fx < (cellWidth - padding[0]) && fy > padding[1] && fy < (cellHeight - padding[1])
    }

    /**
     * The result is half the growth of the cell size. For example, cellWidth 100, scaleAnim 1.2
     * and scaleOffset 0 give (220 - 100) / 2 = 60 on every side. With scaleOffset 100 it gives
     * (120 - 100) / 2 = 10.
     */
    fun applyAnimScale() {
        val i = ((cellWidth / 100f) * ((scaleAnim * 100) - (scaleOffset - (scaleNormal * 100))) - cellWidth) / 2
        val o =
            ((cellHeight / 100f) * ((scaleAnim * 100) - (scaleOffset - (scaleNormal * 100))) - cellHeight) / 2
        rectScale.set(i.toInt(), o.toInt(), i.toInt(), o.toInt())
    }

    /**
     * scaleOffset is a percentage of the cell size. For example, 110 with cellWidth 100 gives 5
     * per side, and 100 gives 0.
     */
    fun applyScaleOffset() {
        val i = ((cellWidth / 100f) * scaleOffset - cellWidth) / 2
        val o = ((cellHeight / 100f) * scaleOffset - cellHeight) / 2
        rectScale.set(i.toInt(), o.toInt(), i.toInt(), o.toInt())
    }

    /**
     * Unlike onSizeChanged, this does not guard zero counts before updateLayout divides by them.
     */
    open fun setGridSize(col: Int, row: Int) {
        rowCount = row
        columnCount = col
        updateLayout()
    }

    /**
     * The animator is cancelled first so the new range starts from its own start value. The values
     * are percentages, so 1.0 to 1.2 runs 100..120, replacing the range set in init.
     */
    fun animateScale(scaleIn: Float, scaleOut: Float) {
        if (animator.isRunning) animator.cancel()
        animator.setIntValues((scaleIn * 100).toInt(), (scaleOut * 100).toInt())
        animator.start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A view with zero rows or columns skips layout.
        if (columnCount == 0 || rowCount == 0) return
        updateLayout()
    }

    /**
     * Sorts by zIndex, lowest first.
     */
    internal object DepthComparator : Comparator<ItemBox> {
        override fun compare(o1: ItemBox, o2: ItemBox): Int {
            return o1.zIndex.compareTo(o2.zIndex)
        }
    }

}
