/*
 * Reads a sprite description file from assets, parses its "key:value" lines, and then decodes one
 * Bitmap per image entry. The image files are found under the description file's own folder plus
 * the path prefix. The results stay in public fields: imageNames and bitmaps in matching order,
 * looping, duration and pathPrefix. Any Throwable from opening, parsing or decoding is rethrown
 * unchanged through sneakyThrow, so load declares no checked exceptions.
 */
package app.cache.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Animasi dari rangkaian gambar yang dideskripsikan oleh file teks di assets.
 * */
public final class Sprite {
    
    /**
     * Membaca file deskripsi dari assets, lalu memuat setiap gambar dari kunci {@code image}
     * relatif terhadap folder file tersebut dan {@code path}.
     * */
    public final void load(AssetManager assetManager, String fileName) {
        // The try wraps the whole load so that IOException from either open reaches the caller
        // through sneakyThrow.
        try {
            InputStream inputStream = assetManager.open(fileName);
            Intrinsics.checkNotNullExpressionValue(inputStream, "assetManager.open(fileName)");
            InputStreamReader input = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(input);
            // An IOException while reading is only logged; parsing goes on with the lines already
            // read, and the stream is not closed on that path.
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    this.lines.add(line);
                }
                inputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            for (String entry : this.lines) {
                Intrinsics.checkNotNullExpressionValue(entry, "it");
                List<String> parts = StringsKt.split(entry, new String[]{":"}, false, 0);
                boolean flag = false;
                // Lines that do not split into exactly two parts on ":" are skipped.
                if (parts.size() != 2) {
                    continue;
                } else {
                    String key = parts.get(0);
                    String value = StringsKt.replace(parts.get(1), " ", "", false);
                    if (Intrinsics.areEqual(key, this.imageKey)) {
                        // Image names are stored in file order, and the bitmaps are loaded in that
                        // same order.
                        this.imageNames.add(value);
                    } else if (Intrinsics.areEqual(key, this.loopKey)) {
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
                        String lowerCase = value.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                        // Only "true" or "false", in any letter case, are accepted; any other
                        // value throws an IllegalArgumentException out of load.
                        if (Intrinsics.areEqual(lowerCase, "true")) {
                            flag = true;
                        } else {
                            Locale locale2 = Locale.ROOT;
                            Intrinsics.checkNotNullExpressionValue(locale2, "Locale.ROOT");
                            String lowerCase2 = value.toLowerCase(locale2);
                            Intrinsics.checkNotNullExpressionValue(lowerCase2, "(this as java.lang.String).toLowerCase(locale)");
                            if (Intrinsics.areEqual(lowerCase2, "false")) {
                                flag = false;
                            } else {
                                throw new IllegalArgumentException("Unknown boolean");
                            }
                        }
                        this.looping = flag;
                    } else if (Intrinsics.areEqual(key, this.pathKey)) {
                        // The trailing slash lets the prefix be joined directly: "img" becomes
                        // "img/", while "img/" stays as it is. With no path line the prefix stays
                        // empty.
                        if (!value.endsWith("/")) {
                            value = value + "/";
                        }
                        this.pathPrefix = value;
                    } else if (Intrinsics.areEqual(key, this.durationKey)) {
                        // The value must be a plain long integer, or a NumberFormatException
                        // leaves load.
                        this.duration = Long.parseLong(value);
                    } else if (Intrinsics.areEqual(key, this.widthKey) || Intrinsics.areEqual(key, this.heightKey)) {
                        // Width and height are parsed only to check that they are integers; the
                        // result is discarded.
                        Integer.parseInt(value);
                    }
                }
            }
            String folder = "";
            // The folder is fileName without its last segment. Example: "anim/coin.txt" with path
            // "img" and image "a.png" opens "anim/img/a.png"; "coin.txt" opens "img/a.png".
            List<String> segments = StringsKt.split(fileName, new String[]{"/"}, false, 0);
            // A name with no slash has a single segment, so folder stays empty and paths start at
            // the assets root.
            if (segments.size() > 1) {
                ArrayList<String> arrayList = new ArrayList<>(segments);
                arrayList.remove(arrayList.size() - 1);
                folder = TextUtils.join("/", arrayList) + "/";
            }
            for (String imageName : this.imageNames) {
                InputStream open = assetManager.open(folder + this.pathPrefix + imageName);
                Intrinsics.checkNotNullExpressionValue(open, "assetManager.open(\"$path$pathImage$it\")");
                // BitmapFactory.decodeStream returns null for data it cannot decode, so bitmaps
                // can hold null while still matching imageNames index for index.
                Bitmap decodeStream = BitmapFactory.decodeStream(open);
                open.close();
                this.bitmaps.add(decodeStream);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public Sprite() {
    }

    // Meneruskan exception apa pun tanpa perlu dideklarasikan.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable be thrown without a throws clause; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)", and the
        // method never returns.
        throw (T) thrown;
    }
    
    public final String widthKey = "width";
    public final String heightKey = "height";
    public final String loopKey = "loop";
    public final String imageKey = "image";
    public final String pathKey = "path";
    public final String durationKey = "duration";
    /**
     * Lines read by load are kept here after it finishes.
     */
    public ArrayList<String> lines = new ArrayList<>();
    public boolean looping;
    public final ArrayList<String> imageNames = new ArrayList<>();
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public String pathPrefix = "";
    /**
     * Stays 0 unless a duration line sets it.
     */
    public long duration;
}
