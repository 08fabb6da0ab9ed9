/*
 * Robolectric tests of the home screen and of the two screens it opens that only display data.
 * Each test commits values to the preferences file returned by Screens.prefs, builds a Games
 * activity, and reads texts and the resource ids of backgrounds through the Screens helpers. A tap
 * is checked by the intent the activity starts, which Screens.tap and Screens.next turn into the
 * next built screen. Values committed after the screen is built show only once a fresh Games is
 * built, as the reload and rewarded-ad tests trace.
 */
package com.example.geo_bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Building runs setup, so onCreate has already read the preferences; anything a test wants
     * shown must be committed before this call.
     */
    private static Games home() {
        return Robolectric.buildActivity(Games.class).setup().get();
    }

    @Test
    public void theHomeScreenShowsTheStoredBalancesGreetingAvatarAndThemes() {
        // commit writes synchronously, so the values are in place before home() builds the screen
        // that reads them.
        Screens.prefs().edit().putInt("capitalsCoins", 5).putInt("flagsCoins", 6).putInt("currenciesCoins", 7)
                .putInt("regionsCoins", 8).putInt("avatarSelected", R.drawable.lion)
                .putInt("buttonBackgroundSelected", R.drawable.buttonshapemoon)
                .putInt("uiBackgroundSelected", R.drawable.daybg).commit();
        Games games = home();
        assertEquals("Capital\nCoins\n5", Screens.text(games, R.id.capitalCoinsFront));
        assertEquals("Flag\nCoins\n6", Screens.text(games, R.id.flagCoinsFront));
        // The currency and region labels put a space before the number and the capital and flag
        // labels do not, so these expected strings must match character for character.
        assertEquals("Currency\nCoins\n 7", Screens.text(games, R.id.currencyCoinsFront));
        assertEquals("Region\nCoins\n 8", Screens.text(games, R.id.regionsCoinsFront));
        // The greeting is picked from the AvatarMessages list, so only membership in that list is
        // checked, not one fixed text.
        assertTrue(new AvatarMessages().getGreetings().contains(Screens.text(games, R.id.helloMessage)));
        assertEquals(R.drawable.lion, Screens.background(games, R.id.avatarHello));
        // All four quiz buttons take the one stored button design.
        for (int button : new int[]{R.id.city, R.id.capital, R.id.flag, R.id.currency}) {
            assertEquals(R.drawable.buttonshapemoon, Screens.background(games, button));
        }
        assertEquals(R.drawable.daybg, Screens.background(games, R.id.gamesScreen));
    }

    @Test
    public void withNothingStoredTheHomeScreenShowsTheDefaults() {
        // With nothing stored, each read falls back to its default: 0 coins, the whale avatar, the
        // plain button shape and the bgapp background.
        Games games = home();
        assertEquals("Capital\nCoins\n0", Screens.text(games, R.id.capitalCoinsFront));
        assertEquals(R.drawable.whale, Screens.background(games, R.id.avatarHello));
        assertEquals(R.drawable.buttonshape, Screens.background(games, R.id.city));
        assertEquals(R.drawable.bgapp, Screens.background(games, R.id.gamesScreen));
    }

    @Test
    public void eachControlOpensItsScreen() {
        Games games = home();
        // getNextStartedActivity hands back each started intent only once, so each tap reads only
        // the intent its own click started, and the same home screen can be tapped seven times in
        // a row.
        Screens.tap(games, R.id.city, CitiesModes.class);
        Screens.tap(games, R.id.capital, ContinentSelectCapitals.class);
        Screens.tap(games, R.id.flag, ContinentSelectFlags.class);
        Screens.tap(games, R.id.currency, ContinentSelectCurrency.class);
        Screens.tap(games, R.id.shopBTN, Shop.class);
        Screens.tap(games, R.id.listBTN, HighScores.class);
        // The avatar view is also the link to the credits screen.
        Screens.tap(games, R.id.avatarHello, Credits.class);
    }

    @Test
    public void comingBackReloadsTheHomeScreenWithTheNewValues() {
        // The controller is kept so the test can drive the lifecycle after setup.
        ActivityController<Games> controller = Robolectric.buildActivity(Games.class).setup();
        // Committed after setup, so the screen already built still shows the old flag balance.
        Screens.prefs().edit().putInt("flagsCoins", 40).commit();
        // A restart does not update the views in place: the screen finishes itself and starts a
        // fresh Games, which is built next and shows 40.
        controller.pause().stop().restart();
        assertTrue(controller.get().isFinishing());
        Games reloaded = Screens.next(controller.get(), Games.class);
        assertEquals("Flag\nCoins\n40", Screens.text(reloaded, R.id.flagCoinsFront));
    }

    @Test
    public void theRewardedAdAddsFiftyToEachBalanceOnceItCloses() {
        // 120 plus the reward of 50 gives 170; the other balances are unset, start at 0 and end at
        // 50.
        Screens.prefs().edit().putInt("capitalsCoins", 120).commit();
        Games games = home();
        View addMoney = games.findViewById(R.id.addMoney);
        // The click shows the rewarded ad through to its close, which adds the coins and starts a
        // fresh Games.
        addMoney.performClick();
        Games reloaded = Screens.next(games, Games.class);
        assertEquals("Capital\nCoins\n170", Screens.text(reloaded, R.id.capitalCoinsFront));
        assertEquals("Flag\nCoins\n50", Screens.text(reloaded, R.id.flagCoinsFront));
        assertEquals("Currency\nCoins\n 50", Screens.text(reloaded, R.id.currencyCoinsFront));
        assertEquals("Region\nCoins\n 50", Screens.text(reloaded, R.id.regionsCoinsFront));

        // The shown ad is used up: a second press before a new one loads only logs.
        addMoney.performClick();
        // No new screen is started and the stored balance stays at 170, so the second press pays
        // nothing.
        assertNull(shadowOf(games).getNextStartedActivity());
        assertEquals(170, Screens.prefs().getInt("capitalsCoins", 0));
    }

    @Test
    public void creditsShowTheTributeOnTheStoredBackground() {
        Screens.prefs().edit().putInt("uiBackgroundSelected", R.drawable.springbg).commit();
        // springbg is committed before home() and the tap, so the credits screen reads it when it
        // is built.
        Credits credits = Screens.tap(home(), R.id.avatarHello, Credits.class);
        assertEquals("Tribute", Screens.text(credits, R.id.creditsHeader));
        assertTrue(Screens.text(credits, R.id.creditsText).startsWith("Special thanks"));
        assertTrue(Screens.text(credits, R.id.creditsNames).contains("Alice Example"));
        assertEquals(R.drawable.springbg, Screens.background(credits, R.id.credits));
    }

    @Test
    public void highScoresShowEachStoredBestAndZeroWhereNoneIsStored() {
        // Scores are stored under the quiz name plus the mode; regions keep a single best under
        // regionsHigh. Modes left unstored read as 0.
        Screens.prefs().edit().putInt("capitalsEasy", 4).putInt("flagsTimed", 9).putInt("currenciesMedium", 3)
                .putInt("regionsHigh", 11).putInt("uiBackgroundSelected", R.drawable.argonbg).commit();
        HighScores scores = Screens.tap(home(), R.id.listBTN, HighScores.class);
        // The expected texts include the double colon after Hard; the currency text has no Hard
        // line and the region text has a single overall line.
        assertEquals("Easy: 4\nMedium: 0\nHard:: 0\nTimed: 0", Screens.text(scores, R.id.capitalAllHighScores));
        assertEquals("Easy: 0\nMedium: 0\nHard:: 0\nTimed: 9", Screens.text(scores, R.id.flagAllHighScores));
        assertEquals("Easy: 0\nMedium: 3\nTimed: 0", Screens.text(scores, R.id.currencyAllHighScores));
        assertEquals("Highest Overall: 11", Screens.text(scores, R.id.regionAllHighScores));
        assertEquals(R.drawable.argonbg, Screens.background(scores, R.id.highScores));
    }
}
