/*
 * Runs a three-choice quiz that shows a city and asks which region it belongs to. A correct pick
 * adds a point and a stored coin, raises the stored high score when it is beaten, and shows a new
 * question. A wrong pick shows a popup with the scores, resets the current score to zero, asks a
 * new question and counts toward an interstitial ad. The current score lives only in memory, while
 * the high score, coin count and ad counter are kept in shared preferences.
 */
package com.example.geo_bg;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.Map;

public class CitiesRegion extends AppCompatActivity {

    SharedPreferences settings;
    SharedPreferences.Editor editor;
    public static final String PREFS_NAME = "MyPrefsFile";


    private Button ans1,ans2,ans3;
    private TextView city;
    /**
     * Holds the question data for the chosen country; it supplies the random questions and the
     * city-to-region map used for checking.
     */
    private CityAndRegion ans;
    private TextView currScore;
    private TextView highScore;
    /**
     * An in-memory copy of "regionsHigh", so each answer can be compared without reading
     * preferences again.
     */
    private int highestScore;
    private int currentScore;
    private Dialog myDialog;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cities_region);

        // Loading starts first so the ad has the whole game to become ready before a wrong answer
        // needs it.
        loadTheAds();

        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();

        city = findViewById(R.id.cityRegion);
        currScore = findViewById(R.id.currScoreRegion);
        highScore = findViewById(R.id.highScoreRegion);

        Intent intent = getIntent();
        // The country name comes from CitiesModes and decides which cities and regions are asked.
        ans = new CityAndRegion(intent.getStringExtra("country"));

        ans1 = findViewById(R.id.ans1Region);
        ans2 = findViewById(R.id.ans2Region);
        ans3 = findViewById(R.id.ans3Region);

        ans1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonPress(1);
            }
        });

        ans2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonPress(2);
            }
        });

        ans3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonPress(3);
            }
        });

        //change button background
        int btnbackground = settings.getInt("buttonBackgroundSelected",R.drawable.buttonshape);
        ans1.setBackgroundResource(btnbackground);
        ans2.setBackgroundResource(btnbackground);
        ans3.setBackgroundResource(btnbackground);

        //end change background

        highestScore = settings.getInt("regionsHigh", 0);
        currentScore = 0;
        currScore.setText("Score: "+currentScore);
        highScore.setText("Highscore: "+highestScore);

        // Must run after ans and the three answer buttons are set up, because it fills all of
        // them.
        newGuess();

        myDialog = new Dialog(this);

        ConstraintLayout layout = findViewById(R.id.citiesregion);

        //set screen backgrounds
        int gameBackground = settings.getInt("gameBackgroundSelected",R.drawable.gradient_list);
        layout.setBackgroundResource(gameBackground);

        //animation gradient background
        AnimationDrawable animationDrawable = (AnimationDrawable)layout.getBackground();
        // Fade times are in milliseconds: 2 seconds in and 4 seconds out between the gradient
        // frames.
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();
        //end animation
    }

    /**
     * Maps button numbers 1 to 3 to their answer texts; any other number does nothing.
     */
    private void buttonPress(int num){
        if(num == 1){
           checkCorrect(city.getText().toString(),ans1.getText().toString());
        } else if(num == 2){
            checkCorrect(city.getText().toString(),ans2.getText().toString());
        } else if(num == 3){
            checkCorrect(city.getText().toString(),ans3.getText().toString());
        }
    }

    /**
     * Shows the scores it is given; Continue only closes the dialog, because the caller has
     * already reset the score and set the next question.
     */
    public void showPopUp(int highScore, int currScore){
        myDialog.setContentView(R.layout.custompopup);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button cont = myDialog.findViewById(R.id.popUpCont);
        TextView popUpHighScore = myDialog.findViewById(R.id.popUpHighScore);
        TextView popUpCurrScore = myDialog.findViewById(R.id.popUpCurrScore);
        TextView ansMessage = myDialog.findViewById(R.id.popUpAns);
        popUpHighScore.setText("Highest Score: "+highScore);
        popUpCurrScore.setText("Score: "+currScore);
        ansMessage.setText("New Game?");
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();

            }
        });

        myDialog.show();
    }

    public void newGuess(){
        // The list has the city at index 0 and the three choices at 1 to 3, so it must hold at
        // least four entries.
        List<String> cityAndRegion = ans.getRandomCityAndRegion(3);
        city.setText(cityAndRegion.get(0));
        ans1.setText(cityAndRegion.get(1));
        ans2.setText(cityAndRegion.get(2));
        ans3.setText(cityAndRegion.get(3));
    }

    /**
     * The parameter ans hides the field of the same name, which is why the map is reached through
     * this.ans.
     */
    public void checkCorrect(String city, String ans){
        Map<String, String> correctMap = this.ans.getCityRegionMap();
       String act = correctMap.get(city);
       // The button text must match the region stored for the shown city exactly; any difference
       // in spelling counts as wrong.
       if(act.equals(ans)){
           correctGuess();
       } else {
           wrongGuess();
       }
    }

    public void correctGuess(){
        currentScore++;
        //adding the coins
        editor.putInt("regionsCoins",settings.getInt("regionsCoins", 0)+1);
        editor.apply();
        //end
        currScore.setText("Score: "+currentScore);
        // Only a strictly higher score is saved, so tying the record writes nothing.
        if(currentScore>highestScore){
            highestScore=currentScore;
            highScore.setText("Highscore: "+highestScore);
            editor.putInt("regionsHigh",highestScore);
            editor.apply();
        }
        newGuess();
    }

    public void wrongGuess(){
        // The popup is given the scores before the reset, so after 5 right answers and a miss it
        // shows "Score: 5" while the screen label drops to 0.
        showPopUp(highestScore,currentScore);
        currentScore=0;
        currScore.setText("Score: "+currentScore);
        newGuess();
        //ad check when wrong guess
        adCheck();
    }

    public void loadTheAds(){
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * The counter is stored, so it carries over between games. Starting from 0, the first three
     * misses raise it to 1, 2 and 3; the fourth miss sees 3, resets it to 0 and tries to show the
     * ad, which gives one ad every fourth miss. If the ad has not loaded yet, the counter still
     * resets and that chance is lost.
     */
    public void adCheck(){
        int adCounter = settings.getInt("adCounter",0);
        if(adCounter>2){

            editor.putInt("adCounter",0);
            editor.apply();
            if(interstitialAd.isLoaded())
            {
                interstitialAd.show();
            }
        } else {
            editor.putInt("adCounter",settings.getInt("adCounter",0)+1);
            editor.apply();
        }
    }

}
