/*
 * Builds the app's main screen as a tab host with seven tabs. Each tab hosts its own activity: all
 * videos, playlists, classic view, online search, voice search, artists and albums. Each tab has a
 * tag and a visible label, and they do not always match. The first tab, All Videos, is selected
 * when the screen opens.
 */
package flv.player;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

public class tabs extends TabActivity 
{
	
	Notification notification;
	static boolean notificationFlag =  false;
	static NotificationManager nmanager;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.main);
	    
	    
	    Resources res = getResources(); // Resource object to get Drawables
	    TabHost tabHost = getTabHost();  // The activity TabHost
	    TabHost.TabSpec spec;  // Resusable TabSpec for each tab
	    Intent intent;  // Reusable Intent for each tab
	    
	 // Create an Intent to launch an Activity for the tab (to be reused)
	    intent = new Intent().setClass(this, allvideos.class);

	    // Initialize a TabSpec for each tab and add it to the TabHost
	    spec = tabHost.newTabSpec("    All Videos    ").setIndicator("     All Videos     ",
	                      res.getDrawable(R.drawable.ic_tab_example))
	                  .setContent(intent);
	    tabHost.addTab(spec);

	    // Do the same for the other tabs
	    intent = new Intent().setClass(this, playlist2.class);
	    spec = tabHost.newTabSpec("    Playlists    ").setIndicator("     Playlists     ",
	                      res.getDrawable(R.drawable.ic_tac_example1))
	                  .setContent(intent);
	    tabHost.addTab(spec);
	    
	    // Repeated after several addTab calls; the last call, after all tabs are added, decides
	    // the starting tab.
	    tabHost.setCurrentTab(0);

	    
	    intent = new Intent().setClass(this, FFMpegFileExplorer.class);
	    spec = tabHost.newTabSpec(" Classic View ").setIndicator(" Classic View ",
	                      res.getDrawable(R.drawable.ic_tab_example5))
	                  .setContent(intent);
	    tabHost.addTab(spec);
	    
	    tabHost.setCurrentTab(0);
	    
	    intent = new Intent().setClass(this, browse2.class);
	    // The tag says Browse but the label says Online Search; any lookup by tag must use the tag
	    // string, including its padding spaces.
	    spec = tabHost.newTabSpec("    Browse    ").setIndicator(" Online Search ",
	                      res.getDrawable(R.drawable.ic_tab_example4))
	                  .setContent(intent);
	    tabHost.addTab(spec);
	    
	    tabHost.setCurrentTab(0);
	    
	    intent = new Intent().setClass(this, VoiceActivity.class);
	    // Uses the same icon as the Classic View tab.
	    spec = tabHost.newTabSpec(" Voice Search ").setIndicator(" Voice Search ",
	                      res.getDrawable(R.drawable.ic_tab_example5))
	                  .setContent(intent);
	    tabHost.addTab(spec);
	    
	    intent = new Intent().setClass(this, artist.class);
	    spec = tabHost.newTabSpec(" Artists ").setIndicator(" Artists ",
	                      res.getDrawable(R.drawable.artist))
	                  .setContent(intent);
	    tabHost.addTab(spec);
	    
	    intent = new Intent().setClass(this, album.class);
	    spec = tabHost.newTabSpec(" Albums ").setIndicator(" Albums ",
	                      res.getDrawable(R.drawable.album))
	                  .setContent(intent);
	    tabHost.addTab(spec);
	    
	    // Index 0 is the All Videos tab.
	    tabHost.setCurrentTab(0);
	}
	}
