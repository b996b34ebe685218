/*
 * Shows a settings dialog with on/off switches for sound, music and number display, plus a close
 * button. setupViews draws each switch and label from the current AppSettings values, then routes
 * every click through SettingClickListener. A row click forwards to its switch, and a switch click
 * animates the switch and flips its stored preference, and for music also pauses or resumes
 * playback. The dialog's listener receives 5 on close and 4 when the number display changes, and
 * an incoming result 6 re-themes the dialog.
 */
package com.elravel.ttspintar.ui.setting

import android.view.View
import android.widget.TextView
import app.databinding.SettingsDialogBinding
import app.loading.spinner.LoadingSpinner
import app.ads.AppSettings
import app.ads.AssetStore
import app.ads.MusicManager
import app.ads.SoundEffectManager
import app.theme.ThemeManager
import com.elravel.ttspintar.R
import com.elravel.ttspintar.custom.BaseDialogFragment
import com.elravel.ttspintar.view.SpriteImageView

class SettingDialogFragment : BaseDialogFragment<SettingsDialogBinding>(), BaseDialogFragment.ResultListener {

    /**
     * Read once at creation; each toggle reads its current flag from here and writes through its
     * prefs.
     */
    private val settings: AppSettings = AppSettings.instance!!

    override fun onDialogStart() {
    }

    override fun setupViews() {
        // All three switches share switchSprite, whose frames updateToggle plays forward for on
        // and backward for off.
        binding.btnSound.setSprite(AssetStore.instance!!.switchSprite)
        binding.btnMusic.setSprite(AssetStore.instance!!.switchSprite)
        binding.btnShowNumber.setSprite(AssetStore.instance!!.switchSprite)

        // Uses the stored values, so switches and labels match the settings before any click.
        updateToggle(binding.btnSound, binding.tvSound, settings.isSoundOn)
        updateToggle(binding.btnMusic, binding.tvMusic, settings.isMusicOn)
        updateToggle(binding.btnShowNumber , binding.tvShowNumber, settings.isNumberShown)

        // Listener
        binding.btnClose.setOnClickListener(SettingClickListener(0, this))

        // Rows 1 to 3 only forward to their switch, so tapping the row or the switch runs the same
        // code.
        binding.rectSound.setOnClickListener(SettingClickListener(1, this))
        binding.rectMusic.setOnClickListener(SettingClickListener(2, this))
        binding.rectShowNumber.setOnClickListener(SettingClickListener(3, this))

        // The mapping is index 4 for music, 5 for sound and 6 for show number.
        binding.btnMusic.setOnClickListener(SettingClickListener(4, this))
        binding.btnSound.setOnClickListener(SettingClickListener(5, this))
        binding.btnShowNumber.setOnClickListener(SettingClickListener(6, this))
    }

    /**
     * Forwards every result to this dialog's own listener first. Result 6 also rebuilds the
     * spinner bitmap from the colors of the theme named in AppSettings, falling back to three #fff
     * entries when no preview matches, and reapplies the dialog and five-star themes to the root.
     */
    override fun onResult(result: Int) {
        listener?.onResult(result)
        if (result == 6) {
            val theme = ThemeManager.instance!!.previews.find { pre ->
                pre.name == AppSettings.instance!!.theme
            }

            LoadingSpinner.createSpinnerBitmap(theme?.colors ?: arrayOf("#fff", "#fff", "#fff"))
            ThemeManager.instance!!.applyDialogTheme(binding.root, null)
            ThemeManager.instance!!.applyFiveStarsTheme(binding.root, null)
        }
    }

    /**
     * Result 5 is reported before dismiss, while the dialog is still attached.
     */
    private fun dismissWithResult() {
        listener?.onResult(5)
        dismiss()
    }

    /**
     * The flag is the state to display. On calls start(), while off plays frames from the last
     * index back to 0, but only once the view is ready. The label is chosen by view id, and any
     * other id returns with the label unchanged.
     */
    private fun updateToggle(view: SpriteImageView, label: TextView, flag: Boolean) {
        val state: String
        if (flag) {
            state = getString(R.string.on)
            view.start()
        } else {
            state = getString(R.string.off)
            if (view.ready) {
                view.animator.setIntValues(view.getBitMaps().size - 1, 0)
                view.animator.start()
            }
        }

        val text: String
        when (view.id) {
            R.id.btn_music -> text = getString(R.string.music, state)
            R.id.btn_show_number -> text = getString(R.string.show_number, state)
            R.id.btn_sound -> text = getString(R.string.sound, state)
            else -> return
        }
        label.text = text
    }

    override fun getLayoutId() = R.layout.layout_dialog_setting

    /**
     * Click handler indexed 0 to 6, where the index fixes the action and any other index throws.
     */
    private class SettingClickListener(private val index: Int, private val fragment: SettingDialogFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            when (index) {
                0 -> {
                    SoundEffectManager.instance!!.clickSound1.play()
                    fragment.dismissWithResult()
                }
                1 -> fragment.binding.btnSound.callOnClick()
                2 -> fragment.binding.btnMusic.callOnClick()
                3 -> fragment.binding.btnShowNumber.callOnClick()
                4 -> {
                    SoundEffectManager.instance!!.clickSound1.play()
                    // The switch is redrawn with the negated flag before the preference is
                    // written, so both use the value from before the click.
                    fragment.updateToggle(fragment.binding.btnMusic, fragment.binding.tvMusic, !fragment.settings.isMusicOn)

                    val flag = !fragment.settings.isMusicOn
                    // apply() writes to disk asynchronously, while the in-memory SharedPreferences
                    // hold the new value at once.
                    fragment.settings.prefs.edit().apply {
                        putBoolean("PREF_MUSIC", flag)
                        apply()
                    }

                    if (fragment.settings.isMusicOn) {
                        MusicManager.instance!!.resumeIfPaused()
                    } else {
                        MusicManager.instance!!.pauseMusic()
                    }
                }
                5 -> {
                    SoundEffectManager.instance!!.clickSound1.play()
                    fragment.updateToggle(fragment.binding.btnSound, fragment.binding.tvSound, !fragment.settings.isSoundOn)

                    // Unlike music, only the preference changes here and no sound manager is
                    // called.
                    val flag = !fragment.settings.isSoundOn
                    fragment.settings.prefs.edit().apply {
                        putBoolean("PREF_SOUND", flag)
                        apply()
                    }
                }
                6 -> {
                    SoundEffectManager.instance!!.clickSound1.play()
                    fragment.updateToggle(fragment.binding.btnShowNumber, fragment.binding.tvShowNumber, !fragment.settings.isNumberShown)

                    val flag = !fragment.settings.isNumberShown
                    fragment.settings.prefs.edit().apply {
                        putBoolean("PREF_SHOW_NUMBER", flag)
                        apply()
                    }

                    // Result 4 is sent after the show-number preference has been written.
                    fragment.listener?.onResult(4)
                }
                else -> throw NullPointerException()
            }
        }
    }
}
