/*
 * Help screen for online search. It lists fifteen site labels through the browse1 adapter and
 * shows a short toast about searching and downloading when it opens. Each tap on a label shows a
 * toast naming the site that label stands for.
 */
package flv.player;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

public class help_search extends ListActivity {
	/** Called when the activity is first created. */
	public void onCreate(Bundle icicle)
	{
	  super.onCreate(icicle);
	  // Every label starts with two spaces, and onListItemClick compares against these exact
	  // strings with the spaces included. Trimming a label here without changing its check below
	  // would stop that label's tap message.
	  String[] Items ={"  Google","  YouTube","  YahooVideo","  Hullu","  MetaCafe","  TV","  DailyMotion","  VEVO","  Veoh","  MySpace","  MegaVideo","  Vimeo","  Break","  VideoBash","  LiveLeak"};
	 
	 setListAdapter(new browse1(this,Items));
	
	 Toast.makeText(this, "To search videos online and view or download the videos", Toast.LENGTH_SHORT).show();
	}

	protected void onListItemClick(ListView l, View v, int position, long id) 
	{
	  super.onListItemClick(l, v, position, id);
	  //Get the item that was clicked
	 
	  Object o = this.getListAdapter().getItem(position);
	  String key = o.toString();
	  // The checks are separate ifs rather than else-if; because the labels all differ, at most
	  // one of them matches a tap. A label added to the list without its own check shows nothing
	  // when tapped.
	  if(key.equals("  YahooVideo"))
	  {

		  Toast.makeText(this,"Click to search videos on YahooVideo.com", Toast.LENGTH_SHORT).show();
	  }
	  if(key.equals("  YouTube"))
	  {
		 
		  Toast.makeText(this,"Click to search videos on YouTube.com", Toast.LENGTH_SHORT).show();
	  }
	  if(key.equals("  Google"))
	  {
		  Toast.makeText(this, "Click for Google.com", Toast.LENGTH_SHORT).show();
	  }
	  if(key.equals("  Hullu"))
	  {
		
		  Toast.makeText(this, "Click to search videos on Hullu.com", Toast.LENGTH_SHORT).show();
	  }
	  if(key.equals("  MetaCafe"))
	  {
		
		  Toast.makeText(this,"Click to search videos on MetaCafe.com", Toast.LENGTH_SHORT).show();
	  }
	  if(key.equals("  TV"))
	  {
		 
		  Toast.makeText(this,"Click to search videos on Tv.com", Toast.LENGTH_SHORT).show();
	  }
	  if(key.equals("  DailyMotion"))
	  {
		 
		  Toast.makeText(this,"Click to search videos on DailyMotion.com", Toast.LENGTH_SHORT).show();
	  }
	  if(key.equals("  VEVO"))
	  {
		 
		  Toast.makeText(this,"Click to search videos on Vevo.com", Toast.LENGTH_SHORT).show();
	  }
	  if(key.equals("  Veoh"))
	  {
		
		  Toast.makeText(this,"Click to search videos on Veoh.com", Toast.LENGTH_SHORT).show();
	  }
	  if(key.equals("  MegaVideo"))
	  {
		  
		  Toast.makeText(this,"Click to search videos on MegaVideo.com", Toast.LENGTH_SHORT).show();
	  }
	  if(key.equals("  Break"))
	  {
		  Toast.makeText(this,"Click to search videos on Break.com", Toast.LENGTH_SHORT).show();
	  }
	  if(key.equals("  MySpace"))
	  {
		  Toast.makeText(this,"Click to search videos on MySpace.com", Toast.LENGTH_SHORT).show();
	  }
	  if(key.equals("  Vimeo"))
	  {
		 
		  Toast.makeText(this,"Click to search videos on Vimeo.com", Toast.LENGTH_SHORT).show();
	  }
	  if(key.equals("  VideoBash"))
	  {
		  
		  Toast.makeText(this,"Click to search videos on VideoBash.com", Toast.LENGTH_SHORT).show();
	  }
	  if(key.equals("  LiveLeak"))
	  {
		  
		  Toast.makeText(this,"Click to search videos on LiveLeak.com", Toast.LENGTH_SHORT).show();
	  }
	
	}

}
