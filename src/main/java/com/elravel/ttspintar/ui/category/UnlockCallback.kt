/*
 * Rewarded-ad callback for one category: on dismissal it saves the category with showVideo raised
 * by one, then reloads and redraws CategoryFragment's rows.
 */
package com.elravel.ttspintar.ui.category

import app.ads.AdManager
import app.ads.DataManager
import app.model.Category

class UnlockCallback(private val category: Category, private val fragment: CategoryFragment) :
    AdManager.AdCallback {
    override fun onDismissed() {

        // Example: with countShowVideo 3, the first two dismissals take the else branch, and the
        // third (showVideo 2) saves the unlocking copy.
        val showVideo = category.showVideo

        // The category unlocks once enough videos have been watched
        if (showVideo + 1 >= category.countShowVideo) {
            DataManager.instance!!.saveCategory(
                Category.copy(category, 0, 0, 0, 0, 1, false, showVideo + 1, 0, null, 0, 911)
            )
        } else {
            DataManager.instance!!.saveCategory(
                Category.copy(category, 0, 0, 0, 0, 0, false, showVideo + 1, 0, null, 0, 959)
            )
        }

        fragment.list = DataManager.instance!!.getCategories()
        fragment.setupViews()
    }
}
