/*
 * About dialog showing a fixed version label that closes with a click sound when its close button
 * is pressed.
 */
package com.elravel.ttspintar.ui.about

import app.ads.SoundEffectManager
import app.databinding.AboutDialogBinding
import com.elravel.ttspintar.R
import com.elravel.ttspintar.custom.BaseDialogFragment

class AboutDIalogFragment : BaseDialogFragment<AboutDialogBinding>() {
    override fun onDialogStart() {}

    override fun getLayoutId(): Int {
        return R.layout.layout_about
    }


    override fun setupViews() {

        binding.btnClose.setOnClickListener {
            // SoundEffectManager must already be created; the !! throws otherwise.
            SoundEffectManager.instance!!.clickSound1.play()
            dismiss()
        }

        binding.tvVersion.text = "V 1.0.4"

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
