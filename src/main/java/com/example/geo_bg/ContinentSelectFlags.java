/*
 * Continent picker for the flags quiz. Each of the seven buttons calls selectContinent with a
 * fixed label, and that label is sent to FlagsModes in the "continentFlags" extra. The labels are
 * passed as plain text, so later screens see exactly these strings. As on the other pickers, the
 * button and screen backgrounds are read from the shared settings, with default drawables used
 * when none are stored.
 */
package com.example.geo_bg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ContinentSelectFlags extends AppCompatActivity {

    SharedPreferences settings;
    SharedPreferences.Editor editor;
    public static final String PREFS_NAME = "MyPrefsFile";

    private Button all;
    private Button africa;
    private Button asia;
    private Button australia;
    private Button europe;
    private Button northAmerica;
    private Button southAmerica;
    ConstraintLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continent_select_flags);

        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();

        all = findViewById(R.id.selectContinentAllFlag);

        all.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // "All continents" follows the same path as any single continent; only the text
                // passed along differs.
                selectContinent("All continents");
            }
        });

        africa = findViewById(R.id.selectContinentAfricaFlag);

        africa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("Africa");
            }
        });

        asia = findViewById(R.id.selectContinentAsiaFlag);

        asia.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("Asia");
            }
        });

        australia = findViewById(R.id.selectContinentAustraliaFlag);

        australia.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("Australia");
            }
        });

        europe = findViewById(R.id.selectContinentEuropeFlag);

        europe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("Europe");
            }
        });

        northAmerica = findViewById(R.id.selectContinentNorthAmericaFlag);

        northAmerica.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("North America");
            }
        });

        southAmerica = findViewById(R.id.selectContinentSouthAmericaFlag);

        southAmerica.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("South America");
            }
        });
        //change button background
        int btnbackground = settings.getInt("buttonBackgroundSelected",R.drawable.buttonshape);
        all.setBackgroundResource(btnbackground);
        africa.setBackgroundResource(btnbackground);
        asia.setBackgroundResource(btnbackground);
        australia.setBackgroundResource(btnbackground);
        europe.setBackgroundResource(btnbackground);
        northAmerica.setBackgroundResource(btnbackground);
        southAmerica.setBackgroundResource(btnbackground);

        //change background
        layout = findViewById(R.id.continentSelectFlagsScreen);

        // The value is a drawable resource ID saved elsewhere in the shared file; bgapp is used
        // when the key is absent.
        int ui = settings.getInt("uiBackgroundSelected",R.drawable.bgapp);

        layout.setBackgroundResource(ui);
    }


    /**
     * The receiving screen must read the "continentFlags" key, which differs from the keys used by
     * the capitals and currency pickers.
     */
    private void selectContinent(String continentSelect) {

        Intent intent = new Intent(this, FlagsModes.class);
        intent.putExtra("continentFlags", continentSelect);
        startActivity(intent);

    }
}
