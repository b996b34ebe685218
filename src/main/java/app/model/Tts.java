/*
 * Immutable JSON model of one entry: answer and question strings, a column and row, and an
 * orientation string. The constructor checks nothing, so any of the three strings may be null, and
 * equals, hashCode and toString all handle that.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Tts {
  @SerializedName("answer") public final String answer;
  @SerializedName("question") public final String question;
  @SerializedName("column") public final int column;
  @SerializedName("row") public final int row;
  @SerializedName("orientation") public final String orientation;

  public String toString() {
    return "Tts(answer=" + this.answer + ", question=" + this.question + ", column=" + this.column + ", row=" + this.row + ", orientation=" + this.orientation + ")";
  }

  public int hashCode() {
    String value = this.answer;
    int result = (value != null ? value.hashCode() : 0) * 31;
    String text = this.question;
    // Multiplies by 31 before adding each field, in the order answer, question, column, row,
    // orientation; a null string adds 0.
    result = (((result + (text != null ? text.hashCode() : 0)) * 31 + this.column) * 31 + this.row) * 31;
    text = this.orientation;
    return result + (text != null ? text.hashCode() : 0);
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Tts) {
        Tts tts = (Tts)other;
        // All five fields must match, with the strings compared null-safely.
        if (Intrinsics.areEqual(this.answer, tts.answer) && Intrinsics.areEqual(this.question, tts.question) && this.column == tts.column && this.row == tts.row && Intrinsics.areEqual(this.orientation, tts.orientation)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public Tts(String answer, String question, int column, int row, String orientation) {
    this.answer = answer;
    this.question = question;
    this.column = column;
    this.row = row;
    this.orientation = orientation;
  }
}
