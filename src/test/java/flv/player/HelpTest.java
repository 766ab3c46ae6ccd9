/*
 * Drives the help screens through Robolectric and checks which page each topic opens and which
 * toast each action shows. Each test starts a screen, acts on its views, menus or preferences,
 * runs the main looper where work may be pending, and then reads the last started activity or the
 * latest toast.
 */
package flv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.preference.ListPreference;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Help, its topics and their toasts. */
public class HelpTest extends AppTest {

	@Test
	public void topicsOpenTheirPagesAndASwipeFlips() {
		help h = start(help.class);
		// topics and pages are parallel arrays. Clicking topics[i] must start pages[i], and next
		// checks the activities in that same order.
		int[] topics = { R.id.settings, R.id.videos, R.id.search, R.id.playlist, R.id.menus };
		Class<?>[] pages = { help_setting.class, help_video.class, help_search.class, help_playlist.class, help_menu.class };
		for (int i = 0; i < topics.length; i++) {
			h.findViewById(topics[i]).performClick();
			next(h, pages[i]);
		}
		// A leftward drag from x 400 to x 100 at a fixed y. It is expected to move the flipper
		// from child 0 to child 1.
		long t = SystemClock.uptimeMillis();
		h.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 100, 0));
		h.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 100, 0));
		h.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 100, 0));
		assertEquals(1, ((ViewFlipper) h.findViewById(R.id.flipper)).getDisplayedChild());
	}

	@Test
	public void settingsHelpToastsWhatEachSettingDoesThenCloses() {
		// Each row holds a preference key, the value set on it and the exact toast text expected
		// for it.
		String[][] changes = { { "play", "Repeat", "Select criteria to paly file(Random,Shuffle,None)Repeat" },
				{ "sort", "By Size", "Select Sorting criteria for videos (Alphabet,Time,Size)" },
				{ "theme", "Theme2", "Select Theme of choice for the Application" } };
		for (String[] change : changes) {
			// A fresh screen is started for each change, because each one is expected to finish
			// after its toast.
			help_setting h = start(help_setting.class);
			((ListPreference) h.findPreference(change[0])).setValue(change[1]);
			// Lets pending main-looper work run before the toast is read.
			idle();
			assertEquals(change[2], ShadowToast.getTextOfLatestToast());
			assertTrue(h.isFinishing());
		}
	}

	@Test
	public void videoHelpToastsForTapActionsAndMenu() throws Exception {
		// One video on storage gives the list a row 0 to tap and long-press.
		video("Movies", "alpha.mp4", 10, 0);
		help_video h = start(help_video.class);
		ListView list = (ListView) h.findViewById(R.id.ListView);
		tap(list, 0);
		assertEquals("To Play Video", ShadowToast.getTextOfLatestToast());
		String[] actions = { "To edit name of the video", "To delete video", "To add video to playlsits",
				"To share video on Facebook,Bluetooth,YouTube,Gmail" };
		for (int i = 0; i < actions.length; i++) {
			// Long-presses row 0 and picks action i. actions[i] is the toast expected for that
			// action.
			action(list, 0, i);
			assertEquals(actions[i], ShadowToast.getTextOfLatestToast());
		}
		int[] items = { R.id.settings, R.id.search, R.id.play, R.id.delete };
		String[] menu = { "To add multiple videos to playlists using checkboxes", "To search video in list by typing the name",
				"To play all videos in sequential order(repeat/shuffle need to be off)", "To delete multiple videos using checkboxes" };
		for (int i = 0; i < items.length; i++) {
			// items and menu are parallel arrays. Each menu item is expected to show its own line
			// as a toast.
			shadowOf(h).clickMenuItem(items[i]);
			assertEquals(menu[i], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void searchPlaylistAndMenuHelp() {
		help_search s = start(help_search.class);
		tap(s.getListView(), 1);
		assertEquals("Click to search videos on YouTube.com", ShadowToast.getTextOfLatestToast());
		help_playlist p = start(help_playlist.class);
		tap(p.getListView(), 3);
		assertEquals("Allows user to create new playlists and add videos", ShadowToast.getTextOfLatestToast());
		help_menu m = start(help_menu.class);
		// The help menu's text view is looked up without an id, as the first child of the content
		// view's first child.
		TextView page = (TextView) ((ViewGroup) ((ViewGroup) m.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		assertTrue(page.getText().toString().startsWith("Menu on the welcome screen"));
	}
}
