/*
 * Country picker for the cities quiz. Each of the three buttons calls openCityMode with a fixed
 * country name, which starts CitiesRegion with that name in the "country" extra. Only the screen
 * background is themed from settings here; the buttons keep the look set in the layout.
 */
package com.example.geo_bg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class CitiesModes extends AppCompatActivity {

    SharedPreferences settings;
    SharedPreferences.Editor editor;
    public static final String PREFS_NAME = "MyPrefsFile";
    ConstraintLayout layout;

    private Button bulgaria;
    private Button uk;
    private Button usa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cities_modes);

        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();

        bulgaria = findViewById(R.id.selectCountryBulgaria);

        bulgaria.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openCityMode("Bulgaria");
            }
        });

        uk = findViewById(R.id.selectCountryUK);

        uk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openCityMode("UK");
            }
        });

        usa = findViewById(R.id.selectCountryUSA);

        usa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openCityMode("USA");
            }
        });

        layout = findViewById(R.id.citiesModesScreen);

        // Falls back to the bgapp drawable when no background choice is stored.
        int ui = settings.getInt("uiBackgroundSelected",R.drawable.bgapp);

        layout.setBackgroundResource(ui);
    }


    /**
     * The country string is passed unchanged; CitiesRegion hands it straight to CityAndRegion to
     * build its question set.
     */
    private void openCityMode(String countryChoise) {
        Intent intent = new Intent(this, CitiesRegion.class);
        intent.putExtra("country", countryChoise);
        startActivity(intent);

    }
}
