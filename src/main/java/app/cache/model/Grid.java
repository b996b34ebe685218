package app.cache.model;

import app.model.Tile;
import app.model.Tts;
import app.model.TtsQuestion;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The board of one level: its size, its keypad size and one tile for each letter of its words.
 */
public final class Grid {
    public final int columnCount;
    public final int rowCount;
    public Integer btnRowCount;
    public Integer btnColumnCount;
    public final ArrayList<Tile> ttsChars = new ArrayList<>();

    public Grid(int columnCount, int rowCount) {
        this.columnCount = columnCount;
        this.rowCount = rowCount;
    }

    /**
     * Lays the words out letter by letter. A letter where two words cross is one tile holding both
     * questions, the horizontal word first; the first letter of a word carries the word's number.
     */
    public final void setTiles(List<Tts> tiles) {
        ttsChars.clear();
        // Numbers count from 1 in list order, so a word's number is its place in tiles.
        for (int number = 1; number <= tiles.size(); number++) {
            Tts tts = tiles.get(number - 1);
            boolean vertical = "vertical".equals(tts.orientation);
            TtsQuestion question = new TtsQuestion(tts.answer, tts.question);
            // A vertical word runs down the rows from its column and row, and a horizontal one
            // runs along the columns.
            for (int index = 0; index < tts.answer.length(); index++) {
                ItemPosition position = vertical
                        ? new ItemPosition(tts.column, tts.row + index)
                        : new ItemPosition(tts.column + index, tts.row);
                Tile tile = findTile(position);
                if (tile == null) {
                    // A new tile takes the letter at this place. Later words crossing here reuse
                    // it and keep the first letter.
                    tile = new Tile(tts.answer.substring(index, index + 1), new ArrayList<>(), position, "DRAWABLE_DEFAULT", "", 0);
                    ttsChars.add(tile);
                }
                if (vertical) {
                    tile.group.add(question);
                } else {
                    // Horizontal questions go to the front, so they come first whatever the order
                    // of the words.
                    tile.group.add(0, question);
                }
                // Only the first word that starts at a tile numbers it. A crossing that starts no
                // word stays at 0.
                if (index == 0 && tile.number == 0) {
                    tile.number = number;
                }
            }
        }
        // Sorted once, after every word is placed.
        Collections.sort(ttsChars, new CellOrderComparator<Tile>(this, new Ref.IntRef()));
    }

    /**
     * A linear scan for each letter, so the layout grows with the square of the letter count.
     */
    private Tile findTile(ItemPosition position) {
        for (Tile tile : ttsChars) {
            if (tile.position.equals(position)) {
                return tile;
            }
        }
        return null;
    }
}
