/*
 * Loads the game's graphics from the app's assets, all during construction: three sprites, four
 * button shape variants, the lock background shape document and the lock icon bitmap. Each one is
 * read through the Context's AssetManager and kept in a public field for other code to use. The
 * constructor also creates two typefaces from bundled fonts. Any throwable raised while loading
 * leaves the constructor unchanged through sneakyThrow, so a missing or unreadable asset makes
 * construction fail.
 */
package app.ads;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import app.cache.model.ButtonShape;
import app.cache.model.ShapeDocument;
import app.cache.model.Sprite;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class AssetStore {

    public static AssetStore instance;

    /**
     * Final, so it is assigned exactly once, after the shape file has been read and parsed.
     */
    public final ShapeDocument lockBackgroundShape;
    public Bitmap lockIcon;
    public ButtonShape emptyButtonShape;
    public ButtonShape selectedButtonShape;
    public ButtonShape focusButtonShape;
    public ButtonShape errorButtonShape;
    public Sprite coinSprite;
    public Sprite clockSprite;
    public Sprite switchSprite;

    public AssetStore(Context context) {
        super();

        try {
            Sprite sprite = new Sprite();
            AssetManager assetManager = context.getAssets();
            sprite.load(assetManager, "gfx/coin.sprite");
            coinSprite = sprite;

            sprite = new Sprite();
            assetManager = context.getAssets();
            sprite.load(assetManager, "gfx/clock.sprite");
            clockSprite = sprite;

            sprite = new Sprite();
            assetManager = context.getAssets();
            sprite.load(assetManager, "gfx/switch.sprite");
            switchSprite = sprite;

            ButtonShape shape = new ButtonShape();
            assetManager = context.getAssets();
            shape.loadShapes(assetManager, "gfx/button-empty.shape");
            emptyButtonShape = shape;

            shape = new ButtonShape();
            assetManager = context.getAssets();
            shape.loadShapes(assetManager, "gfx/button-empty-select.shape");
            selectedButtonShape = shape;

            shape = new ButtonShape();
            assetManager = context.getAssets();
            shape.loadShapes(assetManager, "gfx/button-empty-focus.shape");
            focusButtonShape = shape;

            shape = new ButtonShape();
            assetManager = context.getAssets();
            shape.loadShapes(assetManager, "gfx/button-empty-error.shape");
            errorButtonShape = shape;

            // The file is read line by line into document.lines before parse() runs, so parse sees
            // every line that was read.
            ShapeDocument document = new ShapeDocument();
            assetManager = context.getAssets();
            InputStream inputStream = assetManager.open("gfx/background-lock.shape");

            InputStreamReader isr = new InputStreamReader(inputStream);
            String line;
            BufferedReader bufReader = new BufferedReader(isr);
            try {
                while ((line = bufReader.readLine()) != null) {
                    document.lines.add(line);
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            document.parse();
            lockBackgroundShape = document;

            Typeface.createFromAsset(context.getAssets(), "font/Dimbo-Regular.ttf");
            Typeface.createFromAsset(context.getAssets(), "font/ComicNeue-Bold.ttf");

            InputStream lockIconStream = context.getAssets().open("gfx/ic_lock.png");
            // BitmapFactory.decodeStream returns null when the data cannot be decoded, and in that
            // case lockIcon ends up null.
            Bitmap bitmapIconLock = BitmapFactory.decodeStream(lockIconStream);
            lockIconStream.close();
            lockIcon = bitmapIconLock;
        } catch (Throwable thrown) {
            // The original throwable, such as an IOException from open, is rethrown unwrapped; the
            // call never returns, and the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from asset loading without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is, whatever its
        // type.
        throw (T) thrown;
    }
}
