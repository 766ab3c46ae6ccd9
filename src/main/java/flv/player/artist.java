/*
 * Lists every video in the device's external media store, one row per video, with the row labelled
 * by its artist column, and opens a detail screen for the tapped row. onCreate queries the store
 * once and copies each row into a VideoViewInfo object for the adapter. It keeps the cursor open
 * so that onItemClick can read the title, path and album again at the tapped position and pass
 * them as extras to artist_list. The Back key starts the welcome activity and closes this one.
 */
package flv.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class artist extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Stays open for the activity's whole life, because onItemClick moves it to the tapped
	 * position rather than reading from videoRows.
	 */
	Cursor cursor;
	ArrayList<VideoViewInfo> videoRows;

	/**
	 * Static, so the last tapped position is shared by every instance of this activity and
	 * outlives any one of them.
	 */
	static int artistPosition;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allvideos);
		ListView listView = (ListView) findViewById(R.id.ListView);
		// Projection: only these columns are returned, and every column read later through
		// getColumnIndexOrThrow must be listed here or that call throws IllegalArgumentException.
		String[] proj = { MediaStore.Video.Media.ARTIST, MediaStore.Video.Media.ALBUM,
				MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.TITLE,
				MediaStore.Video.Media.MIME_TYPE, };

		// No selection, arguments or sort order, so this returns every external video in the
		// provider's default order. managedQuery ties the cursor to the activity lifecycle.
		cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				proj, null, null, null);
		videoRows = new ArrayList<VideoViewInfo>();
		// moveToFirst returns false on an empty result, which leaves videoRows empty and the list
		// blank.
		if (cursor.moveToFirst()) {
			do {
				VideoViewInfo obj = new VideoViewInfo();
				obj.filePath = cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
				// The title field holds the ARTIST column, which getView shows as the row label.
				// The real title is read only on click.
				obj.title = cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST));
				
				obj.album = cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM));
				obj.mimeType = cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
				videoRows.add(obj);
			} while (cursor.moveToNext());
		}
		listView.setAdapter(new VideoGalleryAdapter(artist.this, videoRows));
		listView.setOnItemClickListener(this);
	}

	// Menu Functions
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.artistmenu, menu);
		return true;
	}

	/**
	 * Both listed menu items just close the activity. Returning false for any other id lets the
	 * framework handle it.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue = true;
		switch (item.getItemId()) {

		case R.id.settings:
			finish();
			break;
		case R.id.search:
			finish();
			break;

		default:
			returnValue = false;
		}

		return returnValue;

	}

	/**
	 * Reads the row again from the cursor instead of from videoRows. This works only while both
	 * keep the same order.
	 */
	public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
		artistPosition=position;
		System.gc();
		cursor.moveToPosition(position);
		int titleIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
		int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
		int albumIndex=cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM);
		String albumName=cursor.getString(albumIndex);
		String data=cursor.getString(dataIndex);
		String filename=cursor.getString(titleIndex);
		// The keys album, path and name are the ones artist_list reads back from the extras.
		Intent i = new Intent(artist.this, artist_list.class);
		Bundle b = new Bundle();
		b.putCharSequence("album", albumName);
        b.putCharSequence("path", data);
        b.putCharSequence("name", filename);
		
        i.putExtras(b);
    
		startActivity(i);
		
	}

	/**
	 * Adapter over the videoRows list, in cursor order. Item ids are simply the positions.
	 */
	class VideoGalleryAdapter extends BaseAdapter {
		private List<VideoViewInfo> videoItems;
		private Context context;
		LayoutInflater inflater;
		
		public VideoGalleryAdapter(Context _context, ArrayList<VideoViewInfo> _items) {
			context = _context;
			videoItems = _items;
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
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
			// A fresh row is inflated on every call, and convertView is not reused.
			View videoRow = inflater.inflate(R.layout.rowlayout, null);
			ImageView thumb = (ImageView) videoRow.findViewById(R.id.icon);
			TextView videoTitle = (TextView) videoRow.findViewById(R.id.label);
			
			videoTitle.setText(videoItems.get(position).title);
			
			String s= videoItems.get(position).title;
			// A video with no artist value has a null label, which matches no check below.
			if (s == null) s = "";
			
			// Every branch sets the same drawable, so a label whose first character is A, a, l, D,
			// O, T, B, 5, 4, 0, 2 or W gets the artist icon. For example, "Beatles" matches the B
			// check, while "zed" or an empty label matches none and keeps whatever image the row
			// layout gives.
			if(s.startsWith("A")||s.startsWith("a")||s.startsWith("l")||s.startsWith("D"))
			{
				thumb.setImageResource(R.drawable.artist);
			}
			if(s.startsWith("O")||s.startsWith("T"))
			{
				thumb.setImageResource(R.drawable.artist);
			}
			if(s.startsWith("B")||s.startsWith("5"))
			{
				thumb.setImageResource(R.drawable.artist);
			}
			if(s.startsWith("4"))
			{
				thumb.setImageResource(R.drawable.artist);
			}
			if(s.startsWith("0")||s.startsWith("2")||s.startsWith("W"))
			{
				thumb.setImageResource(R.drawable.artist);
			}
			
			
			return videoRow;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue;
		// Back always returns to the welcome screen by starting it explicitly and then finishing
		// this activity. Returning true marks the key as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i=new Intent(artist.this,welcome.class);
			startActivity(i);
			returnValue = true;
			finish();
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}

		return returnValue;

	}
	

	/**
	 * One media-store row as copied in onCreate. Its title field carries the artist value.
	 */
	class VideoViewInfo {
		String filePath, title,album, mimeType;
	}

}
