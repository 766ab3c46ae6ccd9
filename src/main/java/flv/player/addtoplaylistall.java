/*
 * Appends each title collected in addall.checkedname to the playlist file named by the "name"
 * extra, one line per title, then reads the file back into the list, reports the result and opens
 * the tabs screen. It reads addall's static selection directly, so it depends on addall having
 * filled it earlier in the same process.
 */
package flv.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class addtoplaylistall extends Activity {
	File folder;
	String filename,dataname;
	String str;
	ListView lv;
	TextView tv;
	String image;
	/**
	 * Starts false and becomes true when any title fails to be written.
	 */
	boolean state;
		@Override
		public void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.addtoplaylist);
			
	    	filename=getIntent().getExtras().getCharSequence("name").toString();
	    	lv=(ListView)findViewById(R.id.ListView01);
	    	
             // One pass per selected title; each pass reopens the file in append mode and closes
             // it. For example, two titles added to a file holding one line leave three lines. A
             // failure on one title is caught and the loop goes on with the next.
             for(int i=0;i<addall.checkedname.toArray().length;i++)
	    	    {
	    	   try {
	    		  folder  = new File(Environment.getExternalStorageDirectory() + "/FLV Player/map1");
	    			if (!folder.exists())
	    			{
	    				folder.mkdir();
	    			}
	                 
	                 File f = new File(folder, filename);
	                  	FileWriter writer = new FileWriter(f,true);
	      	             BufferedWriter fbw = new BufferedWriter(writer);
	      	             // Titles from checkedname are written, not the file paths kept in
	      	             // checked.
	      	             fbw.write(addall.checkedname.get(i));
	      	             fbw.newLine();
	      	             fbw.close();
	                  	
	                  }
		      
	             catch (Exception e) {
	                Toast.makeText(this, "error" , Toast.LENGTH_SHORT ).show();
	                state = true;
	             }
	             }
	      
            // With an empty selection the loop never assigns folder, so it is null here and File
            // treats filename as a path on its own.
            File file=new File(folder,filename);
	        ArrayList<String> store=new ArrayList<String>();
	            try {
	            	BufferedReader br = new BufferedReader(new FileReader(file));
	            	String strLine;
					while ((strLine = br.readLine()) != null)   {
					  store.add(strLine);
					  
					}
					br.close();
				} catch (IOException e) 
				{
				}

	           lv.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, store));
	           // state is set when an entry failed; then only the error was shown.
	           if (!state) Toast.makeText(this, "Videos Added To Plalist",Toast.LENGTH_SHORT).show();
	          // finish then startActivity: this screen leaves the back stack while the tabs screen
	          // is opened.
	          finish();
	          startActivity(new Intent(this,tabs.class));
	    }

			
	}
