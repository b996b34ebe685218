/*
 * Immutable user record holding a token, a point total and two counters, with Gson key mapping.
 * equals and hashCode cover all four fields. copy$default builds a changed copy by taking the
 * masked fields from a source. userToken must not be null: both the constructor and copy$default
 * throw on a null token.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DataUser {
  @SerializedName("userToken") public final String userToken;
  @SerializedName("point") public final int point;
  @SerializedName("helpCount") public final int helpCount;
  @SerializedName("checkCount") public final int checkCount;

  // each set bit of mask takes that field from source, a clear bit the argument
  public static DataUser copy$default(DataUser source, String userToken, int point, int helpCount, int checkCount, int mask) {
    // Example: mask 14 (2 + 4 + 8) takes the three counts from source and only userToken from the
    // argument.
    if ((mask & 1) != 0) {
      userToken = source.userToken;
    }

    if ((mask & 2) != 0) {
      point = source.point;
    }

    if ((mask & 4) != 0) {
      helpCount = source.helpCount;
    }

    if ((mask & 8) != 0) {
      checkCount = source.checkCount;
    }

    // Checked after masking, so a null token argument is accepted when bit 1 takes the token from
    // source.
    if (userToken == null) {
      Intrinsics.checkNotNullParameter(userToken, "userToken");
      throw null;
    }
    return new DataUser(userToken, point, helpCount, checkCount);
  }

  public String toString() {
    return "DataUser(userToken=" + this.userToken + ", point=" + this.point + ", helpCount=" + this.helpCount + ", checkCount=" + this.checkCount + ")";
  }

  public int hashCode() {
    String token = this.userToken;
    // A null token counts as 0, and each further field is added after multiplying by 31.
    int result = (token != null ? token.hashCode() : 0) * 31;
    return ((result + this.point) * 31 + this.helpCount) * 31 + this.checkCount;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof DataUser) {
        DataUser user = (DataUser)other;
        // The token is compared null-safely and the three ints directly.
        if (Intrinsics.areEqual(this.userToken, user.userToken) && this.point == user.point && this.helpCount == user.helpCount && this.checkCount == user.checkCount) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public DataUser(String userToken, int point, int helpCount, int checkCount) {
    // A null token throws before any field is assigned.
    if (userToken == null) {
      Intrinsics.checkNotNullParameter(userToken, "userToken");
      throw null;
    } else {
      this.userToken = userToken;
      this.point = point;
      this.helpCount = helpCount;
      this.checkCount = checkCount;
    }
  }
}
