/*
 * Holds one on-screen item: its bounds, z order, drawable type, text and optional icon, plus a
 * position and group that both start at -1. The mask constructor fills defaults from bits, and the
 * constructor and setters throw rather than accept a null type or text. A pending rectangle is
 * handed out through consumeRect, which copies it into a reused result rectangle and then clears
 * it. Equality and hashing use rect, zIndex, typeDrawable, string and icon only.
 */
package app.cache.model;

import android.graphics.Bitmap;
import android.graphics.Rect;
import kotlin.jvm.internal.Intrinsics;


public final class ItemBox {
    public Rect rect;
    public int zIndex;
    public String typeDrawable;
    public String string;
    public Bitmap icon;
    public int position;
    public int group;
    public final Rect pendingRect;
    public final Rect resultRect;

    /**
     * Example: mask 6 gives zIndex 0 and type DRAWABLE_NONE while keeping the passed text and
     * icon; mask 0 keeps every argument as passed.
     */
    public ItemBox(Rect rectBounds, int zIndexDrawable, String typeDrawableId, String displayName, Bitmap icon, int mask) {
        // Bits in mask choose defaults: 2 zeroes the z index, 4 sets the drawable type, 8
        // sets an empty string.
        if ((mask & 2) != 0) {
            zIndexDrawable = 0;
        }
        String type;
        if ((mask & 4) != 0) {
            type = "DRAWABLE_NONE";
        } else {
            type = typeDrawableId;
        }
        String text;
        if ((mask & 8) != 0) {
            text = "";
        } else {
            text = displayName;
        }
        Bitmap bitmap = (mask & 16) != 0 ? null : icon;
        // Bit 16 leaves the icon null. A null type or string without its default bit throws.
        if (type == null) {
            Intrinsics.checkNotNullParameter(typeDrawable, "typeDrawable");
            throw null;
        } else if (text != null) {
            this.rect = rectBounds;
            this.zIndex = zIndexDrawable;
            this.typeDrawable = type;
            this.string = text;
            this.icon = bitmap;
            // Position and group start at -1 and take no part in equals, hashCode or toString.
            this.position = -1;
            this.group = -1;
            this.pendingRect = new Rect();
            this.resultRect = new Rect();
        } else {
            Intrinsics.checkNotNullParameter(text, "string");
            throw null;
        }
    }

    /**
     * A null argument throws, so string stays non-null for equals and toString.
     */
    public final void setString(String string) {
        if (string != null) {
            this.string = string;
        } else {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            throw null;
        }
    }

    public final void setTypeDrawable(String typeDrawable) {
        if (typeDrawable != null) {
            this.typeDrawable = typeDrawable;
        } else {
            Intrinsics.checkNotNullParameter(typeDrawable, "<set-?>");
            throw null;
        }
    }

    /**
     * Returns the same resultRect object on every call, so a caller that keeps it sees it change
     * on the next call. A second call with no new pendingRect set returns an empty rectangle.
     */
    public final Rect consumeRect() {
        this.resultRect.set(this.pendingRect);
        this.pendingRect.setEmpty();
        return this.resultRect;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ItemBox) {
                ItemBox itemBox = (ItemBox) other;
                if (Intrinsics.areEqual(this.rect, itemBox.rect) && this.zIndex == itemBox.zIndex && Intrinsics.areEqual(this.typeDrawable, itemBox.typeDrawable) && Intrinsics.areEqual(this.string, itemBox.string) && Intrinsics.areEqual(this.icon, itemBox.icon)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the five equality fields in order with the multiplier 31, a null field counting as
     * 0, so boxes that are equal hash alike. Changing rect, the strings or the icon changes the
     * hash, which matters while the box sits in a hashed collection.
     */
    public int hashCode() {
        Rect rect2 = this.rect;
        int hashCode = rect2 != null ? rect2.hashCode() : 0;
        String str = this.typeDrawable;
        int hashCode2 = str != null ? str.hashCode() : 0;
        String str2 = this.string;
        int hashCode3 = str2 != null ? str2.hashCode() : 0;
        Bitmap bitmap = this.icon;

        int result = (((((((hashCode * 31) + this.zIndex) * 31) + hashCode2) * 31) + hashCode3) * 31) + (bitmap != null ? bitmap.hashCode() : 0);
        return result;
    }


    public String toString() {
        StringBuilder sb = new StringBuilder("ItemBox(rect=");
        sb.append(this.rect);
        sb.append(", zIndex=");
        sb.append(this.zIndex);
        sb.append(", typeDrawable=");
        sb.append(this.typeDrawable);
        sb.append(", string=");
        sb.append(this.string);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(")");
        return sb.toString();
    }
}
