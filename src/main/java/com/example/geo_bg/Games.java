/*
 * Runs the main menu: on create it reads the shared preferences file for the chosen avatar, the
 * button and screen backgrounds and the four coin balances, and wires each button to open another
 * screen. A rewarded ad is requested at once. The add-money button shows that ad if it has loaded,
 * and closing the ad adds 50 to every coin balance. Both that reward and any return to this screen
 * rebuild the activity through refreshPage, so onCreate reads the preferences again and shows
 * current values.
 */
package com.example.geo_bg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Games extends AppCompatActivity {

    TextView hello;
    ImageView avatar;
    private Button cities;
    private Button capitals;
    private Button flags;
    private Button currency;

    ImageView shop;
    ImageView highScores;
    ConstraintLayout layout;
    TextView textView;
    TextView capitalCoins;
    TextView flagCoins;
    TextView currencyCoins;
    TextView regionCoins;
    Button addMoney;

    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * Opened in onCreate with the same file name HighScores and Shop use; editor is created once
     * there and reused by addMoney, so addMoney depends on onCreate having run first.
     */
    SharedPreferences settings;
    SharedPreferences.Editor editor;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);

            //initializing the ads
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                // The initialization result is not waited for: loadTheAds is called right after
                // initialize returns, and this callback does nothing.
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            //loading the ads before someone clicks the link
            loadTheAds();

        capitalCoins = findViewById(R.id.capitalCoinsFront);
        flagCoins = findViewById(R.id.flagCoinsFront);
        currencyCoins = findViewById(R.id.currencyCoinsFront);
        regionCoins = findViewById(R.id.regionsCoinsFront);

        // Every read below passes a default to getInt, so a first launch with an empty file shows
        // 0 coins and the default drawables.
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit(); // for the modifications to the user settings file

        avatar = findViewById(R.id.avatarHello);
        // The stored int is used directly as a drawable resource id, with whale as the default
        // when the key is absent.
        avatar.setBackgroundResource(settings.getInt("avatarSelected", R.drawable.whale));
        hello = findViewById(R.id.helloMessage);
        AvatarMessages helloMessage = new AvatarMessages();
        hello.setText(helloMessage.getRandomGreetings());


        //on this page the "avatar images" works as a button redirecting to the credits and info page
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                credits();
            }
        });

        cities = findViewById(R.id.city);
        cities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCities();
            }
        });
        // All four game buttons read the same buttonBackgroundSelected key, so one stored choice
        // styles them alike.
        cities.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));

        capitals = findViewById(R.id.capital);
        capitals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCapitals();
            }
        });
        capitals.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));

        flags = findViewById(R.id.flag);
        flags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFlags();
            }
        });
        flags.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));

        currency = findViewById(R.id.currency);
        currency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCurrency();
            }
        });
        currency.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));

        shop=findViewById(R.id.shopBTN);
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openShop();
            }
        });

        highScores=findViewById(R.id.listBTN);
        highScores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHighScores();
            }
        });

        addMoney=findViewById(R.id.addMoney);
        addMoney.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // rewardedAd was assigned in loadTheAds during onCreate; while the load is pending
                // or after it failed, isLoaded is false and the tap only writes a log line.
                if (rewardedAd.isLoaded()) {
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // code to be executed when the ad has been successfully opened
                        }
                        @Override
                        public void onRewardedAdClosed() {
                            // addMoney runs here, when the ad closes; onUserEarnedReward below is
                            // empty, so granting coins depends only on this callback.
                            addMoney();
                            // code to be executed when the ad has been closed
                        }
                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // code to be executed when the user should be rewarded
                        }
                        @Override
                        public void onRewardedAdFailedToShow(AdError adError) {
                            // code to be executed when the ad has failed to play
                        }
                    };
                    rewardedAd.show(Games.this, adCallback);
                }
                else {       //ad not getting played
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });


        //getting the coins information and displaying it
        capitalCoins.setText("Capital" + "\n" + "Coins" + "\n" + settings.getInt("capitalsCoins",0));
        // Each label puts the name, Coins and the count on three lines; for example a stored
        // flagsCoins of 120 shows Flag, Coins, 120.
        flagCoins.setText("Flag" + "\n" + "Coins" + "\n" + settings.getInt("flagsCoins",0));
        currencyCoins.setText("Currency" + "\n" + "Coins" + "\n " + settings.getInt("currenciesCoins",0));
        regionCoins.setText("Region" + "\n" + "Coins" + "\n " + settings.getInt("regionsCoins",0));


        layout=findViewById(R.id.gamesScreen);
        layout.setBackgroundResource(settings.getInt("uiBackgroundSelected", R.drawable.bgapp));


    }

    private void credits() {
        Intent intent = new Intent(this, Credits.class);
        startActivity(intent);
    }

    /**
     * Each balance is read and rewritten as its value plus 50, e.g. 120 becomes 170. apply updates
     * the in-memory preferences at once and writes to disk in the background, so the later reads
     * and the refresh that follows already see the new totals.
     */
    private void addMoney(){
        editor.putInt("flagsCoins", settings.getInt("flagsCoins", 0) + 50);
        editor.apply();
        editor.putInt("regionsCoins", settings.getInt("regionsCoins", 0) + 50);
        editor.apply();
        editor.putInt("currenciesCoins", settings.getInt("currenciesCoins", 0) + 50);
        editor.apply();
        editor.putInt("capitalsCoins", settings.getInt("capitalsCoins", 0) + 50);
        editor.apply();
        refreshPage();
    }

    /**
     * Finishes this instance and starts a new one from the same intent, so onCreate runs again,
     * rereads every preference and requests a fresh ad. Passing 0, 0 to overridePendingTransition
     * after both steps turns off the exit and enter animations, so the swap looks like an in-place
     * redraw.
     */
    public void refreshPage(){
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }


    private void openHighScores(){
        Intent highscores= new Intent(this, HighScores.class);
        startActivity(highscores);
    }

    private void openSettings(){

    }

    private void openShop(){
        Intent shopping= new Intent(this, Shop.class);
        startActivity(shopping);
    }


    /**
     * Cities opens a mode chooser directly; the capitals, flags and currency starters each open a
     * continent selection screen.
     */
    public void startCities() {
        Intent intent = new Intent(this, CitiesModes.class);
        startActivity(intent);
    }
    public void startCapitals() {
        Intent intent = new Intent(this, ContinentSelectCapitals.class);
        startActivity(intent);
    }
    public void startFlags() {
        Intent intent = new Intent(this, ContinentSelectFlags.class);
        startActivity(intent);
    }
    public void startCurrency() {
        Intent intent = new Intent(this, ContinentSelectCurrency.class);
        startActivity(intent);
    }

    /**
     * Assigned in loadTheAds, which onCreate calls before any click listener can fire, so the
     * add-money handler can dereference it.
     */
    private RewardedAd rewardedAd;

    /**
     * Replaces rewardedAd with a new instance and starts an asynchronous load. Both load callbacks
     * are empty, so readiness is checked only through isLoaded when the button is tapped.
     */
    public void loadTheAds(){
        rewardedAd = new RewardedAd(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshPage();
    }
}
