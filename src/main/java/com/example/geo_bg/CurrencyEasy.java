/*
 * Runs the easy currency quiz with three choices. Each round takes a prompt and three options from
 * a CurrencyAndCountry built for the continent passed in the intent, and a button press is checked
 * against that object's answer. A right answer adds to the score and to a shared coin total, and
 * may raise the saved easy high score. A wrong one shows a score pop-up, resets the score, starts
 * a new round and counts toward an interstitial ad. Scores, coins, the ad counter and the chosen
 * backgrounds all live in one shared preference file.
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

public class CurrencyEasy extends AppCompatActivity {
    public static final String PREFS_NAME = "MyPrefsFile";
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    private TextView country;
    private Button ans1;
    private Button ans2;
    private Button ans3;

    private TextView highScore;
    private TextView currScore;

    /**
     * Best score loaded from the currenciesEasy key, and kept in step with the stored value
     * whenever it is beaten.
     */
    private int highestScore;
    /**
     * Length of the current run of right answers; it is reset to 0 after any wrong pick.
     */
    private int currentScore;

    private Dialog myDialog;
    private InterstitialAd interstitialAd;

    /**
     * Holds the pool for the selected continent and the current round's answer. It is null until
     * onCreate builds it, so no round or click can run before that.
     */
    private CurrencyAndCountry ans = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_easy);

        // Starts loading the interstitial at once so it has time to arrive before adCheck first
        // wants to show it.
        loadTheAds();

        // MODE_PRIVATE opens a private preference file shared with the other screens, so coins,
        // high scores, the ad counter and chosen backgrounds carry across activities.
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();

        Intent intent = getIntent();
        // Continent name chosen on the modes screen, read under the key that screen sets.
        String continentSelected = intent.getStringExtra("continentCurrencyAgain");

        ans = new CurrencyAndCountry(continentSelected);

        country = findViewById(R.id.countryCurrencyEasy);
        currScore = findViewById(R.id.currScoreCurrencyEasy);
        highScore = findViewById(R.id.highScoreCurrencyEasy);
        ans1 = findViewById(R.id.ans1CurrencyEasy);
        ans2 = findViewById(R.id.ans2CurrencyEasy);
        ans3 = findViewById(R.id.ans3CurrencyEasy);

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


        highestScore = settings.getInt("currenciesEasy", 0);
        currentScore = 0;
        currScore.setText("Score: " + currentScore);
        highScore.setText("Highscore: " + highestScore);

        // Fills the first round only after the views are bound, since newGuess writes straight
        // into them.
        newGuess();

        // The stored value is a drawable resource id picked elsewhere; with none saved, each
        // button falls back to buttonshape.
        ans1.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans2.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans3.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));

        myDialog = new Dialog(this);

        ConstraintLayout layout = findViewById(R.id.currencyeasylayout);
        layout.setBackgroundResource(settings.getInt("gameBackgroundSelected", R.drawable.gradient_list));
        // The cast needs the chosen game background to be an animation-list drawable, and any
        // other saved drawable would throw here. Frames fade in over 2000 ms and out over 4000 ms.
        AnimationDrawable animationDrawable = (AnimationDrawable) layout.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();


    }

    private void newGuess() {
        // Slot 0 is the prompt and slots 1 to 3 go onto the three buttons, so the returned list
        // must hold at least four items or get(3) throws.
        List<String> items = ans.getRandCountryAndAnswers(3);

        country.setText(items.get(0));
        ans1.setText(items.get(1));
        ans2.setText(items.get(2));
        ans3.setText(items.get(3));
    }

    private void buttonPress(int index) {
        // The index says which button was pressed, and that button's current label is the guess.
        // Any other index does nothing.
        if(index == 1)
            checkCorrect(ans.getCountryCurrencyAns(), ans1.getText().toString());
        else if(index == 2)
            checkCorrect(ans.getCountryCurrencyAns(), ans2.getText().toString());
        else if(index == 3)
            checkCorrect(ans.getCountryCurrencyAns(), ans3.getText().toString());
    }

    public void checkCorrect(String correctAns, String chosenAns) {

        Map<String, String> ansCountry = ans.getCurrencyCountriesMap();

        // The pressed label is used as a key, and its mapped value is compared with the round's
        // answer, so any label mapping to the same value counts as right. A label not in the map
        // gives null, which String.valueOf turns into the text null before comparing.
        if (ans.getCountryCurrencyAns().equals(String.valueOf(ansCountry.get(chosenAns))))
            correctGuess();
        else
            wrongGuess();
    }

    public void correctGuess() {
        currentScore++;
        // Every correct answer adds one coin to the currenciesCoins total. The total is read back
        // from settings first, so earlier coins are kept.
        editor.putInt("currenciesCoins", settings.getInt("currenciesCoins", 0) + 1);
        editor.apply();
        currScore.setText("Score: " + currentScore);

        // The high score is saved the moment it is beaten, so a run that ends by leaving the
        // screen still keeps it. For example, with a best of 4, reaching 5 stores 5.
        if(currentScore > highestScore) {
            highestScore = currentScore;
            highScore.setText("Highscore: " + highestScore);
            editor.putInt("currenciesEasy", highestScore);
            editor.apply();
        }
        newGuess();
    }

    public void wrongGuess() {
        // The pop-up gets the scores before the reset below, so it reports the run that just ended
        // rather than 0.
        showPopUp(highestScore, currentScore);
        currentScore = 0;
        currScore.setText("Score: " + currentScore);
        // The next round is filled behind the dialog, so play resumes as soon as it is dismissed.
        newGuess();
        adCheck();

    }

    /**
     * The int parameters shadow the highScore and currScore TextView fields, so inside this method
     * those names are the numbers to show.
     */
    public void showPopUp(int highScore, int currScore) {
        // Re-inflates the pop-up layout on the same Dialog each time, then rebinds its views and
        // listener.
        myDialog.setContentView(R.layout.custompopup);
        // A transparent window lets the layout's own shape show without the default dialog frame.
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
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    public void loadTheAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void adCheck() {
        // The shared counter rises by one per wrong answer, and the ad is tried once it has passed
        // 2. From 0, wrong answers one to three store 1, 2 and 3, and the fourth resets it to 0
        // and shows the ad. The reset happens even when no ad has loaded, so that chance is
        // skipped.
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
