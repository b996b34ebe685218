/*
 * Grid description read by Gson: row and column counts plus a list of Silang entries taken from
 * the JSON key soal, compared and hashed by value.
 */
package app.quiz.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Levels {

    @SerializedName("row_count")
    public int rowCount;

    @SerializedName("column_count")
    public int columnCount;

    @SerializedName("soal")
    public List<Silang> data;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Levels) {
                Levels other = (Levels) o;
                if (rowCount == other.rowCount && columnCount == other.columnCount && Intrinsics.areEqual(data, other.data))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, rowCount 2, columnCount 3 and a null list give (2 * 31 + 3) * 31 + 0 =
        // 2015.
        int result = rowCount * 31 + columnCount;
        result = result * 31;
        List<Silang> list = data;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The label differs from the class name, so log output reads Mlevels.
        return "Mlevels(rowCount=" + rowCount + ", columnCount=" + columnCount + ", data=" + data + ")";
    }
}
