/*
 * Shows a shop dialog that lists items adding to the user's help or check counts, which are paid
 * for either by watching rewarded ads or by spending points. setupViews fills the header from the
 * session's user data, prepares the point animator and builds one row per shop through
 * populateShops. Row clicks reach this fragment through the LevelAdapter listener as onLevelClick
 * or onLevelLongClick. onLevelClick hands a PurchaseCallback to the ad manager, which applies the
 * reward after the ad is dismissed. All paths share shopItems, the user session and the
 * DataManager shop store, and rebuild the rows after each change.
 */
package com.elravel.ttspintar.ui.shop

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import com.elravel.ttspintar.R
import com.elravel.ttspintar.custom.BaseDialogFragment
import app.ads.AdManager
import app.ads.AssetStore
import app.ads.DataManager
import app.ads.SessionManager
import app.ads.SoundEffectManager
import app.cache.model.MessageToast
import app.cache.model.ScreenUtil
import app.databinding.ShopDialogBinding
import app.databinding.LayoutItemShopBinding
import app.model.DataUser
import app.model.Shop
import app.ui.level.LevelAdapter

class ShopDialogFragment : BaseDialogFragment<ShopDialogBinding>(),
    LevelAdapter.LevelListener {

    /**
     * Never used as an adapter here; it only serves as the listener object passed to each row's
     * click handlers inside populateShops.
     */
    val shopItemListener = LevelAdapter(this)
    val userManager = SessionManager.instance!!
    /**
     * Read once when the fragment is built, then replaced whenever populateShops receives a
     * different list, so id lookups always use the rows on screen.
     */
    var shopItems: List<Shop> = DataManager.instance!!.shops
    val animationDuration = 800L
    /**
     * Configured in setupViews and started only by coin purchases, so it must be set up before
     * onLevelLongClick runs.
     */
    val pointAnimator = ValueAnimator()
    override fun getLayoutId() = R.layout.layout_dialog_shop

    /**
     * Holds the chosen shop and the fragment until the rewarded ad closes; onLevelClick installs a
     * new one before each ad.
     */
    class PurchaseCallback(
        val shop: Shop,
        val fragment: ShopDialogFragment
    ) : AdManager.AdCallback {
        @SuppressLint("StringFormatMatches")
        override fun onDismissed() {
            val userData = fragment.userManager.userData
            if (userData != null) {
                // The reward is granted only once the required number of videos has been watched
                if (shop.showVideo + 1 >= shop.countShowVideo) {
                    // Saves the shop with its watched count set back to zero, so the next reward
                    // needs the full number of videos again.
                    DataManager.instance!!.saveShop(Shop.`copy$default`(shop, 0, null, 0, 0, 0, 0, 47))
                    // Types other than help and check reset the counter but grant nothing.
                    when (shop.type) {
                        "help" -> {
                            // Saves a copy of the user data with only the help count raised by the
                            // item amount.
                            fragment.userManager.saveUserData(DataUser.`copy$default`(userData, null, 0, userData.helpCount + shop.item, 0, 11))
                            fragment.binding.tvHelpCount.text =
                                (userData.helpCount + shop.item).toString() + "x"
                            MessageToast(
                                fragment.requireContext(),
                                fragment.getString(R.string.msg_help_add, shop.item.toString()), 1
                            ).show()
                        }

                        "check" -> {
                            // Saves a copy of the user data with only the check count raised by
                            // the item amount.
                            fragment.userManager.saveUserData(DataUser.`copy$default`(userData, null, 0, 0, userData.checkCount + shop.item, 7))
                            fragment.binding.tvCheckCount.text =
                                (userData.checkCount + shop.item).toString() + "x"
                            MessageToast(
                                fragment.requireContext(),
                                fragment.getString(R.string.msg_check_add, shop.item.toString()), 1
                            ).show()
                        }
                    }
                    // Reloads from DataManager so the rows show the saved watch progress.
                    fragment.populateShops(DataManager.instance!!.shops)
                    fragment.listener?.onResult(3)
                } else {
                    // Saves the shop with its watched count raised by one; other fields stay the
                    // same.
                    DataManager.instance!!.saveShop(Shop.`copy$default`(shop, 0, null, 0, 0, shop.showVideo + 1, 0, 47))
                    fragment.populateShops(DataManager.instance!!.shops)
                }
            }
        }
    }

    override fun setupViews() {
        binding.imgPoint.setSprite(AssetStore.instance!!.coinSprite)
        pointAnimator.setDuration(animationDuration)
        pointAnimator.setInterpolator(LinearInterpolator())
        // The half-second delay means tvPoint keeps its old value briefly before counting down.
        pointAnimator.setStartDelay(500)
        pointAnimator.addUpdateListener { vm ->
            val value = vm.animatedValue as Int
            binding.tvPoint.text = "$value"
        }
        val userData = userManager.userData
        // Without a user session the header labels keep their layout defaults.
        if (userData != null) {
            binding.tvPoint.text = userData.point.toString()
            binding.tvCheckCount.text = userData.checkCount.toString() + "x"
            binding.tvHelpCount.text = userData.helpCount.toString() + "x"
        }
        binding.btnClose.setOnClickListener {
            SoundEffectManager.instance!!.clickSound1.play()
            close()
        }
        populateShops(shopItems)
    }

    override fun onDialogStart() {
    }

    fun close() {
        // Cancels any toast still showing so it does not outlive the dialog.
        MessageToast.instance?.toast?.cancel()
        listener?.onResult(5)
        dismiss()
    }

    fun populateShops(shops: List<Shop?>) {
        // For example, a screen height of 1200 gives 600 and 200, so a list with more than six
        // items gets an 800-pixel scroll view.
        val windowHeight = ScreenUtil.screenHeight / 2
        val layoutHeight = ScreenUtil.screenHeight / 6

        if (shops.size > 6) {
            val params = binding.scrollView.getLayoutParams()
            params.height = windowHeight + layoutHeight
            binding.scrollView.setLayoutParams(params)
        }
        // Clears old rows first, since this runs again after every ad reward.
        binding.lnItems.removeAllViews()
        for (shop in shops) {
            shopItemListener.apply {
                val parent = binding.lnItems
                val itemViewHolder: LayoutItemShopBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_item_shop, parent, false
                )
                itemViewHolder.spriteCoinView.setSprite(AssetStore.instance!!.coinSprite)
                itemViewHolder.buyFromAdsLayout.setOnClickListener(ShopItemClickListener(0, this, itemViewHolder))
                itemViewHolder.buyFromCoinLayout.setOnClickListener(ShopItemClickListener(1, this, itemViewHolder))
                // A null entry in the list throws here.
                itemViewHolder.setHelp(shop!!.type == "help")
                itemViewHolder.setShop(shop)
                binding.lnItems.addView(itemViewHolder.root)
            }
        }
        // Compares the lists by content, so an equal list leaves the old reference in place.
        if (shops != shopItems) {
            shopItems = shops as List<Shop>
        }
    }

    override fun onLevelClick(id: Int) {
        SoundEffectManager.instance!!.clickSound1.play()
        // An unknown id does nothing, and no ad is shown.
        val shop = shopItems.firstOrNull { it.id == id }
        if (shop != null) {
            AdManager.instance!!.callback = PurchaseCallback(shop, this)
            AdManager.instance!!.showRewardedAd()
        }
    }

    @SuppressLint("StringFormatMatches")
    override fun onLevelLongClick(id: Int) {
        SoundEffectManager.instance!!.clickSound1.play()
        val shop = shopItems.firstOrNull { it.id == id }
        if (shop != null) {
            val userData = userManager.userData
            if (userData != null) {
                // For example, 100 points and a price of 30 give 70; a price of 120 gives -20,
                // which is refused.
                val selisih = userData.point - shop.price
                if (selisih < 0) {
                    MessageToast(
                        requireContext(),
                        getString(R.string.msg_point_min), 2
                    ).show()
                } else {
                    when (shop.type) {
                        "help" -> {
                            // Stores the reduced points together with the raised help count in a
                            // single save.
                            userManager.saveUserData(
                                DataUser.`copy$default`(userData, null, selisih, userData.helpCount + shop.item, 0, 9)
                            )
                            binding.tvHelpCount.text =
                                (userData.helpCount + shop.item).toString() + "x"
                            MessageToast(
                                requireContext(),
                                getString(R.string.msg_help_add, shop.item.toString()), 1
                            ).show()
                        }

                        "check" -> {
                            // Stores the reduced points together with the raised check count in a
                            // single save.
                            userManager.saveUserData(
                                DataUser.`copy$default`(userData, null, selisih, 0, userData.checkCount + shop.item, 5)
                            )
                            binding.tvCheckCount.text =
                                (userData.checkCount + shop.item).toString() + "x"
                            MessageToast(
                                requireContext(),
                                getString(R.string.msg_check_add, shop.item.toString()), 1
                            ).show()
                        }
                    }
                    listener?.onResult(3)
                    // Animates the label from the old balance to the new one, since the header is
                    // not rewritten directly.
                    pointAnimator.setIntValues(userData.point, selisih)
                    pointAnimator.start()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
