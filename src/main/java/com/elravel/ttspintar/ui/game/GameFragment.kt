/*
 * Runs one crossword level: it loads the selected entry from the session onto the board, times the
 * play, and saves progress and counters back to the session. Selecting a word fills the keypad
 * with its letters plus random fillers, and keypad taps write into the focused cell. The check,
 * help and delete buttons share one listener class keyed by an action number. When the board's
 * matching count reaches its total, the level is marked won, rewards are granted, the next level
 * may be unlocked and a completion dialog opens. Dialog results come back through onResult and can
 * load the next level, resume the timer or refresh the counters and settings.
 */
package com.elravel.ttspintar.ui.game

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import app.ads.AdManager
import app.ads.AppSettings
import app.ads.AssetStore
import app.ads.MusicManager
import app.ads.SessionManager
import app.ads.SoundEffectManager
import app.base.CountdownTimer
import app.cache.model.CacheJob
import app.cache.model.ItemButton
import app.cache.model.ItemPosition
import app.databinding.GameBinding
import app.loading.spinner.LoadingSpinner
import app.model.Category
import app.model.DataUser
import app.model.LevelSaved
import app.model.Tile
import app.model.TtsQuestion
import app.theme.ThemeManager
import com.elravel.ttspintar.R
import com.elravel.ttspintar.custom.BaseDialogFragment
import com.elravel.ttspintar.custom.BaseFragment
import com.elravel.ttspintar.ui.dialogbantuanhabis.DialogbantuanhabisFragment
import com.elravel.ttspintar.ui.gamecompleted.CompletedDialogFragment
import com.elravel.ttspintar.view.Buttons
import com.elravel.ttspintar.view.PapanTsilang
import java.util.Locale
import java.util.Random

class GameFragment : BaseFragment<GameBinding>(), BaseDialogFragment.ResultListener {

    /**
     * Resolved on first use, so the session singleton must exist by the time setupViews runs.
     */
    private val gameManager by lazy { SessionManager.instance!! }

    /**
     * Each tick is driven by message 1 on the timer's handler. loadLevel, saveProgress and
     * resumeTimer move it between states by setting its flags directly.
     */
    private val timer = GameTimer(1000)

    override fun getLayoutId() = R.layout.fragment_game

