/*
 * Plain JUnit tests of the quiz data classes, with no Android runtime. Each question test builds a
 * quiz for a continent or a country, asks ROUNDS random questions of 3 or 5 choices, and passes
 * every question to rightChoices. rightChoices checks the prompt-plus-choices shape and counts the
 * choices that the quiz's own map takes to the expected value. The remaining tests pin the edge
 * cases: fixed city pairs, no repeated city questions, an unknown country or continent, and a null
 * country.
 */
package com.example.geo_bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The question rules the quiz screens rest on, called the way the screens call them: the prompt
 * first, then the asked number of distinct choices, of which the class's own map marks one right.
 */
public class QuizDataTest {

    /**
     * The six named continents plus the all-continents option; each name builds its own quiz.
     */
    private static final String[] CONTINENTS = {"All continents", "Africa", "Asia", "Australia",
            "Europe", "North America", "South America"};
    /**
     * Forty random questions per case give the random draw many chances to break the shape, but
     * they remain a sample, not a proof.
     */
    private static final int ROUNDS = 40;

    /** Checks the shape of one question and returns how many choices the given map marks right. */
    private static int rightChoices(List<?> question, int choices, Map<?, ?> map, Object expected) {
        // Index 0 holds the prompt, so 3 choices make a list of 4.
        assertEquals(choices + 1, question.size());
        // A set of the choices has as many entries as there are choices only when no choice
        // repeats.
        assertEquals(choices, new HashSet<>(question.subList(1, question.size())).size());
        int right = 0;
        for (Object choice : question.subList(1, question.size())) {
            // String.valueOf lets Integer flag ids and String names compare alike; a choice
            // missing from the map gives "null" and is not counted against a non-null expected
            // value.
            if (String.valueOf(expected).equals(String.valueOf(map.get(choice)))) {
                right++;
            }
        }
        return right;
    }

    @Test
    public void capitalQuestionsAskACountryWithOneOfItsCapitals() {
        for (String continent : CONTINENTS) {
            for (int choices : new int[]{3, 5}) {
                // One quiz serves all forty rounds, so whatever it keeps between questions carries
                // from one ask to the next.
                CapitalAndCity quiz = new CapitalAndCity(continent);
                for (int i = 0; i < ROUNDS; i++) {
                    List<String> question = quiz.getRandCountryAndAnswers(choices);
                    HashMap map = quiz.getCapitalCitiesMap();
                    // getRightAns is static, so the answer of the latest question is read from the
                    // class, not the instance; the map takes that answer back to the prompt.
                    assertEquals(question.get(0), map.get(CapitalAndCity.getRightAns()));
                    // South Africa has three capitals, so more than one choice can be right.
                    assertTrue(continent, rightChoices(question, choices, map, question.get(0)) >= 1);
                }
            }
        }
    }

    @Test
    public void flagQuestionsShowAFlagIdAndOneCountryOfThatFlag() {
        for (String continent : CONTINENTS) {
            Map<String, Integer> flags = new FlagAndCountry(continent).getCountryFlagMap();
            // The map has as many entries as distinct flag ids, so no two countries on one
            // continent share a flag.
            assertEquals(continent, flags.size(), new HashSet<>(flags.values()).size());
            for (int choices : new int[]{3, 5}) {
                FlagAndCountry quiz = new FlagAndCountry(continent);
                for (int i = 0; i < ROUNDS; i++) {
                    List<Object> question = quiz.getRandFlagAndAnswers(choices);
                    // The prompt is the Integer resource id of the flag, while getFlagAns gives it
                    // back as a String.
                    assertTrue(question.get(0) instanceof Integer);
                    assertEquals(String.valueOf(question.get(0)), quiz.getFlagAns());
                    assertEquals(continent, 1, rightChoices(question, choices, quiz.getCountryFlagMap(), question.get(0)));
                }
            }
        }
    }

