package com.elravel.ttspintar.ui.shop

import android.view.View
import app.databinding.LayoutItemShopBinding
import app.ui.level.LevelAdapter

/**
 * A tap on a shop row's way to pay: index 0 buys with a rewarded video, 1 with points, for the
 * row's shop item.
 */
class ShopItemClickListener(
    private val index: Int,
    private val adapter: LevelAdapter,
    private val holder: LayoutItemShopBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A tap before a shop is bound is ignored.
        val shop = holder.mShop ?: return
        // The level listener is reused: onLevelClick means a video buy and onLevelLongClick a
        // points buy. Any other index does nothing.
        when (index) {
            0 -> adapter.listener.onLevelClick(shop.id)
            1 -> adapter.listener.onLevelLongClick(shop.id)
        }
    }
}
