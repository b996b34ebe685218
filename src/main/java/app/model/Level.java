/*
 * Level definition read from JSON: a level number, its list of Tts entries, the grid's column and
 * row counts, and an optional button grid size. btnColumnCount and btnRowCount are boxed Integers,
 * so they can hold null, and equals, hashCode and toString all handle that. The constructor
 * requires a non-null list and stores the reference it is given.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Level {
  @SerializedName("level") public final int level;
  @SerializedName("tsilang") public final List<Tts> tsilang;
  @SerializedName("column_count") public final int columnCount;
  @SerializedName("row_count") public final int rowCount;
  @SerializedName("btn_column_count") public final Integer btnColumnCount;
  @SerializedName("btn_row_count") public final Integer btnRowCount;

  // mask is not read
  public Level(int level, List tsilang, int column, int row, Integer btnColumnCount, Integer btnRowCount, int mask) {
    // A null list throws before any field is set.
    if (tsilang == null) {
      Intrinsics.checkNotNullParameter(tsilang, "tsilang");
      throw null;
    } else {
      this.level = level;
      this.tsilang = tsilang;
      this.columnCount = column;
      this.rowCount = row;
      this.btnColumnCount = btnColumnCount;
      this.btnRowCount = btnRowCount;
    }
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Level) {
        Level level = (Level)other;
        // The list is compared with List.equals, so both the order of its elements and each Tts's
        // own equals decide a match; the Integer fields are compared null-safely.
        if (this.level == level.level && Intrinsics.areEqual(this.tsilang, level.tsilang) && this.columnCount == level.columnCount && this.rowCount == level.rowCount && Intrinsics.areEqual(this.btnColumnCount, level.btnColumnCount) && Intrinsics.areEqual(this.btnRowCount, level.btnRowCount)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    int result = this.level * 31;
    List<Tts> tiles = this.tsilang;
    // Follows the same field order as equals, multiplying by 31 at each step; a null list or
    // Integer adds 0.
    result = (((result + (tiles != null ? tiles.hashCode() : 0)) * 31 + this.columnCount) * 31 + this.rowCount) * 31;
    Integer columns = this.btnColumnCount;
    result = (result + (columns != null ? columns.hashCode() : 0)) * 31;
    Integer rows = this.btnRowCount;
    return result + (rows != null ? rows.hashCode() : 0);
  }

  public String toString() {
    // Prints the list through its own toString, which includes every Tts entry.
    return "Level(level=" + this.level + ", tsilang=" + this.tsilang + ", columnCount=" + this.columnCount + ", rowCount=" + this.rowCount + ", btnColumnCount=" + this.btnColumnCount + ", btnRowCount=" + this.btnRowCount + ")";
  }
}
