/*
 * Shows a fixed tribute screen whose background comes from the choice stored in shared
 * preferences, with the header, message and list of names set as constant text.
 */
package com.example.geo_bg;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class Credits extends AppCompatActivity {

    ConstraintLayout layout;
    TextView textView1;
    TextView textView2;
    TextView textView3;
    /**
     * Names the preferences file; any code opening the same name reads the same stored settings.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    SharedPreferences settings;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);
        ConstraintLayout layout = findViewById(R.id.credits);
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();
        // The stored value is a drawable resource id; when no choice has been saved, the bgapp
        // drawable is used.
        layout.setBackgroundResource(settings.getInt("uiBackgroundSelected", R.drawable.bgapp));
        textView1 = findViewById(R.id.creditsHeader);
        textView1.setText("Tribute");
        textView2 = findViewById(R.id.creditsText);
        textView2.setText("Special thanks to all of my closest family and friends. You were my spark through the darkest of times, I hope that one day I can be your fire.");
        textView3 = findViewById(R.id.creditsNames);
        // Each name is separated from the next by two newline characters, which leaves a blank
        // line between entries.
        textView3.setText("❤️❤️❤️\n" + "\n" + "👩Alice Example👩" + "\n" + "\n" + "👨Bob Example👨" + "\n" + "\n" + "🦉Carol Sample🦉" + "\n" + "\n" + "🌎David Sample🌎" + "\n" + "\n" + "💪Erin Placeholder💪" + "\n" + "\n" + "🦜Frank Placeholder🦜" + "\n" + "\n" + "💻Grace Tester💻" + "\n" + "\n" + "🎮Henry Tester🎮" + "\n" + "\n" + "💹Irene Demo💹");
        }
}
