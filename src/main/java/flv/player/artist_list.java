/*
 * Shows the album name as a header above a one-item list holding the video title passed from
 * artist. Tapping that item opens videoview with the video's file path under the extra key data.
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

public class artist_list extends Activity implements AdapterView.OnItemClickListener{


	    String name,path,album;
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.artist_list);
	       
	        ListView lv1=(ListView)findViewById(R.id.listView_artist);
	        TextView t1=(TextView)findViewById(R.id.label_artist);
	        
	        
	        // Each of the three extras must be present and non-null, since toString is called on
	        // every value.
	        Bundle b = getIntent().getExtras();
			path = b.getCharSequence("path").toString();	
			name = b.getCharSequence("name").toString();
			album = b.getCharSequence("album").toString();
			t1.setText(album);

	        
	        ArrayList<String> ar = new ArrayList<String>();
	        ar.add(name);
	        lv1.setOnItemClickListener(this);
	        lv1.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1,ar));
	        }

	    /**
	     * The list has only one row, so any tap plays the same path.
	     */
	    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	    	Intent i = new Intent(artist_list.this,videoview.class);
	    	i.putExtra("data", path);
	    	startActivity(i);
	    	
	    }

	    
}
