/*
 * Resolves JSON values against a root object of named entries: a string element is first tried as
 * a key into root and, failing that, used directly. toColor$default turns the result into a parsed
 * color int, and toJsonObject turns it into an object.
 */
package app.base;

import android.graphics.Color;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

public abstract class JsonColorSource {
    public JsonObject root;

    /**
     * Example: with root {"primary":"#FF0000"}, element "primary" parses "#FF0000", while
     * "#00FF00" is no key and is parsed as is; a string that is neither a key nor a color makes
     * Color.parseColor throw IllegalArgumentException.
     */
    public static int toColor$default(JsonColorSource source, JsonElement element, Integer defaultColor, int mask, Object unused) {
        JsonElement value = null;
        JsonObject rootObject = source.root;
        if (rootObject != null) {
            value = rootObject.get(element.getAsString());
        }
        String key = element.getAsString();
        Intrinsics.checkNotNullExpressionValue(key, "this.asString");
        String colorString;
        if (value == null || (colorString = value.getAsString()) == null) {
            colorString = element.getAsString();
            Intrinsics.checkNotNullExpressionValue(colorString, "this.asString");
        }
        return Color.parseColor(colorString);
    }

    /**
     * An object element is returned unchanged; otherwise its string names a key, and a null root,
     * a missing key or a non-object value all throw IllegalArgumentException.
     */
    public final JsonObject toJsonObject(JsonElement jsonElement) {
        if (jsonElement == null) {
            Intrinsics.checkNotNullParameter(jsonElement, "$this$toJsonObject");
            throw null;
        }
        if (jsonElement.isJsonObject()) {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            Intrinsics.checkNotNullExpressionValue(asJsonObject, "this.asJsonObject");
            return asJsonObject;
        }
        JsonElement value = null;
        JsonObject rootObject = this.root;
        if (rootObject != null) {
            value = rootObject.get(jsonElement.getAsString());
        }
        if (value == null || !value.isJsonObject()) {
            throw new IllegalArgumentException("key not found!");
        }
        JsonObject asJsonObject = value.getAsJsonObject();
        Intrinsics.checkNotNullExpressionValue(asJsonObject, "if (root !=null && root.…ception(\"key not found!\")");
        return asJsonObject;
    }

    public interface Callback {
        void onResult(String value);
    }
}