    override fun setupViews() {
        binding.imgPoint.setSprite(AssetStore.instance!!.coinSprite)
        binding.imgClock.setSprite(AssetStore.instance!!.clockSprite)

        binding.papanTsilang.setDrawableDefault(AssetStore.instance!!.emptyButtonShape)
        binding.papanTsilang.setDrawableFocus(AssetStore.instance!!.focusButtonShape)
        binding.papanTsilang.setDrawableSelect(AssetStore.instance!!.selectedButtonShape)
        binding.papanTsilang.setDrawableError(AssetStore.instance!!.errorButtonShape)

        binding.btnKeypad.setDrawableDefault(AssetStore.instance!!.emptyButtonShape)

        binding.btnCek.drawableLock = AssetStore.instance!!.lockBackgroundShape
        binding.btnHelp.drawableLock = AssetStore.instance!!.lockBackgroundShape

        if (arguments == null) {
            navigator?.popBack()
        }

        // A level id of 0 or below makes loadLevel pick the entry after the current selection.
        val levelId = requireArguments().getInt("extra_level")

        loadLevel(levelId)

        binding.papanTsilang.onItemSelectListener = object : PapanTsilang.OnItemSelectListener {

            override fun onItemSelected(quest: TtsQuestion, position: ItemPosition) {

                binding.tvQuestion.setText(quest.question)

                // Counts are compared on every cell selection, so a win is noticed as soon as the
                // last cell matches. The timer reset at the end of this block runs whenever the
                // counts match, even if there is no user data or the entry was already won.
                if (binding.papanTsilang.ttsCharSameCount == binding.papanTsilang.ttsCharCount) {

                    val ttsCharSameCount = binding.papanTsilang.ttsCharSameCount
                    val userData = gameManager.userData

                    if (userData != null) {

                        val saved = gameManager.selectedEntry

                        // An entry already marked as won is skipped, so rewards are given at most
                        // once per entry.
                        if (saved != null && !saved.winner) {

                            MusicManager.instance!!.apply {
                                soundtrack2.stop()
                                winnerSound.play()
                            }

                            // Stores the board's current answer and the elapsed time in the entry,
                            // together with a true flag.
                            gameManager.applySelection(
                                LevelSaved.`copy$default`(saved, 0, binding.papanTsilang.getUserAnswer(), true, false, timer.elapsedTime, 0, 41)
                            )

                            // The next level is the current selection plus one. For example,
                            // selectedId 3 gives levelId 4.
                            val levelId = gameManager.selectedId + 1
                            // Points gained equal the matching count. For example, 20 points plus
                            // 15 matching cells gives 35.
                            val point = userData.point + ttsCharSameCount
                            // Winning grants three extra checks and helps while the count is at most 10
                            val checkCount =
                                if (userData.checkCount <= 10) userData.checkCount + 3 else userData.checkCount
                            // For example, 10 helps become 13, while 11 stay 11.
                            val helpCount =
                                if (userData.helpCount <= 10) userData.helpCount + 3 else userData.helpCount
                            val newData =
                                DataUser.`copy$default`(userData, null, point, helpCount, checkCount, 1)
                            gameManager.saveUserData(newData)

                            // Unlock the next level if it is within the category
                            val config = gameManager.selectedCategory
                            // Unlocks only when the next level is beyond the category's stored
                            // level and within its level count. For example, with level 3 and
                            // countLevel 10, levelId 4 unlocks, but levelId 11 does not.
                            if (config != null && levelId > config.level && levelId <= config.countLevel) {
                                val newConfig = Category.copy(config, 0, 0, 0, 0, levelId, false, 0, 0, null, 0, 1007)
                                gameManager.dataStore.saveCategory(newConfig)
                                gameManager.selectedCategory = newConfig
                            }

                            // Computed from the old userData again, giving the same total that was
                            // just saved.
                            binding.tvPoint.setText((userData.point + ttsCharSameCount).toString())

                            // True when the won entry is the last pending one. For example,
                            // selectedId 9 with 10 pending entries gives 9 + 1 == 10.
                            val isFinished =
                                gameManager.selectedId + 1 == gameManager.pendingEntries.size
                            val dialog = CompletedDialogFragment(isFinished)
                            dialog.isCancelable = false
                            dialog.listener = this@GameFragment
                            val args = Bundle().apply {
                                putInt("extra_point", ttsCharSameCount)
                                putLong("extra_duration", timer.elapsedTime)
                            }
                            // The fragment is the dialog's listener, so its result comes back
                            // through onResult.
                            navigator?.showDialog(dialog, args)

                            val interstitialAd = AdManager.instance!!.interstitialAd
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show()
                            }

                        }
                    }

                    timer.reset()

                }
            }

            // The keypad is built from the first question's answer only, with as many tiles as the
            // keypad has cells.
            override fun onItemsSelected(list: List<TtsQuestion>) {
                SoundEffectManager.instance!!.clickSound2.play()

                val text = list[0].answer
                binding.btnKeypad.apply {
                    val size = rowCount * columnCount
                    itemButtons = buildLetterTiles(text, size)
                }
            }
        }

        binding.btnKeypad.onItemClickListener = object : Buttons.OnItemClickListener {
            override fun onItemClick(position: ItemPosition, item: ItemButton) {
                SoundEffectManager.instance!!.clickSound2.play()

                // Writes the tapped letter into the focused cell, then moves the focus to the next
                // cell.
                binding.papanTsilang.apply {
                    setTextFromFocus(item.text)
                    updateSelectionForward()
                }
            }
        }

