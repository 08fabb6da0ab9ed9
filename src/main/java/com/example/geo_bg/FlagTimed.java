/*
 * Runs a timed flag quiz: a FlagAndCountry built from the intent's continent supplies a flag
 * drawable for the image and three answer labels for the buttons, and each question restarts a
 * countdown from the time still left. Right answers add a second and load the next flag; a wrong
 * answer or the clock running out calls openEnd, which saves the high score, adds coins in shared
 * preferences and opens TimedEnd. The timer, scores and preference editor are fields shared by
 * these steps, and losses also advance the stored ad counter.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.List;

public class FlagTimed extends AppCompatActivity {


    private FlagAndCountry ans = null;

    public static final String PREFS_NAME = "MyPrefsFile";
    SharedPreferences settings;
    SharedPreferences.Editor editor;

    private TextView currScore, highScore, timerView;
    private ImageView flagImageTimed;

    private InterstitialAd interstitialAd;

    private Button ans1, ans2, ans3;

    /**
     * Must already exist when resetTimer or stopTimer runs; newGuess in onCreate starts the first
     * one.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * 31 s; with whole-second truncation the first ticks read 30, the same as overallTime's start.
     */
    private static long countdownTime = 31000;

    private long mTimeLeftInMillis = countdownTime;

    private int highestScore = 0;
    private int currentScore = 0;
    private long newTime;
    /**
     * 30 plus one per correct answer, which is the total time granted; e.g. 4 right answers make
     * 34.
     */
    private int overallTime = 30;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flag_timed);

        loadTheAds();

        Intent intent = getIntent();
        String incomingContinentFlagsAgain = intent.getStringExtra("continentFlagsAgainAgain");
        ans = new FlagAndCountry(incomingContinentFlagsAgain);

        flagImageTimed = findViewById(R.id.flagTimed);

        currScore = findViewById(R.id.currScoreFlagTimed);
        highScore = findViewById(R.id.highScoreFlagTimed);

        ans1 = findViewById(R.id.ans1FlagTimed);
        ans2 = findViewById(R.id.ans2FlagTimed);
        ans3 = findViewById(R.id.ans3FlagTimed);

        timerView = findViewById(R.id.flagTimer);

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

        ans1.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans2.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans3.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));

        highestScore =  settings.getInt("flagsTimed", 0);
        currentScore = 0;

        currScore.setText("Score: " + currentScore);
        highScore.setText("Highscore: " + highestScore);

        newGuess();

        ConstraintLayout layout = findViewById(R.id.flagtimedlayout);
        layout.setBackgroundResource(settings.getInt("gameBackgroundSelected", R.drawable.gradient_list));
        // Throws unless the chosen game background inflates as an AnimationDrawable; the fades set
        // 2 s in and 4 s out between frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) layout.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();
    }

    private void startTimer() {
        // Counts down from mTimeLeftInMillis in one-second steps; reaching zero ends the round
        // like a wrong answer, but without an ad check.
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                openEnd(highestScore, currentScore, overallTime);
            }
        }.start();
    }

    private void resetTimer() {
        mCountDownTimer.cancel();
        // Callers set newTime first; startTimer later reads it through mTimeLeftInMillis.
        mTimeLeftInMillis = newTime;
    }

    private void updateCountDownText() {
        // 30999 ms gives 30, since the long is cast before integer division; white also clears the
        // green set by a correct answer.
        int seconds = (int) mTimeLeftInMillis / 1000;
        String timeLeftFormatted = "" + seconds;
        timerView.setText(timeLeftFormatted);
        timerView.setTextColor(Color.WHITE);
    }

    public void newGuess() {
        List<Object> gameDetails = ans.getRandFlagAndAnswers(3);
        // Index 0 is a drawable resource id and 1 to 3 are button labels, so the list needs four
        // entries with those types or the casts throw.
        flagImageTimed.setImageResource((int) gameDetails.get(0));
        ans1.setText( (String) gameDetails.get(1));
        ans2.setText( (String) gameDetails.get(2));
        ans3.setText( (String) gameDetails.get(3));
        startTimer();
    }

    public void checkCorrect(String question, String answer) {
        HashMap<String, Integer> map = ans.getCountryFlagMap();

        // The map holds Integers, so String.valueOf turns the pressed label's value into decimal
        // text, e.g. 42 into "42", to compare with getFlagAns; an unmapped label yields "null".
        if (ans.getFlagAns().equals(String.valueOf(map.get(answer)))) {
            correctGuess();
        } else {
            wrongGuess();
        }
    }

    public void correctGuess() {
        // Order matters: newTime comes from the last tick before resetTimer overwrites
        // mTimeLeftInMillis, so 9200 ms left becomes 10200 ms for the next flag's timer.
        currentScore += 1;
        //addition to increase timer
        newTime = mTimeLeftInMillis + 1000;
        overallTime += 1;

        timerView.setTextColor(Color.GREEN);
        resetTimer();

        currScore.setText("Score: " + currentScore);

        if (currentScore > highestScore) {
            highestScore = currentScore;
            highScore.setText("Highscore: " + highestScore);
        }
        newGuess();
    }

    public void wrongGuess() {
        // Stopping first keeps onFinish from calling openEnd again later.
        stopTimer();
        openEnd(highestScore,currentScore, overallTime);
        // The score is cleared only after openEnd has been given its value.
        currentScore = 0;
        currScore.setText("Score: " + currentScore);
        adCheck();
    }

    private void buttonPress(int input) {

        if (input == 1) {
            checkCorrect(ans.getFlagAns(), ans1.getText().toString());
        } else if (input == 2) {
            checkCorrect(ans.getFlagAns(), ans2.getText().toString());
        } else if (input == 3) {

            checkCorrect(ans.getFlagAns(), ans3.getText().toString());
        }
    }

    /**
     * Parameters shadow the fields. The best is saved only if higher than the stored flagsTimed
     * value, and coins add 1.5 times the score, truncated: a score of 3 earns 4.
     */
    public void openEnd(int highestScore, int currentScore, int overallTime){

        //save current high score
        if (highestScore > settings.getInt("flagsTimed", 0)) {
            editor.putInt("flagsTimed", highestScore);
            editor.apply();
        }
        //add 1.5x currentScore to coins
        double coins = 1.5 * (currentScore);
        int coinCount = settings.getInt("flagsCoins", 0);
        editor.putInt("flagsCoins", coinCount + (int) coins);
        editor.apply();

        Bundle bundle = new Bundle();
        // Sent under Results in the order high score, score, total seconds.
        String [] results = {String.valueOf(highestScore),String.valueOf(currentScore), String.valueOf(overallTime)};
        bundle.putStringArray("Results", results);
        Intent openEnd = new Intent(this, TimedEnd.class);
        openEnd.putExtras(bundle);
        startActivity(openEnd);
    }

    private void stopTimer(){
        mCountDownTimer.cancel();
    }

    @Override
    public void onBackPressed() {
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

    public void loadTheAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");//test
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    public void adCheck(){

        // Losses push the stored count 0, 1, 2, 3; the fourth loss finds 3, resets to 0 and shows
        // the ad only if it has loaded, otherwise that turn passes with no ad.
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
