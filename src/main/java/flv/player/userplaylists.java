/*
 * Lists the names of the files in "FLV Player/Playlists" on external storage, one per playlist.
 * Tapping a name offers Open, Delete or Edit. Open passes the name to playlistcontent. Delete and
 * Edit act on the file of that name in the Playlists, map1 and map2 folders together, but only the
 * Playlists file's result picks the message. After a successful change the activity finishes and
 * starts itself again, so the list is re-read from disk.
 */
package flv.player;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;

public class userplaylists extends ListActivity 
{
	String name = null;
	int p;
	String str = null;
	/**
	 * Playlists folder, set by getList.
	 */
	File path = null;
	/**
	 * file, file1 and file2 are the same-named files in Playlists, map1 and map2; the Delete menu
	 * sets them, and its confirm handler reads them later.
	 */
	File file;
	File file1;
	File file2;
	String dataname;
	String dataname1;
	String dataname2;
	

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		// The adapter shows the names getList returns, which is null if the folder could not be
		// listed.
		setListAdapter(new playlist1(this, getList()));
	} 

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		p=position;
		
		Object o = this.getListAdapter().getItem(p);
		// The shown name is also the file name used in all three folders.
		final String keyword = o.toString();
		Toast.makeText(this, "You selected: " + keyword, Toast.LENGTH_LONG).show();
		
		
		final String[] items =
        {
"Open","Delete","Edit"                

         };  
        
       ArrayAdapter<String> adapter = 
                new ArrayAdapter<String>(userplaylists.this, 
										android.R.layout.simple_dropdown_item_1line,
                                        items);
	
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Choose Action");
    
    builder.setAdapter( adapter, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int item) 
        {
			// The menu index 0, 1 or 2 matches Open, Delete or Edit.
			if(item==0)// Open
			{

			
			Intent i= new Intent(userplaylists.this, playlistcontent.class);

		      Bundle b=new Bundle();
		      // playlistcontent gets the playlist name as "name".
		      b.putCharSequence("name", keyword);
		      i.putExtras(b);	
		      startActivity(i);
			
			}
			
			else if(item==1)
			{
				File folder2 = new File(Environment.getExternalStorageDirectory() + "/FLV Player/Playlists");
				 file = new File(folder2,keyword);		
				  
				 File folder3 = new File(Environment.getExternalStorageDirectory() + "/FLV Player/map1");
				 file1 = new File(folder3,keyword);	
				  
				 File folder4 = new File(Environment.getExternalStorageDirectory() + "/FLV Player/map2");
				 file2 = new File(folder4,keyword);	
				  
				 AlertDialog.Builder builder = new AlertDialog.Builder(userplaylists.this);
				    builder.setMessage("Are you sure you want to Delete?");
				    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
				    {

						public void onClick(DialogInterface dialog, int id) 
						{
																
							// Only the Playlists file's result decides the message; the map1 and
							// map2 results are not checked.
							boolean s=file.delete();
							file1.delete();
							file2.delete();
							if(s==true)
							{
								Toast.makeText(userplaylists.this,"Deleted", Toast.LENGTH_SHORT).show();
								
								// Finishing and restarting reloads the list without the deleted
								// name.
								finish();
								startActivity(new Intent(userplaylists.this,userplaylists.class));
							}
							else
							{
								Toast.makeText(userplaylists.this,"Not Deleted", Toast.LENGTH_SHORT).show();

							}
							
						}

				    });
				    
				    builder.setNegativeButton("No",new DialogInterface.OnClickListener() 
				    {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							Toast.makeText(userplaylists.this,"Canceled", Toast.LENGTH_SHORT).show();
						}

				    });
				    
				    builder.show();
				    }
				else
				{
					
					File folder2 = new File(Environment.getExternalStorageDirectory() + "/FLV Player/Playlists");
					file = new File(folder2,keyword);
					 
						AlertDialog.Builder alert = new AlertDialog.Builder(userplaylists.this);
 
						alert.setTitle("Edit");
						alert.setMessage(keyword);
 
						// Set an EditText view to get user input 
						final EditText input = new EditText(userplaylists.this); 
						alert.setView(input);
						input.setText(keyword);
						
						alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) 
						{
							String value = input.getText().toString(); 
								// An empty name does nothing; the dialog just closes.
								if(!value.equals(""))
								{
									
									File folder2 = new File(Environment.getExternalStorageDirectory() + "/FLV Player/Playlists");
									File folder3 = new File(Environment.getExternalStorageDirectory() + "/FLV Player/map1");
									File folder4 = new File(Environment.getExternalStorageDirectory() + "/FLV Player/map2");
									 // The rename is done in all three folders to keep them in
									 // step; for example, renaming "Road" to "Trip" moves
									 // Playlists/Road, map1/Road and map2/Road each to Trip.
									 file = new File(folder2, keyword);		
									    File f = new File(folder2,value);
									    boolean s= file.renameTo(f);

									    file1 =  new File(folder3, keyword);		
									  	File f1 = new File(folder3,value);
									  	 file1.renameTo(f1);

									  	file2 =  new File(folder4, keyword);		
									  	File f2 = new File(folder4,value);
									  	 file2.renameTo(f2);


									    // As with Delete, only the Playlists rename decides
									    // success.
									    if(s==true)
									    {
									    	 Toast.makeText(userplaylists.this,"Edited", Toast.LENGTH_SHORT).show();
									    	 finish();
									    	 startActivity(new Intent(userplaylists.this,userplaylists.class));
									    }
									     else
									    {
									    	 Toast.makeText(userplaylists.this,"Not Edited", Toast.LENGTH_SHORT).show();
									    }
								}
						}
						});
						
						alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.cancel();
								Toast.makeText(userplaylists.this,"Canceled", Toast.LENGTH_SHORT).show();
						}
						});
			 
						alert.show();
				}
			
		  }

				});
				builder.show();
		
	}
	
	public String[] getList()
	{

		String list[] = null;
		try 
		{
			File f = Environment.getExternalStorageDirectory();
			str = f.getPath();

			// java.io.File collapses the doubled separators, so this is the same folder the
			// handlers use.
			path = new File(str + "//FLV Player//Playlists");

			// File.list returns null if the path is not a directory or cannot be read.
			list = path.list();

		} catch (Exception ee) {
			// If an exception occurs, its text is shown and null is returned.
			Toast.makeText(this, ee.toString(), Toast.LENGTH_SHORT).show();
		}

		return list;

	}
	}
