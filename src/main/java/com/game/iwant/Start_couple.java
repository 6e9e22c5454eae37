/*
 * First setup screen, where the player enters two names. The names are saved to the activity's
 * private preferences and passed to the Level1 screen as the man and woman extras. onCreate binds
 * the views and fonts before loadText refills the fields from the last saved names. old18load must
 * run before alertDialog, which reads the stored age confirmation to decide whether to prompt.
 * Confirming stores "yes" under key "18" so later launches skip the prompt, and declining closes
 * the activity.
 */
package com.game.iwant;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Start_couple extends AppCompatActivity {
	private EditText name_man;
	private EditText name_woman;
	private Button but;
	private TextView textView2;
        SharedPreferences sPref;
        /**
         * These preference keys match the extra names that the other screens read.
         */
        final String NAME_MAN = "man";
        final String NAME_WOMAN = "woman";
        final String OLD = "18";
        public String oldyes;


@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_couple);
		addListenerOnButton();
                loadText();
                old18load();
                alertDialog();
	}


void alertDialog(){

// oldyes defaults to the empty string in old18load, so the first launch, or any launch before a
// confirmation, shows the dialog.
if(!oldyes.equals("yes")){

AlertDialog.Builder builder = new AlertDialog.Builder(this);

	// Not cancelable, so back or an outside tap cannot dismiss it; the user must pick one of the
	// two buttons.
	builder.setMessage(getResources().getString(R.string.old18))
		.setCancelable(false)
		.setPositiveButton(getResources().getString(R.string.no), new 				DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Start_couple.this.finish();
			}
		})
		.setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				old18Save();
				dialog.cancel();
			}
		});
	AlertDialog alert = builder.create();
	alert.setTitle(getResources().getString(R.string.only18));
	alert.show();

}
}

	void old18Save(){

		// getPreferences returns a file private to this activity, so these values are read back
		// only by Start_couple.
		sPref = getPreferences(MODE_PRIVATE);

		SharedPreferences.Editor ed = sPref.edit();

		ed.putString("18", "yes");

		// commit writes synchronously before returning, so the next old18load sees the value.
		ed.commit(); 

	}

	void old18load(){
		sPref = getPreferences(MODE_PRIVATE);
		oldyes = sPref.getString("18", "");


	}
	void saveText(){

		sPref = getPreferences(MODE_PRIVATE);

		SharedPreferences.Editor ed = sPref.edit();

		ed.putString(NAME_MAN, name_man.getText().toString());

		ed.putString(NAME_WOMAN, name_woman.getText().toString());

		ed.commit(); 

	}

	void loadText(){
		sPref = getPreferences(MODE_PRIVATE);
		String SavedMan = sPref.getString(NAME_MAN, "");
		String SavedWoman = sPref.getString(NAME_WOMAN, "");
		
		name_man.setText(SavedMan);
		name_woman.setText(SavedWoman);
	}


	// add addListenerOnButton() click event
	public void addListenerOnButton() {

		name_man = findViewById(R.id.name_m);
		name_woman = findViewById(R.id.name_w);
		textView2 = findViewById(R.id.textView2);
		but = findViewById(R.id.but);


		if(getResources().getString(R.string.Lang).equals("укр")){
			Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ucraine.b.ttf");
			name_man.setTypeface(typeface);
			name_woman.setTypeface(typeface);
			but.setTypeface(typeface);
			textView2.setTypeface(typeface);
		}else{
			Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/bom.ttf");
			name_man.setTypeface(typeface);
			name_woman.setTypeface(typeface);
			but.setTypeface(typeface);
			textView2.setTypeface(typeface);
		}

		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Saves before validating, so a partly filled form is restored as it was on the
				// next launch.
				saveText();

				// The check is on raw length: a name made only of spaces passes, while an empty
				// field shows the error toast instead.
				if(name_man.getText().toString().length()>0&&name_woman.getText().toString().length()>0){

					Intent browserIntent = new Intent("com.game.iwant.Level1");
							browserIntent.putExtra("man", name_man.getText().toString());
							browserIntent.putExtra("woman", name_woman.getText().toString());
							// This activity is not finished, so back returns to the name form.
							startActivity(browserIntent);
				}else{

					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.erorname), Toast.LENGTH_SHORT).show();

				}


			}

	 });


	}


}
