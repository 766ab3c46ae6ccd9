/*
 * Lists every video the external media store returns, by title, filters the list as the user
 * types, and plays a tapped video in videoview. A long press opens a menu to rename, delete, add
 * to a playlist or share the file. The static cursor and videoRows hold the same rows in the same
 * order. cursorRow turns a row of the filtered list back into its cursor row. Each handler moves
 * the shared cursor to that row before it reads the DATA or TITLE column.
 */
package flv.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class search2 extends Activity implements
		android.widget.AdapterView.OnItemClickListener {

	ListView listView;
	/**
	 * Static and shared by every handler below; each one calls moveToPosition before reading,
	 * because the cursor is left wherever the last handler put it.
	 */
	static Cursor cursor;
	/**
	 * Titles in cursor order: index i here is cursor row i, the rule cursorRow depends on.
	 */
	static ArrayList<String> videoRows;
	ArrayAdapter<String> adapter;
	String filePath;
	String title;
	/**
	 * Cursor row of the last long-pressed item, set before the menu opens and read later by the
	 * dialog handlers.
	 */
	int position1;
	String time;
	String oldname;
	Dialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		EditText searchbar = (EditText) findViewById(R.id.editText1);
		/** Defining a Text Change Listener on EditText */
		searchbar.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			// Filtering changes what the list shows, so a list position stops matching an index of
			// videoRows; both click handlers map it back through cursorRow.
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				/** Filter the Data based on Entered Text in EditText */
				adapter.getFilter().filter(s.toString());
			}
		});
		listView = (ListView) findViewById(R.id.ListView);
		listView.setOnItemClickListener(this);

		String[] mediaColumns = { MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
				MediaStore.Video.Media.MIME_TYPE };
		// The selection and sort order are null, so every external video row comes back in the
		// provider's default order; the activity manages the cursor's lifecycle.
		cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				mediaColumns, null, null, null);

		videoRows = new ArrayList<String>();
		// moveToFirst is false when there are no videos, and the list then stays empty.
		if (cursor.moveToFirst()) {
			do {
				filePath = cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
				title = cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
				// Added at the same index as the cursor row it came from.
				videoRows.add(title);
			} while (cursor.moveToNext());

		}

		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, videoRows);
		listView.setAdapter(adapter);

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The filtered list's row is turned into the cursor row of its video.
				position1 = cursorRow(parent, position);
				// The menu index (0 to 3) picks the branch in the click handler below.
				final String[] items = { "Edit", "Delete", "Add To Playlist",
						"Share" };
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						search2.this,
						android.R.layout.simple_expandable_list_item_1, items);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						search2.this);
				builder.setTitle("Choose Action");
				builder.setAdapter(adapter,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int item) {

								if (item == 0) // Edit
								{
									int dataIndex2 = cursor
											.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
									// The cursor is moved again here, since another handler may
									// have moved it after the long press.
									cursor.moveToPosition(position1);
									String filename = cursor
											.getString(dataIndex2);
									oldname = filename;
									AlertDialog.Builder alert = new AlertDialog.Builder(
											search2.this);

									alert.setTitle("Title");
									alert.setMessage("Message");

									// Set an EditText view to get user input
									final EditText input = new EditText(search2.this);
									alert.setView(input);
									// The field is prefilled with the full file path, so the text
									// the user confirms is taken as the complete new path.
									input.setText(filename);

									alert.setPositiveButton(
											"Ok",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,int whichButton) {

													String value = input.getText().toString();
													
													File f1 = new File(oldname);

													File f2 = new File(value);

													// renameTo returns false if the rename fails, for
													// example when the target folder does not exist;
													// only the toast changes then.
													boolean s = f1.renameTo(f2);

													if (s == true) 
													{
														Toast.makeText(
																search2.this,"Edited", Toast.LENGTH_SHORT).show();
														// After a successful rename the tabs activity is
														// started.
														startActivity(new Intent(search2.this,tabs.class));
													}
													else 
													{
														Toast.makeText(search2.this,"Not Edited", Toast.LENGTH_SHORT).show();
													}

												}
											});

									alert.setNegativeButton(
											"Cancel",
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,int whichButton) {}
											});

									alert.show();

								}

								else if (item == 1) // Delete
								{
									AlertDialog.Builder builder = new AlertDialog.Builder(
											search2.this);
									builder.setMessage("Are you sure you want to Delete?");
									builder.setPositiveButton(
											"Yes",
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,int id) {
													// The path is read only after the user confirms,
													// from the cursor row saved at long press.
													int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
													cursor.moveToPosition(position1);
													String filename = cursor.getString(dataIndex);

													File file = new File(filename);
													if (file.delete()) 
													{
														Toast.makeText(search2.this,"Deleted", Toast.LENGTH_SHORT).show();
													}
													else
													{
														Toast.makeText(search2.this,"Delete Failed", Toast.LENGTH_SHORT).show();
													}

													// Ask the media scanner to scan the deleted file's path
													MediaScannerConnection.scanFile(search2.this, new String[] { filename }, null, null);
												}
											});
									builder.setNegativeButton(
											"No",
											new DialogInterface.OnClickListener() 
											{
												public void onClick(DialogInterface dialog,int id) {dialog.cancel();}
											});

									builder.show();

								}

								else if (item == 2) // Add To Playlist
								{
									cursor.moveToPosition(position1);
									Intent i = new Intent(search2.this, listdialog.class);
									Bundle b = new Bundle();
									// listdialog receives the title as "data" and the file path as
									// "path".
									b.putCharSequence("data", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
									b.putCharSequence("path", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
									i.putExtras(b);
									startActivity(i);

								}
								else if(item==3)
								{
									// If the row cannot be reached, nothing is shared.
									if (cursor.moveToPosition(position1)) 
									{
										int fileColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
										String videoFilePath = cursor.getString(fileColumn);
										Toast.makeText(search2.this,videoFilePath, Toast.LENGTH_LONG).show();
										
										final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
										// Builds a file: Uri from the stored path for the
										// EXTRA_STREAM attachment.
										Uri videoUri = Uri.fromFile(new File(videoFilePath));
										sharingIntent.setType("video/*"); 
										sharingIntent.putExtra(Intent.EXTRA_STREAM,videoUri);
										startActivity(Intent.createChooser(sharingIntent,"Share video using"));
									}
									
								}

							}
						});
				builder.show();

				return true;
			}

		});
		

	}

	/** The shown row is the n-th of its title in the list, and so in videoRows: that is its cursor row. */
	int cursorRow(AdapterView<?> list, int position) {
		// Example: videoRows [A, C, B, A, D] filtered to [A, B, A]; position 2 holds A, so n = 1,
		// and the jumps go to row 0 and then row 3.
		Object title = list.getItemAtPosition(position);
		int n = 0;
		// Counts the earlier shown rows with the same title. The filter keeps videoRows' order, so
		// this count is also the title's rank among its duplicates.
		for (int i = 0; i < position; i++) {
			if (title.equals(list.getItemAtPosition(i))) n++;
		}
		int row = -1;
		// Runs n + 1 times. Each pass searches only after the current row, and the offset from
		// indexOf is added on.
		for (int i = 0; i <= n; i++) {
			row += 1 + videoRows.subList(row + 1, videoRows.size()).indexOf(title);
		}
		return row;
	}

	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
		// From here on, position is a cursor row, not a list position.
		position = cursorRow(l, position);

		if (cursor.moveToPosition(position)) {
			int fileColumn = cursor
					.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
			String videoFilePath = cursor.getString(fileColumn);
			Toast.makeText(this, videoFilePath, Toast.LENGTH_LONG).show();

			Intent i = new Intent(this, videoview.class);
			Bundle b = new Bundle();
			// videoview reads this "data" extra as the file to play.
			b.putCharSequence("data", videoFilePath);
			i.putExtras(b);
			startActivity(i);

		}

	}
}
