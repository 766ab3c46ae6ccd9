/*
 * Checks the start screen, the tabs it opens and the settings screen by starting each activity and
 * clicking its buttons or menu items. It then reads the resulting intents, vibration time, folders
 * and layout tags. Settings are written to and read from the "settingfile" preferences, where the
 * theme and haptic choices are stored. The layout's root tag shows which theme layout welcome
 * chose.
 */
package flv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

/** Welcome, its buttons and menu, tabs and settings. */
public class WelcomeTest extends AppTest {

	/**
	 * Stores a Boolean with putBoolean and any other value as a String, so a value of another type
	 * fails with ClassCastException. It uses commit so the value is stored before the next
	 * activity starts.
	 */
	static void setting(String key, Object value) {
		android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
				.getSharedPreferences("settingfile", Context.MODE_PRIVATE).edit();
		if (value instanceof Boolean) {
			e.putBoolean(key, (Boolean) value);
		} else {
			e.putString(key, (String) value);
		}
		e.commit();
	}

	/**
	 * Returns the tag on the content's root view, which the tests compare with main1, main2 or
	 * main3 to tell which layout was chosen.
	 */
	static Object layout(Activity a) {
		return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).getTag();
	}

	@Test
	public void startShowsThemeLayoutButtonsAndMakesFolders() {
		welcome w = start(welcome.class);
		// With no themes setting, the main1 layout is shown.
		assertEquals("main1", layout(w));
		assertEquals("Videos", ((Button) w.findViewById(R.id.button_video)).getText());
		assertEquals("Help", ((Button) w.findViewById(R.id.button_help)).getText());
		assertEquals("Record", ((Button) w.findViewById(R.id.button_record)).getText());
		// Starting welcome alone is expected to create these folders under FLV Player in storage.
		for (String folder : new String[] { "Playlists", "map1", "map2" }) {
			assertTrue(folder, new File(storage, "FLV Player/" + folder).isDirectory());
		}
		setting("themes", "Theme2");
		assertEquals("main2", layout(start(welcome.class)));
		setting("themes", "Theme3");
		assertEquals("main3", layout(start(welcome.class)));
	}

	@Test
	public void videosVibratesAndOpensTabsNamingTheirActivities() {
		welcome w = start(welcome.class);
		w.findViewById(R.id.button_video).performClick();
		Vibrator vibrator = (Vibrator) w.getSystemService(Context.VIBRATOR_SERVICE);
		// With haptic on, a click vibrates for 100 ms.
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		tabs t = start(tabs.class, next(w, tabs.class));
		// The tab specs are read from the shadow's private tabSpecs field by reflection.
		List<TabHost.TabSpec> specs = ReflectionHelpers.getField(shadowOf(t.getTabHost()), "tabSpecs");
		String[] names = { "All Videos", "Playlists", "Classic View", "Online Search", "Voice Search", "Artists", "Albums" };
		Class<?>[] screens = { allvideos.class, playlist2.class, FFMpegFileExplorer.class, browse2.class,
				VoiceActivity.class, artist.class, album.class };
		assertEquals(names.length, specs.size());
		// Index i pairs each label with its activity, so the tab order is checked too.
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], shadowOf(specs.get(i)).getIndicatorLabel().trim());
			assertEquals(screens[i].getName(), shadowOf(specs.get(i)).getContentAsIntent().getComponent().getClassName());
		}
	}

	@Test
	public void hapticOffGivesNoVibration() {
		setting("haptic", false);
		welcome w = start(welcome.class);
		w.findViewById(R.id.button_help).performClick();
		next(w, help.class);
		// Zero means no vibration happened at all, even though help still opened.
		assertEquals(0, shadowOf((Vibrator) w.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void recordSendsVideoCaptureAndSurvivesNoCamera() {
		welcome w = start(welcome.class);
		w.findViewById(R.id.button_record).performClick();
		assertEquals(MediaStore.ACTION_VIDEO_CAPTURE,
				shadowOf(w).getNextStartedActivityForResult().intent.getAction());
		// From here on, Robolectric throws when no activity resolves an intent, as on a device
		// without a camera app; the second click must not end welcome.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		w.findViewById(R.id.button_record).performClick();
		assertFalse(w.isFinishing());
	}

	@Test
	public void menuOpensSettingsClosingWelcomeAndAbout() {
		welcome w = start(welcome.class);
		shadowOf(w).clickMenuItem(R.id.settings);
		next(w, settings.class);
		// Opening settings also closes welcome.
		assertTrue(w.isFinishing());
		w = start(welcome.class);
		shadowOf(w).clickMenuItem(R.id.about);
		about a = start(about.class, next(w, about.class));
		// The first text view in about's layout shows the app name.
		assertEquals("FLV Player", ((TextView) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content))
				.getChildAt(0)).getChildAt(0)).getText());
	}

	@Test
	public void settingsStoreEachChangeShowItAndBackShowsNewTheme() {
		settings s = start(settings.class);
		// Each row holds the preference key, the stored key and the new value; the theme
		// preference stores under themes.
		String[][] changes = { { "play", "play", "Repeat" }, { "screen", "screen", "Landscape" },
				{ "sort", "sort", "By Size" }, { "theme", "themes", "Theme3" } };
		android.content.SharedPreferences file = s.getSharedPreferences("settingfile", Context.MODE_PRIVATE);
		for (String[] change : changes) {
			ListPreference p = (ListPreference) s.findPreference(change[0]);
			p.setValue(change[2]);
			idle();
			// Both the stored value and the summary must equal the new value.
			assertEquals(change[2], file.getString(change[1], null));
			assertEquals(change[2], p.getSummary());
		}
		CheckBoxPreference haptic = (CheckBoxPreference) s.findPreference("haptic");
		haptic.setChecked(false);
		idle();
		// The default of true means only a written false can pass.
		assertFalse(file.getBoolean("haptic", true));
		assertEquals("Disabled", haptic.getSummary());
		// Back starts welcome, whose layout is main3 from the Theme3 stored above.
		s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent back = next(s, welcome.class);
		assertEquals("main3", layout(start(welcome.class, back)));
	}
}
