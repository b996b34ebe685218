/*
 * Holds a text string together with the paint, colors, stroke and offset used to draw it. The
 * constructor resolves color, size and typeface from a text appearance style, then reads the
 * offset and stroke from the passed GridLayout attributes, and then recycles only the appearance
 * array. centerIn measures the current text, so text should be set before it is called; it writes
 * the result into bounds.
 */
package app.cache.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.elravel.ttspintar.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@SuppressLint("PrivateResource")
public final class StyledText {

    public int strokeColor;
    public int strokeWidth;
    public int textColor;
    public final RectF bounds = new RectF();
    public boolean enabled = true;
    public TextPaint paint = new TextPaint(0);
    public Rect offset = new Rect();
    public String text = "";

    public StyledText(TypedArray a, Context context, int res) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.density = context.getResources().getDisplayMetrics().density;

        TypedArray appearance = context.obtainStyledAttributes(res, androidx.appcompat.R.styleable.TextAppearance);
        this.enabled = appearance.getBoolean(14, true);
        this.textColor = appearance.getColor(androidx.appcompat.R.styleable.TextAppearance_android_textColor, Color.BLACK);
        // The fallback 15 is in pixels, because getDimensionPixelSize returns pixels.
        this.paint.setTextSize(appearance.getDimensionPixelSize(androidx.appcompat.R.styleable.TextAppearance_android_textSize, 15));
        // -1 means the attribute is absent; a non-positive style skips the style branch below.
        final int styleIndex = appearance.getInt(androidx.appcompat.R.styleable.TextAppearance_android_textStyle, -1);
        final int typefaceIndex = appearance.getInt(androidx.appcompat.R.styleable.TextAppearance_android_typeface, -1);
        Typeface tf = null;
        String familyName = appearance.getString(androidx.appcompat.R.styleable.TextAppearance_android_fontFamily);
        // A font family name takes priority over the typeface enum read above.
        if (familyName != null) {
            tf = Typeface.create(familyName, styleIndex);
        }
        if (tf != null) {
            // a resolved font family is used as it is
            this.paint.setTypeface(tf);
        } else {
            // Values 1 to 3 pick sans-serif, serif or monospace; any other value leaves tf null,
            // which the branches below treat as the default typeface.
            switch (typefaceIndex) {
                case 1:
                    tf = Typeface.SANS_SERIF;
                    break;
                case 2:
                    tf = Typeface.SERIF;
                    break;
                case 3:
                    tf = Typeface.MONOSPACE;
                    break;
            }
            if (styleIndex > 0) {
                if (tf == null) {
                    tf = Typeface.defaultFromStyle(styleIndex);
                } else {
                    tf = Typeface.create(tf, styleIndex);
                }
                applyTypeface(tf);
                // bold and italic that the typeface itself lacks are faked on the paint
                final int fakeStyle = styleIndex & ~(tf != null ? tf.getStyle() : 0);
                // Example: style 3 (bold and italic) on a typeface whose own style is 1 (bold)
                // gives fakeStyle 2, so only italic is faked, with skew -0.25.
                this.paint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
                this.paint.setTextSkewX(((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0f));
            } else {
                // With no style requested, fake bold and skew are cleared and tf, possibly null,
                // is applied as is.
                this.paint.setFakeBoldText(false);
                this.paint.setTextSkewX(0f);
                applyTypeface(tf);
            }
        }

        // A comma-separated list of dp values; each side is converted to pixels and stored as
        // left, top, right and bottom of offset. "2" sets all four sides to toPx(2).
        String textOffset = a.getString(R.styleable.GridLayout_textOffset);
        if (textOffset != null) {
            List parts = StringsKt.split(textOffset, new String[]{","}, false, 0);
            this.offset.set(
                    ScreenUtil.helper.toPx(parseValue(parts, 0)),
                    ScreenUtil.helper.toPx(parseValue(parts, 1)),
                    ScreenUtil.helper.toPx(parseValue(parts, 2)),
                    ScreenUtil.helper.toPx(parseValue(parts, 3)));
        }

        this.strokeColor = a.getColor(R.styleable.GridLayout_textStrokeColor, 0);
        this.strokeWidth = a.getDimensionPixelSize(R.styleable.GridLayout_textStrokeWidth, 0);

        // Only the array obtained here is recycled; the passed array a is left for the caller.
        appearance.recycle();
    }

    /**
     * Maps a side index 0..3 onto the list. For "4,8", sides 0 and 2 (left, right) read 4, and
     * sides 1 and 3 (top, bottom) read 8. A value that is not a number throws NumberFormatException.
     */
    public final float parseValue(List<String> arr, int index) {
        final int size = arr.size();
        // one value for all sides, two for horizontal/vertical pairs, or four sides
        if (size != 1 && size != 2 && size != 4) {
            // Any other count, such as 3, leaves that side at 0.
            return 0f;
        }
        final int n = (size == 1)
                ? 0
                : ((size == 2) ? index % 2 : index);
        return Float.parseFloat(arr.get(n));
    }

    public final void applyTypeface(Typeface typeface) {
        // Skips the call when the typeface is already set; the comparison is null-safe, so two
        // nulls count as equal.
        if (!Intrinsics.areEqual(this.paint.getTypeface(), typeface)) {
            this.paint.setTypeface(typeface);
        }
    }

    public final void centerIn(Rect rect) {
        if (rect == null) {
            Intrinsics.checkNotNullParameter(rect, "rect");
            throw null;
        }
        Rect textRect = new Rect();
        TextPaint pt = this.paint;
        String t = this.text;
        // Tight bounds of the whole current text, in pixels.
        pt.getTextBounds(t, 0, t.length(), textRect);
        RectF rect2 = this.bounds;
        // Left edge: the rect's middle minus half the text width, moved right by offset.left and
        // left by offset.right. For rect 0..100, text width 40 and no offset this is 30.
        final int width = rect.left +
                rect.width() / 2 -
                textRect.width() / 2 +
                this.offset.left -
                this.offset.right;
        // The rect's middle plus half the text height, moved down by offset.top and up by
        // offset.bottom; for rect 0..100 and text height 20 it is 60, so bounds spans 60 to 80.
        final int center = rect.top + rect.height() / 2 + textRect.height() / 2 + this.offset.top - this.offset.bottom;
        rect2.set(width, center, width + textRect.width(), center + textRect.height());
    }

}
