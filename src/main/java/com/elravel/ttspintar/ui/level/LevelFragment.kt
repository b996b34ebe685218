/*
 * Shows the levels of one category as horizontally scrolled pages, each a 4-by-3 grid of numbered
 * buttons, with levels above the category's unlocked count marked locked. setupViews does all the
 * work. It resolves the category from the arguments into the shared SessionManager and builds one
 * screen-wide page per twelve levels into rootList. It then scrolls to the page that holds the
 * last unlocked level. The left and right buttons are shown or hidden from the start page and
 * again on every scroll, ScrollButtonListener moves one page per click, and picking a level opens
 * the game screen with its position.
 */
package com.elravel.ttspintar.ui.level

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonsBinding
import app.databinding.LevelListBinding
import app.ads.AssetStore
import app.ads.SessionManager
import app.ads.SoundEffectManager
import app.cache.ui.grid.GridAdapter
import app.cache.ui.grid.GridButtonListener
import app.cache.ui.listener.ItemSelectionListener
import app.cache.model.ItemButton
import app.cache.model.ScreenUtil
import app.cache.model.ScrollToGroupTask
import com.elravel.ttspintar.R
import com.elravel.ttspintar.custom.BaseFragment
import com.elravel.ttspintar.ui.game.GameFragment

class LevelFragment : BaseFragment<LevelListBinding>() {

    companion object {
        @JvmField
        val TAG: String = LevelFragment::class.java.simpleName
    }

    private lateinit var session: SessionManager
    private lateinit var levelAdapter: GridAdapter
    private val rows = 3
    private val columns = 4
    /**
     * Twelve levels fill one page, and every page and index calculation below divides by this
     * value.
     */
    private val levelsPerGroup = rows * columns
    private var totalLevels = 0
    /**
     * Passes the position it receives from GridAdapter unchanged to GameFragment under
     * extra_level.
     */
    private val levelSelectListener = object : ItemSelectionListener {
        override fun onItemSelected(position: Int) {
            val extras = Bundle().apply { putInt("extra_level", position) }
            navigate(GameFragment.TAG, extras)
        }
    }

    override fun onDestroyed() {
    }

