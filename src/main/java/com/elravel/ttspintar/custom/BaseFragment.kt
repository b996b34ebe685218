/*
 * Abstract base for the app's data-bound screens: onCreateView inflates getLayoutId into binding,
 * calls setupViews, then applies the view theme to the root, so theming sees views already set up
 * by the subclass. Navigation and dialogs go through the optional navigator, while onPopBack and
 * onDestroyed are no-op hooks for subclasses.
 */
package com.elravel.ttspintar.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.base.SceneManager
import app.theme.ThemeManager

abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {

    lateinit var binding: VB
    var navigator: SceneManager? = null


    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    open fun onPopBack() {}

    /**
     * Returns null when no navigator is set.
     */
    fun showDialog(fragment: BaseDialogFragment<*>, bundle: Bundle? = null): Unit? =
        navigator?.showDialog(fragment, bundle)

    /**
     * Like showDialog, this does nothing and returns null when navigator is unset.
     */
    fun navigate(nameScene: String, bundle: Bundle?): Unit? =
        navigator?.changeScene(nameScene, bundle, true)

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

        setupViews()
        ThemeManager.instance!!.applyViewTheme(binding.root, this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base Fragment teardown.
        onDestroyed()
    }

    open fun onDestroyed() {
    }
}
