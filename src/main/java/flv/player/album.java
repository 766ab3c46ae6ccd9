/*
 * Lists every video in the device's external media store by its album name and lets the user pick
 * one. onCreate queries the media store once, copies each cursor row into a VideoViewInfo in the
 * same order, and hands that list to VideoGalleryAdapter. A tap reads that row's album, path and
 * title back from the same cursor and passes them to album_list. Back returns to welcome, and both
 * menu entries close the screen.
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

public class album extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Static, so the last tapped row index is kept across instances of this activity.
	 */
	static int albumPosition;
	ArrayList<VideoViewInfo> videoRows;
	Cursor cursor = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allvideos);

		// --- find the listView ---
		ListView listView = (ListView) findViewById(R.id.ListView);

		// --- Query the content resolver ---
    	String[] proj={"album", MediaStore.Video.Media._ID,
		        MediaStore.Video.Media.DATA,
		        MediaStore.Video.Media.TITLE,
		        MediaStore.Video.Media.MIME_TYPE};
    	
		// No selection, arguments or sort order, so every external video row comes back in the
		// provider's default order. The activity manages the cursor's lifecycle, and the cursor
		// stays open for onItemClick.
		cursor = managedQuery(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				proj, 
				null, 
				null, 
				null);

		// --- create an empty array of info file ---
		videoRows = new ArrayList<VideoViewInfo>();

		// --- fill the array with our needed information ---
		if (cursor.moveToFirst()) {
			// Adds one entry per cursor row in cursor order, so list position N is cursor position
			// N. onItemClick depends on this to reread the row.
			do {
				VideoViewInfo obj = new VideoViewInfo();
				obj.filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
				// The title field holds the album name, which is the text the list shows.
				obj.title = cursor.getString(cursor.getColumnIndexOrThrow("album"));
				obj.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));

				videoRows.add(obj);
			} while (cursor.moveToNext());
		}// if

		// --- set the adapter ---
		listView.setAdapter(new VideoGalleryAdapter(this, videoRows));
		listView.setOnItemClickListener(this); // when an item from listView
												// selected
	}// onCreate

	class VideoViewInfo{
		String title;
		String filePath;
		String mimeType;
		String artist;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position is a valid cursor index only because videoRows mirrors the cursor row for row.
		albumPosition = position;
		System.gc();
		// getting information by the position
		cursor.moveToPosition(position);
		int titleIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
		int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
		int albumIndex = cursor.getColumnIndexOrThrow("album");
		
		String albumName = cursor.getString(albumIndex);
		String data= cursor.getString(dataIndex);
		String filename = cursor.getString(titleIndex);

	    // The extras keys album, path and name must match what album_list reads.
	    Intent i = new Intent(this, album_list.class);
    	//Bundle used to send data to another activity
	    Bundle b=new Bundle();
	    b.putCharSequence("album", albumName);
	    b.putCharSequence("path", data);
		b.putCharSequence("name", filename);
		i.putExtras(b);
		// Make the request
	    startActivity(i);
	}// onItemClick
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// the menu
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.artistmenu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bReturn = true;

		// Search and settings both just close this screen. Unknown items return false so the
		// framework can handle them.
		switch (item.getItemId()) {

		case R.id.search:
			finish();
			break;
		
		case R.id.settings:
			finish();
			break;
			
		default:
			bReturn = false;
			break;
		}// switch

		return bReturn;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret_val = false;
		// Back is consumed: it opens welcome and finishes this activity. Other keys go to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			startActivity(new Intent(this, welcome.class));
			finish();

			ret_val = true;
		}// if
		else {
			ret_val = super.onKeyDown(keyCode, event);
		}// else
		return ret_val;
	}

	// _______________________________________________________________
	// --- our inner class ---

	class VideoGalleryAdapter extends BaseAdapter {
		private Context context;
		private List<VideoViewInfo> videoItems;
		LayoutInflater inflater;

		public VideoGalleryAdapter(Context _context, ArrayList<VideoViewInfo> _items) {
			context = _context;
			videoItems = _items;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}// VideoGalleryAdapter

		public int getCount() {
			return videoItems.size();
		}// getCount

		public Object getItem(int position) {
			return videoItems.get(position);
		}// getItem

		public long getItemId(int position) {
			return position;
		}// getItemId

		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new row on every call and does not reuse convertView.
			View videoRow = inflater.inflate(R.layout.rowlayout, null);
			ImageView thumb = (ImageView) videoRow.findViewById(R.id.icon);
			TextView videoTitle = (TextView) videoRow.findViewById(R.id.label);
			videoTitle.setText(videoItems.get(position).title);
			String s=  videoItems.get(position).title;
			// The icon is chosen by the album name's first character, and later matching checks
			// overwrite earlier ones. "apple" gets blue_disc and "Travel" gets album. A name
			// matching none of the checks keeps the icon set by the row layout.
			if(s.startsWith("A") || s.startsWith("a") || s.startsWith("l") ||s.startsWith("D")){
				thumb.setImageResource(R.drawable.blue_disc);
			}
			if(s.startsWith("O") || s.startsWith("T")){
				thumb.setImageResource(R.drawable.album);
				}
			if(s.startsWith("B") || s.startsWith("5")){
				thumb.setImageResource(R.drawable.album);
			}
			if(s.startsWith("4")){
				thumb.setImageResource(R.drawable.album);
			}
			if(s.startsWith("0") || s.startsWith("2") || s.startsWith("W")){
				thumb.setImageResource(R.drawable.album);
			}
			return videoRow;
		}// getView
	}// class VideoGalleryAdapter

}// class album
