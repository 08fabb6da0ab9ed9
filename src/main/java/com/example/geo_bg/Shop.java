/*
 * Shop hub: shows the four coin balances from the shared preferences file and styles its four
 * buttons with the stored button background. Each button sends the user to a category page through
 * openView, passing a fixed string tag. The screen background follows the stored UI choice.
 */
package com.example.geo_bg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class Shop extends AppCompatActivity {

    TextView capitalCoins;
    TextView flagCoins;
    TextView currencyCoins;
    TextView regionCoins;

    Button buttonUI;
    Button buttonGame;
    Button buttonButtons;
    Button buttonAvatar;

    ConstraintLayout layout;

    public static final String PREFS_NAME = "MyPrefsFile";
    SharedPreferences settings;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        layout = findViewById(R.id.shop);
        capitalCoins = findViewById(R.id.capitalCoinsShop);
        flagCoins = findViewById(R.id.flagCoinsShop);
        currencyCoins = findViewById(R.id.currencyCoinsShop);
        regionCoins = findViewById(R.id.regionsCoinsShop);

        // Same file name as Games and HighScores, so balances and appearance choices are shared
        // across these screens; missing keys fall back to 0 coins or to the default drawables.
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit(); // for the modifications to the user settings file

        //displaying the Coins information
        capitalCoins.setText("Capital" + "\n" + "Coins" + "\n" + settings.getInt("capitalsCoins",0));
        // Balances use the same three-line label format as the games screen, e.g. capitalsCoins of
        // 40 shows Capital, Coins, 40. They are read once here, so they do not change while this
        // screen stays open.
        flagCoins.setText("Flag" + "\n" + "Coins" + "\n" + settings.getInt("flagsCoins",0));
        currencyCoins.setText("Currency" + "\n" + "Coins" + "\n " + settings.getInt("currenciesCoins",0));
        regionCoins.setText("Region" + "\n" + "Coins" + "\n " + settings.getInt("regionsCoins",0));

        buttonUI = findViewById(R.id.uibackgroundShopRedirect);
        buttonGame = findViewById(R.id.gameBackgroundShopRedirect);
        buttonButtons = findViewById(R.id.buttonsShopRedirect);
        buttonAvatar = findViewById(R.id.avatarsShopRedirect);

        // All four buttons share the buttonBackgroundSelected key with the game buttons,
        // defaulting to buttonshape.
        buttonUI.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        buttonGame.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        buttonButtons.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));
        buttonAvatar.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));

        // Each listener passes one of the four tags that openView matches.
        buttonUI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openView("UI");
            }
        });
        buttonGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openView("Game");
            }
        });
        buttonButtons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openView("Buttons");
            }
        });
        buttonAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openView("Avatars");
            }
        });

        ConstraintLayout layout=findViewById(R.id.shop);
        // uiBackgroundSelected, with bgapp as the default, gives the shop the same backdrop as the
        // other screens.
        layout.setBackgroundResource(settings.getInt("uiBackgroundSelected", R.drawable.bgapp));
    }

    /**
     * Matches the tag case-sensitively with a string switch and starts the matching category page.
     * A tag other than UI, Game, Buttons or Avatars matches no case, and nothing opens. The
     * started page sits above the shop, so going back returns here.
     */
    public void openView(String type){
        switch (type){
            case "UI":
                Intent intent = new Intent(this, UIbacgroundsShopPage.class);
                startActivity(intent);
                break;
            case "Game":
                Intent intent2 = new Intent(this, GameBacgroundsShopPage.class);
                startActivity(intent2);
                break;
            case "Buttons":
                Intent intent3 = new Intent(this, ButtonsShopPage.class);
                startActivity(intent3);
                break;
            case "Avatars":
                Intent intent4 = new Intent(this, AvatarsShopPage.class);
                startActivity(intent4);
                break;
        }
    }
}
