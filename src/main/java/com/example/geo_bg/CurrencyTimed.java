/*
 * Runs a timed currency quiz: a CurrencyAndCountry built from the intent's continent fills a
 * question label and three answer buttons, and each new question restarts the countdown from the
 * time still left. A correct press adds one second and moves on; a wrong press or the countdown
 * reaching zero calls openEnd, which stores the high score and coins in shared preferences and
 * opens TimedEnd. Scores, remaining time and the single live timer are shared fields, and each
 * wrong press also steps a stored counter that paces interstitial ads.
 */
package com.example.geo_bg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.List;

public class CurrencyTimed extends AppCompatActivity {

    private CurrencyAndCountry ans;

    /**
     * The quiz screens here share this file name, so high scores, coins, adCounter and chosen
     * backgrounds all live in one store.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    SharedPreferences settings;
    SharedPreferences.Editor editor;

    private InterstitialAd interstitialAd;

    private TextView currScore, highScore,timerView, currencyTimed;

    private Button ans1, ans2, ans3;

    /**
     * The single live countdown: newGuess creates it during onCreate, and it must be cancelled
     * before startTimer replaces it, or the old one keeps counting and can still end the game.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * 31000 ms; the label truncates to whole seconds, so a tick just below this shows 30, matching
     * the starting overallTime.
     */
    private static long countdownTime = 31000;

    /**
     * Set only on ticks, so it holds the last tick's value; each new timer starts from it.
     */
    private long mTimeLeftInMillis = countdownTime;

