/*
 * Plays the timed capital, flag and currency quizzes by moving the paused main looper's virtual
 * clock. Each game test taps a mode screen's timed button and runs CountdownTimed through its
 * three one-second frames. It then plays the game that opens, answering through QuizTest helpers.
 * assertResults opens the TimedEnd screen that the game starts and checks the best, score and
 * total it receives and shows. Each test then checks the coins and best score left in preferences.
 * The last three tests check that going back, destroying a screen or giving an unknown mode means
 * no screen is started later.
 */
package com.example.geo_bg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TimedTest {

    /**
     * Every timer here runs on the main looper, so moving its clock forward runs each task that
     * falls due without real waiting.
     */
    private static void seconds(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Answers and lets the clock that the answer restarts show its first tick. */
    private static void answer(Activity game, QuizTest.Game quiz, boolean right) {
        QuizTest.button(game, quiz, right);
        // Idling without a duration runs only tasks that are already due, so the restarted clock
        // shows its first value while no second passes; the timer checks after each answer rely on
        // this.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the countdown, checking its three frames a second apart, and opens the game it starts. */
    private static <T extends Activity> T countDown(CountdownTimed countdown, Class<T> game) {
        // frames and colours line up by index: index i is what the countdown shows during second
        // i.
        int[] frames = {R.drawable.ready3, R.drawable.ready2, R.drawable.ready1};
        String[] colours = {"#fc2987", "#fb7657", "#5cf85c"};
        for (int i = 0; i < 3; i++) {
            ImageView image = countdown.findViewById(R.id.countdownImage);
            assertEquals(frames[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(Color.parseColor(colours[i]),
                    ((ColorDrawable) countdown.findViewById(R.id.countdownTimeLayout).getBackground()).getColor());
            // No game may start while a frame is still showing; the third one-second step reaches
            // 3 seconds, when Screens.next expects the game to have started.
            assertNull(shadowOf(countdown).getNextStartedActivity());
            seconds(1);
        }
        return Screens.next(countdown, game);
    }

    /** Opens the results screen that the game started and checks what it shows. */
    private static void assertResults(Activity game, String best, String score, String total) {
        TimedEnd end = Screens.next(game, TimedEnd.class);
        // The extra holds best, score and total time in that order, and each text field shows the
        // matching entry.
        assertArrayEquals(new String[]{best, score, total}, end.getIntent().getStringArrayExtra("Results"));
        assertEquals(best, Screens.text(end, R.id.bestTimedEnd));
        assertEquals(score, Screens.text(end, R.id.currTimedEnd));
        assertEquals(total, Screens.text(end, R.id.totalTimeEnd));
        // The label shows the score text followed by " X 1.5", not the product; the coins in
        // preferences get the product with any half dropped.
        assertEquals(score + " X 1.5", Screens.text(end, R.id.moneyTimedEnd));
    }

    private static void assertThemed(Activity game, int layout, int... answers) {
        for (int id : answers) {
            assertEquals(R.drawable.buttonshapemagic, Screens.background(game, id));
        }
        assertEquals(R.drawable.gradient3_list, Screens.background(game, layout));
    }

    @Test
    public void timedCapitalsAddASecondPerRightAnswerAndEndOnAWrongOne() {
        // The theme is stored before any screen is built, so that assertThemed finds the themed
        // button and layout backgrounds.
        QuizTest.storeTheme();
        Screens.prefs().edit().putInt("capitalsCoins", 10).commit();
        CapitalsModes modes = Robolectric.buildActivity(CapitalsModes.class,
                new Intent().putExtra("continentCapitals", "Europe")).setup().get();
        CountdownTimed countdown = Screens.tap(modes, R.id.timedCapital, CountdownTimed.class);
        assertEquals("capital", countdown.getIntent().getStringExtra("mode"));
        CapitalTimed game = countDown(countdown, CapitalTimed.class);
        assertEquals("Europe", game.getIntent().getStringExtra("continentCapitalsAgainAgain"));
        assertThemed(game, R.id.capitalstimedlayout, R.id.ans1CapTimed, R.id.ans2CapTimed, R.id.ans3CapTimed);

        Map<String, String> countries = new CapitalAndCity("Europe").getCapitalCitiesMap();
        QuizTest.Game quiz = new QuizTest.Game();
        quiz.answers = new int[]{R.id.ans1CapTimed, R.id.ans2CapTimed, R.id.ans3CapTimed};
        // A choice is right when the country on screen is the one mapped to it in this continent's
        // capital map.
        quiz.right = choice -> Screens.text(game, R.id.countryTimed).equals(countries.get(choice));
        assertEquals("30", Screens.text(game, R.id.capitalTimer));
        // The clock starts at 30, drops to 25 after five seconds, and each right answer adds one
        // second: 26, then 27.
        seconds(5);
        assertEquals("25", Screens.text(game, R.id.capitalTimer));
        answer(game, quiz, true);
        assertEquals("26", Screens.text(game, R.id.capitalTimer));
        answer(game, quiz, true);
        assertEquals("27", Screens.text(game, R.id.capitalTimer));
        assertEquals("Score: 2", Screens.text(game, R.id.currScoreCapitalTimed));
        assertEquals("Highscore: 2", Screens.text(game, R.id.highScoreCapitalTimed));
        // A wrong answer ends the game at once, with no timeout needed.
        answer(game, quiz, false);

        // 30 starting seconds plus 2 earned gives a total of 32; no best was stored, so the best
        // equals the score.
        assertResults(game, "2", "2", "32");
        // 10 coins plus 2 × 1.5 = 3 gives 13.
        assertEquals(13, Screens.prefs().getInt("capitalsCoins", 0));
        assertEquals(2, Screens.prefs().getInt("capitalsTimed", 0));
    }

    @Test
    public void timedFlagsEndWhenTheClockRunsOut() {
        QuizTest.storeTheme();
        Screens.prefs().edit().putInt("flagsCoins", 10).commit();
        FlagsModes modes = Robolectric.buildActivity(FlagsModes.class,
                new Intent().putExtra("continentFlags", "Asia")).setup().get();
        CountdownTimed countdown = Screens.tap(modes, R.id.timedFlags, CountdownTimed.class);
        assertEquals("flag", countdown.getIntent().getStringExtra("mode"));
        FlagTimed game = countDown(countdown, FlagTimed.class);
        assertEquals("Asia", game.getIntent().getStringExtra("continentFlagsAgainAgain"));
        assertThemed(game, R.id.flagtimedlayout, R.id.ans1FlagTimed, R.id.ans2FlagTimed, R.id.ans3FlagTimed);

        Map<String, Integer> flagIds = new FlagAndCountry("Asia").getCountryFlagMap();
        QuizTest.Game quiz = new QuizTest.Game();
        quiz.answers = new int[]{R.id.ans1FlagTimed, R.id.ans2FlagTimed, R.id.ans3FlagTimed};
        // Flags are compared by the resource id in the country map, turned into a string, against
        // QuizTest.flag's reading of the image.
        quiz.right = choice -> String.valueOf(flagIds.get(choice)).equals(QuizTest.flag(game, R.id.flagTimed));
        answer(game, quiz, true);
        // One right answer leaves 31 seconds on the clock, so 30 seconds is not enough to end the
        // game and 2 more seconds is.
        seconds(30);
        assertNull(shadowOf(game).getNextStartedActivity());
        seconds(2);

        assertResults(game, "1", "1", "31");
        // 1 × 1.5 = 1.5, and coins go from 10 to 11, so only the whole coin is paid.
        assertEquals(11, Screens.prefs().getInt("flagsCoins", 0));
        assertEquals(1, Screens.prefs().getInt("flagsTimed", 0));
    }

    @Test
    public void timedCurrenciesPayWholeCoinsAndKeepABetterStoredBest() {
        QuizTest.storeTheme();
        // The stored best of 5 is above the 3 this run scores, so it must survive.
        Screens.prefs().edit().putInt("currenciesCoins", 10).putInt("currenciesTimed", 5).commit();
        CurrencyModes modes = Robolectric.buildActivity(CurrencyModes.class,
                new Intent().putExtra("continentCurrency", "Africa")).setup().get();
        CountdownTimed countdown = Screens.tap(modes, R.id.timedCurrency, CountdownTimed.class);
        assertEquals("currency", countdown.getIntent().getStringExtra("mode"));
        CurrencyTimed game = countDown(countdown, CurrencyTimed.class);
        assertEquals("Africa", game.getIntent().getStringExtra("continentCurrencyAgainAgain"));
        assertThemed(game, R.id.currencytimedlayout, R.id.ans1CurrencyTimed, R.id.ans2CurrencyTimed, R.id.ans3CurrencyTimed);

        Map<String, String> countries = new CurrencyAndCountry("Africa").getCurrencyCountriesMap();
        QuizTest.Game quiz = new QuizTest.Game();
        quiz.answers = new int[]{R.id.ans1CurrencyTimed, R.id.ans2CurrencyTimed, R.id.ans3CurrencyTimed};
        quiz.right = choice -> Screens.text(game, R.id.CurrencyTimed).equals(countries.get(choice));
        for (int i = 0; i < 3; i++) {
            answer(game, quiz, true);
        }
        // While playing, the high score line shows the stored 5 rather than the current 3.
        assertEquals("Highscore: 5", Screens.text(game, R.id.highScoreCurrencyTimed));
        answer(game, quiz, false);

        // 3 × 1.5 = 4.5 pays 4 coins: 10 becomes 14, the total is 30 + 3 = 33, and the best stays
        // 5.
        assertResults(game, "5", "3", "33");
        assertEquals(14, Screens.prefs().getInt("currenciesCoins", 0));
        assertEquals(5, Screens.prefs().getInt("currenciesTimed", 0));
    }

    @Test
    public void goingBackStopsTheClock() {
        FlagTimed game = Robolectric.buildActivity(FlagTimed.class,
                new Intent().putExtra("continentFlagsAgainAgain", "Europe")).setup().get();
        game.onBackPressed();
        assertTrue(game.isFinishing());
        // 40 seconds is longer than the 30-second clock, so a timer still running would have
        // opened the results screen.
        seconds(40);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void aCountdownOrGameThatIsGoneStartsNothing() {
        ActivityController<CountdownTimed> countdown = Robolectric.buildActivity(CountdownTimed.class,
                new Intent().putExtra("mode", "capital")).setup();
        countdown.get().onBackPressed();
        // The countdown is finished and then taken through pause, stop and destroy, like each game
        // below, before the clock moves.
        countdown.pause().stop().destroy();
        ActivityController<?>[] games = {
                Robolectric.buildActivity(CapitalTimed.class, new Intent().putExtra("continentCapitalsAgainAgain", "Asia")),
                Robolectric.buildActivity(FlagTimed.class, new Intent().putExtra("continentFlagsAgainAgain", "Asia")),
                Robolectric.buildActivity(CurrencyTimed.class, new Intent().putExtra("continentCurrencyAgainAgain", "Asia"))};
        for (ActivityController<?> game : games) {
            game.setup().pause().stop().destroy();
        }
        // 40 seconds covers both the countdown's 3 seconds and a full game clock.
        seconds(40);
        assertNull(shadowOf(countdown.get()).getNextStartedActivity());
        for (ActivityController<?> game : games) {
            assertNull(shadowOf(game.get()).getNextStartedActivity());
        }
    }

    @Test
    public void theCountdownStartsNothingForAnUnknownMode() {
        // "hard" is not one of the modes capital, flag or currency used above.
        CountdownTimed countdown = Robolectric.buildActivity(CountdownTimed.class,
                new Intent().putExtra("mode", "hard")).setup().get();
        // 4 seconds is past the three countdown frames, so any game would have been started by
        // now.
        seconds(4);
        assertNull(shadowOf(countdown).getNextStartedActivity());
    }
}
