/*
 * Robolectric tests that play each quiz screen as a player would. Each test stores a theme, walks
 * from a selection screen to a quiz through Screens.tap, describes the screen in a Game, and hands
 * it to play, which answers right twice and then wrong once. Along the way play checks the score,
 * high score, coins, stored best, ad counter and the end pop-up. button finds a choice by asking
 * the Game's right predicate about each answer's text, so no test needs to know which button holds
 * the answer. The last test reads each quiz's private interstitialAd field by reflection to follow
 * the ad counter shared by all quizzes.
 */
package com.example.geo_bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** One game screen: its views and keys, and how a player tells a right answer. */
    static final class Game {
        /**
         * Ids of the answer buttons, in the order button scans them.
         */
        int[] answers;
        /**
         * Ids of the score text, the high score text and the root layout that carries the game
         * background.
         */
        int score;
        int high;
        int layout;
        /**
         * Preference keys of the coin balance a right answer pays into and of the stored best for
         * this mode.
         */
        String coins;
        String best;
        /**
         * When true, the end pop-up must name the right choice; otherwise it must read "New
         * Game?".
         */
        boolean showsAnswer;
        /**
         * Flag games set this false, so play skips its check that the prompt changes after a right
         * answer.
         */
        boolean asksAnotherPrompt = true;
        /**
         * Reads the current prompt, so play can compare it before and after an answer.
         */
        Function<Activity, String> prompt;
        /**
         * Judges one button's text; the predicates read the screen's current prompt on each call,
         * so they follow each new question.
         */
        Predicate<String> right;

        /**
         * Used by the interstitial test, which fills only answers and right.
         */
        Game() {
        }

        Game(int[] answers, int score, int high, int layout, String coins, String best) {
            this.answers = answers;
            this.score = score;
            this.high = high;
            this.layout = layout;
            this.coins = coins;
            this.best = best;
        }
    }

    /**
     * Committed before the screens are built, so each quiz applies the magic button shape and the
     * gradient3_list background that play checks.
     */
    static void storeTheme() {
        Screens.prefs().edit().putInt("buttonBackgroundSelected", R.drawable.buttonshapemagic)
                .putInt("gameBackgroundSelected", R.drawable.gradient3_list).commit();
    }

    /**
     * Clicks the first answer whose rightness matches the request and returns its text; it throws
     * when no button matches, for example when asked for a wrong answer and every shown choice is
     * right.
     */
    static String button(Activity activity, Game game, boolean right) {
        for (int id : game.answers) {
            String choice = Screens.text(activity, id);
            if (game.right.test(choice) == right) {
                activity.findViewById(id).performClick();
                return choice;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " answer on screen");
    }

    static String flag(Activity activity, int id) {
        // The flag is identified by the resource id its drawable was made from, as a String, to
        // match String.valueOf of the flag ids in the map.
        return String.valueOf(shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId());
    }

    /** Two right answers with a stored best of 1, then a wrong one. */
    private static void play(Activity activity, Game game) {
        for (int id : game.answers) {
            assertEquals(R.drawable.buttonshapemagic, Screens.background(activity, id));
        }
        assertEquals(R.drawable.gradient3_list, Screens.background(activity, game.layout));
        // The game background is an AnimationDrawable that the screen has already started.
        assertTrue(((AnimationDrawable) activity.findViewById(game.layout).getBackground()).isRunning());
        // Committed after the screen is built, but the game reads these keys at answer time: best
        // 1, coins 10 and ad counter 0 set up the numbers checked below.
        Screens.prefs().edit().putInt(game.best, 1).putInt(game.coins, 10).putInt("adCounter", 0).commit();

        String first = game.prompt.apply(activity);
        button(activity, game, true);
        // The first right answer gives score 1, which does not beat the stored best of 1, and pays
        // one coin: 10 becomes 11.
        assertEquals("Score: 1", Screens.text(activity, game.score));
        assertEquals(11, Screens.prefs().getInt(game.coins, 0));
        if (game.asksAnotherPrompt) {
            assertNotEquals(first, game.prompt.apply(activity));
        }
        // The second right answer gives score 2, which beats the best of 1, so the high score text
        // and the stored best both become 2, and the coins reach 12.
        button(activity, game, true);
        assertEquals("Score: 2", Screens.text(activity, game.score));
        assertEquals("Highscore: 2", Screens.text(activity, game.high));
        assertEquals(12, Screens.prefs().getInt(game.coins, 0));
        assertEquals(2, Screens.prefs().getInt(game.best, 0));

        // The right choice is recorded before the wrong click, which ends the game and resets the
        // screen; if several buttons were right the loop would keep the last.
        String rightChoice = null;
        for (int id : game.answers) {
            if (game.right.test(Screens.text(activity, id))) {
                rightChoice = Screens.text(activity, id);
            }
        }
        // The wrong answer opens the pop-up with score and best at 2, resets the score to 0, keeps
        // the stored best and raises the ad counter from 0 to 1.
        button(activity, game, false);
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        assertEquals("Highest Score: 2", ((TextView) popUp.findViewById(R.id.popUpHighScore)).getText().toString());
        assertEquals("Score: 2", ((TextView) popUp.findViewById(R.id.popUpCurrScore)).getText().toString());
        assertEquals(game.showsAnswer ? "Correct Answer\n" + rightChoice : "New Game?",
                ((TextView) popUp.findViewById(R.id.popUpAns)).getText().toString());
        assertEquals("Score: 0", Screens.text(activity, game.score));
        assertEquals(2, Screens.prefs().getInt(game.best, 0));
        assertEquals(1, Screens.prefs().getInt("adCounter", 0));
        // The continue button closes the pop-up.
        popUp.findViewById(R.id.popUpCont).performClick();
        assertFalse(popUp.isShowing());
    }

    @Test
    public void citiesAskARegionForEachCountry() {
        storeTheme();
        CitiesModes modes = Robolectric.buildActivity(CitiesModes.class).setup().get();
        // Built from the same data as the screen's own UK quiz, so the predicate can look up the
        // right region.
        Map<String, String> regions = new CityAndRegion("UK").getCityRegionMap();
        CitiesRegion quiz = Screens.tap(modes, R.id.selectCountryUK, CitiesRegion.class);
        Game game = new Game(new int[]{R.id.ans1Region, R.id.ans2Region, R.id.ans3Region}, R.id.currScoreRegion,
                R.id.highScoreRegion, R.id.citiesregion, "regionsCoins", "regionsHigh");
        game.prompt = activity -> Screens.text(activity, R.id.cityRegion);
        // A choice is right when it is the map's region for the city shown.
        game.right = choice -> choice.equals(regions.get(Screens.text(quiz, R.id.cityRegion)));
        play(quiz, game);
        // The USA and Bulgaria buttons are checked only by the country extra they put on the
        // intent.
        assertEquals("USA", Screens.tap(modes, R.id.selectCountryUSA, CitiesRegion.class).getIntent().getStringExtra("country"));
        assertEquals("Bulgaria", Screens.tap(modes, R.id.selectCountryBulgaria, CitiesRegion.class).getIntent().getStringExtra("country"));
    }

    /** A game whose prompt is a text that the map takes the right choice to. */
    private static Game asksFor(Activity quiz, Map<String, String> prompts, String coins, int[] answers, int prompt,
                                int score, int high, int layout, String best) {
        Game game = new Game(answers, score, high, layout, coins, best);
        game.prompt = activity -> Screens.text(activity, prompt);
        // Reads the prompt from the quiz screen on each call, so the predicate follows every new
        // question.
        game.right = choice -> Screens.text(quiz, prompt).equals(prompts.get(choice));
        return game;
    }

    private static Game capitals(Activity quiz, int[] answers, int prompt, int score, int high, int layout, String best) {
        // The Europe map matches the continent the test selects.
        Map<String, String> countries = new CapitalAndCity("Europe").getCapitalCitiesMap();
        return asksFor(quiz, countries, "capitalsCoins", answers, prompt, score, high, layout, best);
    }

    @Test
    public void capitalsAskACapitalForACountryOfTheChosenContinent() {
        storeTheme();
        ContinentSelectCapitals continents = Robolectric.buildActivity(ContinentSelectCapitals.class).setup().get();
        CapitalsModes modes = Screens.tap(continents, R.id.selectContinentEuropeCapital, CapitalsModes.class);
        assertEquals("Europe", Screens.text(modes, R.id.selectedContinenetCapitals));

        CapitalEasy easy = Screens.tap(modes, R.id.easyCadpitals, CapitalEasy.class);
        Game game = capitals(easy, new int[]{R.id.ans1CapEasy, R.id.ans2CapEasy, R.id.ans3CapEasy}, R.id.cityRegion,
                R.id.currScoreCapitalEasy, R.id.highScoreCapitalEasy, R.id.capitalseasylayout, "capitalsEasy");
        // Only the easy capital game is expected to name the right choice in its pop-up; the
        // others keep the default and expect "New Game?".
        game.showsAnswer = true;
        play(easy, game);

        CapitalMedium medium = Screens.tap(modes, R.id.mediumCapitals, CapitalMedium.class);
        play(medium, capitals(medium, new int[]{R.id.ans1CapMedium, R.id.ans2CapMedium, R.id.ans3CapMedium,
                R.id.ans4CapMedium, R.id.ans5CapMedium}, R.id.countryMedium, R.id.currScoreCapitalMedium,
                R.id.highScoreCapitalMedium, R.id.capitalsmediumlayout, "capitalsMedium"));
    }

    private static Game flags(Activity quiz, int[] answers, int image, int score, int high, int layout, String best) {
        Map<String, Integer> flagIds = new FlagAndCountry("Africa").getCountryFlagMap();
        Game game = new Game(answers, score, high, layout, "flagsCoins", best);
        // Flag games opt out of the changed-prompt check in play.
        game.asksAnotherPrompt = false;
        game.prompt = activity -> flag(activity, image);
        // A choice is right when its flag id equals the shown image's resource id; a name absent
        // from the Africa map gives "null" and never matches.
        game.right = choice -> String.valueOf(flagIds.get(choice)).equals(flag(quiz, image));
        return game;
    }

    @Test
    public void flagsAskTheCountryOfAFlagOfTheChosenContinent() {
        storeTheme();
        ContinentSelectFlags continents = Robolectric.buildActivity(ContinentSelectFlags.class).setup().get();
        FlagsModes modes = Screens.tap(continents, R.id.selectContinentAfricaFlag, FlagsModes.class);
        assertEquals("Africa", Screens.text(modes, R.id.selectedContinenetFlags));

        FlagsEasy easy = Screens.tap(modes, R.id.easyFlags, FlagsEasy.class);
        play(easy, flags(easy, new int[]{R.id.ans1FlagEasy, R.id.ans2FlagEasy, R.id.ans3FlagEasy}, R.id.flagEasyImage,
                R.id.currScoreFlagEasy, R.id.highScoreFlagEasy, R.id.flageasylayout, "flagsEasy"));

        FlagsMedium medium = Screens.tap(modes, R.id.mediumFlags, FlagsMedium.class);
        play(medium, flags(medium, new int[]{R.id.ans1FlagMedium, R.id.ans2FlagMedium, R.id.ans3FlagMedium,
                R.id.ans4FlagMedium, R.id.ans5FlagMedium}, R.id.flagMediumImage, R.id.currScoreFlagMedium,
                R.id.highScoreFlagMedium, R.id.flagmediumlayout, "flagsMedium"));
    }

    private static Game currencies(Activity quiz, int[] answers, int prompt, int score, int high, int layout, String best) {
        Map<String, String> countries = new CurrencyAndCountry("Asia").getCurrencyCountriesMap();
        return asksFor(quiz, countries, "currenciesCoins", answers, prompt, score, high, layout, best);
    }

    @Test
    public void currenciesAskTheCurrencyOfACountryOfTheChosenContinent() {
        storeTheme();
        ContinentSelectCurrency continents = Robolectric.buildActivity(ContinentSelectCurrency.class).setup().get();
        CurrencyModes modes = Screens.tap(continents, R.id.selectContinentAsiaCurrency, CurrencyModes.class);
        assertEquals("Asia", Screens.text(modes, R.id.selectedContinenetCurrency));

        CurrencyEasy easy = Screens.tap(modes, R.id.easyCurrency, CurrencyEasy.class);
        play(easy, currencies(easy, new int[]{R.id.ans1CurrencyEasy, R.id.ans2CurrencyEasy, R.id.ans3CurrencyEasy},
                R.id.countryCurrencyEasy, R.id.currScoreCurrencyEasy, R.id.highScoreCurrencyEasy,
                R.id.currencyeasylayout, "currenciesEasy"));

        CurrencyMedium medium = Screens.tap(modes, R.id.mediumCurrency, CurrencyMedium.class);
        play(medium, currencies(medium, new int[]{R.id.ans1CurrencyMedium, R.id.ans2CurrencyMedium,
                R.id.ans3CurrencyMedium, R.id.ans4CurrencyMedium, R.id.ans5CurrencyMedium}, R.id.countryCurrencyMedium,
                R.id.currScoreCurrencyMedium, R.id.highScoreCurrencyMedium, R.id.currencymediumlayout,
                "currenciesMedium"));
    }

    private static InterstitialAd interstitial(Activity activity) throws ReflectiveOperationException {
        // getDeclaredField looks only at the screen's own class, so the field must be declared
        // there and not in a superclass.
        Field field = activity.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    @Test
    public void everyFourthWrongAnswerAcrossQuizzesShowsTheInterstitial() throws ReflectiveOperationException {
        // Starting the counter at 1 makes two wrong answers here and one on the flag screen four
        // in total.
        Screens.prefs().edit().putInt("adCounter", 1).commit();
        CitiesRegion cities = Robolectric.buildActivity(CitiesRegion.class,
                new Intent().putExtra("country", "Bulgaria")).setup().get();
        Map<String, String> regions = new CityAndRegion("Bulgaria").getCityRegionMap();
        Game game = new Game();
        game.answers = new int[]{R.id.ans1Region, R.id.ans2Region, R.id.ans3Region};
        game.right = choice -> choice.equals(regions.get(Screens.text(cities, R.id.cityRegion)));
        button(cities, game, false);
        button(cities, game, false);
        // Two wrong city answers take the counter from 1 to 3, and the city screen's ad is loaded
        // by then.
        assertEquals(3, Screens.prefs().getInt("adCounter", 0));
        assertTrue(interstitial(cities).isLoaded());

        // This flag screen takes its continent from the continentFlagsAgain extra.
        FlagsEasy flags = Robolectric.buildActivity(FlagsEasy.class,
                new Intent().putExtra("continentFlagsAgain", "Europe")).setup().get();
        Map<String, Integer> flagIds = new FlagAndCountry("Europe").getCountryFlagMap();
        game.answers = new int[]{R.id.ans1FlagEasy, R.id.ans2FlagEasy, R.id.ans3FlagEasy};
        game.right = choice -> String.valueOf(flagIds.get(choice)).equals(flag(flags, R.id.flagEasyImage));
        // The third wrong answer here is the fourth overall: the counter goes back to 0 and the
        // flag screen's ad is no longer loaded.
        button(flags, game, false);
        assertEquals(0, Screens.prefs().getInt("adCounter", 0));
        assertFalse(interstitial(flags).isLoaded());
    }
}
