package flv.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Shows one playlist. Line N of map1/<name> is the title shown at row N, and line N of map2/<name>
 * is that video's path, so both files must stay in the same order.
 */
public class playlistcontent extends Activity implements
		AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	ListView lv;
	String name,key,filename,str;
	TextView tv;
	File folder, temp;
	File map2Folder=new File(Environment.getExternalStorageDirectory()+"/FLV Player/map2");
	File map1Folder=new File( Environment.getExternalStorageDirectory()+"/FLV Player/map1");
	boolean state;
	String dataname;
    int position;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addtoplaylist);
		Bundle b= getIntent().getExtras();
		filename=b.getCharSequence("name").toString();
		lv = (ListView) findViewById(R.id.ListView01);
		lv.setOnItemClickListener(this);
		
		lv.setOnItemLongClickListener(this);

		File folder = new 	File( Environment.getExternalStorageDirectory()+"/FLV Player/map1");
		File file = new File(folder, filename);
		ArrayList<String> store = new ArrayList<String>();

		try{
			// A missing or unreadable file is ignored, leaving the list empty.
			BufferedReader br= new BufferedReader(new FileReader(file));
	        String s = null;
			while((s = br.readLine()) != null)
	        {   	 
				store.add(s);
				
			}
			br.close();
			}catch (IOException e) {
	        }
	         
		 lv.setAdapter(new
		 ArrayAdapter(this,android.R.layout.simple_list_item_1,store));
		
	}
	
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		name = parent.getItemAtPosition(position).toString();
		File file1 = new File(map2Folder, filename);
		File file2 = new File(map1Folder,filename);
		
		try {
			FileReader fr = new FileReader(file1);
			BufferedReader br = new BufferedReader(fr);
			FileReader fr1 = new FileReader(file2);
			BufferedReader br1 = new BufferedReader(fr1);
			
			// Reads both files in step, up to the tapped row, so the same line number is taken from
			// each.
			for (int lineNo = 0; lineNo <= position; lineNo++) {
				if (lineNo == position) {
					String line = br.readLine();
					String line1 = br1.readLine();
					Intent i = new Intent(this, videoview.class);
					Bundle b = new Bundle();
					b.putCharSequence("data", line);
					b.putCharSequence("name", line1);
					i.putExtras(b);
					startActivity(i);

				}else{
					br.readLine();
					br1.readLine();
				}
			}
			br.close();
			br1.close();
		}
		catch (IOException e) 
		{
             e.printStackTrace();
        }
	}
	
	
	
	
	public boolean onItemLongClick(AdapterView<?> parent, View view,int clickedPosition, long id) 
	{
		// Stored in a field because the dialog callbacks below run later and read it.
		this.position=clickedPosition;
		name = parent.getItemAtPosition(position).toString();
		Toast.makeText(this, name, Toast.LENGTH_LONG).show();
		
		String[] items = { "Delete","Share"};
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line,items);
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setTitle("Choose Action");
		builder.setAdapter(adapter,
		new DialogInterface.OnClickListener() {
		// Click callback
		public void onClick(DialogInterface dialog,
		int item) {
           if (item==0){
        	   
        	   new AlertDialog.Builder(playlistcontent.this)
				.setMessage("Are you sure you want to Delete?")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								
						try {
							File folder = new File(Environment.getExternalStorageDirectory()+"/FLV Player/map1");
							File inFile = new File(folder, filename);
							// If map1 has no file for this playlist, the method returns before
							// touching map2 and before finish.
							if (!inFile.isFile()){
								System.out.println("Parameter is not an existing file");
								return;
							}

							// Construct the new file that will later be renamed to the original filename.
							File tempFile = new File(inFile.getAbsolutePath() + ".tmp");

							BufferedReader br = new BufferedReader(new FileReader(inFile));

							PrintWriter pw = new PrintWriter(new FileWriter(tempFile));

							String line = null;
							int lineNo = 0;

							//Read from the original file and write to the new
							//unless it is the long-pressed row's line.
							while ((line = br.readLine()) != null) {

								// Only the row's own line is removed, so map1 and map2 lose the
								// same line and stay paired.
								if (lineNo++ != position) {

									pw.println(line);
									pw.flush();
								}
							}
							pw.close();
							br.close();
							//Delete the original file
							inFile.delete();
							// Rename the new file to the filename the original file had.
							tempFile.renameTo(inFile);	
							
							File folder2 = new File(Environment.getExternalStorageDirectory()+"/FLV Player/map2");
							File inFile1 = new File(folder2,filename);
							if (!inFile1.isFile()){
								System.out.println("Parameter is not an existing file");
								return;
							}

							// Construct the new file that will later be renamed to the original filename.
							File tempFile1 = new File(inFile1.getAbsolutePath() + ".tmp");

							BufferedReader br1 = new BufferedReader(new FileReader(inFile1));

							PrintWriter pw1 = new PrintWriter(new FileWriter(tempFile1));

							String line1 = null;
							int lineNo1 = 0;

							//Read from the original file and write to the new
							//unless it is the long-pressed row's line.
							while ((line1 = br1.readLine()) != null) {

								// The same row's line as in map1 is removed.
								if (lineNo1++ != position) {

									pw1.println(line1);
									pw1.flush();
								}
							}
							pw1.close();
							br1.close();
							//Delete the original file
							inFile1.delete();
							// Rename the new file to the filename the original file had.
							tempFile1.renameTo(inFile1);	
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException ex) {
							ex.printStackTrace();
						}
							// Runs after either success or a caught I/O error, closing the screen
							// so it is rebuilt from the files next time.
							finish();
		}
	})
	.setNegativeButton("No", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id) {
												// Action for "Cancel".
												dialog.cancel();
											
											}}).show();
	              }
           else{
        	   
        	   File folder2 = new File(Environment.getExternalStorageDirectory()+"/FLV Player/map2");
				File file1 = new File(folder2, filename);
				try {
					
					FileReader fr = new FileReader(file1);
					BufferedReader br = new BufferedReader(fr);
				
					for (int lineNo = 0; lineNo <= position; lineNo++) {
						if (lineNo == position) {
							String line = br.readLine();
							Toast.makeText(playlistcontent.this, line,Toast.LENGTH_LONG).show();
							Intent sharingIntent = new Intent(
									android.content.Intent.ACTION_SEND);
							// The stored path is a plain file path, shared as a file Uri.
							Uri videoUri = Uri.fromFile(new File(line));
							sharingIntent.setType("video/*");
							sharingIntent.putExtra(Intent.EXTRA_STREAM,
									videoUri);
							startActivity(Intent.createChooser(sharingIntent,
									"Share video using"));
							
							
						}
						else{
							br.readLine();
						}
					}
					br.close();
				}
				catch (IOException e) 
				{
		             e.printStackTrace();
		        }
		}
	}
		});
		builder.show();
		return true;
	}
	       
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater menuinflate = getMenuInflater();
		menuinflate.inflate(R.menu.playlist_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.play:
			File folder2 = new File(Environment.getExternalStorageDirectory()+"/FLV Player/map2");
			File file1 = new File(folder2, filename);
			try {
				FileReader fr = new FileReader(file1);
				BufferedReader br = new BufferedReader(fr);
				// Starts one videoview per line of the playlist, so the last started ends up on
				// top.
				String line;
				while((line = br.readLine()) != null){
					Intent i = new Intent (this,videoview.class);
					Bundle b = new Bundle();
					b.putCharSequence("data",line);
					i.putExtras(b);
					startActivity(i);
				}
				br.close();
			}			
			catch(IOException e){
				e.printStackTrace();
			} 
			return true;
			case R.id.search:
            return true;
			case  R.id.delete:
                return true;
	}
		return false;
	}
}
