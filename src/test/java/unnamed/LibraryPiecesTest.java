/*
 * Robolectric tests for small helper classes: Gson adapters and constructors, DbColumnField
 * loading related rows from SQLite, and ImageDisplayer's default and callback display paths. They
 * also test LogcatCollector's level specs and its reading of logcat. Book and Owner are fixtures:
 * Owner's annotated fields are filled from Book rows whose ownerId equals Owner.uid, once as a
 * list and once as a single Book.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import testsupport.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /** 关联表 Book 的一行。 */
    public static class Book {
        public long id;
        public String title;
        public int ownerId;
    }

    public static class Owner {
        public int uid;
        /**
         * valueColumn names the Owner field whose value is matched (uid) and targetColumn the Book
         * column it must equal (ownerId); the test's table is named Book, after the element class.
         */
        @ColumnAnnotation(valueColumn = "uid", targetColumn = "ownerId")
        public List<Book> books;
        @ColumnAnnotation(valueColumn = "uid", targetColumn = "ownerId")
        public Book firstBook;
    }

    /**
     * Opened only by the SQLite test; tearDown closes it when it was set.
     */
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        if (db != null) {
            db.close();
        }
    }

    @Test
    public void gsonAdaptersAndFactories() throws Exception {
        StringTypeAdapter strings = new StringTypeAdapter();
        // The JSON literal true comes back as the string "true", and the literal null as Java
        // null.
        assertEquals("true", strings.fromJson("true"));
        assertNull(strings.fromJson("null"));
        // assertEquals compares against a boxed Double 3.0, so "3" has to come back as a Double,
        // not an Integer or Long.
        assertEquals(3.0, new NumberTypeAdapter().fromJson("3"));

        Object set = new TreeSetFactory(null).construct();
        assertTrue(set instanceof TreeSet);
        assertTrue(((TreeSet<?>) set).isEmpty());

        List<Object> asked = new ArrayList<>();
        // The lambda records the type it is asked for; construct has to pass String.class through
        // and return what the lambda made.
        GsonTypeSupplier supplier = new GsonTypeSupplier(null, type -> {
            asked.add(type);
            return "made";
        }, String.class);
        assertEquals("made", supplier.construct());
        assertEquals(String.class, asked.get(0));
    }

    @Test
    public void dbColumnFieldLoadsMatchingRowsFromSqlite() throws Exception {
        // create(null) opens an in-memory database, so nothing is left on disk after close.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE Book (id INTEGER, title TEXT, ownerId INTEGER)");
        // ownerId 7 owns rows 1 and 3, ownerId 8 owns row 2, and no row has 9.
        db.execSQL("INSERT INTO Book VALUES (1, '数学', 7), (2, '语文', 8), (3, '英语', 7)");
        Owner owner = new Owner();
        owner.uid = 7;

        DbColumnField list = new DbColumnField(Owner.class, Owner.class.getField("books"));
        list.database = db;
        // The cursor is null, so rows are found from owner.uid alone; for uid 7 the list holds ids
        // 1 and 3 in that order.
        list.setValueFromCursor(owner, null, 0);
        assertEquals(2, owner.books.size());
        assertEquals("数学", owner.books.get(0).title);
        assertEquals(3L, owner.books.get(1).id);
        assertEquals(7, owner.books.get(1).ownerId);

        DbColumnField plain = new DbColumnField(Owner.class, Owner.class.getField("firstBook"));
        plain.database = db;
        owner.uid = 8;
        plain.setValueFromCursor(owner, null, 0);
        assertEquals("语文", owner.firstBook.title);

        // 没有匹配行时普通字段为 null
        owner.uid = 9;
        plain.setValueFromCursor(owner, null, 0);
        // When no row matches, the earlier 语文 book is overwritten with null, not kept.
        assertNull(owner.firstBook);
    }

    @Test
    public void imageDisplayerShowsBitmapUnlessCallbackSet() {
        // The load callbacks are empty; only the inherited display methods are exercised.
        ImageDisplayer<View> displayer = new ImageDisplayer<View>() {
            @Override
            public void onLoadCompleted(View container, String uri, Bitmap bitmap, ImageOptions options, BitmapLoadFrom from) {
            }

            @Override
            public void onLoadFailed(View container, String uri, Drawable errorDrawable) {
            }
        };
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        View other = new View(RuntimeEnvironment.getApplication());

        // Without a callback, an ImageView gets the bitmap as its image and any other View gets it
        // as its background.
        displayer.displayBitmap(image, bitmap);
        displayer.displayBitmap(other, bitmap);
        assertSame(bitmap, ((BitmapDrawable) displayer.getDisplayedDrawable(image)).getBitmap());
        assertSame(bitmap, ((BitmapDrawable) other.getBackground()).getBitmap());

        final List<Object> shown = new ArrayList<>();
        final Drawable own = new ColorDrawable(0xff0000ff);
        // Once a callback is set, display calls go only to it: the fresh ImageView keeps no
        // drawable, and getDisplayedDrawable returns the callback's own.
        displayer.setDisplayCallback(new DisplayCallback<View>() {
            @Override
            public void displayBitmap(View container, Bitmap b) {
                shown.add(b);
            }

            @Override
            public void displayDrawable(View container, Drawable drawable) {
                shown.add(drawable);
            }

            @Override
            public Drawable getDisplayedDrawable(View container) {
                return own;
            }
        });
        ImageView fresh = new ImageView(RuntimeEnvironment.getApplication());
        displayer.displayBitmap(fresh, bitmap);
        displayer.displayDrawable(fresh, own);
        assertNull(fresh.getDrawable());
        assertEquals(2, shown.size());
        assertSame(own, displayer.getDisplayedDrawable(fresh));
    }

    @Test
    public void logLevelSpecMapsIndexAndFallsBackToVerbose() {
        String[] expected = {"*:V", "*:D", "*:I", "*:W", "*:E", "*:F"};
        for (int i = 0; i < expected.length; i++) {
            // Indexes 0 to 5 map to V, D, I, W, E and F in turn; for example, 3 gives "*:W".
            assertEquals(expected[i], LogcatCollector.getLogLevelSpec(i));
        }
        // Values out of range on both sides, -1 and 6, fall back to verbose.
        assertEquals("*:V", LogcatCollector.getLogLevelSpec(-1));
        assertEquals("*:V", LogcatCollector.getLogLevelSpec(6));
    }

    @Test
    public void logcatHandsBackEveryLineItPrintedBeforeExiting() {
        // The readers race the exit of logcat (src/test/bin/logcat), so it runs a few times.
        for (int i = 0; i < 10; i++) {
            // 2300 lines are expected, and index 3 gives "*:W", the same text that starts the last
            // expected line.
            List<String> lines = LogcatCollector.readLogcat(2300, 3);
            assertEquals(2300, lines.size());
            assertTrue(lines.contains("*:W line 2300"));
        }
    }
}
