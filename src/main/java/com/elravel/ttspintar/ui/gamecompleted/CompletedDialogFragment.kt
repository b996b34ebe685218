/*
 * Shows the end-of-game result dialog. setupViews reads the points and elapsed duration from the
 * fragment arguments, so "extra_point" and "extra_duration" must be set before the dialog starts.
 * It animates a counter from 0 up to the points, picks an hour, minute or second template for the
 * duration, and wires three buttons through one index-based listener. The constructor flag
 * isCompleted sets the binding's list mode. It also decides whether Play opens the category scene
 * or reports result 1 to the listener.
 */
package com.elravel.ttspintar.ui.gamecompleted

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.LinearInterpolator
import com.elravel.ttspintar.R
import app.ads.AssetStore
import app.ads.SoundEffectManager
import com.elravel.ttspintar.custom.BaseDialogFragment
import app.databinding.MenuDialogBinding
import app.loading.spinner.LoadingSpinner
import com.elravel.ttspintar.ui.category.CategoryFragment
import com.elravel.ttspintar.ui.level.LevelFragment

/**
 * The constructor takes an argument. Because it has a default, Kotlin also generates a no-argument
 * constructor, so a fragment recreated by the framework gets isCompleted = false.
 */
@SuppressLint("ValidFragment")
class CompletedDialogFragment(val isCompleted: Boolean = false) : BaseDialogFragment<MenuDialogBinding>() {
    /**
     * Fixed count-up length in milliseconds. Inside setupViews a local duration read from the
     * arguments shadows it, which is why the animator uses this.duration.
     */
    val duration = 1000L
    val animator = ValueAnimator()
    /* Lifecycle*/
    override fun onDialogStart() {

    }

    override fun getLayoutId() : Int {
        return R.layout.layout_dialog_game_completed
    }

    override fun onDestroy() {
        super.onDestroy()
    }
//end Lifecycle


    override fun setupViews() {
        if(arguments==null) dismiss()
        binding.setListMode(isCompleted)

        binding.imgPoint.setSprite(AssetStore.instance!!.coinSprite)

        val point = requireArguments().getInt("extra_point")
        val duration = requireArguments().getLong("extra_duration")

        // the count-up animation always runs for the fixed duration, not the played time
        animator.setIntValues(0, point)
        animator.setDuration(this.duration)
        animator.interpolator = LinearInterpolator()
        // The counter starts 500 ms after start() and rises linearly over 1000 ms. For 200 points
        // it shows about 100 at 1000 ms after start and reaches 200 at 1500 ms.
        animator.startDelay = 500L
        animator.start()

        // The listener is added after start(), but no frame runs before this returns, so it
        // receives every value.
        animator.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                // The cast holds because the animator was set up with setIntValues.
                val value = animation?.animatedValue as Int
                binding.tvPoint.text = value.toString()
            }
        })

        // Shows 0 during the start delay, until the first update arrives.
        binding.tvPoint.text = "0"
        // The number of colon-separated parts picks the template. Input such as "1:05:30" gives 3
        // parts and the hour string, and "05:30" gives the minute string. A value with no colon
        // fills the second string with the whole text.
        binding.tvDuration.text = LoadingSpinner.formatElapsed(duration).split(":").let { p->
            when(p.size) {
                3-> {
                    getString(R.string.duration_hour, p[0], p[1], p[2])
                }
                2->{
                    getString(R.string.duration_minute, p[0], p[1])
                }
                else->{
                    getString(R.string.duration_second, p[0])
                }
            }
        }

        binding.btnPlay.setOnClickListener(CompletedClickListener(0,this))
        binding.btnMenu.setOnClickListener(CompletedClickListener(1,this))
        binding.btnRate.setOnClickListener(CompletedClickListener(2,this))

    }

    /**
     * Same index dispatch as the other dialogs: host must be a CompletedDialogFragment, and an
     * unknown index throws.
     */
    class CompletedClickListener(private val index: Int, private val host: Any): View.OnClickListener {
        override fun onClick(view: View?) {
            when(index){
                1->{
                    SoundEffectManager.instance!!.clickSound1.play()
                    host as CompletedDialogFragment
                    host.navigator?.changeScene(LevelFragment.TAG, null, false)
                    (host).dismiss()
                }
                0 -> {
                    SoundEffectManager.instance!!.clickSound1.play()
                    host as CompletedDialogFragment
                    // A completed game returns to the category scene. Otherwise the listener
                    // decides what result 1 does.
                    if(host.isCompleted){
                        host.navigator?.changeScene(CategoryFragment.TAG, null, false)
                    }
                    else{
                        // result code 1: continue with the next level
                        host.listener?.onResult(1)
                    }
                    (host).dismiss()
                }
                // The Rate button leaves the dialog open. It opens a Play Store developer page
                // whose id is the app's package name.
                2->{
                    SoundEffectManager.instance!!.clickSound1.play()
                    host as CompletedDialogFragment
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/apps/developer?id=${host.requireActivity().packageName}")
                    // If no app handles ACTION_VIEW for this URI, startActivity throws
                    // ActivityNotFoundException.
                    host.startActivity(intent)
                }
                else-> throw NullPointerException()
            }
        }
    }
}
