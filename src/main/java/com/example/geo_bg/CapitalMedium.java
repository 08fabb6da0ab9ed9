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

import java.util.HashMap;
import java.util.List;

/**
 * Five-choice variant of the easy mode. The high score is stored under "capitalsMedium", and coins
 * go into the same "capitalsCoins" key.
 */
public class CapitalMedium extends AppCompatActivity { //class for medium capitals game

    private TextView countryMedium, currScore, highScore;
    private int currentScore, highestScore;
    private Button ans1, ans2, ans3, ans4, ans5;
    private CapitalAndCity ans;
    private Dialog myDialog;
    private InterstitialAd interstitialAd;

    public static final String PREFS_NAME = "MyPrefsFile";

    SharedPreferences.Editor editor;
    SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_medium);

        // This creates interstitialAd. No close listener is attached in this mode, so an ad that
        // has been shown is never reloaded during this activity.
        loadTheAds(); //calling method that loads ad to user

        // Get the Intent that started this activity and extract the string
        Intent intent = getIntent();
        //getting type of capitals (continent)
        String continentType = intent.getStringExtra("continentCapitalsAgain");

        //creating CapitalAndCity object and calling constructor
        ans = new CapitalAndCity(continentType);

        //finding views in layout and buttons
        countryMedium = findViewById(R.id.countryMedium);
        currScore = findViewById(R.id.currScoreCapitalMedium);
        highScore = findViewById(R.id.highScoreCapitalMedium);
        ans1 = findViewById(R.id.ans1CapMedium);
        ans2 = findViewById(R.id.ans2CapMedium);
        ans3 = findViewById(R.id.ans3CapMedium);
        ans4 = findViewById(R.id.ans4CapMedium);
        ans5 = findViewById(R.id.ans5CapMedium);

        //loading shared preferences
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The editor must exist before newGuess or any guess handler runs, because correctGuess
        // writes through it.
        editor = settings.edit();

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

        ans4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonPress(4);
            }
        });

        ans5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonPress(5);
            }
        });

        ans1.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans2.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans3.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans4.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans5.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));

        // This key is separate from the easy and timed keys, so each difficulty keeps its own best
        // score.
        highestScore = settings.getInt("capitalsMedium",0);

        currentScore = 0;
        currScore.setText("Score: " + currentScore); //setting score text
        highScore.setText("Highscore: " + highestScore); //setting high score text

        newGuess(); //generate first guess

        myDialog = new Dialog(this);

        ConstraintLayout simpleLayout = findViewById(R.id.capitalsmediumlayout);
        simpleLayout.setBackgroundResource(settings.getInt("gameBackgroundSelected", R.drawable.gradient_list));

        AnimationDrawable animationDrawable = (AnimationDrawable) simpleLayout.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();

    }

    /**
     * Values outside 1 to 5 do nothing.
     */
    private void buttonPress(int button){ //mthod that takes button that was clicked and calls correct method based on whether the guess was correct
        //checking the answer of the pressed button
        if(button == 1){
            checkCorrect(countryMedium.getText().toString(), ans1.getText().toString());
        }else if(button == 2){
            checkCorrect(countryMedium.getText().toString(), ans2.getText().toString());
        }else if(button == 3){
            checkCorrect(countryMedium.getText().toString(), ans3.getText().toString());
        }else if(button == 4){
            checkCorrect(countryMedium.getText().toString(), ans4.getText().toString());
        }else if(button == 5){
            checkCorrect(countryMedium.getText().toString(), ans5.getText().toString());
        }

    }

    /**
     * The lookup key is the button text and the expected value is the prompt, so an unknown key
     * counts as wrong.
     */
    public void checkCorrect(String city, String ansButton){
        HashMap<String, String> capitalCitiesMap = ans.getCapitalCitiesMap(); //loading hashmap that maps the country and capital of that country and assigning it to country and capital map
        if(city.equals(capitalCitiesMap.get(ansButton))){ //checking if button clicked is correct answer
            correctGuess(); //if correct, calling method that does necesarry actions for correct guess
        }else {
            wrongGuess(); //if incorrect, calling method that does necesarry actions for wrong guess
        }

    }

    /**
     * The coin write and the high score write each call apply, so coins are saved even when no
     * record is set.
     */
    public void correctGuess(){
        currentScore++; //increase score by one
        //increase coins by one if guessed correctly
        editor.putInt("capitalsCoins", (settings.getInt("capitalsCoins", 0) + 1));
        editor.apply(); //save new data to declared sharedpreference
        currScore.setText("Score: " + currentScore); //update score text
        // The comparison is strict, so a tie does not rewrite the stored best.
        if(currentScore > highestScore){
            //check if current score is higher than highestScore, update highscore text and store highscore value in sharedpreference
            highestScore = currentScore;
            highScore.setText("Highscore: " + highestScore);
            editor.putInt("capitalsMedium", highestScore);
            editor.apply();
        }
        newGuess(); //generate new guess

    }

    /**
     * The popup gets the score before it is cleared. Unlike the easy mode, continuing only closes
     * the dialog, because the next question has already been loaded here.
     */
    public void wrongGuess(){
        showPopUp(highestScore, currentScore); //show pop up to user with current and highest score
        currentScore = 0; //set current score is zero
        currScore.setText("Score: " + currentScore);
        newGuess(); //load new question for user to answer
        adCheck(); //calling method that checks whether to show ad and shows it accordingly
    }

    public void showPopUp(int highestScore, int currentScore){
        myDialog.setContentView(R.layout.custompopup); //setting the view of custom dialog
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button popUpCont = myDialog.findViewById(R.id.popUpCont);
        TextView popUpHighScore = myDialog.findViewById(R.id.popUpHighScore); //setting text views and button to respective textViews in popup screen
        TextView popUpCurrScore = myDialog.findViewById(R.id.popUpCurrScore);
        TextView popUpAns = myDialog.findViewById(R.id.popUpAns);

        popUpHighScore.setText("Highest Score: " + highestScore); //showing new highscore in popup
        popUpCurrScore.setText("Score: " + currentScore); //showing score in popup
        // This mode shows no correct answer, only a prompt to play again.
        popUpAns.setText("New Game?");

        popUpCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //on click listener that when pressed will dismiss
                myDialog.dismiss();
            }
        });

        myDialog.show(); //opening popup dialog
    }

    public void newGuess(){
        // With 5 requested, the code expects six entries: the prompt first, then five choices.
        List<String> ansList = ans.getRandCountryAndAnswers(5); //getting the random question and setting it to items in list
        countryMedium.setText(ansList.get(0)); //loading question into screen by setting values to button or textview objects
        ans1.setText(ansList.get(1));
        ans2.setText(ansList.get(2));
        ans3.setText(ansList.get(3));
        ans4.setText(ansList.get(4));
        ans5.setText(ansList.get(5));
    }

    public void loadTheAds() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        interstitialAd.loadAd(new AdRequest.Builder().build());

    }

    /**
     * The counter is shared with the other modes, so a wrong guess here can trigger an ad that
     * earlier wrong guesses in other modes counted toward. The value 3 resets it and shows the ad.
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
