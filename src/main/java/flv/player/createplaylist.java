/*
 * Lets the user name a new playlist and creates it as a directory under the FLV Player/Playlists
 * folder on external storage, reporting the result with a toast. Saving with an empty name only
 * shows a warning and keeps the screen open. Otherwise the screen closes whether or not the
 * directory was made, and cancel simply closes it.
 */
package flv.player;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

public class createplaylist extends Activity {
	EditText playlistname;
	Button save,cancel;
	String path;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.create_playlist);
		playlistname=(EditText)this.findViewById(R.id.editText1);
		save=(Button)this.findViewById(R.id.save);
		cancel=(Button)this.findViewById(R.id.cancel);
		
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the exact empty string is rejected, so a name made only of spaces passes
				// this check.
				if("".equals(playlistname.getText().toString()))
				{
					Toast.makeText(createplaylist.this, "Enter Valid Name for the Playlist", Toast.LENGTH_SHORT).show();
				}
				else
				{
				File f = Environment.getExternalStorageDirectory(); 
				path =(f.getPath());
				File   file = new File(path+"//FLV Player/Playlists",playlistname.getText().toString());
				try {
					// mkdir creates only the last directory, so it returns false if the Playlists
					// folder does not yet exist or a playlist of that name is already there.
					if (file.mkdir()) {
						
						Toast.makeText(createplaylist.this, "Playlist created", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(createplaylist.this, "Playlist not created", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				finish();
				}
			}
		});
		
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
	}

}
