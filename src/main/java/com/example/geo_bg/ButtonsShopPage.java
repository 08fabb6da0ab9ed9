/*
 * Sells six button background designs for currency coins and previews a design on a sample button
 * when its name is tapped. It stores owned and selected designs in shared preferences: the balance
 * under currenciesCoins, ownership flags buttonItem1 to buttonItem6, and the chosen drawable id
 * under buttonBackgroundSelected. onCreate binds the six name, price and button views and runs
 * generateShop to build the catalogue and wire the buttons. It then shows the balance, the current
 * preview and the page background. A purchase or selection writes to preferences and relaunches
 * the activity, so the buttons and balance are redrawn.
 */
package com.example.geo_bg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class ButtonsShopPage extends AppCompatActivity {
    /**
     * A sample button whose background shows either the saved design or the one being previewed.
     */
    Button preview;
    TextView coins;

    TextView buttonBackgroundShopPrice1;
    TextView buttonBackgroundShopPrice2;
    TextView buttonBackgroundShopPrice3;
    TextView buttonBackgroundShopPrice4;
    TextView buttonBackgroundShopPrice5;
    TextView buttonBackgroundShopPrice6;
    TextView buttonBackgroundShopName1;
    TextView buttonBackgroundShopName2;
    TextView buttonBackgroundShopName3;
    TextView buttonBackgroundShopName4;
    TextView buttonBackgroundShopName5;
    TextView buttonBackgroundShopName6;
    Button buttonBackgroundShopButton1;
    Button buttonBackgroundShopButton2;
    Button buttonBackgroundShopButton3;
    Button buttonBackgroundShopButton4;
    Button buttonBackgroundShopButton5;
    Button buttonBackgroundShopButton6;
    ConstraintLayout layout;
    /**
     * Created fresh in each onCreate. The indexes 0 to 5 below assume getButtonDesigns keeps the
     * order in which createItems adds the designs.
     */
    ShopItems shop = null;
    /**
     * AvatarsShopPage uses the same file name, so the uiBackgroundSelected page background key is
     * shared between the two screens.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    SharedPreferences settings;
    /**
     * A single editor serves every write, and apply saves asynchronously.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buttons_shop_page);
        shop = new ShopItems();

        settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        buttonBackgroundShopName1 = findViewById(R.id.buttonBackgroundShopName1);
        buttonBackgroundShopName1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only swaps the preview on the sample button. The design is not saved until
                // Select is pressed.
                setViewPreviews(0);
            }
        });
        buttonBackgroundShopPrice1 = findViewById(R.id.buttonBackgroundShopPrice1);
        buttonBackgroundShopButton1 = findViewById(R.id.buttonBackgroundShopButton1);
        buttonBackgroundShopName2 = findViewById(R.id.buttonBackgroundShopName2);
        buttonBackgroundShopName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewPreviews(1);
            }
        });
        buttonBackgroundShopPrice2 = findViewById(R.id.buttonBackgroundShopPrice2);
        buttonBackgroundShopButton2 = findViewById(R.id.buttonBackgroundShopButton2);
        buttonBackgroundShopName3 = findViewById(R.id.buttonBackgroundShopName3);
        buttonBackgroundShopName3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewPreviews(2);
            }
        });
        buttonBackgroundShopPrice3 = findViewById(R.id.buttonBackgroundShopPrice3);
        buttonBackgroundShopButton3 = findViewById(R.id.buttonBackgroundShopButton3);
        buttonBackgroundShopName4 = findViewById(R.id.buttonBackgroundShopName4);
        buttonBackgroundShopName4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewPreviews(3);
            }
        });
        buttonBackgroundShopPrice4 = findViewById(R.id.buttonBackgroundShopPrice4);
        buttonBackgroundShopButton4 = findViewById(R.id.buttonBackgroundShopButton4);
        buttonBackgroundShopName5 = findViewById(R.id.buttonBackgroundShopName5);
        buttonBackgroundShopName5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewPreviews(4);
            }
        });
        buttonBackgroundShopPrice5 = findViewById(R.id.buttonBackgroundShopPrice5);
        buttonBackgroundShopButton5 = findViewById(R.id.buttonBackgroundShopButton5);
        buttonBackgroundShopName6 = findViewById(R.id.buttonBackgroundShopName6);
        buttonBackgroundShopName6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewPreviews(5);
            }
        });
        buttonBackgroundShopPrice6 = findViewById(R.id.buttonBackgroundShopPrice6);
        buttonBackgroundShopButton6 = findViewById(R.id.buttonBackgroundShopButton6);

        // Needs the eighteen name, price and button views bound above. preview is bound further
        // down, but the name listeners that read it only run on a tap, after onCreate has
        // finished.
        generateShop();

        coins = findViewById(R.id.buttonBackgroundShopcoins);
        // Currency coins are a separate balance from the region coins spent in AvatarsShopPage.
        coins.setText("Currency Coins: " + settings.getInt("currenciesCoins", 0));

        preview = findViewById(R.id.previewButtonSample);
        // Falls back to the Default design's drawable when no selection has been saved.
        preview.setBackgroundResource(settings.getInt("buttonBackgroundSelected", R.drawable.buttonshape));

        layout = findViewById(R.id.shopButtons);
        // The page background comes from the same uiBackgroundSelected key that the avatar shop
        // reads.
        layout.setBackgroundResource(settings.getInt("uiBackgroundSelected", R.drawable.bgapp));
    }

    /**
     * Looks up the design by list position and shows its code, the drawable resource id, as the
     * sample button's background.
     */
    private void setViewPreviews(int itemNum) {
        ArrayList<ButtonDesign> bd = shop.getButtonDesigns();
        preview.setBackgroundResource(bd.get(itemNum).code);
    }

    /**
     * Stores the design's drawable id as the current button background, then reloads so the
     * preview and buttons reflect it.
     */
    private void select(int n) {
        ArrayList<ButtonDesign> bd = shop.getButtonDesigns();
        editor.putInt("buttonBackgroundSelected", bd.get(n).getCode());
        editor.apply();
        refreshPage();
    }

    /**
     * finish followed by startActivity with the original intent reruns onCreate.
     * overridePendingTransition(0, 0) after each step suppresses the exit and enter animations, so
     * the reload looks instant.
     */
    public void refreshPage() {
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    /**
     * The check uses less than or equal, so an exact balance succeeds: 400 coins buying MegaTrone
     * at 400 leaves 0. With 350 coins, the toast appears and no preference changes.
     */
    private void makePurchase(int n, String item) {
        ArrayList<ButtonDesign> bd = shop.getButtonDesigns();
        if (bd.get(n).getPrice() <= settings.getInt("currenciesCoins", 0)) {
            int pocket = settings.getInt("currenciesCoins", 0);
            pocket = pocket - bd.get(n).getPrice();
            // The balance is written before the ownership flag. Both go through the same editor,
            // and each apply saves what has been put so far.
            editor.putInt("currenciesCoins", pocket);
            editor.apply();
            editor.putBoolean(item, true);
            editor.apply();
            // The reload makes setUpButtons read the new flag and relabel this button Select.
            refreshPage();
        } else {
            Toast.makeText(getApplicationContext(), "Not enough money", Toast.LENGTH_SHORT).show();
        }
    }

    private void setUpButtons() {
        // buttonItem1 defaults to true, so the free Default design can be selected without buying.
        // The other five default to unowned.
        boolean buttonItem1 = settings.getBoolean("buttonItem1", true);
        boolean buttonItem2 = settings.getBoolean("buttonItem2", false);
        boolean buttonItem3 = settings.getBoolean("buttonItem3", false);
        boolean buttonItem4 = settings.getBoolean("buttonItem4", false);
        boolean buttonItem5 = settings.getBoolean("buttonItem5", false);
        boolean buttonItem6 = settings.getBoolean("buttonItem6", false);

        // Each block pairs one button with one list index and one flag key, such as button 1 with
        // index 0 and buttonItem1. Keep all three in step when adding or reordering designs.
        if (!buttonItem1) {
            buttonBackgroundShopButton1.setText("BUY");
            buttonBackgroundShopButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This key is the one set to true when the purchase succeeds.
                    makePurchase(0, "buttonItem1");
                }
            });
        } else {
            buttonBackgroundShopButton1.setText("Select");
            buttonBackgroundShopButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(0);
                }
            });
        }

        if (!buttonItem2) {
            buttonBackgroundShopButton2.setText("BUY");
            buttonBackgroundShopButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(1,"buttonItem2");
                }
            });
        } else {
            buttonBackgroundShopButton2.setText("Select");
            buttonBackgroundShopButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(1);
                }
            });
        }

        if (!buttonItem3) {
            buttonBackgroundShopButton3.setText("BUY");
            buttonBackgroundShopButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(2, "buttonItem3");
                }
            });
        } else {
            buttonBackgroundShopButton3.setText("Select");
            buttonBackgroundShopButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(2);
                }
            });
        }

        if (!buttonItem4) {
            buttonBackgroundShopButton4.setText("BUY");
            buttonBackgroundShopButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(3, "buttonItem4");
                }
            });
        } else {
            buttonBackgroundShopButton4.setText("Select");
            buttonBackgroundShopButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(3);
                }
            });
        }

        if (!buttonItem5) {
            buttonBackgroundShopButton5.setText("BUY");
            buttonBackgroundShopButton5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(4, "buttonItem5");
                }
            });
        } else {
            buttonBackgroundShopButton5.setText("Select");
            buttonBackgroundShopButton5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(4);
                }
            });
        }

        if (!buttonItem6) {
            buttonBackgroundShopButton6.setText("BUY");
            buttonBackgroundShopButton6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(5, "buttonItem6");
                }
            });
        } else {
            buttonBackgroundShopButton6.setText("Select");
            buttonBackgroundShopButton6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(5);
                }
            });
        }
    }

    /**
     * Builds the catalogue first, then the labels, then the button handlers, since the last two
     * read designs by index.
     */
    private void generateShop() {
        createItems();
        linkItemsAttributes();
        setUpButtons();
    }

    /**
     * String.valueOf turns the integer price into text. An int passed straight to setText would be
     * taken as a string resource id.
     */
    private void linkItemsAttributes() {
        ArrayList<ButtonDesign> buttonDesigns = shop.getButtonDesigns();
        buttonBackgroundShopName1.setText(String.valueOf(buttonDesigns.get(0).name));
        buttonBackgroundShopPrice1.setText(String.valueOf(buttonDesigns.get(0).price));
        buttonBackgroundShopName2.setText(String.valueOf(buttonDesigns.get(1).name));
        buttonBackgroundShopPrice2.setText(String.valueOf(buttonDesigns.get(1).price));
        buttonBackgroundShopName3.setText(String.valueOf(buttonDesigns.get(2).name));
        buttonBackgroundShopPrice3.setText(String.valueOf(buttonDesigns.get(2).price));
        buttonBackgroundShopName4.setText(String.valueOf(buttonDesigns.get(3).name));
        buttonBackgroundShopPrice4.setText(String.valueOf(buttonDesigns.get(3).price));
        buttonBackgroundShopName5.setText(String.valueOf(buttonDesigns.get(4).name));
        buttonBackgroundShopPrice5.setText(String.valueOf(buttonDesigns.get(4).price));
        buttonBackgroundShopName6.setText(String.valueOf(buttonDesigns.get(5).name));
        buttonBackgroundShopPrice6.setText(String.valueOf(buttonDesigns.get(5).price));
    }

    /**
     * Default is free, the next three designs cost 400 and the last two cost 600. Call order sets
     * the index used everywhere else on the page.
     */
    private void createItems() {
        shop.addNewButtonDesign("Default", R.drawable.buttonshape, 0);
        shop.addNewButtonDesign("MegaTrone", R.drawable.buttonshapemegatrone, 400);
        shop.addNewButtonDesign("Glimmer", R.drawable.buttonshapejshine, 400);
        shop.addNewButtonDesign("Marbleton", R.drawable.buttonshapememariani, 400);
        shop.addNewButtonDesign("Magic", R.drawable.buttonshapemagic, 600);
        shop.addNewButtonDesign("Night Crown", R.drawable.buttonshapemoon, 600);
    }
}
