/*
 * Checks the classic file browser, online search, voice search, and the artist and album screens,
 * each against files on storage or results fed in through Robolectric. rows turns a list's adapter
 * items into strings so that a whole list can be compared in one assertion.
 */
package flv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Classic view, online search, voice search, artists and albums. */
public class ScreensTest extends AppTest {

	/**
	 * Uses each item's toString, so it works for adapters of strings and of other objects alike.
	 */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(list.getAdapter().getItem(i).toString());
		}
		return rows;
	}

	@Test
	public void classicViewOpensFoldersGoesUpAndPlaysFiles() throws Exception {
		File clip = video("Movies", "clip.mp4", 10, 0);
		// An empty folder beside Movies shows that folders are listed too, sorted by name.
		new File(storage, "Music").mkdir();
		FFMpegFileExplorer f = start(FFMpegFileExplorer.class);
		ListView list = f.getListView();
		// At the storage root there is no ".." row.
		assertEquals(List.of("Movies", "Music"), rows(list));
		tap(list, 0);
		assertEquals(List.of("..", "clip.mp4"), rows(list));
		assertEquals(clip.getParent(), ((TextView) f.findViewById(R.id.textview_path)).getText().toString());
		// Row 1 is clip.mp4, a file, so it must get the video icon.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(R.drawable.videoicon, shadowOf(((ImageView) row.findViewById(R.id.imageview_rowicon))
				.getDrawable()).getCreatedFromResId());
		tap(list, 1);
		assertEquals(clip.getPath(), data(next(f, videoview.class)));
		// Row 0 is now "..", which must return to the root listing.
		tap(list, 0);
		assertEquals(List.of("Movies", "Music"), rows(list));
	}

	@Test
	public void onlineSearchShowsEachSiteWithItsIconAndOpensIt() {
		browse2 b = start(browse2.class);
		ListView list = b.getListView();
		Set<Integer> icons = new HashSet<Integer>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ImageView icon = (ImageView) list.getAdapter().getView(i, null, list).findViewById(R.id.icon);
			icons.add(shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		// Every site row is expected to have its own icon, fifteen distinct ones in all.
		assertEquals(15, icons.size());
		tap(list, 0);
		// Row 0 is a search intent. Rows 1 to 3 must open web pages whose hosts end with the
		// listed sites, in order.
		Intent google = shadowOf(b).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEARCH, google.getAction());
		String[] sites = { "youtube.com", "yahoo.com", "hulu.com" };
		for (int i = 0; i < sites.length; i++) {
			tap(list, i + 1);
			Intent view = shadowOf(b).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertTrue(view.getDataString(), view.getData().getHost().endsWith(sites[i]));
		}
	}

	@Test
	public void voiceSearchListsWhatWasHeardOrSaysNoRecognizer() {
		VoiceActivity v = start(VoiceActivity.class);
		v.findViewById(R.id.btn_speak).performClick();
		Intent ask = shadowOf(v).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
		assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, ask.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
		// A reply with two phrases, which the list must then show in order.
		Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(List.of("cats", "hats")));
		shadowOf(v).receiveResult(ask, Activity.RESULT_OK, heard);
		assertEquals(List.of("cats", "hats"), rows((ListView) v.findViewById(R.id.list)));

		// With activity checking on, the speech intent finds no handler, so the click must show
		// the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		v.findViewById(R.id.btn_speak).performClick();
		assertEquals("No speech recognizer installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void artistsAndAlbumsShowEachVideoAndPlayIt() throws Exception {
		File clip = video("Holiday", "clip.mp4", 10, 0);
		// Both screens, and the list screens they open, go through the same steps. Index 0 is
		// artist and index 1 is album.
		Activity[] screens = { start(artist.class), start(album.class) };
		Class<?>[] lists = { artist_list.class, album_list.class };
		// The clip has no artist tag: its artist row shows an empty label.
		String[] labels = { "", "Holiday" };
		for (int i = 0; i < 2; i++) {
			ListView list = (ListView) screens[i].findViewById(R.id.ListView);
			assertEquals(labels[i], ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.label)).getText());
			tap(list, 0);
			// Starts the list screen with the intent the tap produced, so it receives the same
			// extras.
			Activity shown = start((Class<? extends Activity>) lists[i], next(screens[i], lists[i]));
			ListView one = (ListView) shown.findViewById(i == 0 ? R.id.listView_artist : R.id.listView_album);
			assertEquals(List.of("clip"), rows(one));
			assertEquals("Holiday", ((TextView) shown.findViewById(i == 0 ? R.id.label_artist : R.id.label_album)).getText());
			tap(one, 0);
			assertEquals(clip.getPath(), next(shown, videoview.class).getStringExtra("data"));
			// Menu search is expected to finish the screen, and Back is expected to start welcome.
			shadowOf(screens[i]).clickMenuItem(R.id.search);
			assertTrue(screens[i].isFinishing());
			screens[i].onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			next(screens[i], welcome.class);
		}
	}
}
