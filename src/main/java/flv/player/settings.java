/*
 * Shows the preference screen from R.xml.preference. Each change the screen stores is copied into
 * the private file "settingfile", and videoview reads its settings from that file. The summaries
 * and values shown are loaded from the copy, with the same defaults the change handler uses. The
 * "theme" key is stored in the copy as "themes". Pressing back closes the screen and opens
 * welcome.
 */
package flv.player;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;

public class settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener{
	
	SharedPreferences preference1;

	CheckBoxPreference haptic;
	CheckBoxPreference mute;
	
	/**
	 * videoview opens the same file name, so the two constants must stay equal.
	 */
	public static final String PREF_FILE_NAME ="settingfile";
	SharedPreferences.Editor editor;

	ListPreference play;
	ListPreference screen;
	ListPreference control;
	ListPreference sort;
	ListPreference themes;

	EditTextPreference edittext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference);
		
			try 
			{
				// This is the copy file, separate from the store the preference screen itself
				// writes to.
				preference1 = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
				editor = preference1.edit();
			} 
			catch (Exception e){}
		
		play =(ListPreference)getPreferenceScreen().findPreference("play");
		sort = (ListPreference) getPreferenceScreen().findPreference("sort");
		screen = (ListPreference) getPreferenceScreen().findPreference("screen");
		control = (ListPreference) getPreferenceScreen().findPreference("control");
		themes = (ListPreference) getPreferenceScreen().findPreference("theme");

		haptic = (CheckBoxPreference)getPreferenceScreen().findPreference("haptic");	
		mute = (CheckBoxPreference)getPreferenceScreen().findPreference("mute");
		// Haptic counts as enabled while it has never been saved.
		Boolean hapticAction = preference1.getBoolean("haptic", true);
		if (hapticAction) 
		{
			haptic.setChecked(true);
			haptic.setSummary("Enabled");
		} 
			else 
		{
			haptic.setSummary("Disabled");
		}
		
		// The summaries and values come from the copy, so the screen shows what videoview will
		// read.
		screen.setSummary(preference1.getString("screen","Portrait"));
		sort.setSummary(preference1.getString("sort","By Alphabet"));
		themes.setSummary(preference1.getString("themes","Theme1"));
		play.setSummary(preference1.getString("play","None"));
		
		screen.setValue(preference1.getString("screen","Portrait"));
		sort.setValue(preference1.getString("sort","By Alphabet"));
		themes.setValue(preference1.getString("themes","Theme1"));
		play.setValue(preference1.getString("play","None"));

		// Every change made on the screen reaches onSharedPreferenceChanged until onDestroy
		// removes the listener.
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,String key) {
		// Each branch reads the new value from the screen's store, writes it under the same key to
		// the copy, commits it, and then sets the summary from the copy.
		if (key.equals("screen")) 
		{
			editor.putString("screen", sharedPreferences.getString(key, "Portrait"));
			editor.commit();
			screen.setSummary(preference1.getString("screen","Portrait"));
} else if (key.equals("sort")) {
			editor.putString("sort", sharedPreferences.getString(key, "By Alphabet"));
			editor.commit();
			sort.setSummary(preference1.getString("sort","By Alphabet"));

		} else if (key.equals("theme")) {
			// The screen's key "theme" is saved as "themes", which is the key onCreate reads back.
			editor.putString("themes", sharedPreferences.getString(key, "Theme1"));
			editor.commit();
			themes.setSummary(preference1.getString("themes","Theme1"));

		}  
		else if(key.equals("haptic"))
			{
				editor.putBoolean("haptic", sharedPreferences.getBoolean(key, true));
				editor.commit();
				Boolean hapticAction = preference1.getBoolean("haptic", true);
			if (hapticAction) 
			{
				haptic.setSummary("Enabled");
			} 
				else 
			{
				haptic.setSummary("Disabled");
			}

			}
			else if(key.equals("mute"))
			{
				// Mute falls back to true when the screen's store lacks the key, the same as
				// haptic.
				editor.putBoolean("mute", sharedPreferences.getBoolean(key, true));
				editor.commit();
				Boolean muteAction = preference1.getBoolean("mute", true);
			if (muteAction) 
			{
				mute.setSummary("Enabled");
			} 
				else 
			{
				mute.setSummary("Disabled");
			}

			} 
			else if (key.equals("play")) 
			{
				editor.putString("play", sharedPreferences.getString(key, "None"));
				editor.commit();
				play.setSummary(preference1.getString("play","None"));

			}
	

		getPreferences(MODE_PRIVATE).edit().commit();
		editor.commit();
	}

	@Override
	protected void onDestroy() {
		// Removes the listener registered in onCreate, so it is not called after the activity is
		// gone.
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK))
		{
			// Back does not return to the previous screen: it finishes and starts welcome instead.
			finish();
			startActivity(new Intent(settings.this,welcome.class));
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

}