        binding.apply {
            // The action numbers 0, 1 and 2 pick the check, help and delete branches in
            // ButtonClickListener.
            btnCek.setOnClickListener(ButtonClickListener(0))
            btnHelp.setOnClickListener(ButtonClickListener(1))
            btnDelete.setOnClickListener(ButtonClickListener(2))
        }
    }

    /**
     * Progress is saved before the timer is reset, so the stored duration includes the time played
     * up to leaving.
     */
    override fun onPopBack() {
        saveProgress()

        timer.reset()
        CacheJob.instance?.job?.cancel()

        SoundEffectManager.instance!!.clickSound1.play()
    }

    /**
     * With a positive id, that entry is selected directly. Otherwise the entry after the current
     * selection is chosen, which is how onResult code 1 advances. Returns the id that was
     * selected.
     */
    private fun loadLevel(id: Int): Int {
        val levelId = if (id > 0) {
            gameManager.selectEntry(id)
            id
        } else {
            val number = gameManager.selectedId + 1
            gameManager.selectEntry(number)
            number
        }

        val userData = gameManager.userData
        if (userData != null) {
            binding.apply {
                tvPoint.setText(userData.point.toString())
                // Shows selectedId as it is after selectEntry has run.
                tvLevel.setText(getString(R.string.level, gameManager.selectedId.toString()))

                // A counter at zero locks its button, and the badge shows the remaining count,
                // such as "3x".
                btnCek.lock = userData.checkCount == 0
                btnHelp.lock = userData.helpCount == 0
                btnCek.badgeText = "${userData.checkCount}x"
                btnHelp.badgeText = "${userData.helpCount}x"
            }
        }

        // The session grid must be set once an entry is selected, because the non-null assertion
        // throws otherwise.
        val grid = gameManager.grid!!
        with(binding.papanTsilang) {
            showNumber = AppSettings.instance!!.isNumberShown
            setGridSize(grid.columnCount, grid.rowCount)
            ttsChars = grid.ttsChars
        }

        val buttonRows = grid.btnRowCount
        // The keypad falls back to 5 columns by 2 rows, which gives 10 tiles, when the grid does
        // not give a size.
        val columnCount = grid.btnColumnCount ?: 5
        val rowCount = buttonRows ?: 2

        binding.btnKeypad.apply {
            setGridSize(columnCount, rowCount)
        }

        binding.tvQuestion.setText("")

        val saved = gameManager.selectedEntry
        if (saved != null) {
            // Restore the answers stored for this level onto the board
            val board = binding.papanTsilang
            val items = saved.tts
            board.apply {
                // Saved tiles are matched to board tiles by column x and row y. Tiles that have no
                // board item at that place are skipped, and only the typed character is copied
                // over.
                items.forEach {
                    val position = it.position
                    val row = position.y
                    val col = position.x
                    val item = findItemAt(col, row)

                    if (item != null) {
                        val index = ttsChars.indexOf(item)
                        val value = it.charUserTyping
                        val newItem = Tile.copy(item, null, null, null, null, value, 0, 47)
                        ttsChars[index] = newItem
                    }
                }
            }
            // The board is redrawn once, after all the tiles have been replaced.
            board.invalidate()

            // An unfinished entry restarts the timer from its stored duration and leaves it with
            // paused, running and alerted all set, which is the state saveProgress looks for. A
            // won entry only shows its final time.
            if (!saved.winner) {
                timer.apply {
                    accumulatedTime = saved.duration
                    startTime = SystemClock.elapsedRealtime()
                    handler.sendMessage(handler.obtainMessage(1))
                    paused = true
                    running = true
                    alerted = true
                }
            } else {
                val time = LoadingSpinner.formatElapsed(saved.duration)
                binding.tvTime.setText(time)
            }
        }

        // The level soundtrack replaces the menu soundtrack, and soundtrack2 is stopped again on a
        // win.
        val music = MusicManager.instance!!
        if (music.soundtrack.isPlaying) {
            music.soundtrack.stop()
        }
        music.soundtrack2.play()

        val ad = AdManager.instance!!

        // An interstitial is requested on every level load, and a rewarded ad is loaded in
        // advance.
        ad.showInterstitial()
        ad.loadRewardedAd()

        return levelId
    }

    /**
     * Stops the ticking only from the state loadLevel and resumeTimer set. It marks the timer
     * finished and not running and drops any pending tick, which leaves the exact state
     * resumeTimer checks for.
     */
    private fun saveProgress() {
        if (timer.alerted && timer.paused && timer.running) {
            timer.apply {
                finished = true
                running = false
                alerted = false
                handler.removeMessages(1)
            }
        }

        val saved = gameManager.selectedEntry

        // Only unfinished entries are saved, with the current board answer, the elapsed time and a
        // false flag.
        if (saved != null && !saved.winner) {
            gameManager.applySelection(
                LevelSaved.`copy$default`(saved, 0, binding.papanTsilang.getUserAnswer(), false, false, timer.elapsedTime, 0, 45)
            )
        }
    }

    /**
     * Loads the stored duration first, so elapsed time continues from what saveProgress recorded.
     * The restart happens only after saveProgress has stopped the timer. Otherwise, only the
     * accumulated time is updated.
     */
    private fun resumeTimer() {
        val saved = gameManager.selectedEntry
        if (saved != null && !saved.winner) {
            timer.accumulatedTime = saved.duration
        }

        if (timer.finished && timer.paused && !timer.running) {
            timer.apply {
                alerted = true
                finished = false
                running = true
                startTime = SystemClock.elapsedRealtime()
                handler.sendMessage(handler.obtainMessage(1))
            }
        }
    }

    /**
     * Pairs with onPause and onStop, which save and stop the timer, so returning to the screen
     * continues the count.
     */
    override fun onStart() {
        super.onStart()
        resumeTimer()
    }

    /**
     * Saves before resetting the timer, so the elapsed time is read while it still holds the
     * played time.
     */
    override fun onPause() {
        saveProgress()
        CacheJob.instance?.job?.cancel()
        timer.reset()
        super.onPause()
    }

    /**
     * Saves a second time after onPause, and the saved entry gets the timer's elapsed time once
     * more.
     */
    override fun onStop() {
        super.onStop()
        saveProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResult(code: Int) {

        // Result codes: 1 loads the next level, 5 resumes the timer, 3 refreshes the points and
        // counters, 6 reapplies the theme, and 4 rereads the number-display setting. Any other
        // code is ignored.
        when (code) {
            1 -> loadLevel(-1)
            5 -> resumeTimer()

            3 -> {
                val userData = gameManager.userData
                if (userData != null) {
                    binding.apply {
                        tvPoint.setText(userData.point.toString())
                        btnCek.lock = userData.checkCount == 0
                        btnHelp.lock = userData.helpCount == 0

                        btnCek.badgeText = "${userData.checkCount}x"
                        btnHelp.badgeText = "${userData.helpCount}x"
                    }
                }
            }

            6 ->
                ThemeManager.instance!!.applyViewTheme(binding.root, this)

            4 ->
                binding.papanTsilang.showNumber = AppSettings.instance!!.isNumberShown
        }
    }

    override fun onDestroyed() = Unit

    /**
     * Exposes the fragment that owns the timer through the fragment property.
     */
    inner class GameTimer(delay: Long) : CountdownTimer(delay) {
        val fragment: GameFragment
            get() = this@GameFragment
    }

    private inner class ButtonClickListener(private val action: Int) : View.OnClickListener {

        override fun onClick(v: View) {
            // Any action other than 0, 1 or 2 throws.
            when (action) {
                0 -> {
                    SoundEffectManager.instance!!.clickSound2.play()

                    val saved = gameManager.selectedEntry
                    // Checking is also allowed when no entry is selected, unlike help.
                    if (saved == null || !saved.winner) {
                        if (!binding.btnCek.lock) {
                            val userData = gameManager.userData

                            if (userData != null) {
                                // Locks when this press uses the last check. For example, a
                                // checkCount of 1 leaves 0 and locks the button.
                                if (userData.checkCount - 1 <= 0) {
                                    binding.btnCek.lock = true
                                }
                                // Mark wrong cells as errors for a short while
                                binding.papanTsilang.apply {
                                    // Drops any pending restore, so a repeated press restarts the
                                    // 4-second delay.
                                    handler.removeCallbacks(runnable)

                                    // The selected and focused tiles are kept before any tile is
                                    // overwritten with the error drawable.
                                    cachedSelection = ttsChars.filter {
                                        it.typeDrawable == "DRAWABLE_SELECTED"
                                                || it.typeDrawable == "DRAWABLE_FOCUS"
                                    }.toMutableList()

                                    ttsChars.forEach {
                                        // Compares the letters without regard to case, using the
                                        // default locale. Empty cells differ from their answer, so
                                        // they are marked as errors too.
                                        val text = it.charAnswer.lowercase(Locale.getDefault())
                                        val answer = it.charUserTyping.lowercase(Locale.getDefault())
                                        if (text != answer) {
                                            val index = ttsChars.indexOf(it)
                                            val newItem = Tile.copy(it, null, null, null, "DRAWABLE_ERROR", null, 0, 55)
                                            ttsChars[index] = newItem
                                        }
                                    }

                                    invalidate()

                                    handler.postDelayed(runnable, 4000L)
                                }
                                // Only the check counter is decreased here, and the badge shows
                                // the new value.
                                gameManager.saveUserData(
                                    DataUser.`copy$default`(userData, null, 0, 0, userData.checkCount - 1, 7)
                                )
                                binding.btnCek.badgeText = "${userData.checkCount - 1}x"
                            }
                        } else {
                            // A locked check button opens the dialog for when no helps are left,
                            // with this fragment receiving its result.
                            val dialog = DialogbantuanhabisFragment()
                            dialog.listener = this@GameFragment
                            showDialog(dialog)
                        }
                    }
                }

                1 -> {
                    SoundEffectManager.instance!!.clickSound2.play()

                    val saved = gameManager.selectedEntry
                    // Help works only on a selected entry that has not been won.
                    if (saved != null && !saved.winner) {
                        if (binding.btnHelp.lock) {
                            val dialog = DialogbantuanhabisFragment()
                            dialog.listener = this@GameFragment
                            showDialog(dialog)
                        } else {
                            val userData = gameManager.userData
                            if (userData != null) {
                                // Reveal the focused cell's letter
                                val result = binding.papanTsilang.run {
                                    // Fills the focused cell with its correct letter and advances
                                    // the focus. With no focused cell, nothing changes and no help
                                    // is used.
                                    val focused = focusTtsChar
                                    if (focused != null) {
                                        setTextFromFocus(focused.charAnswer)
                                        updateSelectionForward()
                                    }

                                    focused != null
                                }

                                if (result) {
                                    // The help counter is decreased and the entry is saved only
                                    // when a letter was actually revealed.
                                    if (userData.helpCount - 1 <= 0) {
                                        binding.btnHelp.lock = true
                                    }
                                    gameManager.saveUserData(
                                        DataUser.`copy$default`(userData, null, 0, userData.helpCount - 1, 0, 11)
                                    )
                                    binding.btnHelp.badgeText = "${userData.helpCount - 1}x"
                                    gameManager.applySelection(
                                        LevelSaved.`copy$default`(saved, 0, binding.papanTsilang.getUserAnswer(), false, true, timer.elapsedTime, 0, 37)
                                    )
                                }
                            }
                        }
                    }
                }

                2 -> {
                    SoundEffectManager.instance!!.clickSound2.play()

                    binding.papanTsilang.apply {
                        // Clears the focused cell and moves the focus back one cell.
                        setTextFromFocus("")
                        updateSelectionBackward()
                    }
                }

                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        @JvmField
        val TAG = GameFragment::class.java.simpleName

        /**
         * Filler tiles are drawn from these 26 lowercase letters.
         */
        private const val ALPHABET = "abcdefghijklmnopqrstuvwxyz"

        // Answer letters first, random filler letters after, then shuffled
        private fun buildLetterTiles(text: String, size: Int): ArrayList<ItemButton> {
            val tiles = arrayOfNulls<String>(size)
            val rnd = Random()
            // Each answer letter takes one slot, in order, so the answer must fit within size.
            text.forEachIndexed { index, it ->
                tiles[index] = it.toString()
            }
            // For example, the answer "kuda" on a 5 by 2 keypad fills slots 0 to 3 and gets 6
            // random filler letters.
            for (i in text.length until size) {
                tiles[i] = ALPHABET[rnd.nextInt(ALPHABET.length)].toString()
            }

            // Each slot swaps with a random slot, so the answer letters end up scattered among the
            // fillers.
            tiles.forEachIndexed { index, s ->
                val num = rnd.nextInt(size)
                val result = tiles[num]
                tiles[num] = s
                tiles[index] = result
            }

            val items = ArrayList<ItemButton>()
            tiles.forEach {
                // By this point every slot holds a letter, so the non-null assertion holds.
                val item = ItemButton(it!!, false, 2)
                items.add(item)
            }

            return items
        }

    }

}
