/*
 * Queries MediaStore for every external video, sorted by the "sort" preference, and builds one
 * VideoViewInfo per row with its path, title and first thumbnail. A tap starts videoview with the
 * row's path. A long press stores the row in position1 and offers four actions: rename the file,
 * delete it, add it to a playlist through listdialog, or share it through a chooser. The options
 * menu opens other screens or starts every row in turn. The static cursor and videoRows are
 * rebuilt on each onCreate in the query's order.
 */
package flv.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * The list of every video on external storage, in the order of the "sort" setting. A tap plays
 * the video; a long press edits, deletes, adds to a playlist or shares it. videoview's Shuffle
 * reads the static cursor and videoRows, which keep the same order.
 */
public class allvideos extends Activity implements
		android.widget.AdapterView.OnItemClickListener {

	ListView listView;
	/**
	 * Replaced on every onCreate. Index i is row i of the list and of the cursor, because rows are
	 * added while the cursor is walked from first to last.
	 */
	static ArrayList<VideoViewInfo> videoRows;
	static Cursor cursor;
	ArrayAdapter<VideoViewInfo> videoAdapter;
	/**
	 * Row of the last long press. The action dialog's click handler reads it later, after
	 * onItemLongClick has already returned.
	 */
	int position1;
	public static final String PREF_FILE_NAME = "settingfile";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allvideos);
		listView = (ListView) findViewById(R.id.ListView);

		// Any value other than "By Time" or "By Size", including the default, sorts by title. Both
		// comparisons ignore case.
		String sort = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getString("sort", "By Alphabet");
		String order = MediaStore.Video.Media.TITLE;
		if (sort.equalsIgnoreCase("By Time")) {
			order = MediaStore.Video.Media.DATE_ADDED;
		} else if (sort.equalsIgnoreCase("By Size")) {
			order = MediaStore.Video.Media.SIZE;
		}
		String[] thumbColumns = { MediaStore.Video.Thumbnails.DATA,
				MediaStore.Video.Thumbnails.VIDEO_ID };
		String[] mediaColumns = { MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
				MediaStore.Video.Media.MIME_TYPE };
		// managedQuery ties the cursor to this activity's lifecycle.
		cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, null,
				null, order);

		videoRows = new ArrayList<VideoViewInfo>();
		if (cursor.moveToFirst()) {
			do {
				VideoViewInfo newVVI = new VideoViewInfo();
				int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
				// One thumbnail query is run per video, matched on VIDEO_ID. If no thumbnail is
				// found, thumbPath stays null and getView leaves the ImageView as the layout
				// defines it.
				Cursor thumbCursor = managedQuery(
						MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
						thumbColumns, MediaStore.Video.Thumbnails.VIDEO_ID
								+ "=" + id, null, null);
				// When several thumbnails exist, only the first one is used.
				if (thumbCursor.moveToFirst()) {
					newVVI.thumbPath = thumbCursor.getString(thumbCursor
							.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
				}
				newVVI.filePath = cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
				newVVI.title = cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
				videoRows.add(newVVI);
			} while (cursor.moveToNext());
		}
		videoAdapter = new ArrayAdapter<VideoViewInfo>(this, R.layout.videorow, videoRows) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A fresh row is inflated on every call and convertView is ignored, so no earlier
				// row's thumbnail can carry over.
				View videoRow = getLayoutInflater().inflate(R.layout.videorow, null);
				ImageView videoThumb = (ImageView) videoRow.findViewById(R.id.ImageView);
				if (videoRows.get(position).thumbPath != null) {
					videoThumb.setImageURI(Uri.parse(videoRows.get(position).thumbPath));
				}
				TextView videoTitle = (TextView) videoRow.findViewById(R.id.TextView);
				videoTitle.setText(videoRows.get(position).title);
				return videoRow;
			}
		};
		listView.setAdapter(videoAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				position1 = position;
				String[] items = { "Edit", "Delete", "Add To Playlist", "Share" };
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(allvideos.this,
						android.R.layout.simple_dropdown_item_1line, items);
				AlertDialog.Builder builder = new AlertDialog.Builder(allvideos.this);
				builder.setTitle("Choose Action");
				builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// The row is read from position1 because this runs after the long press
						// has returned. video is final so that the nested button listeners can use
						// it.
						final VideoViewInfo video = videoRows.get(position1);
						if (item == 0) // Edit
						{
							AlertDialog.Builder alert = new AlertDialog.Builder(allvideos.this);
							alert.setTitle("Edit");
							final EditText input = new EditText(allvideos.this);
							alert.setView(input);
							input.setText(video.filePath);
							alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									// The field starts with the full path, so the user edits the
									// whole path and renameTo moves the file to whatever path is
									// typed. On success, tabs is started.
									if (new File(video.filePath).renameTo(new File(input.getText().toString()))) {
										Toast.makeText(allvideos.this, "Edited", Toast.LENGTH_SHORT).show();
										startActivity(new Intent(allvideos.this, tabs.class));
									} else {
										Toast.makeText(allvideos.this, "Not Edited", Toast.LENGTH_SHORT).show();
									}
								}
							});
							alert.setNegativeButton("Cancel", null);
							alert.show();
						} else if (item == 1) // Delete
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(allvideos.this);
							builder.setMessage("Are you sure you want to Delete?");
							builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// delete() returns false instead of throwing when the file is
									// missing or cannot be removed. Either way, the scan below
									// still runs.
									if (new File(video.filePath).delete()) {
										Toast.makeText(allvideos.this, "Deleted", Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(allvideos.this, "Delete Failed", Toast.LENGTH_SHORT).show();
									}
									// Ask the media scanner to scan the deleted file's path
									MediaScannerConnection.scanFile(allvideos.this, new String[] { video.filePath }, null, null);
								}
							});
							builder.setNegativeButton("No", null);
							builder.show();
						} else if (item == 2) // Add To Playlist
						{
							// listdialog receives the title under "data" and the path under
							// "path".
							Intent i = new Intent(allvideos.this, listdialog.class);
							Bundle b = new Bundle();
							b.putCharSequence("data", video.title);
							b.putCharSequence("path", video.filePath);
							i.putExtras(b);
							startActivity(i);
						} else // Share
						{
							// The file is sent as a file Uri in EXTRA_STREAM with a generic video
							// type, and createChooser lets the user pick the receiving app.
							Intent sharingIntent = new Intent(Intent.ACTION_SEND);
							sharingIntent.setType("video/*");
							sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(video.filePath)));
							startActivity(Intent.createChooser(sharingIntent, "Share video using"));
						}
					}
				});
				builder.show();
				// Returning true consumes the long press, so no tap is delivered after it.
				return true;
			}
		});
	}

	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		play(position);
	}

	/** Plays the video of this row in videoview. */
	void play(int position) {
		Intent i = new Intent(this, videoview.class);
		Bundle b = new Bundle();
		b.putCharSequence("data", videoRows.get(position).filePath);
		i.putExtras(b);
		startActivity(i);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflate = getMenuInflater();
		inflate.inflate(R.menu.red2, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.settings:
			startActivity(new Intent(this, addall.class));
			return true;
		case R.id.search:
			startActivity(new Intent(this, search2.class));
			return true;
		case R.id.play:
			// The last one started is on top and plays first, so the list is started from its end.
			for (int i = videoRows.size() - 1; i >= 0; i--) {
				play(i);
			}
			return true;
		case R.id.delete:
			startActivity(new Intent(this, delete_allvideos.class));
			return true;
		}
		// Items not handled here return false, so the platform can handle them.
		return false;
	}

	/**
	 * Holds one row. thumbPath may be null, while filePath and title come straight from the
	 * cursor.
	 */
	class VideoViewInfo {
		String thumbPath;
		String filePath;
		String title;
	}
}
