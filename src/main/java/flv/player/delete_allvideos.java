/*
 * Lists every video in the device's external MediaStore and lets the user tick some of them for
 * deletion. onCreate queries MediaStore into the shared cursor and copies each row into videoRows.
 * VideoGalleryAdapter shows videoRows as one checkbox row per video. Ticking or unticking a row
 * calls ondelete, which adds or removes that row's path and title in the parallel lists checked
 * and checkedname. Pressing delete walks those lists: for each video it strips matching lines from
 * every file in the map1 and map2 folders, deletes the video file and asks the media scanner to
 * rescan its path, then closes the activity.
 */
package flv.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class delete_allvideos extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener{
	VideoGalleryAdapter videoAdapter; 

	/**
	 * Paths of the ticked videos. checkedname holds their titles, and ondelete adds or removes one
	 * entry in both lists together, so onClick reads checked.get(i) and checkedname.get(i) as the
	 * same video.
	 */
	ArrayList<String> checked = new ArrayList<String>();
	ArrayList<String> checkedname = new ArrayList<String>();
	/**
	 * Row position equals cursor position, because videoRows is filled by walking this cursor from
	 * first to last. onItemClick and ondelete rely on this when they call
	 * moveToPosition(position).
	 */
	static Cursor cursor;
	Button delete;
	Button cancel;
	static Boolean flag;
	static ListView listView;
	static Dialog dialog;
	static ArrayList<VideoViewInfo> videoRows = null;
	static int dposition;
	static String time;
	static int i,counter=0;
	static String s;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.delete_list);

		flag=false;
		delete=(Button)findViewById(R.id.button_delete);
		cancel=(Button)findViewById(R.id.button_cancel);
		delete.setOnClickListener(this);
		cancel.setOnClickListener(this);
		
		
			
		listView = (ListView) findViewById(R.id.listView_delete);
		

		// Four columns are requested, but the loop below reads only DATA, TITLE and MIME_TYPE.
		String[] mediaColumns = { MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
				MediaStore.Video.Media.MIME_TYPE };
		// With no selection and no sort order, this returns every external video in the provider's
		// own order, and the activity manages the cursor's lifecycle. That order fixes the row
		// positions that the adapter, onItemClick and ondelete all share.
		cursor = managedQuery(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns,
				null, null, null);

		videoRows = new ArrayList<VideoViewInfo>();

		// moveToFirst returns false on an empty result, so videoRows stays empty and the list
		// shows no rows.
		if (cursor.moveToFirst()) {
			do {
				// Every row starts unchecked because ticked is false.
				VideoViewInfo obj_model = new VideoViewInfo(null, null, null, null,
						false);
				// The adapter reads back only title and ticked; ondelete reads the path again from
				// the cursor rather than from filePath.
				obj_model.filePath = cursor
						.getString(cursor
								.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
				obj_model.title = cursor
						.getString(cursor
								.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
				Log.v("", obj_model.title);
				obj_model.mimeType = cursor
						.getString(cursor
								.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
				Log.v("", String.valueOf(obj_model.mimeType));

				videoRows.add(obj_model);
			} while (cursor.moveToNext());
		}

		videoAdapter = new VideoGalleryAdapter(this, videoRows);
		listView.setAdapter(videoAdapter);

		listView.setOnItemClickListener(this);
	}

	/**
	 * A row tap only toasts the title read from the cursor at the same position. It does not
	 * change the row's tick or the checked lists.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		System.gc();
		int titleIndex = cursor
				.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
		cursor.moveToPosition(position);
		String filename = cursor.getString(titleIndex);
		Toast.makeText(this, filename, Toast.LENGTH_LONG).show();

	}
	

	/**
	 * Adapter over videoRows. getItemId returns the position itself, so item ids are not
	 * MediaStore _ID values.
	 */
	class VideoGalleryAdapter extends BaseAdapter {
		private Context context;
		private List<VideoViewInfo> videoItems;

		public VideoGalleryAdapter(Context _context, ArrayList<VideoViewInfo> _items) {
			context = _context;
			videoItems = _items;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		LayoutInflater inflater;

		public int getCount() {
			return videoItems.size();
		}

		public Object getItem(int position) {
			return videoItems.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call and convertView is ignored. The tick state
			// therefore lives in VideoViewInfo.ticked and is restored below on each rebind.
			View videoRow = inflater.inflate(
					R.layout.create_list, null);
			final CheckBox checkBox = (CheckBox) videoRow
					.findViewById(R.id.checkBox_delete);
			checkBox.setChecked(videoItems.get(position).isTicked());
			// The order differs between the branches: on tick, ticked is set before ondelete runs;
			// on untick, ondelete runs first. Either way ondelete toggles by whether the path is
			// already in checked. Example: ticking row 2 adds row 2's path and title, and
			// unticking it again removes both.
			checkBox.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if (checkBox.isChecked()) {
						dposition = position;
						videoItems.get(position).setTicked(true);
						ondelete(position);
						// The delete button is enabled on a tick; the untick branch leaves its
						// state unchanged.
						delete.setEnabled(true);
					} else {
						ondelete(position);
						videoItems.get(position).setTicked(false);
					}
				}
			});

			final TextView videoTitle = (TextView) videoRow
					.findViewById(R.id.textView_delete);
			videoTitle.setText(videoItems.get(position).title);
			
			return videoRow;
		}

		// toggles the video at this position in the list of videos to delete
		public void ondelete(int position) {

			int dataIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
			cursor.moveToPosition(position);
			String filepath = cursor.getString(dataIndex);
			int titleIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
			cursor.moveToPosition(position);
			String filename = cursor.getString(titleIndex);
			Toast.makeText(delete_allvideos.this, filename, Toast.LENGTH_SHORT)
					.show();

			// Membership of the path decides the direction. A path already present is removed
			// along with its title; otherwise both are appended at the end. Example: the first
			// call for position 4 adds that row's pair, and a second call for position 4 removes
			// it.
			if (checked.contains(filepath)) {
				checkedname.remove(filename);
				checked.remove(filepath);
			} else {
				checkedname.add(filename);
				checked.add(filepath);
			}

		}

	}

	/**
	 * Per-row model built in onCreate. thumbPath stays null, and the adapter reads only title and
	 * ticked.
	 */
	class VideoViewInfo {
		String filePath;
		String mimeType;
		String thumbPath;
		String title;
		boolean ticked;

		public VideoViewInfo(String filePath, String mimeType, String thumbPath,
				String title, Boolean ticked) {
			this.filePath = filePath;
			this.mimeType = mimeType;
			this.thumbPath = thumbPath;
			this.title = title;

			this.ticked = ticked;

		}

		public boolean isTicked() {
			return ticked;
		}

		public void setTicked(boolean b) {
			ticked = b;
		}
	}

	/**
	 * For delete, each ticked index i is handled fully before the next: map1 lists, then map2
	 * lists, then the video file, then the rescan. finish() runs once after the loop. With nothing
	 * ticked, the loop body never runs and the activity just closes; cancel also closes without
	 * touching any file.
	 */
	public void onClick(View v) {
		if(v==delete)
		{
			for(int i=0;i<checked.toArray().length;i++)
			{
				// Both folders sit under the external storage root and are listed again for every
				// video being deleted.
				File map1 = new File(Environment.getExternalStorageDirectory()+"/FLV Player/map1");
				String[] map2Files = new File(Environment.getExternalStorageDirectory()+"/FLV Player/map2").list();
			    String[] map1Files = map1.list(); 
			    // A missing map1 or map2 folder lists as null and has no lines to strip.
			    if (map1Files != null && map1Files.length > 0) 
			    { 
			    	// drop the deleted video from every list in map1
			    	for (int j = 0; j < map1Files.length; j++) 
			    	{
					String file = map1Files[j];
					try {
						File folder = new File(Environment.getExternalStorageDirectory()+"/FLV Player/map1");	
						File inFile = new File(folder,file);
		
				// Subfolders and other entries that are not plain files are skipped.
				if(!inFile.isFile())
				{
					System.out.println("Parameter is not an existing file");
					continue;
				}
				// Each list file is rewritten through a sibling file with a .tmp suffix. Kept
				// lines go to the temp file, then the original is deleted and the temp file is
				// renamed into its place.
				File tempFile =new File(inFile.getAbsolutePath() + ".tmp");
				
				BufferedReader br = new BufferedReader(
				        new FileReader(inFile));
				PrintWriter pw = new PrintWriter(
				         new FileWriter(tempFile));
				String line = null;
		
				// Example: lines "a", " b " and "a " with title "a" keep only " b ". Kept lines
				// are written exactly as read, untrimmed.
				while ((line = br.readLine()) != null) {
					// A map1 line is dropped when its trimmed text equals the video's title.
					if (!line.trim().equals(checkedname.get(i))) {
		            	 pw.println(line);
		            	 pw.flush();
		             }
		         }
				 pw.close();
				 br.close();
				 // If reading or writing throws, the exception is printed and these steps are
				 // skipped, so the original file is left in place.
				 inFile.delete();
				 tempFile.renameTo(inFile);
				}
				catch(FileNotFoundException ex){
			           ex.printStackTrace();
				}
				catch(IOException ex){
			           ex.printStackTrace();
				} 
				
	    		}//inner loop
			    }
			    	// drop the deleted video from every list in map2
			    	for(int k=0;map2Files!=null && k<map2Files.length;k++)
			    	{
			    		String file = map2Files[k];
			    		try {
					File folder = new File(Environment.getExternalStorageDirectory()+"/FLV Player/map2");	
					File inFile = new File(folder,file);
			
					if(!inFile.isFile())
					{
						System.out.println("Parameter is not an existing file");
						continue;
					}
					File tempFile =new File(inFile.getAbsolutePath() + ".tmp");
					
					BufferedReader br = new BufferedReader(
					        new FileReader(inFile));
					PrintWriter pw = new PrintWriter(
					         new FileWriter(tempFile));
					String line = null;
			
			         while ((line = br.readLine()) != null) {
			        	 // map2 lines are matched against the video's full path, not its title.
			        	 if (!line.trim().equals(checked.get(i))) {
			            	 pw.println(line);
			            	 pw.flush();
			             }
			         }
			         pw.close();
			         br.close();
					 inFile.delete();
					 tempFile.renameTo(inFile);
					}
							catch(FileNotFoundException ex){
				           ex.printStackTrace();
					}
					catch(IOException ex){
				           ex.printStackTrace();
					} 
				}
			    // The video file is removed by its MediaStore DATA path, after its lines have been
			    // stripped from both folders.
			    File fdelete = new File(checked.get(i));
				fdelete.delete();
			  // This toast is shown once for each deleted video.
			  Toast.makeText(this, "Videos Deleted", Toast.LENGTH_SHORT).show();
			   // Asks the media scanner to scan the deleted file's path so that it leaves MediaStore.
			   MediaScannerConnection.scanFile(this, new String[] { checked.get(i) }, null, null);
			  
			   videoAdapter.notifyDataSetChanged();
			   listView.setAdapter(videoAdapter);
		   }
			finish();
		}
		else if(v==cancel)
		{
			finish();
		}
		
	}
	/**
	 * Back opens the tabs activity and closes this one.
	 */
	public void onBackPressed() {
		Intent goHome = new Intent(this, tabs.class);
		startActivity(goHome);
		finish();

	}
}
