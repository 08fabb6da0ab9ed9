/*
 * Shows the difficulty choices for the capitals quiz for one continent. The continent label
 * arrives in the "continentCapitals" extra and is placed in the heading TextView. That view is the
 * only place the screen keeps the label, so every mode button reads it back from there and
 * forwards it as "continentCapitalsAgain". Screen and button backgrounds come from the shared
 * "MyPrefsFile" settings, with default drawables used when nothing has been saved.
 */
package com.example.geo_bg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class CapitalsModes extends AppCompatActivity {

    SharedPreferences settings;
    SharedPreferences.Editor editor;
    /**
     * Every screen in this group uses this same file name, so they all read one set of stored
     * theme choices and scores.
     */
    public static final String PREFS_NAME = "MyPrefsFile";

    private Button easy;
    private Button medim;
    private Button hard;
    private Button timed;
    TextView text;
    ConstraintLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capitals_modes);

        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();

        text = findViewById(R.id.selectedContinenetCapitals);
        final Intent intent = getIntent();
        // The label is only shown here; the mode methods below read it back from this view instead
        // of from the Intent.
        text.setText(intent.getStringExtra("continentCapitals"));

        easy = findViewById(R.id.easyCadpitals);

        easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEasy();
            }
        });

        medim = findViewById(R.id.mediumCapitals);

        medim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMedium();
            }
        });

        hard = findViewById(R.id.hardCapitals);

        hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHard();
            }
        });

        timed = findViewById(R.id.timedCapital);

        timed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               openTimed();

            }
        });
        //change background
        layout = findViewById(R.id.capitalModesScreen);

        // The stored value is a drawable resource ID; bgapp is used until a background has been
        // saved under this key.
        int ui = settings.getInt("uiBackgroundSelected",R.drawable.bgapp);
        layout.setBackgroundResource(ui);

        //Button background
        int btnbackground = settings.getInt("buttonBackgroundSelected",R.drawable.buttonshape);
        easy.setBackgroundResource(btnbackground);
        medim.setBackgroundResource(btnbackground);
        hard.setBackgroundResource(btnbackground);
        timed.setBackgroundResource(btnbackground);
    }

    private void openTimed() {
        Intent intent = new Intent(this, CountdownTimed.class);
        // Only the timed mode passes a "mode" extra, so the shared countdown screen can tell a
        // capitals game from other quizzes; each other difficulty has its own activity class.
        intent.putExtra("mode","capital");
        // Sends the label text as shown, so the quiz gets exactly the string this screen received.
        intent.putExtra("continentCapitalsAgain", text.getText().toString());
        startActivity(intent);
    }

    private void openHard() {
        Intent intent = new Intent(this, CapitalHard.class);
        intent.putExtra("continentCapitalsAgain", text.getText().toString());
        startActivity(intent);
    }

    private void openMedium() {
        Intent intent = new Intent(this, CapitalMedium.class);
        intent.putExtra("continentCapitalsAgain", text.getText().toString());
        startActivity(intent);
    }

    private void openEasy() {

        Intent intent = new Intent(this, CapitalEasy.class);
        intent.putExtra("continentCapitalsAgain", text.getText().toString());
        startActivity(intent);
    }
}
