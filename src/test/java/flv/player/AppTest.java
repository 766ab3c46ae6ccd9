package flv.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import flv.player.stubs.MediaProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/** What the app's tests share: the media provider, external storage and the steps a user takes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	File storage;

	@Before
	public void setUpHost() {
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		storage = Environment.getExternalStorageDirectory();
	}

	/** Writes a video file of size bytes under folder of external storage. */
	File video(String folder, String name, int size, long modified) throws IOException {
		File file = new File(storage, folder + "/" + name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new byte[size]);
		file.setLastModified(modified);
		return file;
	}

	/** Writes lines to a file under "FLV Player/", making its folders. */
	File playerFile(String path, String... lines) throws IOException {
		File file = new File(storage, "FLV Player/" + path);
		file.getParentFile().mkdirs();
		try (FileWriter w = new FileWriter(file)) {
			for (String line : lines) {
				w.write(line + "\n");
			}
		}
		return file;
	}

	List<String> lines(String path) throws IOException {
		return Files.readAllLines(new File(storage, "FLV Player/" + path).toPath());
	}

	static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	static <T extends Activity> T start(Class<T> c) {
		return start(c, null);
	}

	/** The next activity that a started, checked to be of class c. */
	static Intent next(Activity a, Class<?> c) {
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(AdapterView<?> list, int position) {
		list.performItemClick(null, position, position);
		idle();
	}

	/** Ticks the check boxes of these rows. */
	static void tick(ListView list, int... rows) {
		for (int row : rows) {
			((CheckBox) list.getAdapter().getView(row, null, list).findViewById(R.id.checkBox_delete)).performClick();
		}
	}

	/** Long-presses the row, then picks the action at index action of the dialog that opens. */
	static void action(AdapterView<?> list, int position, int action) {
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
		idle();
	}

	/** Clicks the positive button (Yes, Ok) of the dialog shown last. */
	static void yes() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	static String data(Intent intent) {
		return intent.getExtras().getCharSequence("data").toString();
	}
}
