/*
 * Lets the user choose a playlist for one video. onCreate takes the video's title and path from
 * the "data" and "path" extras and lists the names in the FLV Player/Playlists folder. A tap
 * appends the path as one line to the same-named file under FLV Player/map2, then opens
 * addtoplaylist with the title and the playlist name.
 */
package flv.player;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class listdialog extends ListActivity {

	String image, name;
	String str = null;

	File path = null;
	String videoTitle, videoPath, dataname;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle b = this.getIntent().getExtras();

		// Both extras must be present, or toString is called on null and onCreate throws.
		videoTitle = b.getCharSequence("data").toString();
		videoPath = b.getCharSequence("path").toString();

		setListAdapter(new playlist1(this, getList()));

	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Object o = this.getListAdapter().getItem(position);
		String keyword = o.toString();
		Toast.makeText(this, "You selected: " + keyword, Toast.LENGTH_LONG)
				.show();

		try {
			// mkdir creates only the last directory. If "FLV Player" is absent, the FileWriter
			// throws, the catch shows the error, and addtoplaylist is not started.
			File folder = new File(Environment.getExternalStorageDirectory()
					+ "/FLV Player/map2");
			if (folder.exists() == false) {
				folder.mkdir();
			}

			File f = new File(folder, keyword);

			// Append mode keeps earlier lines, so adding the same video twice leaves two lines.
			FileWriter writer = new FileWriter(f, true);
			BufferedWriter fbw = new BufferedWriter(writer);
			fbw.write(videoPath);
			fbw.newLine();
			fbw.close();

		} catch (Exception e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
			return;
		}

		Intent i = new Intent(this, addtoplaylist.class);
		Bundle b = new Bundle();
		b.putCharSequence("data1", videoTitle);
		b.putCharSequence("name", keyword);
		i.putExtras(b);
		startActivity(i);
	}

	/** Fill the list with items from the desired library **/
	public String[] getList() {
		String[] list = null;
		try {
			File f = Environment.getExternalStorageDirectory();
			str = f.getPath();

			// The doubled slashes collapse when File normalizes the path.
			path = new File(str + "//FLV Player//Playlists");
			list = path.list();
			// A missing folder makes list() return null, so this check throws, the catch shows the
			// exception and null is returned. An empty folder closes this screen and opens
			// createplaylist.
			if (list.length == 0) {
				finish();
				Toast.makeText(this, "No Palylists Exist Create New", Toast.LENGTH_SHORT).show();
				startActivity(new Intent(this, createplaylist.class));

			}

		} catch (Exception ee) {
			Toast.makeText(this, ee.toString(), Toast.LENGTH_SHORT).show();

		}
		return list;
	}

}
