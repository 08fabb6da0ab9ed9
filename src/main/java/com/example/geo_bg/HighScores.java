/*
 * Displays the saved best scores read from the shared preferences file, with one title and one
 * text block per category, then applies the chosen screen background. Every value comes from
 * getInt with a default of 0, so a mode that was never played shows 0.
 */
package com.example.geo_bg;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class HighScores extends AppCompatActivity{

    ConstraintLayout layout;
    TextView capitalTitle;
    TextView flagsTitle;
    TextView currencyTitle;
    TextView regionsTitle;

    TextView capitalText;
    TextView flagsText;
    TextView currencyText;
    TextView regionsText;

    public static final String PREFS_NAME = "MyPrefsFile";
    SharedPreferences settings;
    SharedPreferences.Editor editor;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_scores);

        // Title and text views are looked up separately, so each category has a heading above its
        // score lines.
        capitalTitle = findViewById(R.id.capitalHighscoreTitle);
        flagsTitle = findViewById(R.id.flagHighscoreTitle);
        currencyTitle = findViewById(R.id.currencyHighscoreTitle);
        regionsTitle = findViewById(R.id.regionHighscoreTitle);

        capitalText = findViewById(R.id.capitalAllHighScores);
        flagsText = findViewById(R.id.flagAllHighScores);
        currencyText = findViewById(R.id.currencyAllHighScores);
        regionsText = findViewById(R.id.regionAllHighScores);

        // Keys are the category plus the mode, e.g. capitalsEasy or flagsTimed. Capitals and flags
        // show four modes, currencies three with no Hard, and regions a single regionsHigh value.
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit(); // for the modifications to the user settings file

        // Titles join the category name and High Scores with a space, e.g. Capitals High Scores.
        capitalTitle.setText("Capitals"+" "+"High Scores");
        flagsTitle.setText("Flags"+" "+"High Scores");
        currencyTitle.setText("Currencies"+" "+"High Scores");
        regionsTitle.setText("Regions"+" "+"High Scores");

        //capitals HighScores
        capitalText.setText("Easy: "+settings.getInt("capitalsEasy", 0)
                +"\n"+"Medium: "+settings.getInt("capitalsMedium",0)+
                "\n"+"Hard:: "+settings.getInt("capitalsHard",0)+
                "\n"+"Timed: "+settings.getInt("capitalsTimed",0));

        //flags highscores
        flagsText.setText("Easy: "+settings.getInt("flagsEasy", 0)
                +"\n"+"Medium: "+settings.getInt("flagsMedium",0)+
                "\n"+"Hard:: "+settings.getInt("flagsHard",0)+
                "\n"+"Timed: "+settings.getInt("flagsTimed",0));

        //currencies Highscores
        currencyText.setText("Easy: "+settings.getInt("currenciesEasy", 0)
                +"\n"+"Medium: "+settings.getInt("currenciesMedium",0)+
                "\n"+"Timed: "+settings.getInt("currenciesTimed",0));

        //regions highscores
        regionsText.setText("Highest Overall: "+settings.getInt("regionsHigh",0));

        // The background uses the same uiBackgroundSelected key as the other screens, falling back
        // to bgapp.
        layout=findViewById(R.id.highScores);
        layout.setBackgroundResource(settings.getInt("uiBackgroundSelected", R.drawable.bgapp));

}}
