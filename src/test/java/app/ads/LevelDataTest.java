/*
 * Each test starts a local level server and calls TestSupport.freshStart; the server is closed
 * afterwards. Sync tests run the categories call through LevelSyncCallback, wait on
 * SessionManager's entries and check what DataManager stored. The others drive Grid, the page
 * stores, the user profile and the generated copy methods directly. The two chunk tests swap in a
 * server fed from a written JSON file and read the requested pages back from the log.
 */
package app.ads;

import android.content.Context;

import app.base.PartStore;
import app.cache.model.Grid;
import app.cache.model.ItemPosition;
import app.model.Category;
import app.model.DataUser;
import app.model.Level;
import app.model.LevelSaved;
import app.model.Part;
import app.model.Shop;
import app.model.Tile;
import app.model.Tts;
import app.quiz.model.ApiResult;
import app.quiz.model.Levels;

import com.elravel.ttspintar.TestSupport;
import com.elravel.ttspintar.TtsTestRunner;

import levelserver.LevelServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(TtsTestRunner.class)
public class LevelDataTest {
    private LevelServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = LevelServer.start();
        context = RuntimeEnvironment.getApplication();
        TestSupport.freshStart();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static Category category(int id) {
        return DataManager.instance.getCategories().stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    /**
     * The call is enqueued, so the method waits until the session holds 19 levels and three
     * categories are stored before any assert runs.
     */
    private void sync() throws InterruptedException {
        NetManager netManager = NetManager.getInstance();
        SessionManager.instance = new SessionManager(context);
        netManager.api.getCategories().enqueue(new LevelSyncCallback(netManager));
        TestSupport.waitFor(() -> SessionManager.instance.entries.size() == 19
                && DataManager.instance.getCategories().size() == 3);
    }

    @Test
    public void syncDownloadsTheCategoriesAndTheirPublishedLevels() throws Exception {
        sync();
        Category first = category(1);
        assertEquals(14, first.countLevel);
        assertEquals(14, first.downloadCount);
        assertEquals(1, first.level);
        assertFalse(first.isLock);
        Category locked = category(3);
        assertTrue(locked.isLock);
        assertEquals(0, locked.level);
        assertEquals(2, locked.countShowVideo);
        // each level takes its category's grid size
        assertEquals(14, SessionManager.instance.entries.stream().filter(l -> l.columnCount == 6 && l.rowCount == 6).count());
        // the server's session cookie is kept for the next requests
        Set<String> cookies = AppSettings.instance.prefs.getStringSet("PREF_COOKIES", null);
        assertTrue(cookies.iterator().next().startsWith("session="));
    }

    /**
     * Serves one 4 x 4 category of the given number of published levels, from a file of its own.
     */
    private void serve(int levelCount) throws Exception {
        // For levelCount 2 the levels array is [{"level":1,...},{"level":2,...}]: a comma goes
        // before each level after the first.
        StringBuilder json = new StringBuilder("{\"categories\":[{\"id\":1,\"title\":\"Mudah\",\"column_count\":4,\"row_count\":4,\"levels\":[");
        for (int level = 1; level <= levelCount; level++) {
            json.append(level > 1 ? "," : "").append("{\"level\":").append(level).append(",\"status\":\"publish\",\"tsilang\":[]}");
        }
        File file = new File(context.getCacheDir(), "levels.json");
        Files.write(file.toPath(), json.append("]}]}").toString().getBytes(StandardCharsets.UTF_8));
        // Closes and replaces the old server, publishes its URL in the levelserver.url property,
        // and clears NetManager.instance before the next getInstance.
        server.close();
        server = new LevelServer(file.toPath(), 0);
        System.setProperty("levelserver.url", server.url());
        NetManager.instance = null;
    }

    /**
     * Starts the app anew on its stored files, syncs, and returns the level pages it asked for.
     */
    private List<String> syncAgain(int storedLevels) throws Exception {
        // Clears the shared page cache and builds a new DataManager with persistEnabled false, so
        // the stores load from the plain files as on a fresh start.
        PartStore.cache = new ArrayList<>();
        DataManager.instance = new DataManager(context, false);
        SessionManager.instance = new SessionManager(context);
        ShadowLog.clear();
        NetManager netManager = NetManager.getInstance();
        new LevelSyncCallback(netManager).onResponse(null, netManager.api.getCategories().execute());
        TestSupport.waitFor(() -> SessionManager.instance.entries.size() == storedLevels);
        // Keeps the log lines that start with "kategori" and cuts each from "offset" on, so a
        // request at offset 80 yields "offset= 80, limit=80".
        return ShadowLog.getLogsForTag("NetManager/getLevels").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("kategori")).map(msg -> msg.substring(msg.indexOf("offset"))).collect(Collectors.toList());
    }

