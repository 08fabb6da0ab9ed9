/*
 * Sells and applies animated backgrounds for the game screens, paid for with the "flagsCoins"
 * balance that correct flag answers earn. onCreate fills a ShopItems list with four entries and
 * writes their names and prices to four fixed rows. Each row's button gets either a BUY or a
 * Select action, depending on an ownership flag in the shared preferences. Tapping a name previews
 * that background on this page only. Buying or selecting writes the preferences and then restarts
 * the activity, so labels and buttons are rebuilt from the new stored state.
 */
package com.example.geo_bg;

import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class GameBacgroundsShopPage extends AppCompatActivity {
    public static final String PREFS_NAME = "MyPrefsFile";
    ConstraintLayout layout;
    TextView gamebackgroundName1, gamebackgroundPrice1;
    Button gamebackgroundButton1;
    TextView gamebackgroundName2, gamebackgroundPrice2;
    Button gamebackgroundButton2;
    TextView gamebackgroundName3, gamebackgroundPrice3;
    Button gamebackgroundButton3;
    TextView gamebackgroundName4, gamebackgroundPrice4;
    Button gamebackgroundButton4;
    TextView coins;
    /**
     * Created fresh in each onCreate and filled by createItems; list index i feeds row i + 1.
     */
    ShopItems shop = null;
    SharedPreferences.Editor editor;
    SharedPreferences settings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_bacgrounds_shop_page);
        shop = new ShopItems();
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();
        coins = findViewById(R.id.gamebackgroundcoins);
        // The balance is read only here; after a purchase the restarted page shows the new amount.
        coins.setText("Flag Coins: " + settings.getInt("flagsCoins", 0));
        gamebackgroundName1 = findViewById(R.id.gamebackgroundName1);
        gamebackgroundName1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewPreviews(0);
            }
        });
        gamebackgroundPrice1 = findViewById(R.id.gamebackgroundPrice1);
        gamebackgroundButton1 = findViewById(R.id.gamebackgroundButton1);
        gamebackgroundName2 = findViewById(R.id.gamebackgroundName2);
        gamebackgroundName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewPreviews(1);
            }
        });
        gamebackgroundPrice2 = findViewById(R.id.gamebackgroundPrice2);
        gamebackgroundButton2 = findViewById(R.id.gamebackgroundButton2);
        gamebackgroundName3 = findViewById(R.id.gamebackgroundName3);
        gamebackgroundName3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewPreviews(2);
            }
        });
        gamebackgroundPrice3 = findViewById(R.id.gamebackgroundPrice3);
        gamebackgroundButton3 = findViewById(R.id.gamebackgroundButton3);
        gamebackgroundName4 = findViewById(R.id.gamebackgroundName4);
        gamebackgroundName4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewPreviews(3);
            }
        });
        gamebackgroundPrice4 = findViewById(R.id.gamebackgroundPrice4);
        gamebackgroundButton4 = findViewById(R.id.gamebackgroundButton4);

        generateShop();

        Drawable background = getResources().getDrawable(R.drawable.gradient_list);
        layout = findViewById(R.id.gamebackgroundShopPage);
        // The page shows the currently selected game background, which must be an animation
        // drawable for the cast in startAnimation.
        layout.setBackgroundResource(settings.getInt("gameBackgroundSelected", R.drawable.gradient_list));
        startAnimation();

    }

    public void startAnimation() {
        // A 2000 ms fade in and a 4000 ms fade out blend each gradient frame into the next.
        AnimationDrawable animationDrawable = (AnimationDrawable)layout.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();
    }
    private void generateShop() {
        // Order matters: the rows and buttons read the item list, so it must be filled first.
        createItems();
        linkItemsAttributes();
        setUpButtons();
    }

    private void linkItemsAttributes() {
        ArrayList<GameBackground> items = shop.getGameBackgrounds();
        gamebackgroundName1.setText(String.valueOf(items.get(0).name));
        gamebackgroundPrice1.setText(String.valueOf(items.get(0).price));
        gamebackgroundName2.setText(String.valueOf(items.get(1).name));
        gamebackgroundPrice2.setText(String.valueOf(items.get(1).price));
        gamebackgroundName3.setText(String.valueOf(items.get(2).name));
        gamebackgroundPrice3.setText(String.valueOf(items.get(2).price));
        gamebackgroundName4.setText(String.valueOf(items.get(3).name));
        gamebackgroundPrice4.setText(String.valueOf(items.get(3).price));
    }

    /**
     * Insertion order sets each index: Default 0, Sky 1, Peace 2, Love 3. Index i pairs with the
     * preference key "gameItem" plus (i + 1) in setUpButtons. Each entry gives a name, an
     * animation drawable and a coin price.
     */
    private void createItems() {
        shop.addNewGamebackground("Default", R.drawable.gradient_list, 0);
        shop.addNewGamebackground("Sky", R.drawable.gradient2_list, 800);
        shop.addNewGamebackground("Peace", R.drawable.gradient3_list, 800);
        shop.addNewGamebackground("Love", R.drawable.gradient4_list, 800);

    }

    private void setViewPreviews(int item) {
        ArrayList<GameBackground> items = shop.getGameBackgrounds();
        // Preview only: nothing is saved, so the stored selection comes back when the page is
        // rebuilt.
        layout.setBackgroundResource(items.get(item).code);
        AnimationDrawable animationDrawable = (AnimationDrawable)layout.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();

    }

    private void setUpButtons() {
        boolean item1, item2, item3, item4;
        // Ownership flags default to false except the first, so the free Default background counts
        // as owned without a purchase.
        item1 = settings.getBoolean("gameItem1", true);
        item2 = settings.getBoolean("gameItem2", false);
        item3 = settings.getBoolean("gameItem3", false);
        item4 = settings.getBoolean("gameItem4", false);

        if (item1 == false) {
            gamebackgroundButton1.setText("BUY");
            gamebackgroundButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(0, "gameItem1");
                }
            });
        } else {
            gamebackgroundButton1.setText("Select");
            gamebackgroundButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(0);
                }
            });
        }
        if (item2 == false) {
            gamebackgroundButton2.setText("BUY");
            gamebackgroundButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(1, "gameItem2");
                }
            });
        } else {
            gamebackgroundButton2.setText("Select");
            gamebackgroundButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(1);
                }
            });
        }
        if (item3 == false) {
            gamebackgroundButton3.setText("BUY");
            gamebackgroundButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(2, "gameItem3");
                }
            });
        } else {
            gamebackgroundButton3.setText("Select");
            gamebackgroundButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(2);
                }
            });
        }
        if (item4 == false) {
            gamebackgroundButton4.setText("BUY");
            gamebackgroundButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(3, "gameItem4");
                }
            });
        } else {
            gamebackgroundButton4.setText("Select");
            gamebackgroundButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(3);
                }
            });
        }
    }

    private void select(int item) {
        ArrayList<GameBackground> items = shop.getGameBackgrounds();
        // Stores the drawable id rather than the index, and that is the key the flag game reads
        // for its own background.
        editor.putInt("gameBackgroundSelected", items.get(item).getCode());
        editor.apply();
        refreshPage();
    }

    private void makePurchase(int item, String itemKey) {
        ArrayList<GameBackground> items = shop.getGameBackgrounds();
        // Example: with 1000 coins, buying Sky at 800 leaves 200 and marks "gameItem2" owned, and
        // the rebuilt row then shows Select. With 500 coins only the toast appears and nothing is
        // stored.
        if (items.get(item).getPrice() <= settings.getInt("flagsCoins", 0)) {
            int currentCoins = settings.getInt("flagsCoins", 0);
            currentCoins -= items.get(item).getPrice();
            editor.putInt("flagsCoins", currentCoins);
            editor.apply();
            editor.putBoolean(itemKey, true);
            editor.apply();
            refreshPage();
        } else {
            Toast.makeText(getApplicationContext(), "Not enough money", Toast.LENGTH_SHORT).show();
        }
    }

    public void refreshPage() {
        // Finishing and restarting the same intent with no transition redraws the page in place,
        // so onCreate reads the coins, ownership flags and selected background again.
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        startAnimation();
    }

}
