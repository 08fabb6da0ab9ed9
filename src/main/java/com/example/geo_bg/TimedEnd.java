/*
 * Shows the end of a timed round from a Results string array extra: the best score, the current
 * score, the total time and the earned-money line.
 */
package com.example.geo_bg;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TimedEnd extends AppCompatActivity {

    Button continueBack;
    TextView highscore;
    TextView currentScore;
    TextView overallTime;
    TextView money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timed_end);

        continueBack = findViewById(R.id.continueTimedEnd);
        highscore = findViewById(R.id.bestTimedEnd);
        currentScore = findViewById(R.id.currTimedEnd);
        overallTime = findViewById(R.id.totalTimeEnd);
        money = findViewById(R.id.moneyTimedEnd);

        // Expects at least three entries, in the order best, current, total time. The money text
        // is the current score followed by X 1.5, e.g. 12 X 1.5.
        String[] information = getIntent().getExtras().getStringArray("Results");
        highscore.setText(""+information[0]);
        currentScore.setText(""+information[1]);
        overallTime.setText(""+information[2]);
        money.setText(information[1]+" X 1.5");
    }
}
