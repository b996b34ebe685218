/*
 * Static helpers that turn style text into values: bracketed comma lists into int or float arrays,
 * and color text into an ARGB int. The callers strip spaces first, so items are expected to
 * contain no spaces. Text that is not bracketed gives an empty array, while a malformed number
 * inside brackets throws.
 */
package app.cache.model;

import android.graphics.Color;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StyleParserKt {

    /**
     * @return true jika teks diapit kurung siku, misalnya {@code [1,2,3]}
     */
    public static final boolean isArray(String text) {
        // Text is bracketed when "[" is at index 0 and "]" is at the last index. Empty text fails
        // the first check, which short-circuits before the -1 index is used. "[]" passes, but its
        // single empty item then makes the parse functions throw.
        return StringsKt.startsWith(text, "[", 0, false) && StringsKt.startsWith(text, "]", text.length() - 1, false);
    }
    
    /**
     * Example: "[1.5,2]" gives {1.5f, 2f}. Each item goes to Float.parseFloat, so "[1,,2]" throws
     * a NumberFormatException.
     */
    public static final float[] parseFloatArray(String text) {
        float[] floatArray;
        if (isArray(text)) {
            String string = text.substring(1, text.length() - 1);
            Intrinsics.checkNotNullExpressionValue(string, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            List arrayList = StringsKt.split(string, new String[]{","}, false, 0);
            floatArray = new float[arrayList.size()];
            int index = 0;
            Iterator iterator2 = arrayList.iterator();
            while (iterator2.hasNext()) {
                floatArray[index] = Float.parseFloat((String) iterator2.next());
                index++;
            }
        } else {
            floatArray = new float[0];
        }
        return floatArray;
    }
    
    public static final int parseColor(String text) {
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "string");
            throw null;
        }
        int color;
        // Text starting with "#" is uppercased and passed to Color.parseColor, which throws an
        // IllegalArgumentException for a format it does not know.
        if (StringsKt.startsWith(text, "#", false)) {
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
            String upperCase = text.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
            color = Color.parseColor(upperCase);
        } else if (isArray(text)) {
            // Three values are opaque RGB: "[255,0,0]" gives 0xFFFF0000. Four values put alpha
            // first: "[128,255,0,0]" gives 0x80FF0000. Any other count throws.
            int[] values = parseIntArray(text);
            if (values.length != 3) {
                if (values.length == 4) {
                    color = Color.argb(values[0], values[1], values[2], values[3]);
                } else {
                    throw new IllegalArgumentException("Unknown color");
                }
            } else {
                color = Color.rgb(values[0], values[1], values[2]);
            }
        } else {
            // Any other text, such as "red", silently becomes 0, a fully transparent color.
            color = 0;
        }
        return color;
    }

    /**
     * Example: "[0,4,4,0]" gives {0,4,4,0}. Items must be plain integers, or Integer.parseInt
     * throws a NumberFormatException.
     */
    public static final int[] parseIntArray(String text) {
        int[] intArray;
        if (isArray(text)) {
            String string = text.substring(1, text.length() - 1);
            Intrinsics.checkNotNullExpressionValue(string, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            List arrayList = StringsKt.split(string, new String[]{","}, false, 0);
            intArray = new int[arrayList.size()];
            int index = 0;
            Iterator iterator2 = arrayList.iterator();
            while (iterator2.hasNext()) {
                intArray[index] = Integer.parseInt((String) iterator2.next());
                index++;
            }
        } else {
            intArray = new int[0];
        }
        return intArray;
    }
}
