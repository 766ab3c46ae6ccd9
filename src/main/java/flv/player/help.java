/*
 * Help hub with five text entries and a ViewFlipper of pages. Tapping an entry opens the matching
 * help activity through onClick. Touches that reach the activity itself go to a GestureDetector,
 * whose fling listener moves the flipper one page forward or back.
 */
package flv.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class help extends Activity implements View.OnClickListener{
	/** Called when the activity is first created. */
	
	private GestureDetector gestureDetector;	
	private ViewFlipper flip;	
	TextView Settings,videos,search,playlist,menus;
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		flip = (ViewFlipper) findViewById(R.id.flipper);
		Settings = (TextView) findViewById(R.id.settings);
		videos = (TextView) findViewById(R.id.videos);
		
		search = (TextView) findViewById(R.id.search);
		playlist = (TextView) findViewById(R.id.playlist);
		menus = (TextView) findViewById(R.id.menus);
		
		gestureDetector = new GestureDetector(this, new LearnGestureListener());		
		
		Settings.setOnClickListener(this);
		videos.setOnClickListener(this);
		menus.setOnClickListener(this);
		playlist.setOnClickListener(this);
		search.setOnClickListener(this);

	}
	
	/**
	 * Only touches not consumed by child views reach this method. Returning the detector's result
	 * reports whether the event was handled.
	 */
	public boolean onTouchEvent(MotionEvent me) 
	{
		return gestureDetector.onTouchEvent(me);
	}

	public void onClick(View v) 
	{
		// Dispatches by view id; an id other than these five does nothing.
		switch(v.getId())
    	{
    		case R.id.settings : 
    		{
    			startActivity(new Intent(this, help_setting.class));
    			break;
    		}
    		case R.id.videos : 
    		{
    			startActivity(new Intent(this, help_video.class));
    			break;
    		}
    		case R.id.search : 
    		{
    			startActivity(new Intent(this, help_search.class));
    			break;
    		}
    		case R.id.playlist : 
    		{
    			startActivity(new Intent(this, help_playlist.class));
    			break;
    		}
    		case R.id.menus : 
    		{
    			startActivity(new Intent(this, help_menu.class));
    			break;
    		}
    	}
		
	}
	
	
	// swipes left and right flip between the help pages
	class LearnGestureListener extends GestureDetector.SimpleOnGestureListener 
	{
		public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) 
			{
			// X decreases as the finger moves left, so start minus end above 120 pixels is a
			// leftward fling. Example: 400 to 250 gives 150 and shows the next page; 250 to 400
			// gives -150 and shows the previous one. A difference between -120 and 120 leaves the
			// page as it is.
			if (e1.getX() - e2.getX() > 120) 
			{
				flip.showNext();
			}
			if (e1.getX() - e2.getX() < -120)
			{
				flip.showPrevious();				
			}
			// Every fling is reported as handled, even one too short to flip a page.
			return true;
			
		}
	}
	
}
