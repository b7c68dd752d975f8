/*
 * Stands in for the phone's media store in tests, backed by one in-memory SQLite table named
 * files. install registers the provider under the MediaStore authority, writes three 256x256 JPEGs
 * to DCIM/Camera, and adds a row for each through the resolver, which lands in insert. query
 * answers a numeric last path segment by _id, and any other path by the caller's selection and
 * order. The bundle overload of query folds the page limit into the order string and passes
 * everything to the first overload. openFile uses query to find the _data path of a row and opens
 * that file read-only.
 */
package com.galvanex.sino.host;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The phone's photos: Robolectric has no media provider, so this one ("media", one table of files
 * in memory) answers MediaStore's queries and opens the files, and the phone starts with a few
 * small placeholder pictures in DCIM/Camera, as a phone has photos.
 */
public class Photos extends ContentProvider {
    /**
     * onCreate gives each column numeric affinity, which stores text that does not read as a
     * number, such as paths and names, as text.
     */
    private static final String[] COLUMNS = {"_data", "mime_type", "media_type", "width", "height",
            "duration", "_size", "bucket_id", "bucket_display_name", "_display_name", "date_added"};
    /**
     * Set in onCreate, so it exists only after Robolectric has created the provider; it is lost
     * with the instance.
     */
    private SQLiteDatabase db;

    /** Registers the media store and puts three solid-colour photos in it. */
    static void install(Context context) {
        // Must run before the inserts below: it creates the provider, calls onCreate and registers
        // it, so the resolver's insert reaches this class.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // FileOutputStream fails if the parent directory is missing, so the directory is made
        // first; an existing directory is fine.
        dir.mkdirs();
        int[] colors = {0xFFE53935, 0xFF43A047, 0xFF1E88E5};
        for (int i = 0; i < colors.length; i++) {
            File file = new File(dir, "IMG_" + (i + 1) + ".jpg");
            // The size must match the width and height stored in the row below.
            Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                // install declares no checked exceptions, so a failed write stops setup as an
                // unchecked error.
                throw new IllegalStateException(e);
            }
            ContentValues row = new ContentValues();
            row.put("_data", file.getPath());
            row.put("mime_type", "image/jpeg");
            row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            row.put("width", 256);
            row.put("height", 256);
            // Read after the try block has closed the stream, so the length counts every written
            // byte.
            row.put("_size", file.length());
            // All three rows share this value, so they form one bucket named Camera.
            row.put("bucket_id", dir.getPath().hashCode());
            row.put("bucket_display_name", dir.getName());
            row.put("_display_name", file.getName());
            // The value is in seconds, and adding i makes later photos newer: at 1000 s the rows
            // get 1000, 1001 and 1002.
            row.put("date_added", System.currentTimeMillis() / 1000 + i);
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database.
        db = SQLiteDatabase.create(null);
        // _id is the integer primary key, so each insert gets the next rowid without the caller
        // giving one.
        db.execSQL("create table files (_id integer primary key, " + String.join(" numeric, ", COLUMNS) + " numeric)");
        return true;
    }

    /** Files by id (…/file/ID) or by selection; no thumbnails are kept. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String id = uri.getLastPathSegment();
        // Thumbnail queries get no cursor at all, not an empty one.
        if (uri.getPath().contains("thumbnails")) return null;
        // An item URI such as …/media/3 selects row 3 and ignores the caller's selection and
        // order; a collection URI ends in a non-numeric segment and falls through.
        if (id.matches("\\d+")) return db.query("files", projection, "_id=?", new String[]{id}, null, null, null);
        return db.query("files", projection, selection, args, null, null, order);
    }

    /** From Android 11 on, selection, order and the page ("60 offset 0") come in a bundle. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle q, CancellationSignal cancel) {
        String order = q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit = q.getString("android:query-arg-sql-limit");
        // The limit rides on ORDER BY: order "date_added DESC" with limit "60 offset 0" becomes
        // "date_added DESC limit 60 offset 0".
        return query(uri, projection, q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), limit == null ? order : order + " limit " + limit);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new rowid is appended to the URI the caller gave, whatever table that URI names.
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Goes through the first query overload, so an item URI finds its row by _id.
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            // The requested mode is ignored and the file always opens read-only.
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Updates and deletes change nothing and report zero rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
