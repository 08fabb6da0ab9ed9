/*
 * Runs an untimed flag quiz: each question shows a flag drawable and three answer labels taken
 * from a FlagAndCountry built from the intent's continent. A right answer earns one stored coin,
 * raises the score and saves a new best at once; a wrong answer shows a dialog with the scores,
 * resets the score to zero and loads a fresh question in the same screen. Coins, the best score,
 * chosen backgrounds and the ad counter are read and written through one shared preferences
 * editor.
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

public class FlagsEasy extends AppCompatActivity {

    private FlagAndCountry ans = null;

    public static final String PREFS_NAME = "MyPrefsFile";
    SharedPreferences settings;
    SharedPreferences.Editor editor;

    private InterstitialAd interstitialAd;

    private TextView currScore, highScore;
    private ImageView flagImageEasy;

    private Button ans1, ans2, ans3;
    /**
     * One dialog reused for every loss; showPopUp sets its layout and finds its views again each
     * time.
     */
    private Dialog myDialog;

    private int highestScore = 0;
    private int currentScore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flags_easy);

        loadTheAds();

        // Preferences are opened before anything reads the stored best score or backgrounds.
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();

        Intent intent = getIntent();
        // The key differs from the timed flag screen's, so the caller must use this exact name.
        String incomingContinentFlagsAgain = intent.getStringExtra("continentFlagsAgain");
        ans = new FlagAndCountry(incomingContinentFlagsAgain);

        flagImageEasy = findViewById(R.id.flagEasyImage);
        currScore = findViewById(R.id.currScoreFlagEasy);
        highScore = findViewById(R.id.highScoreFlagEasy);
        ans1 = findViewById(R.id.ans1FlagEasy);
        ans2 = findViewById(R.id.ans2FlagEasy);
        ans3 = findViewById(R.id.ans3FlagEasy);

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
        highestScore =  settings.getInt("flagsEasy", 0);
        currentScore = 0;

        currScore.setText("Score: " + currentScore);
        highScore.setText("Highscore: " + highestScore);

        newGuess();

        ans1.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans2.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        ans3.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));

        //pop up
        myDialog = new Dialog(this);

        ConstraintLayout layout = findViewById(R.id.flageasylayout);
        layout.setBackgroundResource(settings.getInt("gameBackgroundSelected", R.drawable.gradient_list));
        AnimationDrawable animationDrawable = (AnimationDrawable) layout.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        // Fades of 2 s in and 4 s out; the cast above throws unless the chosen background is an
        // animation list.
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();
    }

    //get a new question
    public void newGuess(){

        //get a new question
        List<Object> newDetails = ans.getRandFlagAndAnswers(3);
        //flag image is stored as a resource id
        flagImageEasy.setImageResource((int) newDetails.get(0));
        // Labels come from indices 1 to 3, so the list needs four entries.
        ans1.setText( (String) newDetails.get(1) );
        ans2.setText( (String) newDetails.get(2) );
        ans3.setText( (String) newDetails.get(3) );
    }

    //check if answer is correct or false
    public void checkCorrect(String question, String answer){
        HashMap<String, Integer> map = ans.getCountryFlagMap();

        // The pressed label's Integer from the map is compared as decimal text with getFlagAns; a
        // label missing from the map gives the text null.
        if(ans.getFlagAns().equals(String.valueOf(map.get(answer)))){
            correctGuess();
        }else{
            wrongGuess();
        }
    }

    //if true add to current score check if highscore beaten
    public void correctGuess(){

        //award the user 1 coin
        editor.putInt("flagsCoins", settings.getInt("flagsCoins", 0) +1);
        editor.apply();

        // One flagsCoins coin is stored per right answer before the score rises; that total is the
        // same one the timed flag screen adds to.
        currentScore+=1;
        currScore.setText("Score: " +currentScore);

        // A new best is saved as soon as it is reached, not at the end of a round; e.g. a stored 7
        // is overwritten with 8 on the eighth right answer in a row.
        if(currentScore>highestScore){
            highestScore = currentScore;
            highScore.setText("Highscore: " +highestScore);
            //save current high score
            editor.putInt("flagsEasy", highestScore);
            editor.apply();
        }
        newGuess();
    }

    //on a wrong answer show the result and start over
    public void wrongGuess(){

        // The dialog gets the scores before the reset, so it reports the round just lost.
        showPopUp(highestScore, currentScore);
        currentScore = 0;
        currScore.setText("Score: " +currentScore);
        // Play continues here rather than on another screen; the dialog sits over the fresh
        // question.
        newGuess();
        adCheck();
    }

    //show a pop up
   public void showPopUp(int highestScore, int currentScore){
        myDialog.setContentView(R.layout.custompopup);
        // Clears the dialog window's default background so only the custompopup layout is drawn.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button popUpCont;
        TextView popUpHighScore, popUpCurrScore, popUpAns;

        popUpCont = myDialog.findViewById(R.id.popUpCont);
        popUpHighScore = myDialog.findViewById(R.id.popUpHighScore);
        popUpCurrScore = myDialog.findViewById(R.id.popUpCurrScore);
        popUpAns = myDialog.findViewById(R.id.popUpAns);

        popUpHighScore.setText("Highest Score: " + highestScore);
        popUpCurrScore.setText("Score: " + currentScore);
        popUpAns.setText("New Game?");

        // Continue only closes the dialog; the score was already reset and a new question loaded
        // before it was shown.
        popUpCont.setOnClickListener
                (new View.OnClickListener() {
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
        myDialog.show();
   }

   //handle the three answer buttons
   private void buttonPress(int input){

        // Passes the current answer and the pressed button's label; values outside 1 to 3 are
        // ignored.
        if(input == 1){
            //check the answer selected and the question
            checkCorrect(ans.getFlagAns(), ans1.getText().toString());
        }
        else if(input == 2){
            checkCorrect(ans.getFlagAns(), ans2.getText().toString());
        }
        else if(input == 3){
            checkCorrect(ans.getFlagAns(), ans3.getText().toString());
        }
    }

    public void loadTheAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    public void adCheck(){

        // Same stored adCounter as the other quiz screens: counts go 0 to 3 over three losses, and
        // the fourth resets it and shows the ad if loaded.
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
