/*
 * Exercises the playlist screens against files under "FLV Player/" on external storage. A playlist
 * is a folder under Playlists plus two line files of the same name: map1 holds titles and map2
 * holds paths, line for line. The playlist helper writes that layout, and the tests read the files
 * back with lines after each action. Screens are chained by passing the intent returned by next to
 * start, so extras arrive as they do in the app.
 */
package flv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Creating, managing and opening playlists, and adding videos to them. */
public class PlaylistTest extends AppTest {

	/**
	 * Builds an explicit intent for c that carries one string extra, for screens started directly
	 * with a name or title.
	 */
	static Intent named(Class<?> c, String key, String value) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
		i.putExtra(key, value);
		return i;
	}

	/**
	 * Creates the three parts of a playlist: its folder, a map1 file with one title and a map2
	 * file with one path.
	 */
	void playlist(String name) throws Exception {
		new File(storage, "FLV Player/Playlists/" + name).mkdirs();
		playerFile("map1/" + name, "one");
		playerFile("map2/" + name, "/v/one.mp4");
	}

	@Test
	public void createPlaylistMakesItsFolderOrAsksForAName() {
		start(welcome.class);
		playlist2 p = start(playlist2.class);
		tap(p.getListView(), 0);
		createplaylist c = start(createplaylist.class, next(p, createplaylist.class));
		c.findViewById(R.id.save).performClick();
		// Saving with an empty name must only show a toast and keep the screen open.
		assertEquals("Enter Valid Name for the Playlist", ShadowToast.getTextOfLatestToast());
		assertFalse(c.isFinishing());
		((EditText) c.findViewById(R.id.editText1)).setText("Road");
		c.findViewById(R.id.save).performClick();
		assertTrue(new File(storage, "FLV Player/Playlists/Road").isDirectory());
		assertTrue(c.isFinishing());
		tap(p.getListView(), 1);
		next(p, userplaylists.class);
	}

	@Test
	public void userPlaylistsOpenDeleteAndEdit() throws Exception {
		playlist("Road");
		playlist("Sea");
		userplaylists u = start(userplaylists.class);
		assertEquals(2, u.getListAdapter().getCount());
		// The row order is not assumed, so the test looks up Road's position.
		int road = u.getListAdapter().getItem(0).equals("Road") ? 0 : 1;
		tap(u.getListView(), road);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("Road", next(u, playlistcontent.class).getExtras().getCharSequence("name").toString());
		tap(u.getListView(), road);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Dialog item 1 asks for confirmation. After yes, Road must be gone from all three places.
		yes();
		for (String folder : new String[] { "Playlists", "map1", "map2" }) {
			assertFalse(new File(storage, "FLV Player/" + folder + "/Road").exists());
		}
		next(u, userplaylists.class);
		tap(u.getListView(), 1 - road);
		// Item 2 renames. The dialog's view is an EditText, and after yes Sea must be Lake in all
		// three places.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("Lake");
		yes();
		for (String folder : new String[] { "Playlists", "map1", "map2" }) {
			assertFalse(new File(storage, "FLV Player/" + folder + "/Sea").exists());
			assertTrue(new File(storage, "FLV Player/" + folder + "/Lake").exists());
		}
	}

	@Test
	public void playlistRowsPlayShareDeleteAndMenuPlays() throws Exception {
		List<String> titles = new ArrayList<String>();
		List<String> paths = new ArrayList<String>();
		// Twelve rows, v00 to v11, with paths /v/v00.mp4 to /v/v11.mp4.
		for (int i = 0; i < 12; i++) {
			titles.add(String.format("v%02d", i));
			paths.add(String.format("/v/v%02d.mp4", i));
		}
		// Row 5 now has the same title as row 1. The delete below must therefore go by position,
		// removing only row 1 from both files and leaving the later v01.
		titles.set(5, "v01");
		playerFile("map1/long", titles.toArray(new String[0]));
		playerFile("map2/long", paths.toArray(new String[0]));
		playlistcontent p = start(playlistcontent.class, named(playlistcontent.class, "name", "long"));
		ListView list = (ListView) p.findViewById(R.id.ListView01);
		assertEquals(12, list.getAdapter().getCount());
		tap(list, 11);
		assertEquals("/v/v11.mp4", data(next(p, videoview.class)));
		action(list, 11, 1);
		// Share goes through a chooser, so the send intent is read from the chooser's
		// EXTRA_INTENT.
		Intent send = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(new File("/v/v11.mp4")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("video/*", send.getType());
		// Action 0 on row 1 is delete. After yes, both files must equal the lists with index 1
		// removed.
		action(list, 1, 0);
		yes();
		titles.remove(1);
		paths.remove(1);
		assertEquals(titles, lines("map1/long"));
		assertEquals(paths, lines("map2/long"));

		// Only map2 exists for "short". Menu Play must start both paths from the end, b and then
		// a, and nothing more.
		playerFile("map2/short", "/v/a.mp4", "/v/b.mp4");
		p = start(playlistcontent.class, named(playlistcontent.class, "name", "short"));
		shadowOf(p).clickMenuItem(R.id.play);
		assertEquals("/v/b.mp4", data(next(p, videoview.class)));
		assertEquals("/v/a.mp4", data(next(p, videoview.class)));
		assertEquals(null, shadowOf(p).getNextStartedActivity());
	}

	@Test
	public void addOneVideoToAPlaylistOrCreateOne() throws Exception {
		start(welcome.class);
		Intent pick = named(listdialog.class, "data", "alpha");
		pick.putExtra("path", "/v/alpha.mp4");
		listdialog d = start(listdialog.class, pick);
		// With no playlist folder present yet, the pick screen is expected to go to
		// createplaylist.
		next(d, createplaylist.class);
		new File(storage, "FLV Player/Playlists/Road").mkdir();
		d = start(listdialog.class, pick);
		// Tapping Road must write the path to map2 right away. The title reaches map1 only once
		// addtoplaylist runs.
		tap(d.getListView(), 0);
		assertEquals(List.of("/v/alpha.mp4"), lines("map2/Road"));
		addtoplaylist a = start(addtoplaylist.class, next(d, addtoplaylist.class));
		assertEquals(List.of("alpha"), lines("map1/Road"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void addSeveralVideosStartsEachTimeWithNoneTicked() throws Exception {
		start(welcome.class);
		new File(storage, "FLV Player/Playlists/Road").mkdir();
		File a = video("Movies", "alpha.mp4", 10, 0);
		video("Movies", "bravo.mp4", 10, 0);
		File c = video("Movies", "charlie.mp4", 10, 0);
		addall add = start(addall.class);
		// Ticks alpha and charlie, which are rows 0 and 2.
		tick((ListView) add.findViewById(R.id.listView_add), 0, 2);
		add.findViewById(R.id.button_add).performClick();
		assertTrue(add.isFinishing());
		listdialogall d = start(listdialogall.class, next(add, listdialogall.class));
		tap(d.getListView(), 0);
		addtoplaylistall all = start(addtoplaylistall.class, next(d, addtoplaylistall.class));
		// Ticked rows are written in list order, with paths going to map2 and titles without
		// extension going to map1.
		assertEquals(List.of(a.getPath(), c.getPath()), lines("map2/Road"));
		assertEquals(List.of("alpha", "charlie"), lines("map1/Road"));
		next(all, tabs.class);

		add = start(addall.class);
		// A new addall must start with nothing ticked, so adding again leaves map2 at two lines.
		add.findViewById(R.id.button_add).performClick();
		d = start(listdialogall.class, next(add, listdialogall.class));
		tap(d.getListView(), 0);
		assertEquals(2, lines("map2/Road").size());
		add = start(addall.class);
		// Cancel must only close the screen.
		add.findViewById(R.id.button_cancel).performClick();
		assertTrue(add.isFinishing());
	}
}
