/*
 * Lets the user walk the folder tree of external storage as a list and hand a chosen file to
 * videoview for playback. onCreate fixes root, installs an adapter over the shared names list and
 * calls open(root), after which open and onListItemClick move current up or down. The row icons
 * and the click handler both find a row's file by joining current with names at that position, so
 * names and current must change together, as open does.
 */
package flv.player;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Classic view: browses the folders of external storage. A folder opens, ".." goes up and a file
 * plays in videoview.
 */
public class FFMpegFileExplorer extends ListActivity {

	/**
	 * The start folder. open adds no ".." row here, so the user cannot go above it.
	 */
	File root;
	/**
	 * The folder now listed. getView and onListItemClick join it with a row's name to find the
	 * file.
	 */
	File current;
	TextView path;
	/**
	 * The adapter holds this very list, so open edits it in place and then notifies the adapter
	 * instead of building a new one.
	 */
	ArrayList<String> names = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ffmpeg_file_explorer);
		path = (TextView) findViewById(R.id.textview_path);
		root = Environment.getExternalStorageDirectory();
		setListAdapter(new ArrayAdapter<String>(this, R.layout.ffmpeg_file_explorer_row,
				R.id.textview_rowtext, names) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				ImageView icon = (ImageView) row.findViewById(R.id.imageview_rowicon);
				// ".." and folders get the folder icon, files the video icon.
				icon.setImageResource(new File(current, names.get(position)).isDirectory()
						? R.drawable.folder : R.drawable.videoicon);
				return row;
			}
		});
		open(root);
	}

	/** Shows the folder's folders and files by name, with ".." first below the start folder. */
	void open(File folder) {
		current = folder;
		path.setText(folder.getPath());
		names.clear();
		String[] list = folder.list();
		// list() returns null when the folder cannot be read. Such a folder then shows only "..".
		if (list != null) {
			names.addAll(Arrays.asList(list));
		}
		// Sorting happens before ".." is inserted, so ".." always stays first. Plain String order
		// puts upper case first, so "Movies" and "Music" both come before any name starting with
		// "m".
		Collections.sort(names);
		if (!folder.equals(root)) {
			names.add(0, "..");
		}
		((ArrayAdapter<?>) getListAdapter()).notifyDataSetChanged();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		String name = names.get(position);
		if (name.equals("..")) {
			// ".." exists only below root, so the parent opened here is never above the start
			// folder.
			open(current.getParentFile());
			return;
		}
		File file = new File(current, name);
		if (file.isDirectory()) {
			open(file);
		} else {
			Intent i = new Intent(this, videoview.class);
			Bundle b = new Bundle();
			// The path travels as a CharSequence under "data", the key the other screens also use
			// to start videoview.
			b.putCharSequence("data", file.getPath());
			i.putExtras(b);
			startActivity(i);
		}
	}
}
