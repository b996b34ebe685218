/*
 * Shop entry mapped by Gson from camelCase JSON keys: id, type, item, price and two video
 * counters. equals, hashCode and toString cover all six fields. Fields are public and not final,
 * so callers can reassign them after construction. The constructor and copy$default both reject a
 * null type.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Shop {
  @SerializedName("id") public int id;
  @SerializedName("type") public String type;
  @SerializedName("item") public int item;
  @SerializedName("price") public int price;
  @SerializedName("showVideo") public int showVideo;
  @SerializedName("countShowVideo") public int countShowVideo;

  // each set bit of mask takes that field from source, a clear bit the argument
  public static Shop copy$default(Shop source, int id, String type, int item, int price, int showVideo, int countShowVideo, int mask) {
    // Example: mask 8 keeps price from source and takes the other five fields from the arguments.
    if ((mask & 1) != 0) {
      id = source.id;
    }

    if ((mask & 2) != 0) {
      type = source.type;
    }

    if ((mask & 4) != 0) {
      item = source.item;
    }

    if ((mask & 8) != 0) {
      price = source.price;
    }

    if ((mask & 16) != 0) {
      showVideo = source.showVideo;
    }

    if ((mask & 32) != 0) {
      countShowVideo = source.countShowVideo;
    }

    // Checked after masking, so a null type argument is accepted when bit 2 takes the type from
    // source.
    if (type == null) {
      Intrinsics.checkNotNullParameter(type, "type");
      throw null;
    }
    return new Shop(id, type, item, price, showVideo, countShowVideo);
  }

  public String toString() {
    return "Shop(id=" + this.id + ", type=" + this.type + ", item=" + this.item + ", price=" + this.price + ", showVideo=" + this.showVideo + ", countShowVideo=" + this.countShowVideo + ")";
  }

  public int hashCode() {
    int result = this.id * 31;
    String value = this.type;
    // Multiplies by 31 before adding each field in declaration order; a null type adds 0.
    return ((((result + (value != null ? value.hashCode() : 0)) * 31 + this.item) * 31 + this.price) * 31 + this.showVideo) * 31 + this.countShowVideo;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Shop) {
        Shop shop = (Shop)other;
        // type is compared null-safely and the five ints directly.
        if (this.id == shop.id && Intrinsics.areEqual(this.type, shop.type) && this.item == shop.item && this.price == shop.price && this.showVideo == shop.showVideo && this.countShowVideo == shop.countShowVideo) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public Shop(int id, String type, int item, int price, int showVideo, int countShowVideo) {
    // A null type throws before any field is assigned.
    if (type == null) {
      Intrinsics.checkNotNullParameter(type, "type");
      throw null;
    } else {
      this.id = id;
      this.type = type;
      this.item = item;
      this.price = price;
      this.showVideo = showVideo;
      this.countShowVideo = countShowVideo;
    }
  }
}
