/*
 * Shows a static information screen: onCreate only inflates activity_info and adds no behaviour of
 * its own.
 */
package com.example.geo_bg;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Info extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
