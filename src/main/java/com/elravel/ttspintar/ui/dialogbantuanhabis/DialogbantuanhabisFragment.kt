/*
 * Shows a dialog from layout_dialog_bantuanhabis with three buttons, all handled by one
 * click-listener class that picks an action by index. Index 0 plays a click sound and dismisses,
 * index 1 dismisses silently, and index 2 opens the shop dialog on top. This fragment is the shop
 * dialog's result listener, so shop results are passed on unchanged to this dialog's own listener.
 */
package com.elravel.ttspintar.ui.dialogbantuanhabis

import android.view.View
import com.elravel.ttspintar.R
import app.ads.SoundEffectManager
import com.elravel.ttspintar.custom.BaseDialogFragment
import app.databinding.PointDialogBinding
import com.elravel.ttspintar.ui.shop.ShopDialogFragment

class DialogbantuanhabisFragment
    : BaseDialogFragment<PointDialogBinding>(), BaseDialogFragment.ResultListener {
    /* Lifecycle*/
    override fun onDialogStart() {

    }

    override fun getLayoutId() : Int {
        return R.layout.layout_dialog_bantuanhabis
    }

    override fun onDestroy() {
        super.onDestroy()
    }
//end Lifecycle

    override fun setupViews() {
        binding.btnClose.setOnClickListener(ButtonClickListener(0,this))
        binding.btnNShop.setOnClickListener(ButtonClickListener(1,this))
        binding.btnYShop.setOnClickListener(ButtonClickListener(2,this))
    }

    // Passes the code straight through. If no listener was set on this dialog, the result is
    // dropped.
    override fun onResult(resultCode: Int) {
        listener?.onResult(resultCode)
    }

    // host is typed Any and cast inside each branch, so it must be a DialogbantuanhabisFragment or
    // the click throws ClassCastException. Any index other than 0 to 2 throws.
    class ButtonClickListener(private val index: Int, private val host: Any): View.OnClickListener {
        override fun onClick(view: View?) {
            when(index){
                0->{
                    SoundEffectManager.instance!!.clickSound1.play()
                    host as DialogbantuanhabisFragment
                    host.dismiss()
                }
                1->{
                    host as DialogbantuanhabisFragment
                    host.dismiss()
                }
                // This branch does not dismiss the dialog. The shop is shown over it through the
                // navigator, and nothing opens when navigator is null.
                2-> {
                    SoundEffectManager.instance!!.clickSound1.play()
                    SoundEffectManager.instance!!.clickSound1.play()
                    host as DialogbantuanhabisFragment
                    val dialog =
                        ShopDialogFragment()
                    dialog.listener = host
                    host.navigator?.showDialog(dialog, null)
                }
                else-> throw NullPointerException()
            }
        }
    }
}
