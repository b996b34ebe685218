/*
 * Category list screen: setupViews builds one row per DataManager category, each showing a
 * completion percentage and clicking through presenter. Selecting an unlocked category opens the
 * level screen with its id, and a locked one gets an UnlockCallback on AdManager and a rewarded
 * ad.
 */
package com.elravel.ttspintar.ui.category

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.ads.AdManager
import app.ads.DataManager
import app.ads.MusicManager
import app.ads.SoundEffectManager
import app.databinding.ItemShopBinding
import app.databinding.LinearLayoutBinding
import app.model.Category
import app.cache.ui.click.ItemAdapter
import app.cache.ui.click.ItemClickListener
import app.cache.ui.listener.ItemSelectionListener
import com.elravel.ttspintar.R
import com.elravel.ttspintar.custom.BaseFragment
import com.elravel.ttspintar.ui.level.LevelFragment

class CategoryFragment : BaseFragment<LinearLayoutBinding>(), ItemSelectionListener {
    /**
     * Built with this fragment, which implements ItemSelectionListener; every row's
     * ItemClickListener receives this presenter and that row's binding.
     */
    val presenter = ItemAdapter(this)
    /**
     * Set in setupViews and replaced by UnlockCallback; onItemSelected before setupViews would
     * throw.
     */
    lateinit var list: List<Category>

    override fun getLayoutId(): Int {
        return R.layout.fragment_category
    }


    companion object {
        @JvmField
        val TAG = CategoryFragment::class.java.simpleName
    }

    override fun setupViews() {

        list = DataManager.instance!!.getCategories()

        // Clearing first lets setupViews run again, as UnlockCallback does, without duplicating
        // rows.
        binding.container.removeAllViews()
        list.forEach { item ->
            val container = binding.container
            // This row binding shadows the fragment's: container above was read from the
            // fragment's binding, and the row is added through this.binding.
            val binding: ItemShopBinding = DataBindingUtil.inflate(
                LayoutInflater.from(container.context),
                R.layout.layout_item_category,
                container,
                false
            )

            binding.root.setOnClickListener(
                ItemClickListener(
                    presenter, binding
                )
            )
            if (item != null) {
                if (item.countLevel > 0) {
                    // Progress in percent: 7 levels at level 3 shows 42, at level 7 shows 100. A
                    // zero level count leaves position unset.
                    binding.setPosition(item.level * 100 / item.countLevel)
                }
            }
            binding.setItem(item)
            this.binding.container.addView(binding.root)
        }
    }

    override fun onPopBack() {
        SoundEffectManager.instance!!.clickSound1.play()
        if (!MusicManager.instance!!.soundtrack.isPlaying)
            MusicManager.instance!!.soundtrack.play()

        // soundtrack restarts whenever it is not playing, but soundtrack2 resumes only if it was
        // paused.
        if (MusicManager.instance!!.soundtrack2.paused)
            MusicManager.instance!!.soundtrack2.play()
    }

    override fun onItemSelected(id: Int) {
        SoundEffectManager.instance!!.clickSound1.play()
        val category = list.find { it.id == id }

        category?.let {
            if (!it.isLock) {
                navigate(LevelFragment.TAG, bundle = bundleOf("extra_category" to it.id))
            } else {
                // Locked categories are unlocked by watching rewarded ads
                AdManager.instance!!.callback = UnlockCallback(category = it, this)
                // Shown only after the callback above is assigned, so AdManager already holds this
                // category's UnlockCallback when the ad appears.
                AdManager.instance!!.showRewardedAd()
            }
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
