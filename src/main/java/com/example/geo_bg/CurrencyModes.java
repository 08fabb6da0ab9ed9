/*
 * Shows the continent picked on the previous screen and starts one of three currency quiz modes
 * for it. Each button builds an intent carrying the displayed continent text under
 * continentCurrencyAgain, the key the game screens read. The timed button also tags the mode as
 * currency for CountdownTimed.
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

public class CurrencyModes extends AppCompatActivity {
    public static final String PREFS_NAME = "MyPrefsFile";
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    ConstraintLayout layout;

    private Button easy;
    private Button medim;
    private Button timed;

    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_modes);

        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();

        text = findViewById(R.id.selectedContinenetCurrency);
        Intent intent = getIntent();
        // The continent arrives under continentCurrency. The text view then holds it and is the
        // only place the open methods read it from.
        String continentSelected = intent.getStringExtra("continentCurrency");
        text.setText(continentSelected);

        easy = findViewById(R.id.easyCurrency);
        easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEasy();
            }
        });

        medim = findViewById(R.id.mediumCurrency);
        medim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMedium();
            }
        });

        timed = findViewById(R.id.timedCurrency);
        timed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTimed();
            }
        });

        layout = findViewById(R.id.currencyModesScreen);

        // This menu uses the uiBackgroundSelected id, unlike the game screens, which use
        // gameBackgroundSelected. The bgapp and buttonshape drawables are the defaults when
        // nothing is saved.
        layout.setBackgroundResource(settings.getInt("uiBackgroundSelected", R.drawable.bgapp));
        easy.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        medim.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        timed.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
    }

    private void openMedium() {
        Intent intentMedium = new Intent(this, CurrencyMedium.class);
        // Forwards the shown continent text rather than the original extra, so the continent the
        // user sees is the one the game loads.
        intentMedium.putExtra("continentCurrencyAgain", text.getText().toString());
        startActivity(intentMedium);
    }

    private void openEasy() {
        Intent intentEasy = new Intent(this, CurrencyEasy.class);
        intentEasy.putExtra("continentCurrencyAgain", text.getText().toString());
        startActivity(intentEasy);
    }

    private void openTimed() {
        Intent intentTimed = new Intent(this, CountdownTimed.class);
        // Besides the continent, this launch names its mode as currency in the mode extra.
        intentTimed.putExtra("mode", "currency");
        intentTimed.putExtra("continentCurrencyAgain", text.getText().toString());
        startActivity(intentTimed);
    }
}