    @Test
    public void aLargeCategoryDownloadsInChunksAndLaterOnlyItsNewLevels() throws Exception {
        // Expects 170 levels to come in pages of at most 80: offsets 0 and 80 take 80 each, and
        // 160 takes the last 10.
        serve(170);
        assertEquals(Arrays.asList("offset= 0, limit=80", "offset= 80, limit=80", "offset= 160, limit=10"), syncAgain(170));
        assertEquals(170, category(1).downloadCount);
        // With 200 served, only the 30 past the stored 170 are requested. The distinct count shows
        // no level was stored twice, and a third sync with nothing new requests no page.
        serve(200);
        assertEquals(Arrays.asList("offset= 170, limit=30"), syncAgain(200));
        assertEquals(200, category(1).downloadCount);
        assertEquals(200, DataManager.instance.levelStore.readPages(false).stream().map(l -> l.level).distinct().count());
        assertEquals(new ArrayList<>(), syncAgain(200));
    }

    @Test
    public void aCachedCategoryDownloadsOnlyTheLevelsNotCachedYet() throws Exception {
        // The category saved with 10 levels makes the first page start at offset 10. Pages follow
        // at 10, 90 and 170, the last with 200 - 170 = 30, so 190 levels are stored, the lowest
        // being 11.
        DataManager.instance.saveCategory(new Category(1, 4, 4, 10, 3, false, 0, 0, "Mudah", 10));
        serve(200);
        assertEquals(Arrays.asList("offset= 10, limit=80", "offset= 90, limit=80", "offset= 170, limit=30"), syncAgain(190));
        assertEquals(200, category(1).downloadCount);
        List<Level> levels = DataManager.instance.levelStore.readPages(false);
        assertEquals(11, levels.stream().mapToInt(l -> l.level).min().getAsInt());
        assertEquals(190, levels.stream().map(l -> l.level).distinct().count());
        // the cached category keeps its progress
        assertEquals(3, category(1).level);
    }

    @Test
    public void selectingALevelBuildsItsBoardAndStartsItsProgress() throws Exception {
        sync();
        SessionManager session = SessionManager.instance;
        // Queues the eight-column levels as pending entries; selectEntry(1) answers 1 and builds
        // an eight-column grid.
        session.selectedCategory = category(2);
        for (Level level : session.entries) {
            if (level.columnCount == 8) {
                session.pendingEntries.add(level);
            }
        }
        assertEquals(1, session.selectEntry(1));
        Grid grid = session.grid;
        assertEquals(8, grid.columnCount);
        Level level = session.pendingEntries.get(0);
        int letters = 0;
        for (Tts tts : level.tsilang) {
            letters += tts.answer.length();
        }
        // four words of which three cross another: one tile a crossing
        assertEquals(letters - 3, grid.ttsChars.size());
        LevelSaved saved = session.selectedEntry;
        assertEquals(2, saved.categoryId);
        assertEquals(1, saved.level);
        assertEquals(saved, DataManager.instance.savedStore.readPages(false).get(0));
        // a level number the category doesn't hold changes nothing
        session.selectEntry(99);
        assertEquals(1, session.selectedId);
    }

    @Test
    public void aCrossingLetterHoldsBothWordsHorizontalFirst() {
        Grid grid = new Grid(5, 5);
        // KAKI runs down from (1,0) to (1,3) and BATU across from (0,1) to (3,1). Both have an A
        // at (1,1), so 4 + 4 letters give 7 tiles.
        grid.setTiles(Arrays.asList(
                new Tts("KAKI", "Anggota badan untuk berjalan", 1, 0, "vertical"),
                new Tts("BATU", "Benda keras dari alam", 0, 1, "horizontal")));
        assertEquals(7, grid.ttsChars.size());
        // KAKI comes first and creates the crossing tile, but BATU's question is inserted at index
        // 0, so the horizontal word leads the group.
        Tile crossing = grid.ttsChars.stream().filter(t -> t.position.isAt(1, 1)).findFirst().get();
        assertEquals("A", crossing.charAnswer);
        assertEquals("BATU", crossing.group.get(0).answer);
        assertEquals("KAKI", crossing.group.get(1).answer);
        // Numbers follow list order: KAKI is word 1 at (1,0) and BATU word 2 at (0,1). The
        // crossing is no word's first letter, so it keeps 0.
        Tile start = grid.ttsChars.stream().filter(t -> t.position.isAt(0, 1)).findFirst().get();
        assertEquals(2, start.number);
        assertEquals(1, grid.ttsChars.stream().filter(t -> t.position.isAt(1, 0)).findFirst().get().number);
        assertEquals(0, crossing.number);
    }

    @Test
    public void anUnknownCategoryAnswersAnErrorAndNothingIsSaved() throws Exception {
        NetManager netManager = NetManager.getInstance();
        Response<ApiResult<Levels>> response = netManager.api.getLevels(99, "publish", 0, 12).execute();
        boolean[] completed = {false};
        new LevelsListCallback(() -> completed[0] = true).onResponse(null, response);
        assertFalse(response.body().status);
        assertFalse(completed[0]);
        assertTrue(DataManager.instance.levelStore.readPages(false).isEmpty());
    }

