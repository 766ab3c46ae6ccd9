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

/**
 * Lists every video in external storage with a checkbox. Ticked entries collect in static lists,
 * which addtoplaylistall reads after this activity has finished.
 */
public class addall extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener
{
	musicAdapter vga;
	static ListView listView;
	static ArrayList<musicInfo> musicRows;
	static Dialog dialog;
	static Cursor cursor;
	static int i=0,dposition;
	static String time,s;
	static int counter=0;
	/**
	 * These are static, so selections outlive this activity for addtoplaylistall. onadd adds and
	 * removes path and title as a pair, and each new addall starts them empty.
	 */
	static ArrayList<String> checked=new ArrayList<String>();
	static ArrayList<String> checkedname=new ArrayList<String>();
	Button add,cancle;
	static Boolean flag;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.addall);
		checked.clear();
		checkedname.clear();
		flag=false;
		add = (Button) findViewById(R.id.button_add);
		cancle = (Button) findViewById(R.id.button_cancel);
		add.setOnClickListener(this);
		cancle.setOnClickListener(this);
		listView = (ListView) this.findViewById(R.id.listView_add);

		String[] mediaColumns={MediaStore.Video.VideoColumns._ID,MediaStore.Video.VideoColumns.DATA,MediaStore.Video.VideoColumns.TITLE,MediaStore.Video.VideoColumns.MIME_TYPE};

		// No sort order is given, so rows follow the provider's order. Row i of musicRows matches
		// cursor position i, which onItemClick and onadd rely on.
		cursor=managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,mediaColumns, null, null, null);
		musicRows=new ArrayList<musicInfo>();

		// An empty result makes moveToFirst false, leaving musicRows empty and the list blank.
		if(cursor.moveToFirst())
		{
			do
			{
				musicInfo obj;
				// thumbPath stays null and the checkbox starts unticked.
				obj = new musicInfo(null, null, null,null,false);
				obj.filePath=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
				obj.title=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
				Log.v("",obj.title);
				obj.mimeType=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
				Log.v("",obj.mimeType);
				musicRows.add(obj);
			}
			while(cursor.moveToNext());
		}
		vga = new musicAdapter(this,musicRows);
		listView.setAdapter(vga);
		listView.setOnItemClickListener(this);

	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		System.gc();
		int music_column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
		// List position is used as the cursor position because the rows were built in cursor
		// order.
		cursor.moveToPosition(position);
		String filename = cursor.getString(music_column_index);
		Toast.makeText(this, filename, Toast.LENGTH_LONG).show();
	}
	class musicAdapter extends BaseAdapter
	{
		private Context context;
		private List<musicInfo> musicItems;
		LayoutInflater inflater;

		public musicAdapter(Context ctx, ArrayList<musicInfo> items)
		{
			context = ctx;
			musicItems = items;
			inflater = (LayoutInflater)context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount()
		{
			return musicItems.size();
		}
		public Object getItem(int position) {
			return musicItems.get(position);
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(final int position, View convertView,ViewGroup parent)
		{
			// A fresh row is inflated on every call. The tick is restored from musicInfo.cb1, so
			// recycled rows still show the right state.
			View musicRow = inflater.inflate(R.layout.create_list, null);

			final CheckBox cb1Recup = (CheckBox)musicRow.findViewById(R.id.checkBox_delete);
			cb1Recup.setChecked(musicItems.get(position).getCb1());
			cb1Recup.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) 
				{	
					// onadd toggles by presence, so it is called in both branches: ticking adds
					// the path and unticking removes it.
					if (cb1Recup.isChecked()) 
					{		
						dposition=position;
						musicItems.get(position).setCb1(true);
				
							onadd(position);
							add.setEnabled(true);
					}           
					else 
					{
						onadd(position);
						musicItems.get(position).setCb1(false);
					}       
				}        
			});

			TextView musicTitle = (TextView)musicRow.findViewById(R.id.textView_delete);
			musicTitle.setText(musicItems.get(position).title);

			return musicRow;
		}
		// Toggles the video at this cursor position in the selection lists
		public void onadd(int position)
		{

			int music_column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
			cursor.moveToPosition(position);
			String filepath = cursor.getString(music_column_index);
			int music_column_index1 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
			cursor.moveToPosition(position);
			String filename = cursor.getString(music_column_index1);
            Toast.makeText(addall.this, filename, Toast.LENGTH_SHORT).show();
			// The toggle is keyed on the file path. The title is removed by value, so with
			// duplicate titles the first equal one goes.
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

	class musicInfo
	{
		String filePath;
		String mimeType;
		String thumbPath;
		String title;
		boolean cb1;

		public musicInfo(String filePath, String mimeType, String thumbPath,String title,Boolean cb1)
		{
			this.filePath = filePath;
			this.mimeType = mimeType;
			this.thumbPath = thumbPath;
			this.title = title;
			this.cb1 = cb1;
		}
		public boolean getCb1() {
			return cb1;
		}
		public void setCb1(boolean state) {
			cb1 = state;
		}

	}

	public void onClick(View v) {
      
		if(v==add)
		{   
			// No extras are passed; the selection travels only through the static lists.
			Intent i=new Intent(this,listdialogall.class);
			startActivity(i);
			finish();
		}
		else if(v==cancle)
		{
		   finish();
		}
	}
}
