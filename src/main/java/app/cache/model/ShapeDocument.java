/*
 * Turns one block of "key:value" lines into shape style fields and draws that shape on a Canvas.
 * The caller fills lines and then calls parse, which sets the type, size, colors, padding, corner
 * radii and stroke settings. layout optionally sets a target rectangle and switches on scaled
 * mode. draw then builds the optional stroke path and the fill bounds and draws according to
 * shapeType. paint, the two paths, bounds and layoutBounds are shared fields that every draw
 * reuses.
 */
package app.cache.model;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShapeDocument extends ShapeBase {
    @Override
    public void draw(Canvas canvas) {
        // Both paths are fields kept across draws, so they are emptied first; otherwise each draw
        // would add the previous geometry again.
        this.roundPath.reset();
        this.strokePath.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        if (this.stroked) {
            if (this.scaled) {
                // The stroke is a quad curve whose start, control and end points all share the y
                // value height / 2, so it is a horizontal line across the full width. Integer
                // division applies: with height 41 the line sits at 20 before any conversion. In
                // scaled mode the y values and end x pass through intDpToPx, but the control x
                // does not.
                this.strokePath.moveTo(0, this.intDpToPx(this.height / 2));
                this.strokePath.quadTo(this.width / 2, this.intDpToPx(this.height / 2), this.intDpToPx(this.width), this.intDpToPx(this.height / 2));
            } else {
                this.strokePath.moveTo(0, this.height / 2);
                this.strokePath.quadTo(this.width / 2, this.height / 2, this.width, this.height / 2);
            }
        }
        if (this.stroked) {
            // Style, color, stroke width and path effect stay set on the shared paint for the
            // shape drawn below. DashPathEffect rejects fewer than two intervals, so dashPattern
            // needs at least two entries when stroked is true.
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(this.strokeColor);
            this.paint.setStrokeWidth(this.scaled ? this.intDpToPx(this.strokeWidth) : this.strokeWidth);
            this.paint.setPathEffect(new DashPathEffect(this.dashPattern, 0));
            canvas.drawPath(this.strokePath, this.paint);
        }
        // Only a shape without a colors entry takes its fill color from color here; otherwise the
        // paint keeps whatever color it last had.
        if (this.gradientColors == null) {
            this.paint.setColor(this.color);
        }
        if (this.scaled) {
            // After layout, bounds grows outward from layoutBounds by padding (left, top, right,
            // bottom, in dp). Without layout it is inset from 0..width and 0..height. padding
            // needs at least four entries.
            this.bounds.set(this.layoutBounds.left - this.dpToPx(this.padding[0]), this.layoutBounds.top - this.dpToPx(this.padding[1]), this.layoutBounds.right + this.dpToPx(this.padding[2]), this.layoutBounds.bottom + this.dpToPx(this.padding[3]));
        } else {
            this.bounds.set(this.dpToPx(this.padding[0]), this.dpToPx(this.padding[1]), this.width - this.dpToPx(this.padding[2]), this.height - this.dpToPx(this.padding[3]));
        }
        // shapeType comes from the "shape" key and defaults to "rectangle"; an unrecognised value
        // draws nothing.
        switch (this.shapeType) {
            case "arch":
                // "arch" tidak menggambar apa pun
                break;
            case "oval":
                // The oval fills bounds, which is computed just above.
                canvas.drawOval(this.bounds, this.paint);
                break;
            case "round":
                // "round" uses layoutBounds and the radii from layout. Before layout, radii are all
                // zero.
                this.roundPath.addRoundRect(this.layoutBounds, this.radii, Path.Direction.CCW);
                canvas.drawPath(this.roundPath, this.paint);
                break;
            case "rectangle":
                // Like oval, this fills bounds rather than layoutBounds.
                canvas.drawRect(this.bounds, this.paint);
                break;
            default:
                break;
        }
    }
    
    @Override
    public void layout(Rect rect) {
        // Calling layout fixes scaled at true for every later draw, because nothing in this class
        // resets it.
        if (rect != null) {
            this.layoutBounds.set(rect);
            this.scaled = true;
            // Path.addRoundRect takes an x and a y radius for each corner, so each cornerRadii
            // entry fills two slots. Example: round [4,8,8,4] gives radii intDpToPx of
            // 4,4,8,8,8,8,4,4. With more than four entries the eight-slot radii array overflows
            // and an ArrayIndexOutOfBoundsException is thrown.
            int length = this.cornerRadii.length;
            for (int i = 0; i < length; i++) {
                this.radii[i * 2] = intDpToPx(this.cornerRadii[i]);
                this.radii[i * 2 + 1] = intDpToPx(this.cornerRadii[i]);
            }
            return;
        }
        Intrinsics.checkNotNullParameter(rect, "rect");
        throw null;
    }
    
    /**
     * Each line is split on ":" and used only when it yields exactly two parts, so blank lines,
     * lines without a colon and values that contain a colon are ignored. Spaces are stripped from
     * the value but not from the key, so "width :10" matches no key. Unknown keys are skipped, and
     * a repeated key overwrites its earlier value.
     */
    public final void parse() {
        boolean flag;
        for (String line : this.lines) {
            Intrinsics.checkNotNullExpressionValue(line, "it");
            List<String> parts = StringsKt.split(line, new String[]{":"}, false, 0);
            boolean empty = false;
            if (parts.size() == 2) {
                String key = parts.get(0);
                String value = StringsKt.replace(parts.get(1), " ", "", false);
                if (Intrinsics.areEqual(key, "id")) {
                    this.label = value;
                } else if (Intrinsics.areEqual(key, this.shapeKey)) {
                    this.shapeType = value;
                } else if (Intrinsics.areEqual(key, this.widthKey)) {
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
                    String lowerCase = value.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                    // "match" in any letter case gives -2, the same as the default. Any other text
                    // must be an integer, or Integer.parseInt throws a NumberFormatException and
                    // stops the parse.
                    this.width = !Intrinsics.areEqual(lowerCase, "match") ? Integer.parseInt(value) : -2;
                } else if (Intrinsics.areEqual(key, this.heightKey)) {
                    Locale locale2 = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale2, "Locale.ROOT");
                    String lowerCase2 = value.toLowerCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "(this as java.lang.String).toLowerCase(locale)");
                    this.height = !Intrinsics.areEqual(lowerCase2, "match") ? Integer.parseInt(value) : -2;
                } else if (Intrinsics.areEqual(key, this.colorKey)) {
                    this.color = StyleParserKt.parseColor(value);
                } else if (Intrinsics.areEqual(key, this.paddingKey)) {
                    // Missing or non-bracketed values become four zeros.
                    float[] values = StyleParserKt.parseFloatArray(value);
                    if (values.length == 0) {
                        empty = true;
                    }
                    if (empty) {
                        values = new float[]{0.0F, 0.0F, 0.0F, 0.0F};
                    }
                    this.padding = values;
                } else if (Intrinsics.areEqual(key, this.roundKey)) {
                    // The same four-zero default.
                    int[] values = StyleParserKt.parseIntArray(value);
                    if (values.length == 0) {
                        empty = true;
                    }
                    if (empty) {
                        values = new int[]{0, 0, 0, 0};
                    }
                    this.cornerRadii = values;
                } else if (Intrinsics.areEqual(key, this.colorsKey)) {
                    // A non-bracketed value leaves an empty array rather than null, which still
                    // stops draw from setting the fill color. Example: "[#FF0000,#00FF00]" gives
                    // two colors, each read by parseColor.
                    int[] colors = new int[0];
                    if (StyleParserKt.isArray(value)) {
                        String substring = value.substring(1, value.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        List items = StringsKt.split(substring, new String[]{","}, false, 0);
                        colors = new int[items.size()];
                        int index = 0;
                        Iterator iterator2 = items.iterator();
                        while (iterator2.hasNext()) {
                            colors[index] = StyleParserKt.parseColor((String) iterator2.next());
                            index++;
                        }
                    }
                    this.gradientColors = colors;
                } else if (Intrinsics.areEqual(key, this.strokeKey)) {
                    Locale locale3 = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale3, "Locale.ROOT");
                    String lowerCase3 = value.toLowerCase(locale3);
                    Intrinsics.checkNotNullExpressionValue(lowerCase3, "(this as java.lang.String).toLowerCase(locale)");
                    // Only "true" or "false", in any letter case, are accepted. Anything else
                    // throws an IllegalArgumentException, and the lines after it stay unparsed.
                    if (Intrinsics.areEqual(lowerCase3, "true")) {
                        flag = true;
                    } else {
                        Locale locale4 = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale4, "Locale.ROOT");
                        String lowerCase4 = value.toLowerCase(locale4);
                        Intrinsics.checkNotNullExpressionValue(lowerCase4, "(this as java.lang.String).toLowerCase(locale)");
                        if (Intrinsics.areEqual(lowerCase4, "false")) {
                            flag = false;
                        } else {
                            throw new IllegalArgumentException("Unknown boolean");
                        }
                    }
                    this.stroked = flag;
                } else if (Intrinsics.areEqual(key, this.strokeWidthKey)) {
                    // widthStroke must be a plain integer; draw converts it with intDpToPx only in
                    // scaled mode.
                    this.strokeWidth = Integer.parseInt(value);
                } else if (Intrinsics.areEqual(key, this.strokeColorKey)) {
                    this.strokeColor = StyleParserKt.parseColor(value);
                } else if (Intrinsics.areEqual(key, this.strokeDashKey)) {
                    // A non-bracketed value yields an empty array here, unlike padding and round,
                    // which fall back to zeros.
                    this.dashPattern = StyleParserKt.parseFloatArray(value);
                }
            }
        }
    }
    
    /**
     * These constants are the keys that parse compares each line's key against.
     */
    public final String shapeKey = "shape";
    public final String widthKey = "width";
    public final String heightKey = "height";
    public final String roundKey = "round";
    public final String colorKey = "color";
    public final String paddingKey = "padding";
    public final String colorsKey = "colors";
    public final String strokeKey = "stroke";
    public final String strokeWidthKey = "widthStroke";
    public final String strokeColorKey = "colorStroke";
    public final String strokeDashKey = "strokeDash";
    /**
     * Caller-filled, one entry per line of the shape block, and read only by parse.
     */
    public ArrayList<String> lines = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final RectF layoutBounds = new RectF();
    /**
     * Holds the eight radii that layout writes and the "round" case reads.
     */
    public final float[] radii = new float[8];
    public final Path roundPath = new Path();
    public final Path strokePath = new Path();
    public String shapeType = "rectangle";
    /**
     * -2 is also what a "match" value produces, so an unset size and "match" cannot be told apart.
     */
    public int width = -2;
    public int height = -2;
    public int[] cornerRadii = new int[4];
    public boolean stroked;
    public int strokeWidth;
    public int strokeColor = 4095;
    /**
     * Four zero intervals remain until a strokeDash line replaces them.
     */
    public float[] dashPattern = new float[4];
    /**
     * Picks between layoutBounds-based bounds with dp conversion and bounds measured from zero
     * using width and height.
     */
    public boolean scaled;
    public int[] gradientColors;
}
