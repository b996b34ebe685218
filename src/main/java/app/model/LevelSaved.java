/*
 * Saved progress for one level: the level number, its CacheItem list, win and help flags, a
 * duration and the category id, mapped by Gson. Fields are final, so a change means building a new
 * object with copy$default, which takes each masked field from a source. The constructor rejects a
 * null list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LevelSaved {
  @SerializedName("level") public final int level;
  @SerializedName("tts") public final List<CacheItem> tts;
  @SerializedName("winner") public final boolean winner;
  @SerializedName("help") public final boolean help;
  @SerializedName("duration") public final long duration;
  @SerializedName("categoryId") public final int categoryId;

  // each set bit of mask takes that field from source instead of the argument
  public static LevelSaved copy$default(LevelSaved source, int level, List tts, boolean winner, boolean help, long duration, int categoryId, int mask) {
    // Example: mask 63 sets all six bits and yields a copy equal to source; mask 4 keeps only
    // winner from source.
    if ((mask & 1) != 0) {
      level = source.level;
    }

    if ((mask & 2) != 0) {
      tts = source.tts;
    }

    if ((mask & 4) != 0) {
      winner = source.winner;
    }

    if ((mask & 8) != 0) {
      help = source.help;
    }

    if ((mask & 16) != 0) {
      duration = source.duration;
    }

    if ((mask & 32) != 0) {
      categoryId = source.categoryId;
    }

    // Runs after masking, so a null tts argument is accepted when bit 2 takes the list from
    // source.
    if (tts == null) {
      Intrinsics.checkNotNullParameter(tts, "tts");
      throw null;
    }
    return new LevelSaved(level, tts, winner, help, duration, categoryId);
  }

  public String toString() {
    return "LevelSaved(level=" + this.level + ", tts=" + this.tts + ", winner=" + this.winner + ", help=" + this.help + ", duration=" + this.duration + ", categoryId=" + this.categoryId + ")";
  }

  public int hashCode() {
    int result = this.level * 31;
    List items = this.tts;
    result = (result + (items != null ? items.hashCode() : 0)) * 31;
    result = (result + (this.winner ? 1 : 0)) * 31;
    // Long.hashCode folds duration's high and low 32 bits with XOR; the two flags count as 1 or 0.
    return ((result + (this.help ? 1 : 0)) * 31 + Long.hashCode(this.duration)) * 31 + this.categoryId;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof LevelSaved) {
        LevelSaved saved = (LevelSaved)other;
        // tts lists must hold equal elements in the same order; duration is compared as a long.
        if (this.level == saved.level && Intrinsics.areEqual(this.tts, saved.tts) && this.winner == saved.winner && this.help == saved.help && this.duration == saved.duration && this.categoryId == saved.categoryId) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public LevelSaved(int level, List<CacheItem> tts, boolean winner, boolean help, long duration, int categoryId) {
    if (tts == null) {
      Intrinsics.checkNotNullParameter(tts, "tts");
      throw null;
    } else {
      this.level = level;
      // The list reference is stored as given, so later changes to that list show through this
      // object.
      this.tts = tts;
      this.winner = winner;
      this.help = help;
      this.duration = duration;
      this.categoryId = categoryId;
    }
  }
}
