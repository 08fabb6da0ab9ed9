/*
 * Shows a three-step countdown before a timed quiz, then opens the quiz screen that the incoming
 * intent asks for. onCreate sets the first image, then startTimer posts one runnable to a Handler
 * on the main thread. That runnable reposts itself every second, changing the image and background
 * on each tick and counting seconds down. When seconds reaches zero it calls redirect, which picks
 * the next activity from the "mode" extra and passes the continent extra on under a new key.
 * onDestroy clears the handler.
 */
package com.example.geo_bg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

public class CountdownTimed extends AppCompatActivity {

    /**
     * Ticks left; each tick shows the image for the current value and then decrements, so 3, 2 and
     * 1 are shown and the fourth tick, about three seconds in, redirects.
     */
    int seconds = 3;
    ImageView image;
    ConstraintLayout layout;
    Handler imageChanger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countdown_timed);

        image = findViewById(R.id.countdownImage);
        // Initial state, shown only until the first posted tick runs and replaces it.
        image.setImageResource(R.drawable.ready3);
        layout = findViewById(R.id.countdownTimeLayout);
        layout.setBackgroundColor(Color.GREEN);
        startTimer();
    }

    private void startTimer() {

    // Created here, so onDestroy depends on startTimer having already run from onCreate.
    imageChanger = new Handler();

        // post runs the first tick on the next loop pass with no delay, so the value-3 colours
        // replace the green almost at once.
        imageChanger.post(new Runnable() {

            public void run() {
                if(seconds > 0) {
                    switch (seconds) {
                        case 3:
                            image.setImageResource(R.drawable.ready3);
                            layout.setBackgroundColor(Color.parseColor("#fc2987"));
                            break;
                        case 2:
                            image.setImageResource(R.drawable.ready2);
                            layout.setBackgroundColor(Color.parseColor("#fb7657"));
                            break;
                        case 1:
                            image.setImageResource(R.drawable.ready1);
                            layout.setBackgroundColor(Color.parseColor("#5cf85c"));
                            break;
                    }
                    seconds--;
                    // Posting this same runnable keeps one chain of ticks; the chain ends when
                    // seconds reaches zero or the screen is destroyed.
                    imageChanger.postDelayed(this, 1000);
                }
                else {
                    redirect();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A tick still waiting would open the next screen from a screen that is gone.
        imageChanger.removeCallbacksAndMessages(null);
    }

    public void redirect() {

        Intent myIntent = getIntent();
        // A missing "mode" extra throws NullPointerException here instead of reaching the default
        // case.
        String mode = Objects.requireNonNull(myIntent.getStringExtra("mode"));
        switch(mode) {
            // An unrecognised mode only prints to standard output; no screen is started, so the
            // countdown screen stays showing.
            default:
                System.out.println("no match");
                break;
            case "flag":
                Intent flagIntent = new Intent(CountdownTimed.this, FlagTimed.class);
                // The continent value is read under one key and forwarded under a longer one; if
                // it is absent, null is forwarded.
                flagIntent.putExtra("continentFlagsAgainAgain", myIntent.getStringExtra("continentFlagsAgain"));
                startActivity(flagIntent);
                break;
            case "capital":
                Intent capitalIntent = new Intent(CountdownTimed.this, CapitalTimed.class);
                capitalIntent.putExtra("continentCapitalsAgainAgain", myIntent.getStringExtra("continentCapitalsAgain"));
                startActivity(capitalIntent);
                break;
            case "currency":
                Intent currencyIntent = new Intent(CountdownTimed.this, CurrencyTimed.class);
                currencyIntent.putExtra("continentCurrencyAgainAgain", myIntent.getStringExtra("continentCurrencyAgain"));
                startActivity(currencyIntent);
                break;
        }
    }
}