    @Test
    public void pagesOfFiftyAreWrittenAndReadBack() {
        DataManager.PageStore<Level> store = DataManager.instance.levelStore;
        List<Level> levels = new ArrayList<>();
        for (int i = 1; i <= 120; i++) {
            levels.add(new Level(i, new ArrayList<>(), 5, 5, null, null, 48));
        }
        // Expects 120 levels, split at fifty, to make three pages: 50, 50 and 20.
        store.save(levels, false, true);
        assertEquals(3, store.currentPart.count);
        // a new start reads the three pages from the files
        PartStore.cache = new ArrayList<>();
        List<Level> read = new DataManager(context, false).levelStore.readPages(false);
        assertEquals(levels, read);
    }

    @Test
    public void savedProgressIsReplacedByLevelAndCategory() {
        SessionManager session = new SessionManager(context);
        // The third entry shares its first and last values with the first one, so it replaces it
        // in place. Two entries remain, the first now with duration 99.
        session.applySelection(new LevelSaved(1, new ArrayList<>(), false, false, 10L, 1));
        session.applySelection(new LevelSaved(1, new ArrayList<>(), false, false, 10L, 2));
        session.applySelection(new LevelSaved(1, new ArrayList<>(), true, false, 99L, 1));
        List<LevelSaved> saved = DataManager.instance.savedStore.readPages(false);
        assertEquals(2, saved.size());
        assertEquals(99L, saved.get(0).duration);
        assertEquals(2, saved.get(1).categoryId);
    }

    @Test
    public void theUserProfileDefaultsAndIsKeptEncoded() throws Exception {
        // Turns persistEnabled on, so the profile file holds Base64. Before any save, the profile
        // is the default and no file exists.
        DataManager.instance = new DataManager(context, true);
        SessionManager session = new SessionManager(context);
        assertEquals(new DataUser("", 0, 10, 10), session.getUserData());
        assertFalse(DataManager.instance.userStore.hasFile());
        session.saveUserData(new DataUser("", 50, 9, 10));
        byte[] file = Files.readAllBytes(new File(context.getFilesDir(), "data_user.dt").toPath());
        // Flag 0 is Base64.DEFAULT. The decoded JSON holds the point of 50, and a new
        // SessionManager reads the same profile back.
        assertTrue(new String(Base64.decode(file, 0), StandardCharsets.UTF_8).contains("\"point\":50"));
        assertEquals(new DataUser("", 50, 9, 10), new SessionManager(context).getUserData());
    }

    @Test
    public void theShopStartsWithTheFixedItemsAndKeepsChanges() {
        List<Shop> shops = DataManager.instance.getShops();
        assertEquals(10, shops.size());
        // Mask 47 is binary 101111: only bit 4 is clear, so only the fifth value, showVideo, is
        // taken from the arguments (1). saveShop then replaces the item with the same id.
        DataManager.instance.saveShop(Shop.copy$default(shops.get(0), 0, null, 0, 0, 1, 0, 47));
        PartStore.cache = new ArrayList<>();
        List<Shop> read = new DataManager(context, false).getShops();
        assertEquals(10, read.size());
        assertEquals(1, read.get(0).showVideo);
    }

    @Test
    public void aCopyTakesEachValueWhoseMaskBitIsClearFromTheArguments() {
        Category category = new Category(1, 4, 4, 10, 1, false, 0, 0, "Mudah", 10);
        // Mask 767 is binary 1011111111: only bit 8 is clear, so only the ninth value, the title,
        // comes from the arguments.
        assertEquals("Sulit", Category.copy(category, 0, 0, 0, 0, 0, false, 0, 0, "Sulit", 0, 767).title);
        // Mask 61 is binary 111101, clearing bit 1 for type. Masks 14 (binary 1110) and 2 (binary
        // 10) clear bit 0, for userToken and for name.
        assertEquals("cek", Shop.copy$default(new Shop(1, "bantuan", 2, 280, 0, 0), 0, "cek", 0, 0, 0, 0, 61).type);
        assertEquals("token", DataUser.copy$default(new DataUser("", 0, 10, 10), "token", 0, 0, 0, 14).userToken);
        assertEquals("levels", Part.copy$default(new Part("data", 1), "levels", 0, 2).name);
        ItemPosition position = new ItemPosition(2, 3);
        // Mask 58 is binary 111010: bits 0 and 2 are clear, so charAnswer "B" and the position
        // come from the arguments and every other value from the tile.
        Tile tile = Tile.copy(new Tile("A", new ArrayList<>(), new ItemPosition(0, 0), "DRAWABLE_DEFAULT", "", 0),
                "B", null, position, null, null, 0, 58);
        assertEquals("B", tile.charAnswer);
        assertEquals(position, tile.position);
    }
}
