/*
 * Shows a fixed list of site labels with icons through browse1. When a label is tapped, it starts
 * an intent carrying that site's web address so another app can open it. The tapped label is read
 * back from the adapter and compared as an exact string, so the labels here and in each check must
 * match character for character, leading spaces included.
 */
package flv.player;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class browse2 extends ListActivity {
	 /** Called when the activity is first created. */
	  @Override
	  public void onCreate(Bundle icicle) {
	    super.onCreate(icicle);
	    // Each label starts with two spaces. browse1 picks icons by these prefixes, and
	    // onListItemClick compares against the full strings.
	    String[] Items ={"  Google","  YouTube","  YahooVideo","  Hullu","  MetaCafe","  TV","  DailyMotion","  VEVO","  Veoh","  MySpace","  MegaVideo","  Vimeo","  Break","  VideoBash","  LiveLeak"};
	    
	    setListAdapter(new browse1(this, Items));
	  }
	  
	  @Override
	  protected void onListItemClick(ListView l, View v, int position, long id) {
	    super.onListItemClick(l, v, position, id);
	    // getItem returns the String at this position of the array passed to browse1.
	    Object o = this.getListAdapter().getItem(position);
	    String key = o.toString();
	    
	    // The checks are separate ifs rather than else-ifs, but all the labels differ, so at most
	    // one branch runs per tap.
	    if(key.equals("  YahooVideo")){
	    	
	    	Uri url = Uri.parse("http://video.yahoo.com");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			startActivity(launchBrowser); 
		   }
	    
	    
	    if(key.equals("  YouTube")){
	    	
	    	Uri url = Uri.parse("http://www.youtube.com");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			startActivity(launchBrowser); 
		   }
	    
	    if(key.equals("  Google")){
	    	
	    	Uri url = Uri.parse("http://www.google.com");
			// Only this branch uses ACTION_SEARCH instead of ACTION_VIEW, so it is matched against
			// apps registered for the search action rather than the view action.
			Intent launchBrowser = new Intent(Intent.ACTION_SEARCH, url);
			startActivity(launchBrowser); 
		   }
	    if(key.equals("  Hullu")){
	    	
	    	Uri url = Uri.parse("http://www.hulu.com");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			startActivity(launchBrowser); 
		   }
	    if(key.equals("  MetaCafe")){
	    	
	    	Uri url = Uri.parse("http://www.metacafe.com");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			startActivity(launchBrowser); 
		   }
	    if(key.equals("  TV")){
	    	
	    	Uri url = Uri.parse("http://www.tv.com");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			startActivity(launchBrowser); 
		   }
	    if(key.equals("  DailyMotion")){
	    	
	    	Uri url = Uri.parse("http://www.dailymotion.com");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			startActivity(launchBrowser); 
		   }
	    if(key.equals("  VEVO")){
	    	
	    	Uri url = Uri.parse("http://vevo.com");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			startActivity(launchBrowser); 
		   } 
	    if(key.equals("  Veoh")){
	    	
	    	Uri url = Uri.parse("http://www.veoh.com");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			startActivity(launchBrowser); 
		   } 
	    if(key.equals("  MegaVideo")){
	    	
	    	Uri url = Uri.parse("http://www.megavideo.com");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			startActivity(launchBrowser); 
		   } 
	    if(key.equals("  Break")){
	    	
	    	Uri url = Uri.parse("http://www.break.com");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			startActivity(launchBrowser); 
		   } 
	    if(key.equals("  MySpace")){
	    	
	    	Uri url = Uri.parse("http://www.myspace.com");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			startActivity(launchBrowser); 
		   } 
	    if(key.equals("  Vimeo")){
	    	
	    	Uri url = Uri.parse("http://www.vimeo.com");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			startActivity(launchBrowser); 
		   } 
	    if(key.equals("  VideoBash")){
	    	
	    	Uri url = Uri.parse("http://www.videobash.com");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			startActivity(launchBrowser); 
		   } 
	    // Any label not named in one of these checks starts no activity.
	    if(key.equals("  LiveLeak")){
	    	
	    	Uri url = Uri.parse("http://www.liveleak.com");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			startActivity(launchBrowser); 
		   } 
	   
	}
}
