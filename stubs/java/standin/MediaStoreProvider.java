// Stands in for Android's media provider (authority "media", the MediaStore images collections),
// which Robolectric does not have: rows live in memory, each backed by a real file under the
// external storage folder at its RELATIVE_PATH and DISPLAY_NAME, as on a device.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * {@code content://media/<volume>/images/media} takes inserts; {@code .../media/<id>} is one row,
 * which can be opened (read or write), updated, queried and deleted (row and file). A query
 * answers {@code _id}, {@code _data} (the file's path) and the inserted columns.
 */
public class MediaStoreProvider extends ContentProvider {
    private final Map<Long, ContentValues> rows = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        String dir = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File file = new File(new File(Environment.getExternalStorageDirectory(),
                dir == null ? Environment.DIRECTORY_PICTURES : dir), name == null ? id + ".jpg" : name);
        file.getParentFile().mkdirs();
        row.put(MediaStore.MediaColumns._ID, id);
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        rows.put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = rows.get(idOf(uri));
        if (row == null) {
            throw new FileNotFoundException("no row " + uri);
        }
        return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.MediaColumns.DATA)),
                ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = rows.get(idOf(uri));
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        long id = idOf(uri);
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : rows.values()) {
            if (id < 0 || row.getAsLong(MediaStore.MediaColumns._ID) == id) {
                found.add(row);
            }
        }
        String[] columns = projection != null ? projection : new String[] {MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.MIME_TYPE};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : found) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        ContentValues row = rows.remove(idOf(uri));
        if (row == null) {
            return 0;
        }
        new File(row.getAsString(MediaStore.MediaColumns.DATA)).delete();
        return 1;
    }

    @Override
    public synchronized String getType(Uri uri) {
        ContentValues row = rows.get(idOf(uri));
        return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    /** The row id at the end of {@code .../images/media/<id>}, or -1 for the collection. */
    private static long idOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() == 4 ? Long.parseLong(segments.get(3)) : -1;
    }
}
