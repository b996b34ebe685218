/*
 * Data model for a category of levels, whose fields Gson maps to the snake_case JSON keys given in
 * the SerializedName annotations. equals, hashCode and toString all cover the same ten fields, so
 * two categories with equal fields are interchangeable as map keys. copy builds a new instance
 * whose fields come either from the arguments or from a source object, chosen per field by a bit
 * mask. Fields are public and not final, so callers may reassign them after construction.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Category {

    /**
     * Every field must match; title is compared null-safely, so two null titles are equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Category) {
                Category category = (Category) other;
                if ((this.id == category.id) && this.columnCount == category.columnCount &&
                        this.rowCount == category.rowCount && this.countLevel == category.countLevel &&
                        this.level == category.level && this.isLock == category.isLock &&
                        this.showVideo == category.showVideo &&
                        this.countShowVideo == category.countShowVideo &&
                        Intrinsics.areEqual(this.title, category.title) &&
                                this.downloadCount == category.downloadCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields with multiplier 31 in the same order that equals checks them, with
        // isLock as 1 or 0 and a null title as 0; overflow simply wraps.
        int result = (((((((((id * 31) + columnCount) * 31 + rowCount) * 31 + countLevel) * 31 + level) * 31 + (isLock ? 1 : 0)) * 31 + showVideo) * 31 + countShowVideo) * 31) + (title != null ? title.hashCode() : 0);
        return result * 31 + downloadCount;
    }

    /**
     * Gson uses the annotation value, not the field name, so renaming a field keeps the JSON
     * mapping while editing the annotation changes it.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("column_count")
    public int columnCount;
    @SerializedName("row_count")
    public int rowCount;
    @SerializedName("level_count")
    public int countLevel;
    @SerializedName("current_level")
    public int level;
    @SerializedName("is_lock")
    public boolean isLock;
    @SerializedName("show_video")
    public int showVideo;
    @SerializedName("count_show_video")
    public int countShowVideo;
    @SerializedName("title")
    public String title;
    @SerializedName("download_count")
    public int downloadCount;

    // each set bit of mask takes that field from source instead of the argument
    public static Category copy(Category source, int id, int columnCount, int rowCount, int countLevel, int level, boolean isLock, int showVideo, int countShowVideo, String title, int downloadCount, int mask) {
        // Example: mask 17 (1 + 16) takes id and level from source and the eight other fields from
        // the arguments.
        if ((mask & 1) != 0) {
            id = source.id;
        }

        if ((mask & 2) != 0) {
            columnCount = source.columnCount;
        }

        if ((mask & 4) != 0) {
            rowCount = source.rowCount;
        }

        if ((mask & 8) != 0) {
            countLevel = source.countLevel;
        }

        if ((mask & 16) != 0) {
            level = source.level;
        }

        if ((mask & 32) != 0) {
            isLock = source.isLock;
        }

        if ((mask & 64) != 0) {
            showVideo = source.showVideo;
        }

        if ((mask & 128) != 0) {
            countShowVideo = source.countShowVideo;
        }

        if ((mask & 256) != 0) {
            title = source.title;
        }

        if ((mask & 512) != 0) {
            downloadCount = source.downloadCount;
        }

        // Always returns a new object and leaves source unchanged; mask bits above 512 have no
        // effect, and with mask 0 source is never read, so it may then be null.
        return new Category(id, columnCount, rowCount, countLevel, level, isLock, showVideo, countShowVideo, title, downloadCount);
    }

    public String toString() {
        return "Category(id=" + this.id + ", columnCount=" + this.columnCount + ", rowCount=" + this.rowCount + ", countLevel=" + this.countLevel + ", level=" + this.level + ", isLock=" + this.isLock + ", showVideo=" + this.showVideo + ", countShowVideo=" + this.countShowVideo + ", title=" + this.title + ", downloadCount=" + this.downloadCount + ")";
    }

    /**
     * Stores each argument as given, with no checks; title may be null.
     */
    public Category(int id, int columnCount, int rowCount, int countLevel, int level, boolean isLock, int showVideo, int countShowVideo, String title, int downloadCount) {
        this.id = id;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.countLevel = countLevel;
        this.level = level;
        this.isLock = isLock;
        this.showVideo = showVideo;
        this.countShowVideo = countShowVideo;
        this.title = title;
        this.downloadCount = downloadCount;
    }
}
