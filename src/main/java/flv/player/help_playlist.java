/*
 * Shows four fixed playlist labels through the playlist1 adapter. When a label is tapped, it shows
 * a toast describing what that playlist does.
 */
package flv.player;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

public class help_playlist extends ListActivity {
	/** Called when the activity is first created. */
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		String[] Items = { "Most Played", "Recently Played", "Favourites",
				"Other Playlists" };

		setListAdapter(new playlist1(this, Items));

	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Get the item that was clicked

		Object o = this.getListAdapter().getItem(position);
		// The tapped item is turned into a string and compared with the same four labels built in
		// onCreate, so a label must be changed in both places. An unmatched item shows no toast.
		String keyword = o.toString();
		if (keyword.equals("Most Played")) {

			Toast.makeText(this,
					"Shows list of videos in order of their paly frequency",
					Toast.LENGTH_SHORT).show();
		}
		if (keyword.equals("Recently Played")) {

			Toast.makeText(this, "Show the videos which are recently played",
					Toast.LENGTH_SHORT).show();
		}
		if (keyword.equals("Favourites")) {

			Toast.makeText(this, "Shows users favourite videos",
					Toast.LENGTH_SHORT).show();
		}
		if (keyword.equals("Other Playlists")) {

			Toast.makeText(this,
					"Allows user to create new playlists and add videos",
					Toast.LENGTH_SHORT).show();
		}

	}

}
