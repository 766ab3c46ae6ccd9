/*
 * Plays the file named by the "data" extra in a VideoView with a MediaController. The "screen" and
 * "play" values from "settingfile" set the orientation and what happens when playback ends. Repeat
 * replays the same file, Shuffle plays a random row from allvideos' static cursor, and None closes
 * the activity. Back stops playback and closes the activity.
 */
package flv.player;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import java.util.Random;

public class videoview extends Activity 
{
	VideoView vv;
	String time;
	String name;
	String dataname;
	int position;
	Button b1;
	final Random r = new Random();
	MediaController mc;
	Boolean mute;
    public static final String PREF_FILE_NAME = "settingfile";
    String screen;
    String play;
    

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoview);
		// Callers must put a "data" extra; without extras this line throws.
		dataname = getIntent().getExtras().getCharSequence("data").toString();

		vv = (VideoView)findViewById(R.id.VideoView01);
        SharedPreferences mySharedPreferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        // Defaults are Portrait and None; the checks below ignore case, and any other value leaves
        // the orientation as the system sets it.
        screen = mySharedPreferences.getString("screen", "Portrait");
        play = mySharedPreferences.getString("play", "None");
        
        if(screen.equalsIgnoreCase("Portrait"))
        {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if(screen.equalsIgnoreCase("Landscape"))
        {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if(screen.equalsIgnoreCase("Automatic"))
        {
        	
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        
        // At most one completion listener is set, since the play value can match only one branch;
        // an unmatched value sets none.
        if(play.equalsIgnoreCase("Repeat"))
        {
        	Toast.makeText(videoview.this,"Repeat", Toast.LENGTH_LONG).show();
        	
        	vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        	{

        		public void onCompletion(MediaPlayer arg0) 
        		{
        			    			
        			// The path saved at creation is loaded again and restarted.
        			Uri videoUri = Uri.parse(dataname);
        			vv.setVideoURI(videoUri);
        			vv.start();
        		}

        	});

        }
        
        
        if(play.equalsIgnoreCase("Shuffle"))
        {
        	vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        	{

        		public void onCompletion(MediaPlayer arg0) 
        		{
        			    			
        			// Picks an index from 0 to size - 1 of allvideos.videoRows, so allvideos'
        			// static list and cursor must already be filled.
        			position=r.nextInt(allvideos.videoRows.size());

  					
  					// If the row cannot be reached, nothing new plays.
  					if (allvideos.cursor.moveToPosition(position)) 
  					{
  						int fileColumn = allvideos.cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
  						
  						String videoFilePath = allvideos.cursor.getString(fileColumn);

        			Toast.makeText(videoview.this,videoFilePath, Toast.LENGTH_LONG).show();

  					
        			Uri videoUri = Uri.parse(videoFilePath);
        			vv.setVideoURI(videoUri);
        			vv.start();
        		}

        	}
        	});

        }
        if(play.equalsIgnoreCase("None"))
        {
        	vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        	{

        		public void onCompletion(MediaPlayer arg0) 
        		{
        			  // With play set to None, playback ending closes the player.
        			  finish();
        			  
        		}

        	});

        }
  		
		mc = new MediaController(this);
		mc.invalidate();
		vv.setMediaController(null);
		vv.setMediaController(mc);
		// The path is parsed as a Uri and played at once.
		Uri videoUri = Uri.parse(dataname);
		vv.setVideoURI(videoUri);

		vv.start();
		
	    }

	
	
	@Override
	public void onBackPressed() {
		// Playback is stopped before the activity finishes.
		vv.stopPlayback();

		finish();

	}
}
