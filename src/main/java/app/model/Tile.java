/*
 * Describes one crossword cell: the answer character, the questions it belongs to, its position, a
 * drawable type, the character the user typed and a number. All of these are serialized by Gson
 * under their own names. copy builds a new Tile by choosing each field from either an existing
 * tile or an argument. For example, mask 0x21 keeps charAnswer and number from the tile and takes
 * the rest from the arguments. The masked constructor can blank the last three fields, and equals
 * and hashCode cover all six.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import app.cache.model.ItemPosition;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Tile {
@SerializedName("charAnswer")
                          public String charAnswer;
/**
 * The list reference is final, but copy and the constructors pass it on directly. Tiles made that
 * way therefore share the same list object.
 */
@SerializedName("group")  public final List<TtsQuestion> group;
@SerializedName("number") public int number;
@SerializedName("typeDrawable")
public String typeDrawable;
@SerializedName("charUserTyping")
public String charUserTyping;
/**
 * Every field except group is public and mutable. Because equals and hashCode read them, a Tile
 * must not be changed while it is held in a hash-based collection.
 */
@SerializedName("position")
public ItemPosition position;


    // Each set bit of mask takes that value from tile, a clear bit the argument
    public static Tile copy(Tile tile,
                            String charAnswer,
                            List<TtsQuestion> group,
                            ItemPosition position,
                            String typeDrawable,
                            String charUserTyping,
                            int number,
                            int mask)
    {
        // With 0x3F every field comes from tile; with 0 every field comes from the arguments.
        return new Tile(
            (mask & 1) != 0    ? tile.charAnswer     : charAnswer,
            (mask & 2) != 0    ? tile.group          : group,
            (mask & 4) != 0    ? tile.position       : position,
            (mask & 8) != 0    ? tile.typeDrawable   : typeDrawable,
            (mask & 0x10) != 0 ? tile.charUserTyping : charUserTyping,
            (mask & 0x20) != 0 ? tile.number         : number
        );
    }

    @Override public boolean equals(Object o) {
        return this == o || (
            o instanceof Tile
                && Intrinsics.areEqual(this.charAnswer,    ((Tile)o).charAnswer)
                && Intrinsics.areEqual(this.group,         ((Tile)o).group)
                && Intrinsics.areEqual(this.position,      ((Tile)o).position)
                && Intrinsics.areEqual(this.typeDrawable,  ((Tile)o).typeDrawable)
                && Intrinsics.areEqual(this.charUserTyping,((Tile)o).charUserTyping)
                && this.number == ((Tile)o).number
        );
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 before adding
        // each one. Null references add 0 and number is added last. For example, a tile whose
        // references are all null and whose number is 5 hashes to 5.
        return
            (((((
                (charAnswer      != null ? charAnswer.hashCode()       : 0) * 31 +
                (group           != null ? group.hashCode()            : 0)) * 31 +
                (position        != null ? position.hashCode()         : 0)) * 31 +
                (typeDrawable    != null ? typeDrawable.hashCode()     : 0)) * 31 +
                (charUserTyping  != null ? charUserTyping.hashCode()   : 0)) * 31  ) + number;
    }
    @Override
    public String toString() {
        return "TtsChar(" +
                "charAnswer=" + charAnswer + ", " +
                "group=" + group + ", " +
                "position=" + position + ", " +
                "typeDrawable=" + typeDrawable + ", " +
                "charUserTyping=" + charUserTyping + ", " +
                "number=" + number +
        ")";
    }

    /**
     * Assigns the arguments as given, with no checks. Any reference may be null, and number may be
     * any int.
     */
    public Tile(
              String charAnswer,
              List<TtsQuestion> group,
              ItemPosition position,
              String typeDrawable,
              String charUserTyping,
              int  number
    ) {
       this.charAnswer = charAnswer;
      this.group = group;
       this.position = position;
    this.typeDrawable = typeDrawable;
    this.charUserTyping = charUserTyping;
        this.number = number;
    }

    // Set bits of mask replace typeDrawable and charUserTyping with "" and number with -1
    public    Tile(
              String charAnswer,
              List<TtsQuestion> group,
              ItemPosition position,
              String typeDrawable,
              String charUserTyping,
              int  number,
              int  mask
    ) {
        // Only bits 0x08, 0x10 and 0x20 are tested here, so lower bits have no effect. For
        // example, mask 0x18 yields "" for both typeDrawable and charUserTyping but keeps the
        // given number. Mask 0x20 alone turns number into -1.
        this(charAnswer, group, position,
            (mask & 8) != 0 ? "" : typeDrawable,
            (mask & 0x10) != 0 ? "" : charUserTyping,
            (mask & 0x20) != 0 ? -1 : number);
    }
}
