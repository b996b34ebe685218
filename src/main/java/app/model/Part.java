/*
 * Immutable name and count pair mapped by Gson, with equals and hashCode over both fields and a
 * masked copy helper. The constructor and copy$default both throw on a null name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Part {
  @SerializedName("name") public final String name;
  @SerializedName("count") public final int count;

  // each set bit of mask takes that field from source, a clear bit the argument
  public static Part copy$default(Part source, String name, int count, int mask) {
    if ((mask & 1) != 0) {
      name = source.name;
    }

    if ((mask & 2) != 0) {
      count = source.count;
    }

    // Checked after masking, so a null name argument is accepted when bit 1 takes the name from
    // source.
    if (name == null) {
      Intrinsics.checkNotNullParameter(name, "name");
      throw null;
    }
    return new Part(name, count);
  }

  public String toString() {
    return "Part(name=" + this.name + ", count=" + this.count + ")";
  }

  public int hashCode() {
    String value = this.name;
    // Example: name "a" (hash 97) and count 2 give 97 * 31 + 2 = 3009.
    return (value != null ? value.hashCode() : 0) * 31 + this.count;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Part) {
        Part part = (Part)other;
        if (Intrinsics.areEqual(this.name, part.name) && this.count == part.count) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public Part(String name, int count) {
    if (name == null) {
      Intrinsics.checkNotNullParameter(name, "name");
      throw null;
    } else {
      this.name = name;
      this.count = count;
    }
  }
}
