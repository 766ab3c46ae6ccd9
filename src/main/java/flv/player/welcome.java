/*
 * Shows the app's start screen, whose layout depends on the saved theme, and routes its three
 * buttons to the video list, the help screen or the device's video recorder. onCreate first builds
 * a default layout and the app's storage folders. It then reads the haptic and theme preferences
 * and calls name(), which swaps in the themed layout and re-binds the buttons. onClick and
 * onOptionsItemSelected read those preference fields when they run.
 */
package flv.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

/**
 * <code>Welcome</code> class is the starting point of the application which
 * contains 3 buttons the first button takes the user to videos list, second
 * takes the user to help activity and the third button allows the user to
 * record the video.
 */
public class welcome extends Activity implements View.OnClickListener {

	Button videoButton;
	Button helpButton;
	Button recordButton;
	Cursor cursor;
	TextView titleView;

	ListView listView;
	Dialog dialog;
	/**
	 * Read from the "haptic" preference with a default of true; when it is true, onClick vibrates
	 * for 100 ms before acting on any of the three buttons.
	 */
	Boolean haptic;
	private Vibrator vibrator;
	public static final String PREF_FILE_NAME = "settingfile";
	String path;
	/**
	 * Read from the "themes" preference with a default of "Theme1"; name() and onCreateOptionsMenu
	 * compare it without regard to case.
	 */
	String theme;
	String time;
	/**
	 * Request code passed with the capture intent so a returned result can be matched to this
	 * request.
	 */
	private static final int PICK_FROM_CAMERA = 1337;
	private Uri mVideoCaptureUri;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main2);

		/*
		 * Looking up the buttons shown in the welcome screen and registering
		 * this activity as their click listener.
		 */
		videoButton = (Button) findViewById(R.id.button_video);
		helpButton = (Button) findViewById(R.id.button_help);
		recordButton = (Button) findViewById(R.id.button_record);
		videoButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		recordButton.setOnClickListener(this);

		// Vibrator used for the haptic feedback.
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		/*
		 * Setting the files directories for the player and its playlists.
		 */
		File file = Environment.getExternalStorageDirectory();
		path = file.getPath();
		String playerdirectory = "FLV Player";
		// mkdir creates only the last folder in a path, so "FLV Player" must exist before the
		// three subfolders below can be made inside it. An existing or uncreatable folder makes
		// mkdir return false, which is ignored here.
		File ft = new File(path, playerdirectory);
		try {
			ft.mkdir();
		} catch (Exception e) {

			e.printStackTrace();
		}

		String playlistdirectory = "Playlists";
		File fm = new File(path + "//" + playerdirectory, playlistdirectory);
		try {
			fm.mkdir();
		} catch (Exception e) {

			e.printStackTrace();
		}
		String map1 = "map1";
		File fm2 = new File(path + "//" + playerdirectory, map1);
		try {
			fm2.mkdir();
		} catch (Exception e) {

			e.printStackTrace();
		}
		String map2 = "map2";
		File fm3 = new File(path + "//" + playerdirectory, map2);
		try {
			fm3.mkdir();
		} catch (Exception e) {

			e.printStackTrace();
		}

		// The preferences are read after the setup in onCreate, and name() relies on theme being
		// set before it runs.
		SharedPreferences mySharedPreferences = getSharedPreferences(
				PREF_FILE_NAME, Activity.MODE_PRIVATE);

		haptic = mySharedPreferences.getBoolean("haptic", true);
		theme = mySharedPreferences.getString("themes", "Theme1");
		name();

	}

	/**
	 * setContentView replaces the whole view tree, so each branch has to find the buttons again
	 * and re-register this listener. Without that, the fields would still point at views that are
	 * no longer on screen. A theme value other than the three names keeps the main2 layout set in
	 * onCreate.
	 */
	public void name()

	{

		if (theme.equalsIgnoreCase("Theme1")) {
			setContentView(R.layout.main1);

			videoButton = (Button) findViewById(R.id.button_video);
			helpButton = (Button) findViewById(R.id.button_help);
			recordButton = (Button) findViewById(R.id.button_record);
			videoButton.setOnClickListener(this);
			helpButton.setOnClickListener(this);
			recordButton.setOnClickListener(this);
		} else if (theme.equalsIgnoreCase("Theme2")) {
			setContentView(R.layout.main2);

			videoButton = (Button) findViewById(R.id.button_video);
			helpButton = (Button) findViewById(R.id.button_help);
			recordButton = (Button) findViewById(R.id.button_record);
			videoButton.setOnClickListener(this);
			helpButton.setOnClickListener(this);
			recordButton.setOnClickListener(this);

		} else if (theme.equalsIgnoreCase("Theme3")) {
			setContentView(R.layout.main3);

			videoButton = (Button) findViewById(R.id.button_video);
			helpButton = (Button) findViewById(R.id.button_help);
			recordButton = (Button) findViewById(R.id.button_record);
			videoButton.setOnClickListener(this);
			helpButton.setOnClickListener(this);
			recordButton.setOnClickListener(this);

		}
	}

	@Override
	public void onClick(View arg) {
		// Help and video each open an activity with the push animation; the haptic check runs
		// first in every case.
		switch (arg.getId()) {
		case R.id.button_help:
			if (haptic) {
				vibrator.vibrate(100);
			}
			startActivity(new Intent(this, help.class));
			overridePendingTransition(R.anim.push_in, R.anim.push_out);

			break;
		case R.id.button_video:
			if (haptic) {
				vibrator.vibrate(100);
			}
			startActivity(new Intent(this, tabs.class));
			overridePendingTransition(R.anim.push_in, R.anim.push_out);

			break;
		case R.id.button_record:
			if (haptic) {
				vibrator.vibrate(100);
			}

			// An ActivityNotFoundException means no installed app handles video capture; it is
			// caught, so the click has no effect.
			Intent intent = new Intent(
					android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
			try {
				intent.putExtra("output", mVideoCaptureUri);
				startActivityForResult(intent, PICK_FROM_CAMERA);

			} catch (ActivityNotFoundException e) {
				// No camera application available; nothing to do.
			}
			break;

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// "Theme1", "Theme2" and "Theme3" all inflate the same red1 menu. Any other theme value
		// inflates nothing, but the method still returns true.
		if (theme.equalsIgnoreCase("Theme1")) {
			inflater.inflate(R.menu.red1, menu);
		}

		if (theme.equalsIgnoreCase("Theme2")) {
			inflater.inflate(R.menu.red1, menu);
		}

		if (theme.equalsIgnoreCase("Theme3")) {
			inflater.inflate(R.menu.red1, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.settings:
			// finish() closes this screen before settings opens, so pressing Back from settings
			// does not return to this instance.
			finish();

			startActivity(new Intent(this, settings.class));
			overridePendingTransition(R.anim.push_in, R.anim.push_out);
			break;
		case R.id.about:
			startActivity(new Intent(this, about.class));
			overridePendingTransition(R.anim.push_in, R.anim.push_out);
			break;

		}
		// Returns false even after handling settings or about.
		return false;
	}
}
