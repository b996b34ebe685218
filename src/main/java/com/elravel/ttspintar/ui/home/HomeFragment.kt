/*
 * Builds the home menu: a version label, five buttons dispatched by index through
 * HomeClickListener, and a grid of theme previews taken from ThemeManager. Tapping a preview calls
 * applyTheme. That saves the theme name, loads the theme, re-themes this fragment through
 * onResult(6), then re-themes the host activity and status bar. The grid is then rebuilt so the
 * check mark moves. The fragment is also the result listener for the setting, shop and about
 * dialogs it opens, so a dialog reporting 6 re-themes the home screen too.
 */
package com.elravel.ttspintar.ui.home

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.BaseAdapter
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.elravel.ttspintar.R
import app.ads.AppSettings
import app.ads.SoundEffectManager
import app.theme.ThemeManager
import app.base.BaseBindingActivity
import app.databinding.IconButtonBinding
import app.databinding.MenuBinding
import app.loading.spinner.LoadingSpinner
import com.elravel.ttspintar.custom.BaseDialogFragment
import com.elravel.ttspintar.custom.BaseFragment
import com.elravel.ttspintar.ui.about.AboutDIalogFragment
import com.elravel.ttspintar.ui.category.CategoryFragment
import com.elravel.ttspintar.ui.setting.SettingDialogFragment
import com.elravel.ttspintar.ui.shop.ShopDialogFragment

class HomeFragment : BaseFragment<MenuBinding>(), BaseDialogFragment.ResultListener{
    /* Lifecycle */
    override fun onDestroyed() {

    }


    override fun getLayoutId() = R.layout.fragment_home

    override fun setupViews() {
        // adapter is lateinit and first set here, so reading it before setupViews throws
        // UninitializedPropertyAccessException.
        adapter = ThemeAdapter()
        binding.gridView.adapter = adapter
        binding.versionText.text = "V 1.0.4"

        binding.playButton.setOnClickListener(HomeClickListener(0,this))
        binding.settingButton.setOnClickListener(HomeClickListener(1,this))
        binding.moreButton.setOnClickListener(HomeClickListener(2,this))
        binding.rateButton.setOnClickListener(HomeClickListener(3,this))
        binding.aboutButton.setOnClickListener(HomeClickListener(4,this))

    }

    override fun onDestroy() {
        super.onDestroy()
    }
    // end Lifecycle


    lateinit var adapter: ThemeAdapter
    /**
     * This is read when the fragment is constructed, so ThemeManager.instance must already exist
     * or construction fails with a NullPointerException.
     */
    private val themes = ThemeManager.instance!!.previews

    /**
     * getItem returns null and getItemId returns 0, so the grid relies only on the count and the
     * views built here.
     */
    inner class ThemeAdapter : BaseAdapter() {
        override fun getCount() = themes.size

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, view: View?, group: ViewGroup?): View {
            // Inside this adapter, binding is the adapter's own IconButtonBinding, not the
            // fragment's MenuBinding. A fresh row is inflated on every call and the passed-in view
            // is never reused. The field ends up holding only the most recently built row.
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(group?.context),
                R.layout.layout_item_theme,
                group,
                false
            )

            val preview = themes[position]

            // The preview image is a spinner bitmap drawn from the theme's colors.
            binding.button.setImageBitmap(LoadingSpinner.createSpinnerBitmap(preview.colors))
            binding.button.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    SoundEffectManager.instance!!.clickSound1.play()
                    // applyTheme does nothing when the tapped name equals the saved theme.
                    // notifyDataSetChanged rebuilds every row so the check icon follows the
                    // selection.
                    applyTheme(this@HomeFragment, preview.name)
                    notifyDataSetChanged()
                }
            })

            // The check icon is shown only on the row whose name matches the saved theme. All
            // other rows hide it with GONE.
            if(AppSettings.instance!!.getTheme() == preview.name){
                binding.icon.setImageResource(R.drawable.ic_check)
                binding.icon.visibility = View.VISIBLE
            }
            else{
                binding.icon.visibility = View.GONE
            }

            return binding.root
        }

        lateinit var binding: IconButtonBinding
    }


    /**
     * Only code 6 acts, by re-theming this fragment's root view. Other codes are ignored.
     */
    override fun onResult(resultCode: Int) {
        when(resultCode){
            // 6: theme changed
            6->{
                ThemeManager.instance!!.applyViewTheme(binding.root, this)
            }
        }
    }

    /**
     * host is cast per branch. Index 0 only needs a BaseFragment, index 3 only a Fragment, and the
     * dialog branches need a HomeFragment. Any other index throws.
     */
    class HomeClickListener(private val index: Int, private val host: Any): View.OnClickListener {
        override fun onClick(view: View?) {
            when(index){
                0 -> {
                    SoundEffectManager.instance!!.clickSound1.play()
                    host as BaseFragment<*>
                    host.navigate(CategoryFragment.TAG, null)
                }
                1 -> {
                    SoundEffectManager.instance!!.clickSound1.play()
                    host as HomeFragment
                    // Each dialog gets this fragment as its listener, so its results reach
                    // onResult.
                    host.showDialog(SettingDialogFragment().also { it.listener = host })
                }
                2 -> {
                    host as HomeFragment
                    host.showDialog(ShopDialogFragment().also { it.listener = host })
                }
                3 -> {
                    host as Fragment
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.elravel.ttspintar")
                    // If nothing can open the store URI, startActivity throws
                    // ActivityNotFoundException.
                    host.startActivity(intent)
                }
                4 -> {
                    host as HomeFragment
                    host.showDialog(AboutDIalogFragment().also { it.listener = host })
                }
                else-> throw NullPointerException()
            }
        }
    }

    companion object {
        @JvmField
        val TAG = HomeFragment::class.java.simpleName

        @JvmStatic
        fun applyTheme(fragment: HomeFragment, theme: String){
            // Picking the theme that is already saved skips the whole update, including the prefs
            // write.
            if(theme != AppSettings.instance!!.getTheme()){
                // The name is stored under PREF_THEME with apply(), which writes asynchronously,
                // before the theme is loaded.
                AppSettings.instance!!.prefs.edit().apply {
                    putString("PREF_THEME", theme)
                    apply()
                }

                val themeManager = ThemeManager.instance!!
                // The theme is loaded first so the apply calls below use its colors on the
                // fragment's root.
                themeManager.loadTheme(theme, fragment.requireContext())
                themeManager.applyDialogTheme(fragment.binding.root, null)
                themeManager.applyFiveStarsTheme(fragment.binding.root, null)
                // 6: theme changed
                fragment.onResult(6)
                val activity = fragment.activity
                // activity is null when the fragment is detached; the is-check is then false and
                // the activity and status bar are left unchanged.
                if (activity is BaseBindingActivity<*>) {
                    themeManager.applyViewTheme(activity.binding.root, activity)
                    // Window.statusBarColor exists only from API 21 (Lollipop), so older devices
                    // keep their status bar color.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        val window: Window = fragment.requireActivity().window
                        window.statusBarColor = themeManager.accentColor
                    }
                }

            }
        }
    }

}
