/*
 * Builds a long-lasting toast from a custom layout, placed at the top centre and pushed down by
 * ScreenUtil.helper.toPx(100f), with the message coloured by a numeric type. The constructor does
 * all the setup, and show() records this object in the shared companion field before displaying
 * it.
 */
package app.cache.model

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.elravel.ttspintar.R

class MessageToast(context: Context, text: String, type: Int) {

    companion object {
        /**
         * Stays null until some toast's show() runs, and is never cleared here.
         */
        var instance: MessageToast? = null
    }

    private var context = context
    val toast: Toast = Toast(this.context)
    private val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    @SuppressLint("InflateParams")
    private var view: View = inflater.inflate(R.layout.layout_toast_message, null)

    private var messageView: TextView = view.findViewById(R.id.tv_message)

    init {

        toast.apply {
            setView(this@MessageToast.view)
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, ScreenUtil.helper.toPx(100f))
            duration = Toast.LENGTH_LONG
        }

        messageView.text = text

        // Only types 2, 3 and 4 get a fixed colour. Any other value, such as 0, 1 or a negative
        // number, falls to white.
        messageView.setTextColor(
            when (type) {
                2 -> Color.parseColor("#e23e3e")
                3 -> Color.parseColor("#2ed119")
                4 -> Color.parseColor("#f1c40f")
                else -> Color.WHITE
            }
        )

    }

    /**
     * Shows the toast; it stays the current one until another is shown.
     */
    fun show() {
        instance = this
        toast.show()
    }
}
