/*
 * Supplies loading-spinner helpers: a default Level, an 80dp bitmap of three overlapping colored
 * ovals, a reflective read of a static int field by name, and a clock-style string for elapsed
 * milliseconds. The helpers share no state and can be called in any order. The bitmap's sizes are
 * converted through ScreenUtil.helper.toPx.
 */
package app.loading.spinner

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import app.cache.model.ScreenUtil
import app.cache.model.ShapeDocument
import app.model.Level
import app.model.Tts
import java.lang.reflect.Modifier
import java.text.SimpleDateFormat
import java.util.TimeZone

class LoadingSpinner {
    companion object Factory{
        val defaultSpinner = Level(1, mutableListOf(Tts("loading", "", 1, 1, "horizontal")), 7, 1, null, null, 48)

        /**
         * colors needs at least three parseable color strings. Index 2 is drawn first, so the
         * ovals for indexes 1 and 0 paint over it where they overlap.
         */
        fun createSpinnerBitmap(colors: Array<String>): Bitmap{
            val spinner = Bitmap.createBitmap(ScreenUtil.helper.toPx(80.toFloat()), ScreenUtil.helper.toPx(80.toFloat()),Bitmap.Config.ARGB_8888)
            val canvas = Canvas(spinner)
            val inset = ScreenUtil.helper.toPx(7.toFloat())
            (ShapeDocument()).apply {
                    shapeType = "oval"
                    color = Color.parseColor(colors[2])
                    // Left oval: it runs from the inset to just past the center horizontally and
                    // covers the middle half vertically. On an 80-pixel-tall bitmap that is rows
                    // 20 to 60.
                    layout(Rect(inset, spinner.height/2-(spinner.height/4), spinner.width/2+inset, spinner.height-(spinner.height/4)))
            }.draw(canvas)
            (ShapeDocument()).apply {
                    shapeType = "oval"
                    color = Color.parseColor(colors[1])
                    // Upper-right oval, reaching one inset below the center.
                    layout(Rect(spinner.width/2-inset, inset, spinner.width-inset, spinner.height/2+inset))
                }.draw(canvas)
            (ShapeDocument()).apply {
                    shapeType = "oval"
                    color = Color.parseColor(colors[0])
                    // Lower-right oval, starting one inset above the center so it overlaps the
                    // other two.
                    layout(Rect(spinner.width/2-inset, spinner.height/2-inset, spinner.width-inset, spinner.height-inset))
                }.draw(canvas)
            return spinner
        }

         // Returns the value of the first static int field of the class with the given name, or 0
         @Throws(IllegalAccessException::class)
         fun findStaticInt(c: Class<*>, find: String): Int {
             val ret=0
            val clazz: Class<*> = c.declaringClass
            var accessible = false
            // Only static fields are checked. Access is forced on before the name test so that
            // getInt can also read private fields.
            for (field in c.declaredFields) {
                if (Modifier.isStatic(field.modifiers)) {
                    accessible = field.isAccessible
                    field.isAccessible = true
                    if (field.name.equals(find)) {
                        // Reflection ignores the object argument for a static field, so the
                        // declaring class passed here does not change the value.
                        return field.getInt(clazz)
                    }
                    field.isAccessible = accessible
                }
            }
            return ret
        }

        @SuppressLint("SimpleDateFormat")
        fun formatElapsed(elapsedTime: Long): String {
            // GMT stops the device's zone offset from shifting the epoch-based value, so it reads
            // as a duration. For example, 65000 gives 00:01:05.
            val output = SimpleDateFormat("HH:mm:ss")
            output.timeZone = TimeZone.getTimeZone("GMT")
            val parts = output.format(elapsedTime).split(":").toTypedArray()
            // A zero hour is dropped: 65000 becomes 01:05, while 3725000 stays 01:02:05.
            if (parts[0] == "00") {
                val minutesOutput = SimpleDateFormat("mm:ss")
                minutesOutput.timeZone = TimeZone.getTimeZone("GMT")
                return minutesOutput.format(elapsedTime)
            }
            return output.format(elapsedTime)
        }
    }
}
