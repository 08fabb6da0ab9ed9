/*
 * Runs a five-choice flag quiz for one continent: a flag is shown with five country names, and a
 * tap on a name is checked against that flag. Each correct answer adds a point and one coin to the
 * shared preferences, and raises the stored best score when it is beaten. A wrong answer shows a
 * summary dialog, resets the score to zero, draws a new flag and may show an interstitial ad. The
 * FlagAndCountry object built in onCreate supplies each round, and is asked for the expected
 * answer again when a button is tapped.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.List;

public class FlagsMedium extends AppCompatActivity {
    public static final String PREFS_NAME = "MyPrefsFile";
    private ImageView flagImageMedium;
    /**
     * Source of rounds and answers; it is built from the continent extra in onCreate and must
     * exist before newGuess runs.
     */
    private FlagAndCountry ans = null;
    private Button ans1, ans2, ans3, ans4, ans5;
    private TextView currScore;
    private TextView highScore;
    /**
     * Score of the running streak; a wrong guess sets it back to zero.
     */
    private int currentScore;
    /**
     * Best score, loaded from and saved back to the "flagsMedium" preference.
     */
    private int highestScore;
    SharedPreferences.Editor editor;
    SharedPreferences settings;
    /**
     * Created once in onCreate and reused by every showPopUp call.
     */
    private Dialog myDialog;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flags_medium);
        // Loading starts here, so the ad may be ready by the time adCheck decides to show it.
        loadTheAds();
        Intent intent = getIntent();
        String continent = intent.getStringExtra("continentFlagsAgain");
        ans = new FlagAndCountry(continent);
        flagImageMedium = findViewById(R.id.flagMediumImage);
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();
        currScore = findViewById(R.id.currScoreFlagMedium);
        highScore = findViewById(R.id.highScoreFlagMedium);
        ans1 = findViewById(R.id.ans1FlagMedium);
        ans2 = findViewById(R.id.ans2FlagMedium);
        ans3 = findViewById(R.id.ans3FlagMedium);
        ans4 = findViewById(R.id.ans4FlagMedium);
        ans5 = findViewById(R.id.ans5FlagMedium);
        ans1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonPress(1);
            }
        });
        ans2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonPress(2);
            }
        });
        ans3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonPress(3);
            }
        });
        ans4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonPress(4);
            }
        });
        ans5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonPress(5);
            }
        });
        // Each answer button takes the style stored under "buttonBackgroundSelected", or the
        // default shape when none is stored.
        ans1.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans2.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans3.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans4.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans5.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        highestScore = settings.getInt("flagsMedium", 0);
        currentScore = 0;
        currScore.setText("Score: " + currentScore);
        highScore.setText("Highscore: " + highestScore);
        // Needs ans and all five buttons bound above, because it fills them.
        newGuess();
        myDialog = new Dialog(this);

        ConstraintLayout layout = findViewById(R.id.flagmediumlayout);
        // The saved game background must be an animation drawable, because the next line casts it
        // to AnimationDrawable; the default gradient list meets this.
        layout.setBackgroundResource(settings.getInt("gameBackgroundSelected", R.drawable.gradient_list));
        AnimationDrawable animationDrawable = (AnimationDrawable)layout.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();

    }

    public void newGuess() {
        // Index 0 holds the flag drawable id and indices 1 to 5 hold the five option labels, so
        // the list must have at least six entries.
        List<Object> answersAndFlag = ans.getRandFlagAndAnswers(5);
        flagImageMedium.setImageResource((int)answersAndFlag.get(0));
        ans1.setText((String)answersAndFlag.get(1));
        ans2.setText((String)answersAndFlag.get(2));
        ans3.setText((String)answersAndFlag.get(3));
        ans4.setText((String)answersAndFlag.get(4));
        ans5.setText((String)answersAndFlag.get(5));

    }

    public void checkCorrect(String question, String guess) {
        HashMap<String, Integer> flagMap = ans.getCountryFlagMap();
        // The tapped name is looked up in the country-to-flag map, and that value as a string must
        // equal the current answer; a name missing from the map becomes the string "null".
        if (ans.getFlagAns().equals(String.valueOf(flagMap.get(guess)))) {

            correctGuess();
        } else {
            wrongGuess();
        }
    }

    public void correctGuess() {
        currentScore++;
        // Coins go into "flagsCoins", the same balance the background shop spends.
        int coins = settings.getInt("flagsCoins", 0);
        coins += 1;
        editor.putInt("flagsCoins", coins);
        editor.apply();
        currScore.setText("Score: " + currentScore);
        if (currentScore > highestScore) {
            highestScore = currentScore;
            highScore.setText("Highscore: " + highestScore);
            editor.putInt("flagsMedium", highestScore);
            editor.apply();
        }
        newGuess();
    }

    public void wrongGuess() {
        // Called before the reset so the dialog reports the score that was just reached.
        showPopUp(highestScore, currentScore);
        currentScore = 0;
        currScore.setText("Score: " + currentScore);
        newGuess();
        adCheck();
    }
    public void showPopUp(int highestScore, int currentScore) {
        // The layout is set again on each call so the lookups below find its views; the parameters
        // shadow the fields of the same names.
        myDialog.setContentView(R.layout.custompopup);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button cont;
        TextView highScore, currScore, ans;
        cont = myDialog.findViewById(R.id.popUpCont);
        highScore = myDialog.findViewById(R.id.popUpHighScore);
        currScore = myDialog.findViewById(R.id.popUpCurrScore);
        ans = myDialog.findViewById(R.id.popUpAns);
        highScore.setText("Highest Score: " + highestScore);
        currScore.setText("Score: " + currentScore);
        ans.setText("New Game?");
        // Continue only closes the dialog; wrongGuess has already reset the game.
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Passes on the text of the tapped button; numbers outside 1 to 5 do nothing.
     */
    private void buttonPress(int buttonNum) {
        if (buttonNum == 1) {
            checkCorrect(ans.getFlagAns(), ans1.getText().toString());
        } else if (buttonNum == 2) {
            checkCorrect(ans.getFlagAns(), ans2.getText().toString());
        } else if (buttonNum == 3) {
            checkCorrect(ans.getFlagAns(), ans3.getText().toString());
        } else if (buttonNum == 4) {
            checkCorrect(ans.getFlagAns(), ans4.getText().toString());
        } else if (buttonNum == 5) {
            checkCorrect(ans.getFlagAns(), ans5.getText().toString());
        }
    }

    public void loadTheAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    public void adCheck() {
        // The count lives in preferences, so it survives restarts. Starting from 0, calls raise it
        // to 1, 2 and 3; the fourth call sees 3, resets it to 0 and shows the ad if it has loaded.
        int counter = settings.getInt("adCounter",0);
        if (counter > 2) {
            editor.putInt("adCounter",0);
            editor.apply();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } else {
            editor.putInt("adCounter", settings.getInt("adCounter",0) + 1);
            editor.apply();
        }
    }
}
