/*
 * Asks the platform speech recognizer for free-form speech and lists the phrases it returns.
 * onClick sends the request under a fixed request code. onActivityResult checks both that code and
 * RESULT_OK before it replaces the list's adapter, so a cancelled or unrelated result leaves the
 * list as it was.
 */
package flv.player;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Voice search: Speak asks the speech recognizer, and the phrases it heard are listed.
 */
public class VoiceActivity extends Activity implements View.OnClickListener {

	/**
	 * Ties the recognizer's reply to this request in onActivityResult. Any value works as long as
	 * both places use the same one.
	 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
	ListView list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voice);
		Button speak = (Button) findViewById(R.id.btn_speak);
		list = (ListView) findViewById(R.id.list);
		speak.setOnClickListener(this);
	}

	public void onClick(View v) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak the name of a video");
		try {
			startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "No speech recognizer installed", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == RESULT_OK) {
			ArrayList<String> matches = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			list.setAdapter(new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, matches));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
