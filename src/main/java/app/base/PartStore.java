/*
 * Keeps a list of items on disk, split into page files of pageSize items, with a shared index file
 * part.json recording each list's page count. The static cache holds that index for all stores.
 * load reads it, picks or creates the entry named by getBaseName, and must run before readPages or
 * save, because they need currentPart. save appends to the in-memory items and rewrites every page
 * through writePages, and persistIndex rewrites the whole index from cache.
 */
package app.base;

import android.util.Base64;
import android.util.Log;

import app.model.Part;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class PartStore<T> {
    /**
     * Shared by every PartStore instance; it is read from disk only while empty, so later loads
     * reuse the first index read.
     */
    public static ArrayList<Part> cache = new ArrayList<>();
    public Part currentPart;
    public final String fileName = "part.json";
    /**
     * readPages returns this same list, so a caller that changes it changes what the next save
     * writes.
     */
    public ArrayList<T> items = new ArrayList<>();
    /**
     * Only writePages uses this; readPages reads part.count files whatever their size.
     */
    public int pageSize = 50;
    public T value;

    public static List readPages$default(PartStore partStore, boolean encoded, int mask, Object unused) {
        if ((mask & 1) != 0) {
            encoded = false;
        }
        return partStore.readPages(encoded);
    }

    /**
     * Bit 2 defaults encoded to false and bit 4 defaults loadExisting to true, so a plain save
     * appends to what is stored.
     */
    public static void save$default(PartStore partStore, List list, boolean encoded, boolean loadExisting, int mask, Object unused) {
        if ((mask & 2) != 0) {
            encoded = false;
        }
        if ((mask & 4) != 0) {
            loadExisting = true;
        }
        partStore.save(list, encoded, loadExisting);
    }

    public abstract File getDirectory();

    public abstract Type getListType();

    /**
     * When true, load, save and persistIndex do no file work, and load leaves currentPart unset,
     * so readPages finds no pages.
     */
    public boolean isDisabled() {
        return false;
    }

    public final void load() {
        try {
            if (!isDisabled()) {
                File file = new File(getDirectory(), this.fileName);
                if (!file.isFile()) {
                    file.createNewFile();
                }
                // An empty index file leaves cache empty, and the entry below is then created
                // fresh.
                if (cache.isEmpty()) {
                    String content = "";
                    try {
                        FileInputStream fileInputStream = new FileInputStream(String.valueOf(file));
                        content = new String(ByteStreamsKt.readBytes(fileInputStream), Charsets.UTF_8);
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An unread index is not written back over the stored one.
                        throw e;
                    }
                    if (content.length() > 0 || !StringsKt.isBlank(content)) {
                        Object fromJson = new Gson().fromJson(content, new PartListType().getType());
                        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<ArrayLis…rrayList<Part>>(){}.type)");
                        cache = (ArrayList) fromJson;
                    }
                }
                Part found = null;
                Iterator<Part> it = cache.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Part next = it.next();
                    if (Intrinsics.areEqual(next.name, getBaseName())) {
                        found = next;
                        break;
                    }
                }
                // Here currentPart is the very object held in cache; persistIndex below swaps that
                // entry for a copy.
                if (found != null) {
                    this.currentPart = found;
                } else {
                    Part created = new Part(getBaseName(), 0);
                    cache.add(created);
                    this.currentPart = created;
                }
            }
            persistIndex();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final List<T> readPages(boolean encoded) {
        // Once items holds anything, disk is not read again, so changes made to the files
        // elsewhere are not seen.
        if (!this.items.isEmpty()) {
            return this.items;
        }
        ArrayList arrayList = new ArrayList();
        Part part = this.currentPart;
        if (part != null) {
            // Page 0 has no number: with getFileName "words.json" and count 3, the pages are
            // words.json, words1.json and words2.json.
            for (int page = 0; page < part.count; page++) {
                String suffix = page == 0 ? "" : String.valueOf(page);
                String pageName = part.name + suffix + getFileExtension();
                // Reading stops at the first missing or blank page and keeps the pages read so
                // far.
                if (!new File(getDirectory(), pageName).isFile()) {
                    break;
                }
                String content = "";
                try {
                    FileInputStream fileInputStream = new FileInputStream(getDirectory() + "/" + pageName);
                    String text;
                    // encoded must match the value used when the pages were written.
                    if (encoded) {
                        byte[] decode = Base64.decode(ByteStreamsKt.readBytes(fileInputStream), Base64.DEFAULT);
                        Intrinsics.checkNotNullExpressionValue(decode, "Base64.decode(stream.readBytes(), Base64.DEFAULT)");
                        Charset charset = Charsets.UTF_8;
                        text = new String(decode, charset);
                    } else {
                        text = new String(ByteStreamsKt.readBytes(fileInputStream), Charsets.UTF_8);
                    }
                    fileInputStream.close();
                    content = text;
                } catch (IOException e) {
                    e.printStackTrace();
                    // An unread page fails the read, so no later save writes the list without it.
                    throw sneakyThrow(e);
                }
                if ((content.length() == 0) || StringsKt.isBlank(content)) {
                    break;
                }
                arrayList.addAll((ArrayList) new Gson().fromJson(content, getListType()));
            }
        }
        Log.d(getBaseName(), String.valueOf(arrayList.size()));
        this.items.addAll(arrayList);
        return this.items;
    }

    public final void save(List<? extends T> list, boolean encoded, boolean loadExisting) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "list");
            throw null;
        } else if (!isDisabled()) {
            // Reading first makes the new list an append to stored data: with 120 items stored and
            // 10 passed, 130 items are rewritten as 3 pages; with loadExisting false and nothing
            // in memory, the stored list is replaced.
            if (loadExisting && this.items.isEmpty()) {
                // readPages fills items itself
                readPages(encoded);
            }
            // Nothing removes duplicates, so saving the same list twice stores it twice.
            this.items.addAll(list);
            writePages(this.items, encoded);
        }
    }

    public final void writePages(List<? extends T> list, boolean encoded) {
        try {
            Part part = this.currentPart;
            if (part != null) {
                // pageCount is size over pageSize rounded up: 120 items give 2 full pages and a
                // remainder of 20, so 3 pages; 100 give 2; 0 give 0, and then only the index is
                // rewritten.
                int fullPages = list.size() / this.pageSize;
                int remainder = list.size() - (this.pageSize * fullPages);
                int pageCount = fullPages > 0 ? (remainder > 0 ? 1 : 0) + fullPages : remainder > 0 ? 1 : 0;
                // The copy keeps the name and takes the new count, and the index is written before
                // any page. Page files beyond the new count stay on disk but are not read, since
                // readPages stops at count.
                this.currentPart = Part.copy$default(part, (String) null, pageCount, 1);
                persistIndex();
                for (int page = 0; page < pageCount; page++) {
                    int size = this.pageSize;
                    int start = page * size;
                    int end = size * (page + 1);
                    // Only the last page can run past the end: for 120 items, page 2 spans 100 to
                    // 150 and is trimmed to 100 plus the remainder, 120.
                    if (end > list.size()) {
                        end = start + remainder;
                    }
                    List<? extends T> subList = list.subList(start, end);
                    String suffix = page == 0 ? "" : String.valueOf(page);
                    String pageName = part.name + suffix + getFileExtension();
                    File file = new File(getDirectory(), pageName);
                    if (!file.isFile()) {
                        file.createNewFile();
                    }
                    String json = new Gson().toJson((Object) subList);
                    FileOutputStream fileOutputStream = new FileOutputStream(getDirectory() + "/" + pageName);
                    Intrinsics.checkNotNullExpressionValue(json, "gson");
                    Charset charset = Charsets.UTF_8;
                    byte[] bytes = json.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                    if (encoded) {
                        bytes = Base64.encode(bytes, Base64.DEFAULT);
                    }
                    fileOutputStream.write(bytes);
                    fileOutputStream.close();
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The whole cache is written, so entries for other base names are kept; this store's entry
     * becomes a copy of currentPart, or an empty Part when currentPart is null.
     */
    public final void persistIndex() throws IOException {
        if (!isDisabled()) {
            File file = new File(getDirectory(), this.fileName);
            if (!file.isFile()) {
                file.createNewFile();
            }
            Part found = null;
            Iterator<Part> it = cache.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Part next = it.next();
                if (Intrinsics.areEqual(next.name, getBaseName())) {
                    found = next;
                    break;
                }
            }
            if (found != null) {
                ArrayList<Part> parts = cache;
                int indexOf = parts.indexOf(found);
                Part current = this.currentPart;
                parts.set(indexOf, current != null ? Part.copy$default(current, (String) null, 0, 3) : new Part(getBaseName(), 0));
            } else {
                ArrayList<Part> parts = cache;
                Part current = this.currentPart;
                parts.add(current != null ? Part.copy$default(current, (String) null, 0, 3) : new Part(getBaseName(), 0));
            }
            String json = new Gson().toJson((Object) cache);
            FileOutputStream fileOutputStream = new FileOutputStream(String.valueOf(file));
            Intrinsics.checkNotNullExpressionValue(json, "gson");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = json.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            fileOutputStream.write(bytes);
            fileOutputStream.close();
        }
    }

    /**
     * Uses only the segment after the first dot, or .dt when there is none: "words.json" gives
     * ".json", "a.b.c" gives ".b", and "words" gives ".dt".
     */
    public final String getFileExtension() {
        String extension = ".dt";
        List parts = StringsKt.split(getFileName(), new String[]{"."}, false, 0);
        if (parts.size() > 1) {
            extension = "." + (String) parts.get(1);
        }
        return extension;
    }

    public abstract String getFileName();

    /**
     * Example: "words.json" gives "words". This is the key into the index and the prefix of every
     * page file.
     */
    public final String getBaseName() {
        List parts = StringsKt.split(getFileName(), new String[]{"."}, false, 0);
        String baseName = "file";
        if (!parts.isEmpty()) {
            baseName = (String) parts.get(0);
        }
        return baseName;
    }

    // Rethrows checked exceptions (such as IOException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The return type lets callers write throw sneakyThrow(e) so the branch ends for the
        // compiler; the cast is unchecked, so the exception is rethrown unchanged.
        throw (E) thrown;
    }
}
