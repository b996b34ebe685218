/*
 * Holds a button's text, which may not be null, and a mutable locked flag; equality and hashing
 * use both fields.
 */
package app.cache.model;

import kotlin.jvm.internal.Intrinsics;

public final class ItemButton {
	public final String text;
	public boolean locked;

	public ItemButton(String text, boolean locked) {
		if (text == null) {
			Intrinsics.checkNotNullParameter(text, "text");
			throw null;
		}
		this.text = text;
		this.locked = locked;
	}

	/**
	 * Bit 2 of mask forces locked to false whatever was passed.
	 */
	public ItemButton(String text, boolean locked, int mask) {
		if ((mask & 2) != 0) {
			locked = false;
		}
		if (text == null) {
			Intrinsics.checkNotNullParameter(text, "text");
			throw null;
		}
		this.text = text;
		this.locked = locked;
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ItemButton) {
				ItemButton itemButton = (ItemButton) other;
				if (Intrinsics.areEqual(text, itemButton.text) && locked == itemButton.locked) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * The hash is the text hash times 31, plus 1 when locked, so ItemButton("A", true) hashes one
	 * higher than ItemButton("A", false).
	 */
	public int hashCode() {
		int hashCode = (text != null ? text.hashCode() : 0) * 31;
		return hashCode + (locked ? 1 : 0);
	}

	/**
	 * The locked flag is printed under the label isLock.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("ItemButton(text=");
		sb.append(text);
		sb.append(", isLock=");
		sb.append(locked);
		sb.append(")");
		return sb.toString();
	}
}
