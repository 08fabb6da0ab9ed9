/*
 * Shows the shop page layout: onCreate only inflates activity_shop_page, with no views wired and
 * no data loaded.
 */
package com.example.geo_bg;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ShopPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_page);
    }
}
