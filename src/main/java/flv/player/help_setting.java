/*
 * Preference screen loaded from R.xml.preference that explains a setting after it is changed.
 * onCreate registers this activity as a listener on the screen's shared preferences, and onDestroy
 * unregisters it, so callbacks arrive only while the screen exists. Each change shows a toast
 * chosen by the changed key and then closes the screen.
 */
package flv.player;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

public class help_setting extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	CheckBoxPreference checkbox;
	EditTextPreference edittext;
	ListPreference list1,list2,list3,list4;
	SharedPreferences preference1;
	
	 protected void onCreate(Bundle savedInstanceState)
	 {
	   super.onCreate(savedInstanceState);
	   addPreferencesFromResource(R.xml.preference);
       checkbox = (CheckBoxPreference)getPreferenceScreen().findPreference("checkboxPref");
       list1 = (ListPreference)getPreferenceScreen().findPreference("list1");
       list2 = (ListPreference)getPreferenceScreen().findPreference("list2");
       list3 = (ListPreference)getPreferenceScreen().findPreference("list3");
       list4 = (ListPreference)getPreferenceScreen().findPreference("list4");
	
       getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

	 }
	
	 @Override
	 protected void onDestroy()
	 {
	   // Unregistering before super.onDestroy keeps change callbacks from reaching a screen that
	   // is being torn down.
	   getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	   super.onDestroy();
	 }

	public void onSharedPreferenceChanged(SharedPreferences preference1, String s) 
	{
		 // s is the key of the preference that changed. For editTextPref and play, the new string
		 // value is appended to the message, read with an empty default.
		 if(s.equals("editTextPref"))
		 {
            Toast.makeText(this, "you have selected Edittext  " + preference1.getString(s, ""), Toast.LENGTH_LONG).show();
		 }
         else if(s.equals("checkboxPref"))
         {
       	   Toast.makeText(this, "Check to Mute or UnCheck to UnMute", Toast.LENGTH_LONG).show();
         }
         else if(s.equals("play"))
         {
             Toast.makeText(this, "Select criteria to paly file(Random,Shuffle,None)"+ preference1.getString(s, ""), Toast.LENGTH_LONG).show();
         }	 
         else if(s.equals("list2"))
         {
       	   Toast.makeText(this, "Select for Appearance of Media Controls", Toast.LENGTH_LONG).show();
         }	 
         else if(s.equals("sort"))
         {
       	   Toast.makeText(this, "Select Sorting criteria for videos (Alphabet,Time,Size)", Toast.LENGTH_LONG).show();
         }	 
         else if(s.equals("theme"))
         {
       	   Toast.makeText(this, "Select Theme of choice for the Application", Toast.LENGTH_LONG).show();
         }
		 // finish() runs on every change, whether the key matched or not, so the screen closes
		 // after any single edit.
		 finish();
		
	}
}
