package flv.player;

import android.app.Activity;

/**
 * Row adapter for the playlist picker: each row shows the playlist's name.
 */
public class listdialog2 extends playlist1{

	   public listdialog2(Activity context,String[] Items)
	   {
		   super(context,Items);
	   }
}
