package flv.player.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.Arrays;

/**
 * Stand-in for the device's media provider (authority "media"), which Robolectric, the app's host
 * here, does not have. Each query scans external storage for video files (by extension) into an
 * in-memory SQLite table and answers from it with the caller's projection, selection and sort
 * order. The files carry no tags, so artist is null. No thumbnails are made, so a thumbnail query
 * returns no rows. Only query is answered.
 */
public class MediaProvider extends ContentProvider {

	static final String[] EXTENSIONS = { "3gp", "mp4", "flv", "avi", "mkv", "webm", "mov", "wmv", "m4v", "mpg" };

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		SQLiteDatabase db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, mime_type TEXT,"
				+ " artist TEXT, album TEXT, date_added INTEGER, _size INTEGER)");
		db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, video_id INTEGER)");
		scan(db, Environment.getExternalStorageDirectory());
		String table = uri.equals(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI) ? "thumbnails" : "video";
		return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
	}

	/** Adds every video file below folder, folders and files in name order. */
	static void scan(SQLiteDatabase db, File folder) {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		Arrays.sort(files);
		for (File file : files) {
			String name = file.getName();
			int dot = name.lastIndexOf('.');
			String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
			if (file.isDirectory()) {
				scan(db, file);
			} else if (Arrays.asList(EXTENSIONS).contains(extension)) {
				ContentValues values = new ContentValues();
				values.put("_data", file.getPath());
				values.put("title", name.substring(0, dot));
				values.put("mime_type", "video/" + extension);
				values.put("album", folder.getName());
				values.put("date_added", file.lastModified() / 1000);
				values.put("_size", file.length());
				db.insert("video", null, values);
			}
		}
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
