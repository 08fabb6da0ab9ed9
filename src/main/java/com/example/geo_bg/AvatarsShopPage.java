/*
 * Sells four avatars for region coins, previews one when its name is tapped, and buys or selects
 * it with the matching button. Its state lives in a shared preferences file: the balance under
 * regionsCoins, ownership flags avatarItem1 to avatarItem4, and the chosen avatar's drawable id
 * under avatarSelected. onCreate binds the views, then generateShop builds the catalogue, writes
 * names and prices, and wires each button to buy or select. A purchase or selection writes to
 * preferences and relaunches the activity, so every label and button is rebuilt from the new
 * values.
 */
package com.example.geo_bg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class AvatarsShopPage extends AppCompatActivity {
    ImageView avatarPreview;
    TextView coins;
    TextView avatarPrice1;
    TextView avatarPrice2;
    TextView avatarPrice3;
    TextView avatarPrice4;
    TextView avatarName1;
    TextView avatarName2;
    TextView avatarName3;
    TextView avatarName4;
    Button avatarButton1;
    Button avatarButton2;
    Button avatarButton3;
    Button avatarButton4;
    ConstraintLayout layout;
    /**
     * Rebuilt in every onCreate. The indexes 0 to 3 used below assume getAvatars keeps the order
     * in which createItems adds the avatars.
     */
    ShopItems shop = null;
    /**
     * ButtonsShopPage uses the same file name, so both screens share one store, including the
     * uiBackgroundSelected page background key.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    SharedPreferences settings;
    /**
     * A single editor serves all writes for the activity's life, and each change is saved with
     * apply, which writes asynchronously.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatars_shop_page);
        shop = new ShopItems();

        settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        avatarPreview = findViewById(R.id.avatarPreview);
        // The preference holds a drawable resource id. With nothing saved, the whale drawable of
        // the free Moby avatar is shown.
        avatarPreview.setBackgroundResource(settings.getInt("avatarSelected", R.drawable.whale));

        coins = findViewById(R.id.avatarcoins);

        coins.setText("Region Coins: " + settings.getInt("regionsCoins", 0));

        layout = findViewById(R.id.avatarsShopPage);
        layout.setBackgroundResource(settings.getInt("uiBackgroundSelected", R.drawable.bgapp));

        avatarName1 = findViewById(R.id.avatarName1);
        avatarName1.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View view) {
                // A name tap only changes the preview image. Nothing is saved until the item's
                // button is used.
                setViewPreviews(0);
            }
        });

        avatarPrice1 = findViewById(R.id.avatarPrice1);
        avatarButton1 = findViewById(R.id.avatarButton1);
        avatarName2 = findViewById(R.id.avatarName2);
        avatarName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewPreviews(1);
            }
        });

        avatarPrice2 = findViewById(R.id.avatarPrice2);
        avatarButton2 = findViewById(R.id.avatarButton2);

        avatarName3 = findViewById(R.id.avatarName3);
        avatarName3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewPreviews(2);
            }
        });
        avatarPrice3 = findViewById(R.id.avatarPrice3);
        avatarButton3 = findViewById(R.id.avatarButton3);

        avatarName4 = findViewById(R.id.avatarName4);
        avatarName4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewPreviews(3);
            }
        });
        avatarPrice4 = findViewById(R.id.avatarPrice4);
        avatarButton4 = findViewById(R.id.avatarButton4);

        // Runs last because it writes into the name, price and button views found above. Called
        // earlier, it would dereference null fields.
        generateShop();
    }

    /**
     * Order matters: the catalogue must exist before its names and prices are shown and before the
     * button handlers index into it.
     */
    private void generateShop() {
        createItems();
        linkItemsAttributes();
        setUpButtons();
    }

    private void linkItemsAttributes() {
        ArrayList<Avatar> avatars = shop.getAvatars();
        avatarName1.setText(String.valueOf(avatars.get(0).name));
        avatarPrice1.setText(String.valueOf(avatars.get(0).price));
        avatarName2.setText(String.valueOf(avatars.get(1).name));
        avatarPrice2.setText(String.valueOf(avatars.get(1).price));
        avatarName3.setText(String.valueOf(avatars.get(2).name));
        avatarPrice3.setText(String.valueOf(avatars.get(2).price));
        avatarName4.setText(String.valueOf(avatars.get(3).name));
        avatarPrice4.setText(String.valueOf(avatars.get(3).price));
    }

    /**
     * Call order sets the index that the name and button handlers pass on, so Moby is 0 and Simba
     * is 3. Moby costs 0 and is owned by default.
     */
    private void createItems() {
        shop.addNewAvatar("Moby", R.drawable.whale, 0);
        shop.addNewAvatar("Polly", R.drawable.parrot, 1000);
        shop.addNewAvatar("Shelly", R.drawable.turtle, 1000);
        shop.addNewAvatar("Simba", R.drawable.lion, 1000);
    }

    private void setViewPreviews(int itemNum) {
        ArrayList<Avatar> avatars = shop.getAvatars();
        avatarPreview.setBackgroundResource(avatars.get(itemNum).code);
    }

    /**
     * Finishes and relaunches with the same intent, with transition animations turned off.
     * onCreate then rereads preferences and the page redraws in place.
     */
    public void refreshPage() {
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    private void setUpButtons() {
        // avatarItem1 defaults to true, so the free first avatar shows Select on a fresh install.
        // The other three start unowned and show BUY.
        boolean avatarItem1 = settings.getBoolean("avatarItem1", true);
        boolean avatarItem2 = settings.getBoolean("avatarItem2", false);
        boolean avatarItem3 = settings.getBoolean("avatarItem3", false);
        boolean avatarItem4 = settings.getBoolean("avatarItem4", false);

        if (!avatarItem1) {
            avatarButton1.setText("BUY");
            avatarButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(0, "avatarItem1");
                }
            });
        } else {
            avatarButton1.setText("Select");
            avatarButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(0);
                }
            });
        }

        if (!avatarItem2) {
            avatarButton2.setText("BUY");
            avatarButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(1,"avatarItem2");
                }
            });
        } else {
            avatarButton2.setText("Select");
            avatarButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(1);
                }
            });
        }

        if (!avatarItem3) {
            avatarButton3.setText("BUY");
            avatarButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(2, "avatarItem3");
                }
            });
        } else {
            avatarButton3.setText("Select");
            avatarButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(2);
                }
            });
        }

        if (!avatarItem4) {
            avatarButton4.setText("BUY");
            avatarButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makePurchase(3, "avatarItem4");
                }
            });
        } else {
            avatarButton4.setText("Select");
            avatarButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(3);
                }
            });
        }
    }

    /**
     * Saves the avatar's drawable id, which onCreate reads back as the current avatar, then
     * reloads the page so the preview shows it.
     */
    private void select(int n) {
        ArrayList<Avatar> avatars = shop.getAvatars();
        editor.putInt("avatarSelected", avatars.get(n).getCode());
        editor.apply();
        refreshPage();
    }

    /**
     * Compares the price with the stored region coins. For example, 1500 coins buying a 1000-coin
     * avatar leaves 500 and marks the item owned. With 900 coins, only a toast appears and nothing
     * changes.
     */
    private void makePurchase(int n, String item) {
        ArrayList<Avatar> avatars = shop.getAvatars();
        if (avatars.get(n).getPrice() <= settings.getInt("regionsCoins", 0)) {
            int pocket = settings.getInt("regionsCoins", 0);
            pocket = pocket - avatars.get(n).getPrice();
            editor.putInt("regionsCoins", pocket);
            editor.apply();
            // The flag key passed in, such as avatarItem2, is what setUpButtons reads after the
            // reload to swap BUY for Select.
            editor.putBoolean(item, true);
            editor.apply();
            refreshPage();
        } else {
            Toast.makeText(getApplicationContext(), "Not enough money", Toast.LENGTH_SHORT).show();
        }
    }
}
