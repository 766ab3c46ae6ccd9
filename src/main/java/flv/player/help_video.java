/*
 * Lists the videos the media store reports on external storage, each row showing its thumbnail and
 * title. Taps, long presses and menu choices only answer with toasts that describe each action.
 * onCreate reads the "list1" preference, queries the video table and runs one thumbnail query per
 * video. It fills videoRows with VideoViewInfo records, which VideoGalleryAdapter then draws. The
 * long-press listener stores the pressed row in the static position1 before it opens a four-item
 * action dialog.
 */
package flv.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class help_video extends Activity implements
		android.widget.AdapterView.OnItemClickListener {

	ListView listView;
	
	/**
	 * One record per row of the video query, in cursor order; the adapter reads this same list, so
	 * a list position is also an index here.
	 */
	ArrayList<VideoViewInfo> videoRows;
	private int video_column_index;

	VideoGalleryAdapter videoAdapter;
	private Cursor videocursor;
	/**
	 * Static field that is set to the long-pressed row's position before the action dialog opens.
	 */
	static int position1;

	Button favorite;
	/**
	 * Static; onCreate replaces it with the managed video cursor each time it runs.
	 */
	static Cursor cursor;
	int i = 0;
	String time, str;
	File tempFile, file1;
	Dialog dialog;
	String play, image;
	int size = 0;
	File newFile, path1;
	String oldname, oldpath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences;

		preferences = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		// Holds the stored "list1" preference, or "1" when that key was never set.
		play = preferences.getString("list1", "1");

		setContentView(R.layout.allvideos);
		listView = (ListView) findViewById(R.id.ListView);
		String[] thumbColumns = {  MediaStore.Video.Thumbnails.DATA,
				MediaStore.Video.Thumbnails.VIDEO_ID };
		String[] mediaColumns = { MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
				MediaStore.Video.Media.MIME_TYPE };

		// managedQuery ties the cursor to this activity's lifecycle; with no selection all
		// external videos are read, in the provider's default order.
		cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, null,
				null, null);

		videoRows = new ArrayList<VideoViewInfo>();
		// moveToFirst is false on an empty result, so no rows are added and the list stays empty.
		if (cursor.moveToFirst()) {
			do {
				VideoViewInfo newVVI = new VideoViewInfo();
				int id = cursor
						.getInt(cursor
								.getColumnIndex(MediaStore.MediaColumns._ID));
				// One extra query per video: for a video whose _ID is 42 the selection reads
				// VIDEO_ID=42, and only the first matching thumbnail row is used.
				Cursor thumbCursor = managedQuery(
						MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
						thumbColumns, MediaStore.Video.Thumbnails.VIDEO_ID
								+ "=" + id, null, null);
				// Without a thumbnail row thumbPath stays null, and getView checks for that before
				// setting an image.
				if (thumbCursor.moveToFirst()) {
					newVVI.thumbPath = thumbCursor
							.getString(thumbCursor
									.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
					Log.v("", newVVI.thumbPath);
					
				}
				
				// getColumnIndexOrThrow throws IllegalArgumentException for a column outside the
				// projection, whereas getColumnIndex above would return -1.
				newVVI.filePath = cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
				newVVI.title = cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
				Log.v("", newVVI.title);
				newVVI.mimeType = cursor
						.getString(cursor
								.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
				Log.v("", newVVI.mimeType);

				videoRows.add(newVVI);
			} while (cursor.moveToNext());
		}
		videoAdapter = new VideoGalleryAdapter(this, videoRows);
		listView.setAdapter(videoAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Saved before the dialog is built, so it still names the pressed row when a
				// choice is made.
				position1=position;
				String[]	items = { "Edit","Delete","Add To Playlist","Share"};
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(help_video.this,
						android.R.layout.simple_dropdown_item_1line, items);
				AlertDialog.Builder builder = new AlertDialog.Builder(help_video.this);
				builder.setTitle("Choose Action");
				builder.setAdapter(adapter,
						new DialogInterface.OnClickListener() {
					 public void onClick(DialogInterface dialog,
						        int item) {

						                // item is the index into items: 0 Edit, 1 Delete, 2 Add To
						                // Playlist, and any other index is treated as Share.
						                if(item==0){
						                	Toast.makeText(help_video.this, "To edit name of the video", Toast.LENGTH_SHORT).show();

						                	
						                }
						                else if(item==1){
						                	Toast.makeText(help_video.this, "To delete video", Toast.LENGTH_SHORT).show();

						                	
						                }
						                else if(item==2){
						                	Toast.makeText(help_video.this, "To add video to playlsits", Toast.LENGTH_SHORT).show();

						                	
						                }
						                else 	{
						                	Toast.makeText(help_video.this, "To share video on Facebook,Bluetooth,YouTube,Gmail", Toast.LENGTH_SHORT).show();

						                	
						                }
						               }
						            });

						        builder.show();

				// Returning true consumes the long press, so onItemClick is not also called for
				// it.
				return true;
			}
		});

	}

	/**
	 * A short tap only shows a toast; position and id are not read.
	 */
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {

	
		Toast.makeText(this, "To Play Video",Toast.LENGTH_SHORT).show();
	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflate = getMenuInflater();
		inflate.inflate(R.menu.red2, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each known menu id shows its toast and returns true to mark the item handled; other ids
		// fall through to false so the system can handle them.
		switch (item.getItemId()) {
		case R.id.settings:
			Toast.makeText(this, "To add multiple videos to playlists using checkboxes",Toast.LENGTH_SHORT).show();
			return true;
		case R.id.search:
			Toast.makeText(this, "To search video in list by typing the name",Toast.LENGTH_SHORT).show();
			
			return true;
		case R.id.play:
			Toast.makeText(this, "To play all videos in sequential order(repeat/shuffle need to be off)",Toast.LENGTH_SHORT).show();
			
			return true;
		case R.id.delete:
			Toast.makeText(this, "To delete multiple videos using checkboxes",Toast.LENGTH_SHORT).show();
		
			return true;

		}

		return false;
	}

	/**
	 * Adapter over the shared videoRows list; item ids are simply the row positions.
	 */
	class VideoGalleryAdapter extends BaseAdapter {

		private Context context;

		private List<VideoViewInfo> videoItems;

		LayoutInflater inflater;

		public VideoGalleryAdapter(Context _context,
				ArrayList<VideoViewInfo> _items) {
			this.context = _context;

			this.videoItems = _items;

			this.inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public int getCount() {

			return videoItems.size();

		}

		public Object getItem(int position) {

			return videoItems.get(position);
		}

		public long getItemId(int position) {

			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call rather than taken from convertView, so each row
			// starts from the layout's default image.
			View videoRow = inflater.inflate(R.layout.videorow, null);

			ImageView videoThumb = (ImageView) videoRow
					.findViewById(R.id.ImageView);
			if (videoItems.get(position).thumbPath != null) {

				// A plain file path parses to a Uri without a scheme, and ImageView then loads it
				// as a file path.
				videoThumb.setImageURI(Uri.parse(videoItems.get(position).thumbPath));

			}

			TextView videoTitle = (TextView) videoRow
					.findViewById(R.id.TextView);
			videoTitle.setText(videoItems.get(position).title);

			return videoRow;
		}

	}

	/**
	 * Record for one video, holding its thumbnail path, file path, title and MIME type, filled row
	 * by row in onCreate.
	 */
	class VideoViewInfo {
		String thumbPath;
		String filePath;
		String title;
		String mimeType;

	}
}
