/*
 * Splash screen: a Handler steps through two images and background colours 1.5 seconds apart, then
 * opens the Games screen.
 */
package com.example.geo_bg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class MainActivity extends AppCompatActivity {

    private Button info_button;
    private Button games_button;
    ImageView image;

    ConstraintLayout layout;
    Handler handler;
    /**
     * Counts the splash frames still to show; each tick shows the frame for the current value and
     * then decrements it.
     */
    int seconds = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        image = findViewById(R.id.mainTimer);
        layout = findViewById(R.id.mainLayout);
        startTimer();

    }

    // shows the splash images one after another, then opens the games screen
    private void startTimer() {
        handler = new Handler();
        // post runs the first tick at once. At 2 it shows gamelogo with the first colour and waits
        // 1500 ms; at 1 it shows icon with the second colour and waits again; at 0 it calls
        // redirect, about 3 seconds after the start.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seconds > 0) {
                    switch (seconds) {
                        case 1:
                            image.setImageResource(R.drawable.icon);
                            layout.setBackgroundColor(Color.parseColor("#d4f745"));
                            break;
                        case 2:
                            image.setImageResource(R.drawable.gamelogo);
                            layout.setBackgroundColor(Color.parseColor("#ff3700"));
                            break;
                    }
                    seconds--;
                    handler.postDelayed(this, 1500);
                } else {
                    redirect();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A tick still waiting would open the next screen from a screen that is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Only launches Games, and it is reached only from the timer tick once seconds is 0.
     */
    public void redirect(){
        Intent intent = new Intent(this, Games.class);
        startActivity(intent);
    }
}
