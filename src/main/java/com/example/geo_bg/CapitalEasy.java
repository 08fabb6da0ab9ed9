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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.List;

/**
 * Quiz activity with three answer buttons, where a wrong pick ends the run and shows a popup. The
 * high score is stored under "capitalsEasy" and coins under "capitalsCoins" in the shared
 * "MyPrefsFile" preferences.
 */
public class CapitalEasy extends AppCompatActivity { //class for easy capitals game

    private TextView countryEasy, currScore, highScore;
    private int currentScore, highestScore;
    private Button ans1, ans2, ans3;
    private CapitalAndCity ans;
    private Dialog myDialog;
    private InterstitialAd interstitialAd;

    public static final String PREFS_NAME = "MyPrefsFile";

    SharedPreferences.Editor editor;
    SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_easy);

        // This must run before the ad listener is attached below, because interstitialAd is
        // created here and would still be null at that point otherwise.
        loadTheAds(); //calling method that loads ad to user

        // Get the Intent that started this activity and extract the string
        Intent intent = getIntent();
        //getting type of capitals (continent)
        String continentType = intent.getStringExtra("continentCapitalsAgain");

        //creating CapitalAndCity object and calling constructor
        ans = new CapitalAndCity(continentType);

        //finding views in layout and buttons
        countryEasy = findViewById(R.id.cityRegion);
        currScore = findViewById(R.id.currScoreCapitalEasy);
        highScore = findViewById(R.id.highScoreCapitalEasy);
        ans1 = findViewById(R.id.ans1CapEasy);
        ans2 = findViewById(R.id.ans2CapEasy);
        ans3 = findViewById(R.id.ans3CapEasy);

        //giving same onclick listener to all question buttons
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

        //loading shared preferences
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();
        // The stored high score defaults to 0 on first launch, so any first correct answer becomes
        // a new high score.
        highestScore = settings.getInt("capitalsEasy",0);

        currentScore = 0;
        currScore.setText("Score: " + currentScore); //setting score text
        highScore.setText("Highscore: " + highestScore); //setting high score text

        // newGuess needs ans, the answer buttons and countryEasy to be set already, since it
        // writes question text into all of them.
        newGuess(); //generate first guess

        // The saved value is used directly as a drawable resource id, falling back to buttonshape
        // when nothing has been stored.
        ans1.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans2.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans3.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));

        myDialog = new Dialog(this);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() { //loading a new ad once the current one is closed
                super.onAdClosed();
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        ConstraintLayout simpleLayout = findViewById(R.id.capitalseasylayout);
        simpleLayout.setBackgroundResource(settings.getInt("gameBackgroundSelected", R.drawable.gradient_list));

        // The cast only holds if the chosen background resource is an animation drawable, as the
        // default gradient_list is used here.
        AnimationDrawable animationDrawable = (AnimationDrawable) simpleLayout.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();

    }

    /**
     * The parameters shadow the fields, so the popup shows the values passed in, which are taken
     * before wrongGuess resets the score.
     */
    public void showPopUp(int highestScore, int currentScore){
        myDialog.setContentView(R.layout.custompopup); //setting the view of custom dialog
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button popUpCont = myDialog.findViewById(R.id.popUpCont);
        TextView popUpHighScore = myDialog.findViewById(R.id.popUpHighScore);
        TextView popUpCurrScore = myDialog.findViewById(R.id.popUpCurrScore);
        TextView popUpAns = myDialog.findViewById(R.id.popUpAns);

        popUpHighScore.setText("Highest Score: " + highestScore);
        popUpCurrScore.setText("Score: " + currentScore);
        // The right answer is read through a static accessor, so it reflects whatever question
        // CapitalAndCity last produced.
        popUpAns.setText("Correct Answer" + "\n" + CapitalAndCity.getRightAns());

        popUpCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This loads another question after the one wrongGuess already loaded, so the
                // player gets a new question when continuing.
                newGuess();
                myDialog.dismiss();
            }
        });

        myDialog.show();
    }

    /**
     * Button numbers outside 1 to 3 are ignored without any action.
     */
    private void buttonPress(int button){
        //checking the answer of the pressed button
        if(button == 1){
            checkCorrect(countryEasy.getText().toString(), ans1.getText().toString()); //passing current country and city to method that checks whether correct
        }else if(button == 2){
            checkCorrect(countryEasy.getText().toString(), ans2.getText().toString());
        }else if(button == 3){
            checkCorrect(countryEasy.getText().toString(), ans3.getText().toString());
        }

    }

    public void newGuess(){
        // With 3 requested, the code expects four entries: the prompt at index 0 and the choices
        // at indexes 1 to 3. A shorter list would throw IndexOutOfBoundsException.
        List<String> ansList = ans.getRandCountryAndAnswers(3);
        countryEasy.setText(ansList.get(0));
        ans1.setText(ansList.get(1));
        ans2.setText(ansList.get(2));
        ans3.setText(ansList.get(3));
    }

    /**
     * The map is keyed by the button text and its value is compared with the prompt text, so an
     * answer is correct only when map.get(button) equals the shown prompt exactly. An unknown key
     * gives null, and equals(null) is false, which counts as a wrong guess.
     */
    public void checkCorrect(String city, String ansButton){
        HashMap<String, String> capitalCitiesMap = ans.getCapitalCitiesMap(); //loading hashmap that maps the country and capital of that country and assigning it to country and capital map
        if(city.equals(capitalCitiesMap.get(ansButton))){
            correctGuess();
        }else {
            wrongGuess(); //as soon as incorrect guess is made, the score popup is shown and the score is reset
        }
    }

    public void correctGuess(){
        currentScore++; //increase score by one
        //increase coins by one if guessed correctly
        editor.putInt("capitalsCoins", (settings.getInt("capitalsCoins", 0) + 1));
        editor.apply(); //save new data to declared sharedpreference
        currScore.setText("Score: " + currentScore); //update score text
        // The comparison is strict, so equalling the high score does not rewrite it.
        if(currentScore > highestScore){
            //check if current score is higher than highestScore, update highscore text and store highscore value in sharedpreference
            highestScore = currentScore;
            highScore.setText("Highscore: " + highestScore);
            editor.putInt("capitalsEasy", highestScore);
            editor.apply();
        }
        newGuess(); //generate new guess

    }

    //turning back to default values of score
    public void wrongGuess(){
        // The popup is built with the score before it is reset. After that the counter is cleared
        // and a new question is loaded straight away.
        showPopUp(highestScore, currentScore);
        currentScore = 0;
        currScore.setText("Score: " + currentScore);
        newGuess();
        adCheck();
    }

    public void loadTheAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The counter is shared by every mode that uses "adCounter". Counting from 0, readings of 0, 1
     * and 2 increment it, and the fourth wrong guess sees 3, resets it and shows an ad if one is
     * loaded. If no ad is ready, that chance is lost until the next cycle.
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
