package flv.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * Static help page that only shows the help_menu layout.
 */
public class help_menu extends Activity{

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_menu);

	}
}
