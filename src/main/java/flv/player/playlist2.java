/*
 * Entry menu for playlists with two fixed rows shown through playlist1; a tap opens createplaylist
 * or userplaylists, chosen by the row's text.
 */
package flv.player;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class playlist2 extends ListActivity {
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		String[] Items = { "Create Playlists", "Other Playlists" };
		setListAdapter(new playlist1(this, Items));

	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Object o = this.getListAdapter().getItem(position);
		String keyword = o.toString();
		
		
		// The dispatch compares displayed text, so these strings must match the ones in Items.
		if (keyword.equals("Create Playlists")) {
			startActivity( new Intent(this, createplaylist.class));
		}
		if (keyword.equals("Other Playlists")) {

			startActivity( new Intent(this, userplaylists.class));

		}

	}
}
