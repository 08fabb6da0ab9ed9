/*
 * Runs a shop screen for six UI backgrounds. onCreate binds the views, builds a ShopItems
 * catalogue and fills each row's name and price. Each row's button then either buys or selects,
 * depending on saved ownership flags. All persistent state lives in the "MyPrefsFile" preferences:
 * the coin balance under "capitalsCoins", ownership under "uiItem1" to "uiItem6", and the chosen
 * background's drawable id under "uiBackgroundSelected". Tapping a name only previews that
 * background on the page. Buying or selecting writes preferences and then restarts the activity,
 * so the buttons and the coin label are rebuilt from the new values.
 */
package com.example.geo_bg;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class UIbacgroundsShopPage extends AppCompatActivity {

    /**
     * Name of the private preferences file that holds the coin balance, the ownership flags and
     * the selected background.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    SharedPreferences settings;
    /**
     * Created once in onCreate and reused by select and makePurchase, so both write through the
     * same editor.
     */
    SharedPreferences.Editor editor;
    /**
     * Stays null until onCreate, so no method that reads the catalogue may run before that point.
     */
    ShopItems shop=null;
    ConstraintLayout layout;
    TextView coins;
    TextView UIbackgroundName1, UIbackgroundName2, UIbackgroundName3, UIbackgroundName4, UIbackgroundName5, UIbackgroundName6;
    TextView UIbackgroundPrice1, UIbackgroundPrice2, UIbackgroundPrice3, UIbackgroundPrice4, UIbackgroundPrice5, UIbackgroundPrice6;
    Button UIbackgroundButton1, UIbackgroundButton2, UIbackgroundButton3, UIbackgroundButton4, UIbackgroundButton5, UIbackgroundButton6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_u_ibacgrounds_shop_page);

        // Must exist before generateShop, because createItems adds every row's item to this
        // instance.
        shop = new ShopItems();

        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();

        coins=findViewById(R.id.UIbackgroundcoins);
        // The balance reads as 0 when no coins have ever been stored.
        coins.setText("Capital Coins: "+settings.getInt("capitalsCoins", 0));

        UIbackgroundName1=findViewById(R.id.UIbackgroundName1);
        // Name taps change only the on-screen background and save nothing. The next restart shows
        // the saved selection again.
        UIbackgroundName1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewPreviews(0);
            }
        });
        UIbackgroundPrice1=findViewById(R.id.UIbackgroundPrice1);
        UIbackgroundButton1=findViewById(R.id.UIbackgroundButton1);

        UIbackgroundName2=findViewById(R.id.UIbackgroundName2);
        UIbackgroundName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewPreviews(1);
            }
        });
        UIbackgroundPrice2=findViewById(R.id.UIbackgroundPrice2);
        UIbackgroundButton2=findViewById(R.id.UIbackgroundButton2);

        UIbackgroundName3=findViewById(R.id.UIbackgroundName3);
        UIbackgroundName3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewPreviews(2);
            }
        });
        UIbackgroundPrice3=findViewById(R.id.UIbackgroundPrice3);
        UIbackgroundButton3=findViewById(R.id.UIbackgroundButton3);

        UIbackgroundName4=findViewById(R.id.UIbackgroundName4);
        UIbackgroundName4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewPreviews(3);
            }
        });
        UIbackgroundPrice4=findViewById(R.id.UIbackgroundPrice4);
        UIbackgroundButton4=findViewById(R.id.UIbackgroundButton4);

        UIbackgroundName5=findViewById(R.id.UIbackgroundName5);
        UIbackgroundName5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewPreviews(4);
            }
        });
        UIbackgroundPrice5=findViewById(R.id.UIbackgroundPrice5);
        UIbackgroundButton5=findViewById(R.id.UIbackgroundButton5);

        UIbackgroundName6=findViewById(R.id.UIbackgroundName6);
        UIbackgroundName6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewPreviews(5);
            }
        });
        UIbackgroundPrice6=findViewById(R.id.UIbackgroundPrice6);
        UIbackgroundButton6=findViewById(R.id.UIbackgroundButton6);

        // layout is assigned only after this call, but the name listeners read it only on a click,
        // which happens after onCreate returns.
        generateShop();
        getResources().getDrawable(R.drawable.bgapp);
        layout = findViewById(R.id.uibackgroundShopPage);
        // The selected background is stored as its drawable resource id
        layout.setBackgroundResource(settings.getInt("uiBackgroundSelected", R.drawable.bgapp));

    }

    /**
     * createItems must run first, because the other two steps read list positions 0 to 5 and would
     * fail on a shorter list.
     */
    private void generateShop() {
        createItems();
        linkItemsAttributes();
        setUpButtons();
    }

    /**
     * Row n shows list element n-1. String.valueOf turns the int price into text; for example, 400
     * is shown as "400".
     */
    private void linkItemsAttributes() {
        ArrayList<UIbackground> uibackgrounds =  shop.getUibackgrounds();

        UIbackgroundName1.setText(String.valueOf(uibackgrounds.get(0).name));
        UIbackgroundPrice1.setText(String.valueOf(uibackgrounds.get(0).price));

        UIbackgroundName2.setText(String.valueOf(uibackgrounds.get(1).name));
        UIbackgroundPrice2.setText(String.valueOf(uibackgrounds.get(1).price));

        UIbackgroundName3.setText(String.valueOf(uibackgrounds.get(2).name));
        UIbackgroundPrice3.setText(String.valueOf(uibackgrounds.get(2).price));

        UIbackgroundName4.setText(String.valueOf(uibackgrounds.get(3).name));
        UIbackgroundPrice4.setText(String.valueOf(uibackgrounds.get(3).price));

        UIbackgroundName5.setText(String.valueOf(uibackgrounds.get(4).name));
        UIbackgroundPrice5.setText(String.valueOf(uibackgrounds.get(4).price));

        UIbackgroundName6.setText(String.valueOf(uibackgrounds.get(5).name));
        UIbackgroundPrice6.setText(String.valueOf(uibackgrounds.get(5).price));
    }

    /**
     * The order of these calls fixes each item's index. Index i is shown in row i+1 and its
     * ownership is stored under "uiItem" plus (i+1), so index 3 ("Spring") uses "uiItem4".
     */
    private void createItems() {
        shop.addNewUIbackground("Default",R.drawable.bgapp,0);
        shop.addNewUIbackground("Summer Time",R.drawable.summertimebg,400);
        shop.addNewUIbackground("Cold Winter",R.drawable.coldwinterbg,400);
        shop.addNewUIbackground("Spring",R.drawable.springbg,400);
        shop.addNewUIbackground("Argon",R.drawable.argonbg,400);
        shop.addNewUIbackground("Day",R.drawable.daybg,400);
    }

    /**
     * Uses the item's code as a drawable resource id and applies it only to this page's layout.
     */
    private void setViewPreviews(int i) {
        ArrayList<UIbackground> uibackgrounds =  shop.getUibackgrounds();
        layout.setBackgroundResource(uibackgrounds.get(i).code);
    }

    private void setUpButtons() {
        // Only the first flag defaults to true, so the free Default background is owned without a
        // purchase, while the rest start unowned.
        boolean uibackground1 = settings.getBoolean("uiItem1", true);
        boolean uibackground2 = settings.getBoolean("uiItem2", false);
        boolean uibackground3 = settings.getBoolean("uiItem3", false);
        boolean uibackground4 = settings.getBoolean("uiItem4", false);
        boolean uibackground5 = settings.getBoolean("uiItem5", false);
        boolean uibackground6 = settings.getBoolean("uiItem6", false);

        // Each listener is fixed when the page is built. After a purchase, the button becomes
        // "Select" only because makePurchase restarts the activity, which runs this method again.
        if (!uibackground1) {
            UIbackgroundButton1.setText("BUY");
            UIbackgroundButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(0, "uiItem1");
                }
            });
        } else {
            UIbackgroundButton1.setText("Select");
            UIbackgroundButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(0);
                }
            });
        }

        if (!uibackground2) {
            UIbackgroundButton2.setText("BUY");
            UIbackgroundButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(1, "uiItem2");
                }
            });
        } else {
            UIbackgroundButton2.setText("Select");
            UIbackgroundButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(1);
                }
            });
        }

        if (!uibackground3) {
            UIbackgroundButton3.setText("BUY");
            UIbackgroundButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(2, "uiItem3");
                }
            });
        } else {
            UIbackgroundButton3.setText("Select");
            UIbackgroundButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(2);
                }
            });
        }

        if (!uibackground4) {
            UIbackgroundButton4.setText("BUY");
            UIbackgroundButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(3, "uiItem4");
                }
            });
        } else {
            UIbackgroundButton4.setText("Select");
            UIbackgroundButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(3);
                }
            });
        }

        if (!uibackground5) {
            UIbackgroundButton5.setText("BUY");
            UIbackgroundButton5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(4, "uiItem5");
                }
            });
        } else {
            UIbackgroundButton5.setText("Select");
            UIbackgroundButton5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(4);
                }
            });
        }

        if (!uibackground6) {
            UIbackgroundButton6.setText("BUY");
            UIbackgroundButton6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(5, "uiItem6");
                }
            });
        } else {
            UIbackgroundButton6.setText("Select");
            UIbackgroundButton6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(5);
                }
            });
        }

    }

    /**
     * Stores the item's drawable id rather than its index, so onCreate can pass the saved value
     * straight to setBackgroundResource.
     */
    private void select(int i) {
        ArrayList<UIbackground> uibackgrounds =  shop.getUibackgrounds();
        editor.putInt("uiBackgroundSelected", uibackgrounds.get(i).getCode());
        editor.apply();
        // Restarting shows the new background, because onCreate reads "uiBackgroundSelected"
        // again.
        refreshPage();
    }

    /**
     * A purchase needs a price no greater than the current balance; an equal balance is enough.
     * For example, 400 coins buying a 400-coin item leaves 0 and sets its key to true, while 399
     * coins shows the toast and writes nothing.
     */
    private void makePurchase(int i,String itemKey) {
        ArrayList<UIbackground> uibackgrounds =  shop.getUibackgrounds();

        if (uibackgrounds.get(i).getPrice() <=settings.getInt("capitalsCoins", 0)){
            // The balance is read again from preferences here, so the result matches what the
            // check above compared against.
            int coinsAfterPurchase=settings.getInt("capitalsCoins", 0)-uibackgrounds.get(i).getPrice();
            editor.putInt("capitalsCoins",coinsAfterPurchase);
            editor.apply();
            // The ownership flag is written after the coin deduction, and both go through the
            // shared editor before the page reloads.
            editor.putBoolean(itemKey,true);
            editor.apply();
            // apply updates the in-memory preferences right away, so the restarted activity
            // already sees the new balance and flag.
            refreshPage();
        }else{
            Toast.makeText(getApplicationContext(), "Not enough money", Toast.LENGTH_SHORT).show();
        }
    }

    // Restarts this activity without transition animations
    public void refreshPage(){
        // The new instance comes from the same intent and rebuilds every view from preferences.
        // Passing 0, 0 to overridePendingTransition both before and after startActivity suppresses
        // the exit and enter animations.
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

}
