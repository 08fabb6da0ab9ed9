/*
 * Continent picker for the capitals quiz. Each of the seven buttons passes a fixed label to
 * selectContinent, which opens CapitalsModes with that label in the "continentCapitals" extra.
 * CapitalsModes shows the label and later sends it on to the chosen quiz, so these strings reach
 * the quiz unchanged. The buttons and the screen take their backgrounds from the shared settings,
 * with default drawables when nothing is stored.
 */
package com.example.geo_bg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ContinentSelectCapitals extends AppCompatActivity {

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
        setContentView(R.layout.activity_continent_select_capitals);

        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();

        all = findViewById(R.id.selectContinentAllCapital);

        all.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // "All continents" goes through the same path as a single continent; only the text
                // differs.
                selectContinent("All continents");
            }
        });

        africa = findViewById(R.id.selectContinentAfricaCapital);

        africa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("Africa");
            }
        });

        asia = findViewById(R.id.selectContinentAsiaCapital);

        asia.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("Asia");
            }
        });

        australia = findViewById(R.id.selectContinentAustraliaCapital);

        australia.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("Australia");
            }
        });

        europe = findViewById(R.id.selectContinentEuropeCapital);

        europe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("Europe");
            }
        });

        northAmerica = findViewById(R.id.selectContinentNorthAmericaCapital);

        northAmerica.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("North America");
            }
        });

        southAmerica = findViewById(R.id.selectContinentSouthAmericaCapital);

        southAmerica.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("South America");
            }
        });

        // buttonshape is used until a button style has been saved; the one value is applied to all
        // seven buttons.
        int btnbackground = settings.getInt("buttonBackgroundSelected",R.drawable.buttonshape);
        all.setBackgroundResource(btnbackground);
        africa.setBackgroundResource(btnbackground);
        asia.setBackgroundResource(btnbackground);
        australia.setBackgroundResource(btnbackground);
        europe.setBackgroundResource(btnbackground);
        northAmerica.setBackgroundResource(btnbackground);
        southAmerica.setBackgroundResource(btnbackground);

        layout = findViewById(R.id.continentSelectCapitalsScreen);

        // The stored value is a drawable resource ID, with bgapp as the default.
        int ui = settings.getInt("uiBackgroundSelected",R.drawable.bgapp);

        layout.setBackgroundResource(ui);
    }


    /**
     * The label becomes both the heading on the next screen and the value that screen forwards to
     * the quiz.
     */
    private void selectContinent(String continentSelect) {

        Intent intent = new Intent(this, CapitalsModes.class);
        intent.putExtra("continentCapitals", continentSelect);
        startActivity(intent);

    }
}
