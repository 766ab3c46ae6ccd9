/*
 * Exercises the video screens end to end through the shared AppTest helpers. A setup step creates
 * three video files, and each test starts an activity and drives it by taps, long-press actions,
 * menu items or dialog answers. It then checks the next started intent, the files on storage or
 * the playlist files. Sort, screen and play modes are written to the "settingfile" preferences
 * before the activity that reads them starts. The helpers edits, addsAndShares and search are
 * shared by the all-videos and search tests, so their row indices depend on each screen's own
 * order.
 */
package flv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** All videos, one video's actions, the menu, videoview, search, delete. */
public class VideosTest extends AppTest {

	File a, b, c;

	/**
	 * Runs before every test, so each test begins with alpha and bravo in Movies and charlie in
	 * Clips. The expected By Size order follows the third argument ascending (100, 200, 300), and
	 * the By Time order follows the fourth ascending.
	 */
	@Before
	public void videos() throws Exception {
		b = video("Movies", "bravo.mp4", 300, 1000000000L);
		a = video("Movies", "alpha.3gp", 100, 3000000000L);
		c = video("Clips", "charlie.flv", 200, 2000000000L);
	}

	/**
	 * Saves with commit, so the value is stored before the next activity reads it, and it stays
	 * for the rest of the test.
	 */
	static void sort(String order) {
		RuntimeEnvironment.getApplication().getSharedPreferences("settingfile", Context.MODE_PRIVATE)
				.edit().putString("sort", order).commit();
	}

	/**
	 * Asks the adapter for a fresh view with no recycled one and reads its title text, so any row
	 * can be checked without being laid out.
	 */
	static String title(ListView list, int row) {
		View v = list.getAdapter().getView(row, null, list);
		return ((TextView) v.findViewById(R.id.TextView)).getText().toString();
	}

	@Test
	public void listsEveryVideoInSortOrderAndTapPlaysIt() {
		// Each entry is a sort mode followed by the titles expected in rows 0, 1 and 2.
		String[][] orders = { { "By Alphabet", "alpha", "bravo", "charlie" },
				{ "By Time", "bravo", "charlie", "alpha" }, { "By Size", "alpha", "charlie", "bravo" } };
		for (String[] order : orders) {
			sort(order[0]);
			// A new activity is started for each mode, so its list is built with the sort just
			// saved.
			allvideos v = start(allvideos.class);
			ListView list = (ListView) v.findViewById(R.id.ListView);
			assertEquals(3, list.getAdapter().getCount());
			for (int i = 0; i < 3; i++) {
				assertEquals(order[0], order[i + 1], title(list, i));
			}
		}
		// The sort left saved by the loop is By Size, so row 1 is charlie.
		allvideos v = start(allvideos.class);
		tap((ListView) v.findViewById(R.id.ListView), 1);
		assertEquals(c.getPath(), data(next(v, videoview.class)));
	}

	/** Edit (action 0) on the row offers the video's path; Ok renames it to renamed. */
	static void edits(Activity v, ListView list, int row, File video, String renamed) {
		action(list, row, 0);
		EditText input = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertEquals(video.getPath(), input.getText().toString());
		// Only the file name changes; the parent folder is kept so the file stays in the same
		// directory.
		input.setText(new File(video.getParent(), renamed).getPath());
		yes();
		assertTrue(new File(video.getParent(), renamed).exists());
		assertFalse(video.exists());
		// A successful rename is expected to start tabs next.
		next(v, tabs.class);
	}

	/** Add To Playlist (action 2) opens listdialog with the video's title and path; Share (3) sends the path. */
	static void addsAndShares(Activity v, ListView list, int row, String title, File video) {
		action(list, row, 2);
		Bundle extras = next(v, listdialog.class).getExtras();
		assertEquals(title, extras.getCharSequence("data").toString());
		assertEquals(video.getPath(), extras.getCharSequence("path").toString());
		action(list, row, 3);
		Intent chooser = shadowOf(v).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(video), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("video/*", send.getType());
	}

