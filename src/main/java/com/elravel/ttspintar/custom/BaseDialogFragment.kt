/*
 * Abstract base for the app's data-bound dialogs: onCreateView inflates getLayoutId into binding,
 * removes the title and window background, lets the subclass wire views in setupViews, then
 * applies the dialog theme to the root. Subclasses also get an onDialogStart hook that runs from
 * every onStart.
 */
package com.elravel.ttspintar.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.base.SceneManager
import app.theme.ThemeManager

abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: VB

    var navigator: SceneManager? = null
    var listener: ResultListener? = null

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun setupViews()

    interface ResultListener {
        fun onResult(result: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )

        // Requested here because a dialog's window features must be set before its content view
        // is, which DialogFragment does after onCreateView.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Transparent so only the layout's own background shows around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setupViews()
        ThemeManager.instance!!.applyDialogTheme(binding.root, this)
        return binding.root
    }

    open fun onDialogStart() {

    }

    override fun onStart() {
        super.onStart()
        // The onDialogStart hook runs each time the dialog starts.
        onDialogStart()

    }
}
