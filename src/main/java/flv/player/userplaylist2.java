package flv.player;

import android.app.Activity;

/**
 * Row adapter for the user's playlists: each row shows the playlist's name.
 */
public class userplaylist2 extends playlist1{

	   public userplaylist2(Activity context,String[] Items)
	   {
		   super(context,Items);
	   }
}