    override fun setupViews() {
        // Every step below reads or writes this shared session, so the list follows whatever
        // selectedCategory it holds.
        session = SessionManager.instance!!

        // Check state dan cari entries sesuai column dan row
        arguments?.let {
            val categoryId = it.getInt("extra_category")
            session.selectedCategory = session.dataStore.getCategories().find { i -> i.id == categoryId }
            // Cleared before refilling, so pendingEntries holds only entries whose column and row
            // counts equal the selected category's.
            session.pendingEntries.clear()
            session.pendingEntries.addAll(session.entries.filter { i ->
                i.columnCount == session.selectedCategory!!.columnCount && i.rowCount == session.selectedCategory!!.rowCount
            })
        }

        // Update koin
        binding.imgPoint.setSprite(AssetStore.instance!!.coinSprite)

        // Buat item control dan data
        levelAdapter = GridAdapter(levelSelectListener)
        // With no user data the point label keeps its layout text.
        session.getUserData()?.let {
            binding.tvPoint.text = it.point.toString()
        }
        session.selectedCategory?.let {
            // The level value acts as the unlocked count: it sets the adapter count, the lock
            // cut-off and the start page. countLevel is the total number of levels.
            levelAdapter.itemCount = it.level
            binding.tvLevel.text =
                buildString {
                    append(it.level)
                    append("/")
                    append(it.countLevel)
                }
            totalLevels = it.countLevel
        }

        // Hitung total group
        var maxGroup = (totalLevels / levelsPerGroup)
        val remaining: Int = totalLevels - (levelsPerGroup * maxGroup)
        maxGroup += if (remaining > 0) 1 else 0

        // Buat item level group
        for (i in 0 until maxGroup) {
            // Inflated with attachToRoot false, so the root is added to rootList explicitly at the
            // end of the loop.
            val layout = DataBindingUtil.inflate<ButtonsBinding>(
                LayoutInflater.from(binding.rootList.context),
                R.layout.layout_level_group,
                binding.rootList,
                false
            )

            layout.buttons.apply {
                run {
                    val params = layoutParams
                    // Width and height both equal the screen width, so each page is square and
                    // matches the scroll step displayWidthGroup set below.
                    params.width = ScreenUtil.screenWidth
                    params.height = ScreenUtil.screenWidth
                    layoutParams = params
                }
                setDrawableDefault(AssetStore.instance!!.emptyButtonShape)
                setDrawableEmpty(null)
                iconLock = AssetStore.instance!!.lockIcon
                updateLayout()
                onItemClickListener = GridButtonListener(levelAdapter, i, layout)
                setGridSize(columns, rows)

                val itemButtons = mutableListOf<ItemButton>()
                for (j in 0 until levelsPerGroup) {
                    // Levels are numbered from 1, so on page i=1, j=0 gives 13 and j=11 gives 24.
                    // The break at totalLevels lets the last page hold fewer than twelve buttons.
                    val currentPosition = (levelsPerGroup * i) + (j + 1)
                    if (currentPosition > totalLevels) break
                    // The flag is true once the level exceeds itemCount. For example, with
                    // itemCount 5, levels 1 to 5 get false and levels 6 onward get true.
                    itemButtons.add(ItemButton(
                        currentPosition.toString(),
                        currentPosition >= (levelAdapter.itemCount + 1)
                    ))
                }
                this.itemButtons = ArrayList(itemButtons)
            }
            binding.rootList.addView(layout.root)
        }

        binding.apply {
            // Posisikan ke group level saat ini
            scrollView.displayWidthGroup = ScreenUtil.screenWidth
            scrollView.setSmoothScrollingEnabled(true)
            // currentGroup and the scroll target both become ceil(itemCount / 12) - 1, the
            // zero-based page of the last unlocked level. For example, itemCount 13 gives i 1 with
            // remainder 1, so page 1; itemCount 12 leaves remainder 0, so page 0. With itemCount 0
            // both are -1.
            var i = levelAdapter.itemCount / levelsPerGroup
            val currentGroup = i + (if ((levelAdapter.itemCount - (levelsPerGroup * i)) > 0) 1 else 0) - 1
            i += if ((levelAdapter.itemCount - (levelsPerGroup * i)) > 0) 1 else 0
            // Posted with a 20 ms delay, so the scroll runs after setupViews has returned and all
            // pages have been added.
            scrollView.postDelayed(ScrollToGroupTask(scrollView, i - 1), 20)

            // Sets the starting visibility: no left button on the first page and no right button
            // on the last.
            leftButton.visibility = if (currentGroup == 0) View.GONE else View.VISIBLE
            rightButton.visibility = if (currentGroup == (maxGroup - 1)) View.GONE else View.VISIBLE

            // Biar tombol scroll muncul tergantung posisi scroll
            scrollView.viewTreeObserver.addOnScrollChangedListener(object :
                ViewTreeObserver.OnScrollChangedListener {
                override fun onScrollChanged() {
                    // Exact pixel offsets are compared, so both buttons show while the view rests
                    // between page boundaries. The right button hides only at (maxGroup - 1) *
                    // screenWidth, which is 2 * screenWidth for 3 pages.
                    val scrollPos = scrollView.scrollX
                    val screenWidth = ScreenUtil.screenWidth
                    leftButton.visibility = if (scrollPos == 0) View.GONE else View.VISIBLE
                    rightButton.visibility = if (scrollPos == ((maxGroup - 1) * screenWidth)) View.GONE else View.VISIBLE
                }
            })

            // Index 0 scrolls back one page and index 1 scrolls forward one page.
            leftButton.setOnClickListener(ScrollButtonListener(0, this@LevelFragment))
            rightButton.setOnClickListener(ScrollButtonListener(1, this@LevelFragment))
        }
    }

    override fun onPopBack() {
        SoundEffectManager.instance!!.clickSound1.play()
    }


    override fun getLayoutId(): Int = R.layout.fragment_level

    /**
     * Click handler for the two scroll buttons, where the index chooses the direction and any
     * index other than 0 or 1 throws.
     */
    class ScrollButtonListener(private val index: Int, private val fragment: LevelFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            when (index) {
                0 -> {
                    // Clicks arriving while the button is hidden are ignored.
                    if (v.visibility != View.GONE) {
                        SoundEffectManager.instance!!.clickSound1.play()

                        val currentPos: Int
                        fragment.binding.scrollView.apply {
                            // A click while animating is true is dropped, so a second tap cannot
                            // start from a mid-animation scrollX.
                            if (animating) return
                            // Steps one page back, clamped to 0. For example, from scrollX 500
                            // with displayWidthGroup 1080 the target is -580, clamped to 0. When
                            // already at 0 the target equals scrollX and the method returns.
                            targetScrollX = scrollX - displayWidthGroup

                            if (targetScrollX < 0)
                                targetScrollX = 0

                            if (targetScrollX != scrollX) {
                                animating = true
                                currentPos = targetScrollX
                            } else {
                                return
                            }

                            smoothScrollTo(currentPos, scrollY)
                        }
                    }
                }
                1 -> {
                    if (v.visibility != View.GONE) {
                        SoundEffectManager.instance!!.clickSound1.play()
                        // Forward paging is delegated entirely to the scroll view's
                        // scrollToNextGroup.
                        fragment.binding.scrollView.scrollToNextGroup()
                    }
                }
                else -> throw NullPointerException()
            }
        }

    }
}
