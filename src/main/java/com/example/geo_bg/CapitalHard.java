/*
 * Builds a capital-quiz screen whose answer buttons are created in code. onCreate reads the
 * continent extra from the starting Intent into a CapitalAndCity, shows both scores as zero, then
 * calls newGuess, which adds one button per letter of a word to the buttonsLayout row. Last, it
 * starts the layout's animated background.
 */
package com.example.geo_bg;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class CapitalHard extends AppCompatActivity {

    private TextView countryHard, currScore, highScore, test;
    private int currentScore, highestScore;
    LinearLayout layout;
    LinearLayout.LayoutParams param;
    private CapitalAndCity ans;
    private Dialog myDialog;

    public static final String PREFS_NAME = "MyPrefsFile";

    SharedPreferences.Editor editor;
    SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_hard);

        // Get the Intent that started this activity and extract the string
        Intent intent = getIntent();
        //getting type of capitals (continent)
        String continentType = intent.getStringExtra("continentCapitalsAgain");

        //creating CapitalAndCity object and calling constructor
        ans = new CapitalAndCity(continentType);

        //finding views in layout
        countryHard = findViewById(R.id.countryHard);
        currScore = findViewById(R.id.currScoreCapitalHard);
        highScore = findViewById(R.id.highScoreCapitalHard);
        test = findViewById(R.id.testView);

        // The high score starts at zero here and is not read from SharedPreferences.
        highestScore = 0;
        currentScore = 0;
        currScore.setText("Score: " + currentScore); //setting score text
        highScore.setText("Highscore: " + highestScore); //setting high score text

        // Runs after the views are looked up and the score texts are set.
        newGuess(); //generate first guess

        myDialog = new Dialog(this);    //create new popup

        ConstraintLayout ll = findViewById(R.id.capitalshardlayout);
        // The cast needs the layout's background to be an AnimationDrawable, or it throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) ll.getBackground();
        // Each frame fades in over 2000 ms and out over 4000 ms.
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();

    }

    private void newGuess(){
        setUpButtonsViews("Hello");

    }

    /**
     * Each call appends buttons and never removes earlier ones, so a second call adds a second row
     * of letters after the first. For "Hello" it adds five buttons: H, e, l, l, o. An empty string
     * adds none.
     */
    private void setUpButtonsViews(String countryName){
        LinearLayout linear = findViewById(R.id.buttonsLayout);
        // One wrap_content params object is shared by every added button.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int numOfLetters = countryName.length();

        //one button per letter of the name
        Button[] buttonArray = new Button[numOfLetters];
        for(int i = 0; i < numOfLetters; i++){
            buttonArray[i] = new Button(this);
            char currLetter = countryName.charAt(i);
            buttonArray[i].setText(String.valueOf(currLetter));
            buttonArray[i].setTextColor(Color.BLACK);
            buttonArray[i].setTextSize(20);
            buttonArray[i].setBackground(getDrawable(R.drawable.bgapp));
            linear.addView(buttonArray[i], param);
        }
    }
}