    @Test
    public void currencyQuestionsAskACountryWithOneOfItsCurrencies() {
        for (String continent : CONTINENTS) {
            for (int choices : new int[]{3, 5}) {
                CurrencyAndCountry quiz = new CurrencyAndCountry(continent);
                for (int i = 0; i < ROUNDS; i++) {
                    List<String> question = quiz.getRandCountryAndAnswers(choices);
                    // The answer accessor returns the prompt text itself, and exactly one choice
                    // must be taken back to it by the map.
                    assertEquals(question.get(0), quiz.getCountryCurrencyAns());
                    assertEquals(continent, 1, rightChoices(question, choices, quiz.getCurrencyCountriesMap(), question.get(0)));
                }
            }
        }
    }

    @Test
    public void cityQuestionsAskACityWithOneOfItsRegions() {
        for (String country : new String[]{"Bulgaria", "UK", "USA"}) {
            CityAndRegion quiz = new CityAndRegion(country);
            HashMap map = quiz.getCityRegionMap();
            for (int i = 0; i < ROUNDS; i++) {
                // The city quiz is asked with 3 choices: the prompt is a city and the choices are
                // regions.
                List<String> question = quiz.getRandomCityAndRegion(3);
                // The city map runs from city to region, the other way round from rightChoices, so
                // invert turns it into a map from the city's region to the city; only that region
                // counts.
                assertEquals(country, 1, rightChoices(question, 3, invert(map, question.get(0)), question.get(0)));
            }
        }
    }

    /** Maps each region to the city when it is that city's region, as CitiesRegion compares them. */
    private static Map<Object, Object> invert(Map<?, ?> cityToRegion, String city) {
        // One entry is enough, because only the right region has to map back to the prompt.
        Map<Object, Object> regionToCity = new HashMap<>();
        regionToCity.put(cityToRegion.get(city), city);
        return regionToCity;
    }

    @Test
    public void cityQuestionsDoNotRepeatBeforeTheHistoryIsCleared() {
        CityAndRegion quiz = new CityAndRegion("Bulgaria");
        int cities = quiz.getCityRegionMap().size();
        HashSet<String> asked = new HashSet<>();
        // Each add returning true shows that no city came up twice in the first size-minus-five
        // questions; with N cities the loop asks N - 5.
        for (int i = 0; i < cities - 5; i++) {
            assertTrue(asked.add(quiz.getRandomCityAndRegion(3).get(0)));
        }
    }

    @Test
    public void theCountriesHoldTheirCityAndRegionPairs() {
        assertEquals("Sofia City", new CityAndRegion("Bulgaria").getCityRegionMap().get("Sofia"));
        assertEquals("Oxfordshire", new CityAndRegion("UK").getCityRegionMap().get("Abingdon-on-Thames"));
        assertEquals("Alabama", new CityAndRegion("USA").getCityRegionMap().get("Alexander City"));
    }

    @Test
    public void anUnknownCountryKeepsTheCitiesOfTheLastBuild() {
        Map uk = new CityAndRegion("UK").getCityRegionMap();
        // The unknown name leaves the map equal by contents to the UK one built just before, so
        // the city data outlives the instance that built it.
        assertEquals(uk, new CityAndRegion("Narnia").getCityRegionMap());
        try {
            // A null country throws NullPointerException instead of building a quiz.
            new CityAndRegion(null);
            fail("a null country is not looked up");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void anUnknownContinentGivesEmptyQuizzesThatCannotAsk() {
        CapitalAndCity capitals = new CapitalAndCity("Atlantis");
        FlagAndCountry flags = new FlagAndCountry("Atlantis");
        CurrencyAndCountry currencies = new CurrencyAndCountry("Atlantis");
        assertTrue(capitals.getCapitalCitiesMap().isEmpty());
        assertTrue(flags.getCountryFlagMap().isEmpty());
        assertTrue(currencies.getCurrencyCountriesMap().isEmpty());
        // A lookup in the empty map gives null.
        assertNull(flags.getCountryFlagMap().get("France"));
        // Wrapping each ask in a Runnable lets one loop require the same
        // ArrayIndexOutOfBoundsException from all three empty quizzes.
        for (Runnable ask : new Runnable[]{() -> capitals.getRandCountryAndAnswers(3),
                () -> flags.getRandFlagAndAnswers(3), () -> currencies.getRandCountryAndAnswers(3)}) {
            try {
                ask.run();
                fail("an empty quiz has no question to ask");
            } catch (ArrayIndexOutOfBoundsException expected) {
            }
        }
    }
}
