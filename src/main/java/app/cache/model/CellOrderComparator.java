/*
 * Sorts tiles by their cell's position in reading order (left to right, then top to bottom). Each
 * call also bumps a shared counter, so the holder records how many comparisons were made.
 */
package app.cache.model;

import app.model.Tile;

import java.util.Comparator;
import kotlin.jvm.internal.Ref;

public final class CellOrderComparator<T> implements Comparator {

    public final Grid grid;
    public final Ref.IntRef counter;

    public CellOrderComparator(Grid grid, Ref.IntRef counter) {
        this.grid = grid;
        this.counter = counter;
    }

    @Override
    public int compare(Object t, Object t1) {
        Tile model = (Tile) t;
        Tile model2 = (Tile) t1;
        counter.element = counter.element + 1;
        // row-major index of each tile's cell
        final int v1 = (grid.columnCount * model.position.y) + model.position.x;
        // Example: with columnCount 5, a tile at x=2, y=1 gets 7 and sorts before one at x=0, y=2,
        // which gets 10.
        final int v2 = (grid.columnCount * model2.position.y) + model2.position.x;
        return Integer.compare(v1, v2);
    }
}
