/*
 * Run as a Runnable, this resets the drawable state of a PapanTsilang board's tiles and redraws
 * the board. Tiles whose typeDrawable is DRAWABLE_ERROR are replaced by Tile.copy results given
 * DRAWABLE_DEFAULT. Each tile of the cached selection is then written back at its cell index, with
 * DRAWABLE_FOCUS for the one at the focus position. Finally the cached selection is cleared and
 * the board is invalidated.
 */
package app.cache.model;

import app.model.Tile;
import com.elravel.ttspintar.view.PapanTsilang;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BoardRefresher implements Runnable {
    public final PapanTsilang board;

    public BoardRefresher(PapanTsilang papanTsilang) {
        this.board = papanTsilang;
    }

    @Override
    public final void run() {
        // Matches are collected first and replaced in a second pass, where each one is found again
        // by indexOf.
        ArrayList<Tile> errorTiles = new ArrayList<>();
        for (Tile tile : this.board.getTtsChars()) {
            if (Intrinsics.areEqual(tile.typeDrawable, "DRAWABLE_ERROR")) {
                errorTiles.add(tile);
            }
        }
        for (Tile tile : errorTiles) {
            this.board.getTtsChars().set(this.board.getTtsChars().indexOf(tile), Tile.copy(tile, null, null, null, "DRAWABLE_DEFAULT", null, 0, 55));
        }
        Iterable<Tile> selection = this.board.getCachedSelection();
        if (selection != null) {
            for (Tile tile : selection) {
                try {
                    if (Intrinsics.areEqual(this.board.getFocusPosition(), tile.position)) {
                        this.board.getTtsChars().set(PapanTsilang.indexOfCell(this.board, tile.position), Tile.copy(tile, null, null, null, "DRAWABLE_FOCUS", null, 0, 55));
                    } else {
                        this.board.getTtsChars().set(PapanTsilang.indexOfCell(this.board, tile.position), Tile.copy(tile, null, null, null, null, null, 0, 63));
                    }
                }
                catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            // Clearing it keeps the next run from rewriting the same selection.
            this.board.setCachedSelection(null);
        }
        this.board.invalidate();
    }
}
