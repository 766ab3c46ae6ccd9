package flv.player;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * Row adapter for the playlist menus and the playlist lists: each row shows its label.
 */
public class playlist1 extends ArrayAdapter<String>{

	   public playlist1(Activity context,String[] Items)
	   {
		   super(context,android.R.layout.simple_list_item_1,Items);
	   }
}
