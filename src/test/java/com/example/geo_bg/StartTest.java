/*
 * Checks the app's opening screens under Robolectric's paused main looper, moving the virtual
 * clock by hand. The first test stores four coin balances, then watches the MainActivity splash
 * change its image and background colour at 1.5 seconds and start Games at 3 seconds, where each
 * balance must appear. The second test opens the hard capitals mode from CapitalsModes and checks
 * the continent it passes on, the five letter buttons and the running background animation. It
 * also builds FlagHard, Info and ShopPage on their own, and passes as long as their setup does not
 * throw.
 */
package com.example.geo_bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Compares the resource id the splash image was created from, not its pixels, and the exact
     * colour of the layout's ColorDrawable background.
     */
    private static void assertFrame(MainActivity splash, int image, String colour) {
        ImageView view = splash.findViewById(R.id.mainTimer);
        assertEquals(image, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor(colour),
                ((ColorDrawable) splash.findViewById(R.id.mainLayout).getBackground()).getColor());
    }

    @Test
    public void theSplashShowsTwoFramesThenOpensTheHomeScreenWithTheStoredBalances() {
        // commit() writes synchronously, so the balances are stored before MainActivity and Games
        // are built and read them.
        Screens.prefs().edit().putInt("capitalsCoins", 12).putInt("flagsCoins", 34)
                .putInt("currenciesCoins", 56).putInt("regionsCoins", 78).commit();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFrame(splash, R.drawable.gamelogo, "#ff3700");
        // Advancing 1500 ms runs every task due by then, so the second frame must be in place at
        // 1.5 seconds.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertFrame(splash, R.drawable.icon, "#d4f745");
        // Nothing has been started halfway through, so the launch must come later than the frame
        // change.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The second 1500 ms brings the clock to 3 seconds, by which time the splash must have
        // started its next screen.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        Games games = Screens.next(splash, Games.class);
        assertEquals("Capital\nCoins\n12", Screens.text(games, R.id.capitalCoinsFront));
        assertEquals("Flag\nCoins\n34", Screens.text(games, R.id.flagCoinsFront));
        // The Currency and Region texts put a space before the number and the other two do not;
        // the test pins these exact strings.
        assertEquals("Currency\nCoins\n 56", Screens.text(games, R.id.currencyCoinsFront));
        assertEquals("Region\nCoins\n 78", Screens.text(games, R.id.regionsCoinsFront));
    }

    @Test
    public void theHardCapitalsButtonOpensTheLetterModeAndTheScreensThatNothingStartsStillOpen() {
        CapitalsModes modes = Robolectric.buildActivity(CapitalsModes.class,
                new Intent().putExtra("continentCapitals", "Europe")).setup().get();
        CapitalHard hard = Screens.tap(modes, R.id.hardCapitals, CapitalHard.class);
        assertEquals("Europe", hard.getIntent().getStringExtra("continentCapitalsAgain"));
        LinearLayout letters = hard.findViewById(R.id.buttonsLayout);
        assertEquals(5, letters.getChildCount());
        assertEquals("H", ((TextView) letters.getChildAt(0)).getText().toString());
        assertTrue(((AnimationDrawable) hard.findViewById(R.id.capitalshardlayout).getBackground()).isRunning());
        // These screens are only built; no intent or extra is given and nothing about them is
        // asserted.
        Robolectric.buildActivity(FlagHard.class).setup();
        Robolectric.buildActivity(Info.class).setup();
        Robolectric.buildActivity(ShopPage.class).setup();
    }
}
