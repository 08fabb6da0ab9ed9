/*
 * Continent picker for the currency quiz. Seven buttons each send a fixed continent label, or "All
 * continents", through selectContinent, which starts CurrencyModes with the label in the
 * "continentCurrency" extra. The label text itself is what later screens receive, so changing a
 * string here changes what they get. The button and screen backgrounds are read from the shared
 * "MyPrefsFile" settings, falling back to default drawables.
 */
package com.example.geo_bg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ContinentSelectCurrency extends AppCompatActivity {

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
        setContentView(R.layout.activity_continent_select_currency);

        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();

        all = findViewById(R.id.selectContinentAllCurrency);

        all.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This label is passed the same way as a single continent and only differs in its
                // text.
                selectContinent("All continents");

            }
        });

        africa = findViewById(R.id.selectContinentAfricaCurrency);

        africa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("Africa");

            }
        });

        asia = findViewById(R.id.selectContinentAsiaCurrency);

        asia.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("Asia");

            }
        });

        australia = findViewById(R.id.selectContinentAustraliaCurrency);

        australia.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("Australia");

            }
        });

        europe = findViewById(R.id.selectContinentEuropeCurrency);

        europe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("Europe");

            }
        });

        northAmerica = findViewById(R.id.selectContinentNorthAmericaCurrency);

        northAmerica.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("North America");

            }
        });

        southAmerica = findViewById(R.id.selectContinentSouthAmericaCurrency);

        southAmerica.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectContinent("South America");

            }
        });
        //change btn background
        int btnbackground = settings.getInt("buttonBackgroundSelected",R.drawable.buttonshape);
        all.setBackgroundResource(btnbackground);
        africa.setBackgroundResource(btnbackground);
        asia.setBackgroundResource(btnbackground);
        australia.setBackgroundResource(btnbackground);
        europe.setBackgroundResource(btnbackground);
        northAmerica.setBackgroundResource(btnbackground);
        southAmerica.setBackgroundResource(btnbackground);


            //change background
            layout = findViewById(R.id.continentSelectCurrencyScreen);

            // Reads the saved screen background resource ID; bgapp is shown until the user has
            // picked one.
            int ui = settings.getInt("uiBackgroundSelected",R.drawable.bgapp);
            layout.setBackgroundResource(ui);
        }


        /**
         * The extra key "continentCurrency" differs from the capitals and flags pickers, so the
         * receiving screen has to read this exact key.
         */
        private void selectContinent(String continentSelect) {

            Intent intent = new Intent(this, CurrencyModes.class);
            intent.putExtra("continentCurrency", continentSelect);
            startActivity(intent);

    }
}
