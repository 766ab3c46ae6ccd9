/*
 * Lists the videos the media store reports on external storage, each as a row with a checkbox and
 * title, and lets the user pick some before moving on to listdialogall. onCreate queries the
 * provider once, copies each row's path, title and mime type into VideoViewInfo objects, and binds
 * them through VideoGalleryAdapter. Ticking or unticking a checkbox calls onadd, which reads path
 * and title from the shared cursor at that position and toggles them in the static checked and
 * checkedname lists. Add starts listdialogall and closes this screen; Cancel only closes it.
 */
package flv.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

public class addall extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener
{
	VideoGalleryAdapter videoAdapter;
	static ListView listView;
	static ArrayList<VideoViewInfo> videoRows;
	static Dialog dialog;
	static Cursor cursor;
	/**
	 * dposition is written with the position of the most recently ticked row.
	 */
	static int i=0,dposition;
	static String time,s;
	static int counter=0;
	/**
	 * These are static, so selections outlive this activity for addtoplaylistall. onadd adds and
	 * removes path and title as a pair, and each new addall starts them empty.
	 */
	static ArrayList<String> checked=new ArrayList<String>();
	static ArrayList<String> checkedname=new ArrayList<String>();
	Button add,cancel;
	static Boolean flag;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.addall);
		checked.clear();
		checkedname.clear();
		flag=false;
		add = (Button) findViewById(R.id.button_add);
		cancel = (Button) findViewById(R.id.button_cancel);
		add.setOnClickListener(this);
		cancel.setOnClickListener(this);
		listView = (ListView) this.findViewById(R.id.listView_add);

		String[] mediaColumns={MediaStore.Video.VideoColumns._ID,MediaStore.Video.VideoColumns.DATA,MediaStore.Video.VideoColumns.TITLE,MediaStore.Video.VideoColumns.MIME_TYPE};

		// No sort order is given, so rows follow the provider's order. Row i of videoRows matches
		// cursor position i, which onItemClick and onadd rely on.
		cursor=managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,mediaColumns, null, null, null);
		videoRows=new ArrayList<VideoViewInfo>();

		// An empty result makes moveToFirst false, leaving videoRows empty and the list blank.
		if(cursor.moveToFirst())
		{
			do
			{
				VideoViewInfo obj;
				// Fields are filled after construction; thumbPath stays null, and ticked starts
				// false, so every row opens unticked.
				obj = new VideoViewInfo(null, null, null,null,false);
				obj.filePath=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
				obj.title=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
				Log.v("",obj.title);
				obj.mimeType=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
				Log.v("",obj.mimeType);
				videoRows.add(obj);
			}
			while(cursor.moveToNext());
		}
		videoAdapter = new VideoGalleryAdapter(this,videoRows);
		listView.setAdapter(videoAdapter);
		listView.setOnItemClickListener(this);

	}
	/**
	 * Tapping the row body only shows the title as a toast; the selection changes through the
	 * checkbox alone. The list position can be used as a cursor position because videoRows was
	 * built in cursor order.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		System.gc();
		int titleIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
		cursor.moveToPosition(position);
		String filename = cursor.getString(titleIndex);
		Toast.makeText(this, filename, Toast.LENGTH_LONG).show();
	}
	class VideoGalleryAdapter extends BaseAdapter
	{
		private Context context;
		private List<VideoViewInfo> videoItems;
		LayoutInflater inflater;

		public VideoGalleryAdapter(Context ctx, ArrayList<VideoViewInfo> items)
		{
			context = ctx;
			videoItems = items;
			inflater = (LayoutInflater)context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount()
		{
			return videoItems.size();
		}
		public Object getItem(int position) {
			return videoItems.get(position);
		}
		public long getItemId(int position) {
			return position;
		}
		/**
		 * Position is final so the click listener below can use it after getView returns.
		 */
		public View getView(final int position, View convertView,ViewGroup parent)
		{
			// A fresh row is inflated on every call. The tick is restored from VideoViewInfo.ticked, so
			// recycled rows still show the right state.
			View videoRow = inflater.inflate(R.layout.create_list, null);

			final CheckBox checkBox = (CheckBox)videoRow.findViewById(R.id.checkBox_delete);
			checkBox.setChecked(videoItems.get(position).isTicked());
			checkBox.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) 
				{	
					// The box has already flipped when onClick runs, so isChecked being true means
					// the user has just ticked it.
					if (checkBox.isChecked()) 
					{		
						dposition=position;
						videoItems.get(position).setTicked(true);
				
							onadd(position);
							// Add is enabled on a tick, and no shown code disables it again when
							// boxes are unticked.
							add.setEnabled(true);
					}           
					else 
					{
						// Both branches call onadd, which toggles by whether the path is already
						// in checked rather than by the box state, so the lists match the boxes as
						// long as each click flips membership once.
						onadd(position);
						videoItems.get(position).setTicked(false);
					}       
				}        
			});

			TextView videoTitle = (TextView)videoRow.findViewById(R.id.textView_delete);
			videoTitle.setText(videoItems.get(position).title);

			return videoRow;
		}
		// Toggles the video at this cursor position in the selection lists
		public void onadd(int position)
		{

			int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
			cursor.moveToPosition(position);
			String filepath = cursor.getString(dataIndex);
			int titleIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
			cursor.moveToPosition(position);
			String filename = cursor.getString(titleIndex);
            Toast.makeText(addall.this, filename, Toast.LENGTH_SHORT).show();
			// Path decides membership; for example, the first tick of a video adds its path and
			// title, and the next click on it removes both.
			if(checked.contains(filepath))
			{
				checked.remove(filepath);
				checkedname.remove(filename);
			}
			else
			{
				checked.add(filepath);
				checkedname.add(filename);
			}
		}

	}

	/**
	 * Row model for the adapter; ticked lives here so rows rebuilt while scrolling restore their
	 * checkbox.
	 */
	class VideoViewInfo
	{
		String filePath;
		String mimeType;
		String thumbPath;
		String title;
		boolean ticked;

		public VideoViewInfo(String filePath, String mimeType, String thumbPath,String title,Boolean ticked)
		{
			this.filePath = filePath;
			this.mimeType = mimeType;
			this.thumbPath = thumbPath;
			this.title = title;
			this.ticked = ticked;
		}
		public boolean isTicked() {
			return ticked;
		}
		public void setTicked(boolean state) {
			ticked = state;
		}

	}

	/**
	 * Buttons are matched by object identity. finish after startActivity keeps Back from returning
	 * here, while the static lists keep the selection for the next screen.
	 */
	public void onClick(View v) {
      
		if(v==add)
		{   
			Intent i=new Intent(this,listdialogall.class);
			startActivity(i);
			finish();
		}
		else if(v==cancel)
		{
		   finish();
		}
	}
}
