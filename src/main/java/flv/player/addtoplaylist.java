/*
 * Appends one entry to a playlist text file and closes. The "data1" extra is the line written and
 * "name" is the file name inside "FLV Player/map1" on external storage; the folder is created if
 * absent, the line is appended, and the file is then read back line by line into the list before
 * the activity finishes.
 */
package flv.player;

import android.app.Activity;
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

public class addtoplaylist extends Activity {
File folder;
String filename,dataname;
String str;
ListView lv;
TextView tv;
String image;
boolean state;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addtoplaylist);
		Bundle b=getIntent().getExtras();
    	dataname=b.getCharSequence("data1").toString();
    	filename=b.getCharSequence("name").toString();
    	lv=(ListView)findViewById(R.id.ListView01);
    	
    	  try {
    		  folder = new File(Environment.getExternalStorageDirectory() + "/FLV Player/map1");
    			if (!folder.exists())
    			{
    				folder.mkdir();
    			}
              File f = new File(folder, filename);
               	// Append mode keeps existing entries, so each launch adds exactly one line at the
               	// end.
               	FileWriter writer = new FileWriter(f,true);
   	             BufferedWriter fbw = new BufferedWriter(writer);
   	             fbw.write(dataname);
   	             fbw.newLine();
   	             fbw.close();
   	             Toast.makeText(this, "Video Added To Plalist",Toast.LENGTH_SHORT).show();
               }

          catch (Exception e) {
             Toast.makeText(this, "error" , Toast.LENGTH_SHORT ).show();
          }
         // Read back after writing so the list holds the whole playlist including the new line.
         File file=new File(folder,filename);
         ArrayList<String> store=new ArrayList<String>();
         try {
             BufferedReader br = new BufferedReader(new FileReader(file));
             String strLine;
             //Read File Line By Line
             while ((strLine = br.readLine()) != null)   {
               store.add(strLine);
               
             }
             br.close();
         }
         catch (IOException e) {}
        lv.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, store));
          // The activity closes right after filling the list.
          finish();
    }

		
}
