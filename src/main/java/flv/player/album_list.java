/*
 * Shows the album name and video title passed in by album as a one-entry list, and plays that
 * video when it is tapped. onCreate reads the path, name and album extras, and onItemClick
 * forwards the path to videoview under the key "data".
 */
package flv.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class album_list extends Activity implements AdapterView.OnItemClickListener{

	String path,name,albumName,artist;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album_list);
		
		ListView listView = (ListView) findViewById(R.id.listView_album);
		
		TextView t1=(TextView)findViewById(R.id.label_album);
		TextView t2=(TextView)findViewById(R.id.label_albumArtist);
		
		// get the path and name

		Bundle b = getIntent().getExtras();

		// Calls toString on each extra, so all three keys must be present in the launching intent.
		path = b.getCharSequence("path").toString();
		name = b.getCharSequence("name").toString();
		albumName = b.getCharSequence("album").toString();

		t1.setText(albumName);
		t2.setText(name);

		ArrayList<String> ar = new ArrayList<String>();//the arraylist to hold the list
		
		// The list holds only the one title, so any tap plays the same stored path.
		ar.add(name);
		
		listView.setOnItemClickListener(this);
		listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1,ar));
	}
	

	/** Called when an item in the ListView is tapped. */
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) { 
		
		Intent i = new Intent(this, videoview.class);
		// videoview receives the file path from the media store DATA column.
		i.putExtra("data", path);//put the path
		startActivity(i);
	}

}
