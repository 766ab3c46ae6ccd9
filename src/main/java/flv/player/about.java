package flv.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * About page: the app's name and a line on what it does.
 */
public class about extends Activity{

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

	}
}
