/*
 * Holds one board position together with the character typed there, as an immutable value. Gson
 * writes the fields under "p" and "char", and reads either those names or "position" and
 * "charUserTyping". equals compares both fields null-safely, and hashCode combines the same two
 * fields, so equal items always hash alike.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import app.cache.model.ItemPosition;

import kotlin.jvm.internal.Intrinsics;

public final class CacheItem
{
@SerializedName(alternate = "position", value = "p") public final ItemPosition position;
@SerializedName(alternate = "charUserTyping", value = "char") public final String charUserTyping;


    @Override public boolean equals(Object o) {
        return this == o || (o instanceof CacheItem
            && Intrinsics.areEqual(this.position, ((CacheItem) o).position)
            && Intrinsics.areEqual(this.charUserTyping, ((CacheItem) o).charUserTyping));
        }
        @Override public int hashCode()
        {
        // Null fields count as 0. For example, an item with a null position and a null character
        // hashes to 0*31+0 = 0.
        return (((position != null ? position.hashCode() : 0) * 31) + (charUserTyping != null ? charUserTyping.hashCode() : 0));
        }
        @Override public String toString() {
        return "TtsSaved(position=" + position + ", charUserTyping=" + charUserTyping + ")";
        }
            public CacheItem(
    ItemPosition position,
    String charUserTyping
    ) {
        this.position = position;
        this.charUserTyping = charUserTyping;
        }
        }
