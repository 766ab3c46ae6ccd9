/*
 * Adds each entry of addall.checked to a playlist that the user picks from the FLV
 * Player/Playlists folder. A tap appends the entries, one per line and in list order, to the
 * playlist's file under FLV Player/map2. Then it opens addtoplaylistall with the playlist name.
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

public class listdialogall extends ListActivity {

	String str = null;

	File path = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setListAdapter(new playlist1(this, getList()));

	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Object o = this.getListAdapter().getItem(position);
		String keyword = o.toString();
		Toast.makeText(this, "You selected: " + keyword, Toast.LENGTH_LONG)
				.show();
		// With nothing checked, no file is written and addtoplaylistall still opens.
		for (int i = 0; i < addall.checked.toArray().length; i++) {
			try {
				// The file is reopened in append mode for every entry. A failed entry shows the
				// error and addtoplaylistall is not started.
				File folder = new File( Environment.getExternalStorageDirectory()
						+ "/FLV Player/map2");
				if (folder.exists() == false) {
					folder.mkdir();
				}

				File f = new File(folder, keyword);

				FileWriter writer = new FileWriter(f, true);
				BufferedWriter fbw = new BufferedWriter(writer);
				fbw.write(addall.checked.get(i));
				fbw.newLine();
				fbw.close();

			} catch (Exception e) {
				Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
				return;
			}

		}
		Intent i = new Intent(this, addtoplaylistall.class);
		Bundle b = new Bundle();

		// Only the playlist name is passed on to the next screen.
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

			path = new File(str + "//FLV Player//Playlists");
			list = path.list();
			// As in listdialog, a missing folder ends in the catch and returns null, while an
			// empty folder opens createplaylist.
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
