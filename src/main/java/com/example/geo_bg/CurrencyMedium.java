/*
 * Runs the five-choice currency quiz, with the same game loop as the easy mode but five answer
 * buttons and its own high score under the currenciesMedium key. Each round is drawn from a
 * CurrencyAndCountry built for the continent in the intent. A press looks up the button's label in
 * that object's map and compares the result with the round's answer. Right answers raise the score
 * and the shared coin total. Wrong ones show a score pop-up, restart the run and advance the ad
 * counter shared with the other screens.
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

public class CurrencyMedium extends AppCompatActivity {
    /**
     * This is the same file name the other screens use, so settings written here are read there.
     */
    public static final String PREFS_NAME = "MyPrefsFile";

    //These are the ui elements
    private TextView country;
    private Button ans1;
    private Button ans2;
    private Button ans3;
    private Button ans4;
    private Button ans5;

    //The high scores are here
    private TextView highScore;
    private TextView currScore;
    /**
     * Saved best for this mode, loaded from currenciesMedium in onCreate.
     */
    private int highestScore;
    /**
     * Run length, reset to 0 after any wrong pick.
     */
    private int currentScore;

    //Pop up
    private Dialog myDialog;

    //for preferences
    SharedPreferences settings;
    SharedPreferences.Editor editor;

    private InterstitialAd interstitialAd;

    /**
     * Null until onCreate builds it; newGuess and checkCorrect both depend on it.
     */
    private CurrencyAndCountry ans = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_medium);

        //Load the pre sets
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();

        // Loads the interstitial once per screen visit, and adCheck only shows it if the load has
        // finished.
        loadTheAds();

        //Get the selected continent
        Intent intent = getIntent();
        // The modes screen stores the continent under continentCurrencyAgain; a missing extra
        // reaches CurrencyAndCountry as null.
        String continentSelected = intent.getStringExtra("continentCurrencyAgain");

        //Create a class of that continent which has all the currencies and their countries.
        ans = new CurrencyAndCountry(continentSelected);

        //show it on the ui
        country = findViewById(R.id.countryCurrencyMedium);
        currScore = findViewById(R.id.currScoreCurrencyMedium);
        highScore = findViewById(R.id.highScoreCurrencyMedium);
        ans1 = findViewById(R.id.ans1CurrencyMedium);
        ans2 = findViewById(R.id.ans2CurrencyMedium);
        ans3 = findViewById(R.id.ans3CurrencyMedium);
        ans4 = findViewById(R.id.ans4CurrencyMedium);
        ans5 = findViewById(R.id.ans5CurrencyMedium);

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

        // The saved int is a drawable id chosen elsewhere, and buttonshape is used when none is
        // stored.
        ans1.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans2.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans3.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans4.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans5.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));

        highestScore = settings.getInt("currenciesMedium", 0);
        currentScore = 0;
        currScore.setText("Score: " + currentScore);
        highScore.setText("Highscore: " + highestScore);

        // Runs after every button is bound, since newGuess writes straight into all five.
        newGuess();

        //initialize the pop up
        myDialog = new Dialog(this);

        ConstraintLayout layout = findViewById(R.id.currencymediumlayout);
        layout.setBackgroundResource(settings.getInt("gameBackgroundSelected", R.drawable.gradient_list));
        // Casting needs the saved game background to be an animation-list drawable, or this line
        // throws. Frames fade in over 2000 ms and out over 4000 ms.
        AnimationDrawable animationDrawable = (AnimationDrawable) layout.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();


    }

    private void newGuess() {
        // Asks for five options. Slot 0 is the prompt and slots 1 to 5 fill the buttons, so the
        // list needs at least six items or get(5) throws.
        List<String> items = ans.getRandCountryAndAnswers(5);

        country.setText(items.get(0));
        ans1.setText(items.get(1));
        ans2.setText(items.get(2));
        ans3.setText(items.get(3));
        ans4.setText(items.get(4));
        ans5.setText(items.get(5));
    }

    /**
     * The parameters shadow the highScore and currScore TextView fields, so here those names mean
     * the numbers to print.
     */
    public void showPopUp(int highScore, int currScore) {
        myDialog.setContentView(R.layout.custompopup);
        // A transparent window means only the custom layout's shape is drawn, not the default
        // dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button cont = myDialog.findViewById(R.id.popUpCont);
        TextView hScore = myDialog.findViewById(R.id.popUpHighScore);
        TextView cScore = myDialog.findViewById(R.id.popUpCurrScore);
        TextView ansCountry = myDialog.findViewById(R.id.popUpAns);

        hScore.setText("Highest Score: " + highScore);
        cScore.setText("Score: " + currScore);

        ansCountry.setText("New Game?");

        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing only closes the pop-up, because wrongGuess has already filled the
                // next round.
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    public void correctGuess() {
        currentScore++;
        // Coins go to the currenciesCoins key also used by the easy mode, one per correct answer.
        editor.putInt("currenciesCoins", settings.getInt("currenciesCoins", 0) + 1);
        editor.apply();
        currScore.setText("Score: " + currentScore);

        // The high score is stored as soon as it is beaten, so leaving mid-run keeps it. With a
        // best of 7, the eighth right answer in a row saves 8.
        if(currentScore > highestScore) {
            highestScore = currentScore;
            highScore.setText("Highscore: " + highestScore);
            editor.putInt("currenciesMedium", highestScore);
            editor.apply();
        }
        newGuess();
    }

    public void wrongGuess() {
        // Called before the reset so the pop-up shows the run's final score.
        showPopUp(highestScore, currentScore);
        currentScore = 0;
        currScore.setText("Score: " + currentScore);
        newGuess();
        // Counts this wrong answer toward the next ad after the new round is set up.
        adCheck();
    }

    private void buttonPress(int index) {
        // Maps the pressed button to its label; indexes outside 1 to 5 do nothing.
        if(index == 1)
            checkCorrect(ans.getCountryCurrencyAns(), ans1.getText().toString());
        else if(index == 2)
            checkCorrect(ans.getCountryCurrencyAns(), ans2.getText().toString());
        else if(index == 3)
            checkCorrect(ans.getCountryCurrencyAns(), ans3.getText().toString());
        else if(index == 4)
            checkCorrect(ans.getCountryCurrencyAns(), ans4.getText().toString());
        else if(index == 5)
            checkCorrect(ans.getCountryCurrencyAns(), ans5.getText().toString());
    }

    public void checkCorrect(String correctAns, String chosenAns) {
        Map<String, String> ansCountry = ans.getCurrencyCountriesMap();

        // Looks up the chosen label in the map and compares the mapped value with the round's
        // answer, so two labels with the same mapped value would both count as right. A label
        // missing from the map gives null, which String.valueOf makes the text null.
        if (ans.getCountryCurrencyAns().equals(String.valueOf(ansCountry.get(chosenAns))))
            correctGuess();
        else
            wrongGuess();
    }

    public void loadTheAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void adCheck() {
        // The counter is shared across screens. Wrong answers store 1, 2 and 3, and the next one
        // sees 3, resets the counter to 0 and shows the ad if it has loaded. If it has not loaded,
        // that turn is lost.
        if(settings.getInt("adCounter", 0) > 2 ) {
            editor.putInt("adCounter", 0);
            editor.apply();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        else
        {
            editor.putInt("adCounter", settings.getInt("adCounter", 0) + 1);
            editor.apply();
        }
    }

}
