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

/**
 * Timed mode. The clock starts at countdownTime, and each correct answer adds a second. The high
 * score is kept in memory and saved only in openEnd, under "capitalsTimed".
 */
public class CapitalTimed extends AppCompatActivity { //activity for timed capital game

    private TextView countryTimed, currScore, highScore, timerView;
    private int currentScore, highestScore;
    private Button ans1, ans2, ans3;
    private CapitalAndCity ans;
    private CountDownTimer mCountDownTimer;
    private long mTimeLeftInMillis, newTime;
    /**
     * 31000 ms is one second more than overallTime's 30, so the first tick still shows 30.
     */
    private static long countdownTime = 31000; //milliseconds
    /**
     * This counts the total seconds granted, starting at 30 and rising by one per correct answer.
     * It is passed to the end screen.
     */
    private int overallTime = 30;
    private InterstitialAd interstitialAd;

    public static final String PREFS_NAME = "MyPrefsFile";

    SharedPreferences.Editor editor;
    SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_timed);

        loadTheAds(); //calling method that loads ad to user

        // This must be set before newGuess starts the first timer, or the timer would start from
        // 0.
        mTimeLeftInMillis = countdownTime;

        // Get the Intent that started this activity and extract the string
        Intent intent = getIntent();
        //getting type of capitals (continent)
        String continentType = intent.getStringExtra("continentCapitalsAgainAgain");

        //creating CapitalAndCity object and calling constructor
        ans = new CapitalAndCity(continentType);

        //finding views in layout
        countryTimed = findViewById(R.id.countryTimed);
        currScore = findViewById(R.id.currScoreCapitalTimed);
        highScore = findViewById(R.id.highScoreCapitalTimed);
        timerView = findViewById(R.id.capitalTimer);
        ans1 = findViewById(R.id.ans1CapTimed);
        ans2 = findViewById(R.id.ans2CapTimed);
        ans3 = findViewById(R.id.ans3CapTimed);

        //loading shared preferences
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();

        //setting on click listeners for all buttons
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

        highestScore = settings.getInt("capitalsTimed",0);

        currentScore = 0;
        currScore.setText("Score: " + currentScore); //setting score text
        highScore.setText("Highscore: " + highestScore); //setting high score text

        newGuess(); //generate first guess

        //settung skins for button layouts and also for background
        ans1.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans2.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans3.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));

        ConstraintLayout simpleLayout = findViewById(R.id.capitalstimedlayout);
        simpleLayout.setBackgroundResource(settings.getInt("gameBackgroundSelected", R.drawable.gradient_list));

        AnimationDrawable animationDrawable = (AnimationDrawable) simpleLayout.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();

    }

    private void startTimer() { //method that sets timer
        // A new timer is built on each call from the current mTimeLeftInMillis. Callers must
        // cancel the previous one first, or two timers would count down and both could finish.
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override //onTick counts down and updates activity while counting down (sets text)
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override //onFinish is called when timer runs out and opens the end screen
            public void onFinish() {
                openEnd(highestScore, currentScore, overallTime);
            }
        }.start();
    }

    private void resetTimer(){ //when reset timer is called, timer is stopped and the time left is set to the new time
        mCountDownTimer.cancel();
        // The remaining time takes newTime, which correctGuess has just set. newGuess then
        // restarts the timer from that value.
        mTimeLeftInMillis = newTime;
    }

    private void stopTimer(){
        mCountDownTimer.cancel();
    }

    private void updateCountDownText() { //called in tick, sets the textView to visually shows user timer minus 1 second every 1000msec
        // The cast applies before the division, so a value such as 15400 shows as 15. Values above
        // the int range would overflow, but the ones here stay far below it.
        int seconds = (int) mTimeLeftInMillis / 1000;
        String timeLeftFormatted = "" + seconds;
        timerView.setText(timeLeftFormatted);
        timerView.setTextColor(Color.WHITE);
    }

    //some similar methods to other gamemodes, only few changes
    private void buttonPress(int button){
        //checking the answer of the pressed button
        if(button == 1){
            checkCorrect(countryTimed.getText().toString(), ans1.getText().toString());
        }else if(button == 2){
            checkCorrect(countryTimed.getText().toString(), ans2.getText().toString());
        }else if(button == 3){
            checkCorrect(countryTimed.getText().toString(), ans3.getText().toString());
        }

    }

    public void checkCorrect(String country, String currButton){
        HashMap<String, String> capitalCitiesMap = ans.getCapitalCitiesMap(); //loading the city and capital entries from capitalAndCity class into new hasmap object
        if(country.equals(capitalCitiesMap.get(currButton))){
            correctGuess(); //calling method that does necessary steps for correct guess
        }else {
            wrongGuess(); //calling method that does necesarry steps for wrong guess
        }
    }

    public void correctGuess(){
        currentScore++; //increase score by one
        // Example: with 12300 ms left, the next question starts with 13300 ms.
        newTime = mTimeLeftInMillis + 1000; //addding one extra second and setting the remaining time to next question
        overallTime++; //increasing overall variable

        timerView.setTextColor(Color.GREEN); //setting the timer's color to green as a sign that your guess was correct and you gained 1 sec
        // The timer must be cancelled before newGuess starts a new one, so this comes ahead of the
        // newGuess call below.
        resetTimer();
        currScore.setText("Score: " + currentScore); //update score text
        if(currentScore > highestScore){
            //check if current score is higher than highestScore and update highscore text
            highestScore = currentScore;
            highScore.setText("Highscore: " + highestScore);
        }
        newGuess(); //loading a new country to guess the city of

    }

    public void wrongGuess(){
        // The timer is stopped first so onFinish cannot call openEnd a second time.
        stopTimer();
        openEnd(highestScore, currentScore, overallTime);
        currScore.setText("Score: " + currentScore);
        adCheck();
    }

    public void openEnd(int highestScore, int currentScore, int overallTime){ //saves highscore and coins, then opens the end screen with the results
        // Example: a score of 5 gives 7.5, and the int cast adds 7 coins. Odd scores lose the half
        // coin.
        double coinsGot = currentScore * 1.5;
        // The best is only written when it beats the stored value, so a smaller in-memory value
        // never lowers it.
        if(highestScore > settings.getInt("capitalsTimed", 0)){
            editor.putInt("capitalsTimed", highestScore);
            editor.apply();
        }
        //increase coins by one and a half per correct guess
        editor.putInt("capitalsCoins", (settings.getInt("capitalsCoins", 0) + (int)coinsGot));
        editor.apply(); //save new datas to declared sharedpreference
        Bundle bund  = new Bundle();
        // The end screen receives the high score, the score and the total seconds, in that order,
        // as strings under "Results".
        String[] stats = {String.valueOf(highestScore), String.valueOf(currentScore), String.valueOf(overallTime)};
        bund.putStringArray("Results", stats);
        Intent intent = new Intent(this, TimedEnd.class);
        intent.putExtras(bund);
        startActivity(intent);
    }

    /**
     * Every new question also starts the timer, so the caller must have cancelled any running
     * timer before this, as resetTimer does.
     */
    public void newGuess(){
        List<String> ansList = ans.getRandCountryAndAnswers(3);
        countryTimed.setText(ansList.get(0));
        ans1.setText(ansList.get(1));
        ans2.setText(ansList.get(2));
        ans3.setText(ansList.get(3));
        startTimer();
    }

    @Override
    public void onBackPressed() { //on back pressed override
        // The timer must be stopped before finishing, or its onFinish would still open the end
        // screen after the activity has closed.
        stopTimer();
        moveTaskToBack(false);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer left running would finish the game for a screen that is gone.
        stopTimer();
    }

    public void loadTheAds() { //method that loads an interstitial ad with the ad unit id

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        interstitialAd.loadAd(new AdRequest.Builder().build());

    }

    /**
     * This shares "adCounter" with the other modes. It runs after openEnd has already started the
     * end screen.
     */
    public void adCheck() {
        //default sharedpreference will store the variable "adCounter" and this method will check if this variable is high enough to
        // display add. If so, set the counter back to 0 and show the ad if it is loaded, but if not we will continue adding 1 to counter.
        if(settings.getInt("adCounter", 0) > 2){
            editor.putInt("adCounter",0);
            editor.apply();
            if(interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }else{
            editor.putInt("adCounter",(settings.getInt("adCounter", 0)+1));
            editor.apply();
        }
    }

}