    private int highestScore = 0;
    private int currentScore = 0;
    private long newTime;
    private int overallTime = 30;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_timed);

        loadTheAds();

        Intent intent = getIntent();
        String incomingContinentCurrencyAgain = intent.getStringExtra("continentCurrencyAgainAgain");
        ans = new CurrencyAndCountry(incomingContinentCurrencyAgain);

        currencyTimed = findViewById(R.id.CurrencyTimed);

        currScore = findViewById(R.id.currScoreCurrencyTimed);
        highScore = findViewById(R.id.highScoreCurrencyTimed);
        timerView = findViewById(R.id.CurrencyTimer);

        ans1 = findViewById(R.id.ans1CurrencyTimed);
        ans2 = findViewById(R.id.ans2CurrencyTimed);
        ans3 = findViewById(R.id.ans3CurrencyTimed);

        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();

        ans1.setOnClickListener
                (new View.OnClickListener() {
                    public void onClick(View v) {
                        buttonPress(1);
                    }
                });

        ans2.setOnClickListener
                (new View.OnClickListener() {
                    public void onClick(View v) {
                        buttonPress(2);
                    }
                });

        ans3.setOnClickListener
                (new View.OnClickListener() {
                    public void onClick(View v) {
                        buttonPress(3);
                    }
                });

        //get the highest score previously achieved
        highestScore =  settings.getInt("currenciesTimed", 0);
        currentScore = 0;

        currScore.setText("Score: " +currentScore);
        highScore.setText("Highscore: " + highestScore);

        newGuess();

        ans1.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans2.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans3.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));

        ConstraintLayout layout = findViewById(R.id.currencytimedlayout);
        layout.setBackgroundResource(settings.getInt("gameBackgroundSelected", R.drawable.gradient_list));
        // The cast needs the drawable saved under gameBackgroundSelected, or the default, to be an
        // animation list; any other type throws here.
        AnimationDrawable animationDrawable = (AnimationDrawable) layout.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();
    }

    private void startTimer(){
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Running out of time ends the round like a wrong answer, except that no ad check
                // follows.
                openEnd(highestScore, currentScore, overallTime);
            }
        }.start();
    }

    private void resetTimer(){
        mCountDownTimer.cancel();
        mTimeLeftInMillis = newTime;
    }

    private void updateCountDownText() {
        // The cast binds before the division, which truncates: 12999 ms shows 12.
        int seconds = (int) mTimeLeftInMillis / 1000;
        String timeLeftFormatted = "" + seconds;
        timerView.setText(timeLeftFormatted);
        timerView.setTextColor(Color.WHITE);
    }

    private void buttonPress(int input){

        if(input == 1){
            checkCorrect(currencyTimed.getText().toString(), ans1.getText().toString());
        }
        else if(input == 2){
            checkCorrect(currencyTimed.getText().toString(), ans2.getText().toString());
        }
        else if(input == 3){
            checkCorrect(currencyTimed.getText().toString(), ans3.getText().toString());
        }
    }

    //check if answer is correct or false
    public void checkCorrect(String question, String answer){
        // The pressed label is looked up in the map and, as text, must equal the current
        // question's stored answer; a label missing from the map turns into the text null.
        HashMap<String, String> map = ans.getCurrencyCountriesMap();

        if(ans.getCountryCurrencyAns().equals(String.valueOf(map.get(answer)))){
            correctGuess();
        }else{
            wrongGuess();
        }
    }

    //if true add to current score check if highscore beaten
    public void correctGuess(){
        // Time carries over: newTime is read from the last tick before resetTimer overwrites
        // mTimeLeftInMillis, so 12400 ms left becomes 13400 ms for the next timer, and overallTime
        // stays at 30 plus the score.
        currentScore+=1;
        //addition to increase timer
        newTime = mTimeLeftInMillis + 1000;
        overallTime += 1;
        timerView.setTextColor(Color.GREEN);
        // Cancelling here comes before newGuess creates the next timer, so two never run at once.
        resetTimer();
        currScore.setText("Score: " + currentScore);

        if (currentScore > highestScore) {
            highestScore = currentScore;
            highScore.setText("Highscore: " + highestScore);
        }
        newGuess();
    }

    //on a wrong answer end the game
    public void wrongGuess(){
        // The clock stops first so onFinish cannot call openEnd a second time.
        stopTimer();
        openEnd(highestScore,currentScore,overallTime);
        currScore.setText("Score: " +currentScore);
        adCheck();
    }

    /**
     * The parameters shadow the fields of the same names. The best score is written only when it
     * beats the stored one; coins are 1.5 times the score, truncated, so 5 earns 7.
     */
    public void openEnd(int highestScore, int currentScore, int overallTime){

        //save current high score
        if (highestScore > settings.getInt("currenciesTimed", 0)) {
            editor.putInt("currenciesTimed", highestScore);
            editor.apply();
        }
        //add 1.5x currentScore to coins
        double coins = 1.5 * (currentScore);
        int coinCount = settings.getInt("currenciesCoins", 0);
        editor.putInt("currenciesCoins", coinCount + (int) coins);
        editor.apply();

        Bundle bundle = new Bundle();
        // TimedEnd receives, under Results, the high score, score and total seconds, in that
        // order.
        String [] results = {String.valueOf(highestScore),String.valueOf(currentScore), String.valueOf(overallTime)};
        bundle.putStringArray("Results", results);
        Intent openEnd = new Intent(this, TimedEnd.class);
        openEnd.putExtras(bundle);
        startActivity(openEnd);
    }

    //get new currency and answers
    public void newGuess(){
        // Index 0 is the question text and 1 to 3 label the buttons, so the list needs at least
        // four entries.
        List<String> gameDetails = ans.getRandCountryAndAnswers(3);
        currencyTimed.setText(gameDetails.get(0));
        ans1.setText(gameDetails.get(1));
        ans2.setText(gameDetails.get(2));
        ans3.setText(gameDetails.get(3));
        startTimer();
    }

    @Override
    public void onBackPressed() {
        stopTimer();
        moveTaskToBack(false);
        finish();
    }

    private void stopTimer(){
        mCountDownTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer left running would finish the game for a screen that is gone.
        stopTimer();
    }

    public void loadTheAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    public void adCheck(){

        // The stored counter climbs 0 to 3 over three losses; the fourth finds 3, resets it to 0
        // and shows the ad only if it has loaded, so at most every fourth loss, counted across
        // screens sharing the key, brings an ad.
        if (settings.getInt("adCounter", 0) > 2){
            editor.putInt("adCounter", 0);
            editor.apply();
            //show ad
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }else{
            int adCounter = settings.getInt("adCounter", 0);
            editor.putInt("adCounter", adCounter + 1);
            editor.apply();
        }

    }
}
