package app.cache.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posisi dengan koordinat x dan y; nilai -1 dipakai sebagai posisi kosong.
 * */
public final class ItemPosition {
    /**
     * A null position is rejected before any field changes.
     */
    public final void copyFrom(ItemPosition position) {
        if (position != null) {
            this.x = position.x;
            this.y = position.y;
            return;
        }
        Intrinsics.checkNotNullParameter(position, "position");
        throw null;
    }
    
    public ItemPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
    
    /**
     * @return true jika posisi ini sama dengan (x, y)
     * */
    public final boolean isAt(int x, int y) {
        return this.x == x && this.y == y;
    }
    
    /**
     * Mengosongkan posisi dengan mengisi x dan y dengan -1.
     * */
    public final void reset() {
        this.x = -1;
        this.y = -1;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ItemPosition) {
                ItemPosition other = (ItemPosition) obj;
                if (this.x != other.x) {
                    return false;
                }
                if (this.y != other.y) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
    
    /**
     * Example: (2, 3) hashes to 2 * 31 + 3 = 65. Equal positions always hash the same.
     */
    @Override
    public int hashCode() {
        return (this.x * 31) + this.y;
    }
    
    @Override
    public String toString() {
        return "Position(x=" + this.x + ", y=" + this.y + ")";
    }
    
    /**
     * Mask 3 sets both bits, so the no-argument position starts empty at (-1, -1).
     */
    public ItemPosition() {
        this(0, 0, 3);
    }
    
    // Bit 1 pada mask membuat x = -1, bit 2 membuat y = -1.
    public ItemPosition(int x, int y, int mask) {
        // Example: (5, 9, 2) gives (5, -1).
        this((mask & 1) != 0 ? -1 : x, (mask & 2) != 0 ? -1 : y);
    }
    
    public int x;
    public int y;
}
