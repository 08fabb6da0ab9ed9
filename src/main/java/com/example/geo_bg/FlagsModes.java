/*
 * Shows the chosen continent and opens the easy, medium or timed flag game for it. The continent
 * arrives in the "continentFlags" extra and is shown in a text view. When a mode is picked, the
 * continent is read back from that view's text, so the shown label is the value passed on as
 * "continentFlagsAgain".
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

public class FlagsModes extends AppCompatActivity {
    public static final String PREFS_NAME = "MyPrefsFile";
    private Button easy;
    private Button medim;
    private Button hard;
    private Button timed;
    SharedPreferences.Editor editor;
    SharedPreferences settings;
    TextView text;
    ConstraintLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flags_modes);
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();
        text = findViewById(R.id.selectedContinenetFlags);
        Intent intent = getIntent();
        text.setText(intent.getStringExtra("continentFlags"));
        easy = findViewById(R.id.easyFlags);
        easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEasy();
            }
        });
        medim = findViewById(R.id.mediumFlags);
        medim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMedium();
            }
        });
        timed = findViewById(R.id.timedFlags);
        timed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTimed();
            }
        });
        layout = findViewById(R.id.flagModesScreen);
        // Screen and button backgrounds come from shop choices stored in the shared preferences,
        // with bundled defaults when nothing has been chosen.
        layout.setBackgroundResource(settings.getInt("uiBackgroundSelected", R.drawable.bgapp));
        easy.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        medim.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        timed.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
    }

    private void openMedium() {
        Intent intent = new Intent(FlagsModes.this, FlagsMedium.class);
        String continent = text.getText().toString();
        intent.putExtra("continentFlagsAgain", continent);
        startActivity(intent);
    }

    private void openEasy() {
        Intent intent = new Intent(FlagsModes.this, FlagsEasy.class);
        String continent = text.getText().toString();
        intent.putExtra("continentFlagsAgain", continent);
        startActivity(intent);
    }

    private void openTimed() {
        // CountdownTimed also gets a "mode" extra of "flag"; the easy and medium screens receive
        // only the continent.
        Intent intent = new Intent(this, CountdownTimed.class);
        intent.putExtra("mode", "flag");
        String continent = text.getText().toString();
        intent.putExtra("continentFlagsAgain", continent);
        startActivity(intent);
    }
}
