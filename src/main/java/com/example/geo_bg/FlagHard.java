/*
 * Only inflates the activity_flag_hard layout; no listeners, state or game logic are attached
 * here.
 */
package com.example.geo_bg;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class FlagHard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flag_hard);
    }
}
