/*
 * One level's entry as read by Gson: its level number and the list of Tts items from the JSON key
 * tsilang, with equality and hashing by value.
 */
package app.quiz.model;

import com.google.gson.annotations.SerializedName;

import app.model.Tts;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Silang {

    @SerializedName("level")
    public int level;

    @SerializedName("tsilang")
    public List<Tts> tsilang;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Silang) {
                Silang other = (Silang) o;
                // Lists compare through Intrinsics.areEqual, so two null lists count as equal.
                if (level == other.level && Intrinsics.areEqual(tsilang, other.tsilang))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, level 4 with a null list hashes to 4 * 31 + 0 = 124; a non-null list adds
        // its own hashCode, which depends on every Tts item.
        int result = level * 31;
        List<Tts> list = tsilang;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MSilang(level=" + level + ", tsilang=" + tsilang + ")";
    }
}