	@Test
	public void longPressEditsDeletesAddsToPlaylistAndShares() {
		allvideos v = start(allvideos.class);
		ListView list = (ListView) v.findViewById(R.id.ListView);
		// Rows here follow alphabetical order: alpha, bravo, charlie.
		edits(v, list, 0, a, "renamed.3gp");
		// Action 1 is delete, which asks for confirmation before bravo is removed.
		action(list, 1, 1);
		assertEquals("Are you sure you want to Delete?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		yes();
		assertFalse(b.exists());
		// Row 2 is charlie.
		addsAndShares(v, list, 2, "charlie", c);
	}

	@Test
	public void menuOpensAddAllSearchPlaysAllAndDelete() {
		allvideos v = start(allvideos.class);
		// Each menu item starts its own screen, and those screens are checked in click order.
		shadowOf(v).clickMenuItem(R.id.settings);
		next(v, addall.class);
		shadowOf(v).clickMenuItem(R.id.search);
		next(v, search2.class);
		shadowOf(v).clickMenuItem(R.id.delete);
		next(v, delete_allvideos.class);
		shadowOf(v).clickMenuItem(R.id.play);
		// The last started is on top and plays first: the list's first video.
		assertEquals(a.getPath(), data(next(v, videoview.class)));
		// Then come bravo and charlie, so one videoview is queued per video, in list order.
		assertEquals(b.getPath(), data(next(v, videoview.class)));
		assertEquals(c.getPath(), data(next(v, videoview.class)));
	}

	/**
	 * Saves the screen and end-of-play modes first, so videoview reads them when it starts with
	 * the path in its data extra.
	 */
	static videoview play(String path, String screen, String play) {
		RuntimeEnvironment.getApplication().getSharedPreferences("settingfile", Context.MODE_PRIVATE)
				.edit().putString("screen", screen).putString("play", play).commit();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), videoview.class);
		i.putExtra("data", path);
		return start(videoview.class, i);
	}

	@Test
	public void videoviewPlaysWithScreenSettingAndEachEndMode() {
		videoview none = play(a.getPath(), "Landscape", "None");
		ShadowVideoView video = shadowOf(none.vv);
		assertEquals(a.getPath(), video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, none.getRequestedOrientation());
		// Calling the completion listener directly simulates the video ending; with None the
		// activity finishes.
		video.getOnCompletionListener().onCompletion(null);
		assertTrue(none.isFinishing());

		videoview repeat = play(a.getPath(), "Automatic", "Repeat");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, repeat.getRequestedOrientation());
		// Stopping first means the START state checked below can only come from Repeat restarting
		// playback.
		repeat.vv.stopPlayback();
		shadowOf(repeat.vv).getOnCompletionListener().onCompletion(null);
		assertEquals(ShadowVideoView.START, shadowOf(repeat.vv).getCurrentVideoState());
		assertFalse(repeat.isFinishing());

		start(allvideos.class);
		videoview shuffle = play(a.getPath(), "Portrait", "Shuffle");
		Set<String> played = new HashSet<String>();
		// If each pick is uniform among the three videos, the chance a given one never appears in
		// 60 completions is (2/3)^60, about 3e-11.
		for (int i = 0; i < 60; i++) {
			shadowOf(shuffle.vv).getOnCompletionListener().onCompletion(null);
			played.add(shadowOf(shuffle.vv).getVideoURIString());
		}
		assertEquals(Set.of(a.getPath(), b.getPath(), c.getPath()), played);

		// Back stops the video and finishes the activity.
		shuffle.onBackPressed();
		assertEquals(ShadowVideoView.STOP, shadowOf(shuffle.vv).getCurrentVideoState());
		assertTrue(shuffle.isFinishing());
	}

	/** Types text into the search bar and waits until the filter shows that many rows. */
	static void search(search2 s, ListView list, String text, int rows) throws InterruptedException {
		((EditText) s.findViewById(R.id.editText1)).setText(text);
		// Polls up to 100 times with 10 ms sleeps, about one second, running queued work each time
		// until the row count matches. If the count is never reached it returns quietly, and later
		// checks fail.
		for (int i = 0; i < 100 && list.getAdapter().getCount() != rows; i++) {
			Thread.sleep(10);
			idle();
		}
	}

	@Test
	public void searchFiltersAndActsOnTheTappedVideo() throws Exception {
		// A second "alpha" in another folder: cursor rows are charlie, alpha, bravo, alpha.
		File a2 = video("Trips", "alpha.avi", 400, 4000000000L);
		search2 s = start(search2.class);
		ListView list = (ListView) s.findViewById(R.id.ListView);
		// The filter keeps the two alpha rows in cursor order: row 0 is Movies/alpha (a) and row 1
		// is Trips/alpha (a2).
		search(s, list, "alph", 2);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("alpha", list.getAdapter().getItem(1));
		tap(list, 1);
		assertEquals(a2.getPath(), data(next(s, videoview.class)));
		// Row 0 is a.
		addsAndShares(s, list, 0, "alpha", a);
		// Deleting row 1 removes a2 only, and the other three files stay.
		action(list, 1, 1);
		yes();
		assertFalse(a2.exists());
		assertTrue(a.exists() && b.exists() && c.exists());
		// "brav" leaves one row, bravo, which edits then renames.
		search(s, list, "brav", 1);
		edits(s, list, 0, b, "delta.mp4");
	}

	@Test
	public void deleteSeveralRemovesFilesAndTheirPlaylistLines() throws Exception {
		playerFile("map1/mix", "alpha", "bravo", "charlie");
		playerFile("map2/mix", a.getPath(), b.getPath(), c.getPath());
		delete_allvideos d = start(delete_allvideos.class);
		// Ticks rows 0 and 2 before pressing delete.
		tick((ListView) d.findViewById(R.id.listView_delete), 0, 2);
		d.findViewById(R.id.button_delete).performClick();
		// Provider order is by path: charlie, alpha, bravo.
		assertFalse(c.exists());
		assertFalse(b.exists());
		assertTrue(a.exists());
		// map1 lists titles and map2 lists paths; both lose the deleted videos' lines, and only
		// alpha's line stays.
		assertEquals(List.of("alpha"), lines("map1/mix"));
		assertEquals(List.of(a.getPath()), lines("map2/mix"));
		assertTrue(d.isFinishing());

		// With no map1 folder, the video is still deleted and map2 still loses its line.
		new File(storage, "FLV Player/map1/mix").delete();
		new File(storage, "FLV Player/map1").delete();
		d = start(delete_allvideos.class);
		// Only alpha is left, so it is row 0.
		tick((ListView) d.findViewById(R.id.listView_delete), 0);
		d.findViewById(R.id.button_delete).performClick();
		assertFalse(a.exists());
		assertEquals(List.of(), lines("map2/mix"));

		// Cancel just finishes, while back starts tabs.
		d = start(delete_allvideos.class);
		d.findViewById(R.id.button_cancel).performClick();
		assertTrue(d.isFinishing());
		d = start(delete_allvideos.class);
		d.onBackPressed();
		next(d, tabs.class);
	}
}
