package app.cache.model;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Layered shapes loaded from one asset file and drawn in file order.
 */
public final class ButtonShape extends ShapeBase {
    
    public ButtonShape(AssetManager assetManager, String str) {
        if (assetManager != null) {
            this.loadShapes(assetManager, str);
        } else {
            Intrinsics.checkNotNullParameter(assetManager, "assetManager");
            throw null;
        }
    }

    public ButtonShape() {
    }
    
    @Override
    public void draw(Canvas canvas) {
        int index = 0;
        for (ShapeBase next : this.shapes) {
            // Each shape after the first is inset by the previous shape's padding. layoutBounds is
            // changed in place, so insets add up. Layout must therefore run before every draw.
            // Example at 1 dp = 1 px: (0,0,100,40) with padding {2,2,2,2} gives (2,2,98,38).
            if (index > 0) {
                ShapeBase previous = this.shapes.get(index - 1);
                Intrinsics.checkNotNullExpressionValue(previous, "shapes[i-1]");
                this.layoutBounds.set(this.layoutBounds.left + this.dpToPxInt(previous.padding[0]), this.layoutBounds.top + this.dpToPxInt(previous.padding[1]), this.layoutBounds.right - this.dpToPxInt(previous.padding[2]), this.layoutBounds.bottom - this.dpToPxInt(previous.padding[3]));
            }
            next.layout(this.layoutBounds);
            next.draw(canvas);
            index++;
        }
    }
    
    @Override
    public void layout(Rect rect) {
        if (rect != null) {
            this.layoutBounds.set(rect);
        } else {
            Intrinsics.checkNotNullParameter(rect, "rect");
            throw null;
        }
    }
    
    public void loadShapes(AssetManager assetManager, String fileName) {
        try {
            InputStream open = assetManager.open(fileName);
            Intrinsics.checkNotNullExpressionValue(open, "assetManager.open(fileName)");
            byte[] bytes = ByteStreamsKt.readBytes(open);
            open.close();
            // Shapes must be separated by exactly "\n\n". Each block is then split into lines on
            // "\n".
            List texts = StringsKt.split(new String(bytes, Charsets.UTF_8), new String[]{"\n\n"}, false, 0);
            this.shapeTexts.addAll(texts);
            // Only the texts of this file are parsed, so a second load adds just its own shapes.
            for (String text : (List<String>) texts) {
                ShapeDocument shapeDocument = new ShapeDocument();
                List shapeLines = StringsKt.split(text, new String[]{"\n"}, false, 0);
                shapeDocument.lines.addAll(shapeLines);
                shapeDocument.parse();
                this.shapes.add(shapeDocument);
            }
        } catch (Throwable thrown) {
            // IO and parse errors leave this method unchecked and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Meneruskan exception apa pun tanpa perlu dideklarasikan.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * @property shapeTexts Teks tiap bentuk, dipisahkan oleh baris kosong
     * @property shapes Bentuk hasil parse dari {@code shapeTexts}
     * */
    public ArrayList<String> shapeTexts = new ArrayList<>();
    public final Rect layoutBounds = new Rect();
    public ArrayList<ShapeBase> shapes = new ArrayList<>();
}
