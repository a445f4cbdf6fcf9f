/*
 * Tests the matisse channel against a fake MediaStore: before each test four images are written to
 * disk and listed as rows, then album listing, album images, image fetching and unknown methods
 * are checked through the Flutter page.
 */
package com.norvizo.nbig.app.flutter.channels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import com.norvizo.nbig.app.AppTest;
import com.norvizo.nbig.app.flutter.activity.FlutterMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class MatisseChannelTest extends AppTest {

    /** The device's MediaStore images, the host's part. */
    public static class MediaProvider extends ContentProvider {
        /**
         * In-memory SQLite database, so each provider instance, and therefore each test, starts
         * with an empty images table.
         */
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id TEXT, bucket_display_name TEXT,"
                    + " _data TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A URI ending in a numeric id queries that single row, replacing whatever selection
            // the caller passed; other URIs use the caller's selection, arguments and order.
            if (uri.getLastPathSegment().matches("\\d+")) {
                selection = "_id=?";
                args = new String[]{uri.getLastPathSegment()};
            }
            return db.query("images", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the collection URI with the new row id appended, for example ending in /1
            // for the first insert.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        public String getType(Uri uri) { return null; }
        /**
         * A null selection deletes every row, which the empty-album test relies on.
         */
        public int delete(Uri uri, String selection, String[] args) { return db.delete("images", selection, args); }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private MediaProvider media;
    private FlutterMainActivity page;
    private File dir;

    @Before
    public void addAlbums() throws Exception {
        // Registered under the MediaStore authority so the channel's MediaStore queries reach this
        // provider.
        media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        page = flutterPage();
        dir = page.getFilesDir();
        // Each row is album name, file name and the ImageIO format to write; Camera gets three
        // images and Screens one.
        String[][] images = {{"Camera", "a.jpg", "jpg"}, {"Screens", "s.png", "png"},
                {"Camera", "b.png", "png"}, {"Camera", "c.bmp", "bmp"}};
        for (int i = 0; i < images.length; i++) {
            File file = new File(dir, images[i][1]);
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), images[i][2], file);
            ContentValues row = new ContentValues();
            // bucket_id is the album name's hash, so rows of one album share it; date_added is the
            // index, 0 to 3, which sets the newest-first order the tests expect.
            row.put("bucket_id", images[i][0].hashCode());
            row.put("bucket_display_name", images[i][0]);
            row.put("_data", file.getPath());
            row.put("date_added", i);
            media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
    }

    private String path(String name) {
        return new File(dir, name).getPath();
    }

    @Test
    public void getAlbumsAnswersEachAlbumsNameAndCover() {
        List<?> albums = (List<?>) call(page, "matisse", "getAlbums").value;
        // Camera's cover is c.bmp, its row with the highest date_added, 3; Screens' cover is its
        // only image.
        assertEquals(List.of(Map.of("name", "Camera", "image", path("c.bmp")),
                Map.of("name", "Screens", "image", path("s.png"))), albums);
    }

    @Test
    public void getImagesAnswersTheLargestAlbumsImages() {
        // Camera holds the most images; the expected list is b.png (date_added 2) then a.jpg (0),
        // newest first, and leaves out c.bmp although it is the album's cover.
        assertEquals(List.of(path("b.png"), path("a.jpg")), call(page, "matisse", "getImages").value);
    }

    @Test
    public void getImagesWithNoAlbumsAnswersAnEmptyList() {
        media.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null);
        assertEquals(List.of(), call(page, "matisse", "getImages").value);
    }

    @Test
    public void fetchImageAnswersPngBytesOnTheMainThread() throws Exception {
        // Asks for a 20 by 15 image of the 40 by 30 file; await drives the main looper until the
        // reply arrives, and the bytes must start with the PNG signature.
        Answer answer = await(call(page, "matisse", "fetchImage", "local", path("s.png"), "width", 20, "height", 15));
        assertTrue(answer.onMainThread);
        byte[] png = (byte[]) answer.value;
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    @Test
    public void fetchImageOfAMissingFileAnswersError500() throws Exception {
        Answer answer = await(call(page, "matisse", "fetchImage", "local", path("none.png"), "width", 20, "height", 15));
        assertEquals("500", answer.errorCode);
        assertTrue(answer.onMainThread);
    }

    @Test
    public void anUnknownMethodIsNotImplemented() {
        assertTrue(call(page, "matisse", "pickImage").notImplemented);
    }
}
