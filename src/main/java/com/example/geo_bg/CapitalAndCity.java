/*
 * Builds a capital-city quiz for one region. The constructor fills two parallel lists of capitals
 * and countries through the region's setUp methods, turns them into arrays, and builds a
 * capital-to-country map from them. getRandCountryAndAnswers then draws a question country and a
 * set of capital choices. The arrays, the lists and the last right answer are static and so shared
 * by every instance, while the map and the record of asked countries belong to each instance. An
 * instance must be constructed before questions are drawn, and getRightAns only has a value once a
 * question has been drawn.
 */
package com.example.geo_bg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CapitalAndCity {
    /**
     * Capitals in insertion order, rebuilt from capitalList at the end of each constructor call;
     * capital[i] pairs with country[i]. Because the field is static, every instance draws from the
     * arrays of the most recently constructed one.
     */
    private static String[] capital;
    /**
     * Countries aligned index by index with capital; toMap reads both arrays together.
     */
    private static String[] country;
    /**
     * Working lists that the setUp methods append to. They are static, so the constructor replaces
     * them before filling them; otherwise a second construction would add another region's entries
     * on top of the first.
     */
    private static ArrayList<String> capitalList = new ArrayList<String>();
    private static ArrayList <String>countryList = new ArrayList<String>();
    /**
     * The capital accepted by the most recent call to getRandCountryAndAnswers on any instance; it
     * stays null until the first call.
     */
    private static String rightAns = null;

    /**
     * Maps each capital to its country. A capital listed twice keeps the country from its last
     * entry, so the map can be smaller than the capital array.
     */
    private HashMap<String, String> capitalCitiesMap = new HashMap<>();

    /**
     * Countries already asked by this instance. It is checked so a country is not repeated until
     * the list is cleared.
     */
    private ArrayList<String> previousQuestions = null;

    /**
     * Throws NullPointerException for a null region, since a switch on a String dereferences it.
     * Region names must match the case labels exactly.
     */
    public CapitalAndCity(String region) {
        // Resets all static state first, so the chosen region's setUp calls start from empty
        // lists.
        capital = new String[0];
        country = new String[0];
        capitalList = new ArrayList<String>();
        countryList = new ArrayList<String>();
        previousQuestions = new ArrayList<String>();

        // Each label runs one or more setUp methods. "All continents" runs all six, so capitals
        // listed under two regions, such as Moscow, land in the lists twice.
        switch (region) {
            case "All continents":
                setUpAll();
                break;


            case "Africa":
                setUpAfrica();
                break;


            case "Asia":
                setUpAsia();
                break;


            case "Australia":
                setUpAustralia();
                break;


            case "Europe":
                setUpEurope();
                break;

            case "North America":
                setUpNorthAmerica();
                break;

            case "South America":
                setUpSouthAmerica();
                break;
            // With no match the lists stay empty, so the arrays and the map end up empty.
            // getRandCountryAndAnswers needs at least one capital, because it indexes into
            // capital.
            default:
                System.out.println("no match");
                break;
        }
        // The arrays are taken only after setUp has finished. Entries a setUp method adds after
        // construction reach the lists but never these arrays or the map.
        capital = capitalList.toArray(new  String[0]);
        country = countryList.toArray(new String[0]);
        // The cast holds because both return paths of toMap create a HashMap.
        capitalCitiesMap = (HashMap<String, String>) toMap(capital,country);
    }


    /**
     * Static, so it reports the last capital drawn by any instance, not just the one that drew the
     * current question.
     */
    public static String getRightAns() {return rightAns;}

    /**
     * Returns a list of answerCount + 1 strings: the question country at index 0, then answerCount
     * distinct capitals in random order, one of which is the right answer. For example, with
     * answerCount 4 the list is the country followed by 4 capitals. With answerCount 1 or less no
     * distractors are added, giving just the country and its capital. answerCount must not exceed
     * the number of distinct capital strings, because the distractor loop only advances when it
     * finds a new one.
     */
    public List<String> getRandCountryAndAnswers(int answerCount) {
        List<String> list = new ArrayList<>();
        boolean flag = false;
        String rightCountry = null;

        // Redraws until the country is one this instance has not asked yet.
        while(!flag) {

            // Clears the asked countries only when their count equals exactly the map size minus
            // five. Calling removeAll with the list itself empties it.
            if (previousQuestions.size() == capitalCitiesMap.size()-5) {
                previousQuestions.removeAll(previousQuestions);
            }
            list = new ArrayList<>();
            // Math.random() lies in [0, 1), so the index ranges from 0 to capital.length - 1. A
            // capital stored twice in the array is twice as likely to be drawn.
            list.add(capital[(int) (Math.random() * capital.length)]);
            // rightAns is set before the repeat check, so a rejected draw is overwritten on the
            // next pass; only the accepted capital remains.
            rightAns = list.get(0);
            rightCountry = capitalCitiesMap.get(list.get(0));

            // The check compares countries, not capitals. Once South Africa has been asked,
            // drawing Pretoria, Cape Town or Bloemfontein counts as a repeat.
            if (previousQuestions.contains(rightCountry)) {
                continue;
            }
            previousQuestions.add(rightCountry);
            flag = true;
        }

        // Adds distractor capitals. On a duplicate, i-- cancels the loop's increment, so the loop
        // runs until answerCount - 1 new capitals have been added.
        for (int i=1; i<answerCount; i++) {
            String anotherCapital = capital[(int) (Math.random() * capital.length)];
            // Also rejects a second copy of the same capital string coming from a duplicated array
            // entry, so every choice is distinct.
            if (list.contains(anotherCapital)) {
                i--;
            }
            else {
                list.add(anotherCapital);
            }
        }
        // Shuffles the capitals, then appends the country and reverses the list. This moves the
        // country to index 0 without moving any capital; for example, [B, A, C] becomes [country,
        // C, A, B].
        Collections.shuffle(list);
        list.add(rightCountry);
        Collections.reverse(list);
        return list;
    }


    /**
     * Returns the instance's own map, keyed by capital with the country as value, as a raw
     * HashMap.
     */
    public HashMap getCapitalCitiesMap() {
        return capitalCitiesMap;
    }

    /**
     * The call order decides which entry comes last for a capital listed in several regions. The
     * shared ones here, such as Ankara or Nicosia, carry the same country in both regions, so the
     * map values match either way.
     */
    public void setUpAll () {

        setUpAfrica();
        setUpAsia();
        setUpAustralia();
        setUpEurope();
        setUpNorthAmerica();
        setUpSouthAmerica();
    }

    /**
     * Each line appends one capital and its country together, keeping both lists the same length
     * and aligned by index. toMap depends on that alignment and throws if the lengths differ.
     */
    public void setUpAfrica() {
        capitalList.add("Algiers");             countryList.add("Algeria");
        capitalList.add("Luanda");              countryList.add("Angola");
        capitalList.add("Porto-Novo");          countryList.add("Benin");
        capitalList.add("Gaborone");            countryList.add("Botswana");
        capitalList.add("Ouagadougou");         countryList.add("Burkina Faso");
        capitalList.add("Gitega"); 		        countryList.add("Burundi");
        capitalList.add("Praia");               countryList.add("Cabo Verde");
        capitalList.add("Yaounde");             countryList.add("Cameroon");
        capitalList.add("Bangui");              countryList.add("Central African Republic");
        capitalList.add("N'Djamena");           countryList.add("Chad");
        capitalList.add("Moroni"); 		        countryList.add("Comoros");
        capitalList.add("Kinshasa");            countryList.add("Congo");
        capitalList.add("Yamoussoukro");        countryList.add("Cote d'Ivoire");
        capitalList.add("Djibouti");            countryList.add("Djibouti");
        capitalList.add("Cairo");               countryList.add("Egypt");
        capitalList.add("Malabo"); 		        countryList.add("Equatorial Guinea");
        capitalList.add("Asmara");              countryList.add("Eritrea");
        capitalList.add("Mbabane");             countryList.add("Eswatini");
        capitalList.add("Addis Ababa");         countryList.add("Ethiopia");
        capitalList.add("Libreville");          countryList.add("Gabon");
        capitalList.add("Banjul"); 		        countryList.add("Gambia");
        capitalList.add("Accra");               countryList.add("Ghana");
        capitalList.add("Conakry");             countryList.add("Guinea");
        capitalList.add("Bissau");              countryList.add("Guinea-Bissau");
        capitalList.add("Nairobi");             countryList.add("Kenya");
        capitalList.add("Maseru"); 		        countryList.add("Lesotho");
        capitalList.add("Monrovia");            countryList.add("Liberia");
        capitalList.add("Tripoli");             countryList.add("Libya");
        capitalList.add("Antananarivo");        countryList.add("Madagascar");
        capitalList.add("Lilongwe");            countryList.add("Malawi");
        capitalList.add("Bamako"); 		        countryList.add("Mali");
        capitalList.add("Nouakchott");          countryList.add("Mauritania");
        capitalList.add("Port Louis");          countryList.add("Mauritius");
        capitalList.add("Rabat");               countryList.add("Morocco");
        capitalList.add("Maputo");              countryList.add("Mozambique");
        capitalList.add("Windhoek");            countryList.add("Namibia");
        capitalList.add("Niamey");              countryList.add("Niger");
        capitalList.add("Abuja"); 		        countryList.add("Nigeria");
        capitalList.add("Kigali");              countryList.add("Rwanda");
        capitalList.add("São Tomé");            countryList.add("Sao Tome and Principe");
        capitalList.add("Dakar");               countryList.add("Senegal");
        capitalList.add("Victoria");            countryList.add("Seychelles");
        capitalList.add("Freetown"); 		    countryList.add("Sierra Leone");
        capitalList.add("Mogadishu");           countryList.add("Somalia");
        // South Africa appears with three capitals. Each becomes its own map key pointing to the
        // same country, so any of the three can be the right answer.
        capitalList.add("Pretoria");            countryList.add("South Africa");
        capitalList.add("Cape Town");           countryList.add("South Africa");
        capitalList.add("Bloemfontein");        countryList.add("South Africa");
        capitalList.add("Juba");                countryList.add("South Sudan");
        capitalList.add("Khartoum");            countryList.add("Sudan");
        capitalList.add("Dodoma");              countryList.add("Tanzania");
        capitalList.add("Lomé"); 		        countryList.add("Togo");
        capitalList.add("Tunis");               countryList.add("Tunisia");
        capitalList.add("Kampala");             countryList.add("Uganda");
        capitalList.add("Lusaka"); 		        countryList.add("Zambia");
        capitalList.add("Harare");              countryList.add("Zimbabwe");

    }

    public void setUpAsia() {
        capitalList.add("Kabul");               countryList.add("Afghanistan");
        capitalList.add("Yerevan");             countryList.add("Armenia");
        capitalList.add("Baku"); 		        countryList.add("Azerbaijan");
        capitalList.add("Manama");              countryList.add("Bahrain");
        capitalList.add("Dhaka");               countryList.add("Bangladesh");
        capitalList.add("Thimphu");             countryList.add("Bhutan");
        capitalList.add("Bandar Seri Begawan"); countryList.add("Brunei");
        capitalList.add("Phnom Penh");          countryList.add("Cambodia");
        capitalList.add("Beijing");             countryList.add("China");
        capitalList.add("Nicosia");             countryList.add("Cyprus");
        capitalList.add("Tbilisi");             countryList.add("Georgia");
        capitalList.add("New Delhi");           countryList.add("India");
        capitalList.add("Jakarta");             countryList.add("Indonesia");
        capitalList.add("Tehran");              countryList.add("Iran");
        capitalList.add("Baghdad");             countryList.add("Iraq");
        // Jerusalem is also added for Palestine further down in this method. The later put
        // replaces this one, so the map holds Jerusalem -> Palestine, while the capital array
        // keeps both entries.
        capitalList.add("Jerusalem");           countryList.add("Israel");
        capitalList.add("Tokyo");               countryList.add("Japan");
        capitalList.add("Amman"); 		        countryList.add("Jordan");
        capitalList.add("Nur-Sultan");          countryList.add("Kazakhstan");
        capitalList.add("Kuwait City");         countryList.add("Kuwait");
        capitalList.add("Bishkek");             countryList.add("Kyrgyzstan");
        capitalList.add("Vientiane");           countryList.add("Laos");
        capitalList.add("Beirut");              countryList.add("Lebanon");
        capitalList.add("Kuala Lumpur"); 	    countryList.add("Malaysia");
        capitalList.add("Male");                countryList.add("Maldives");
        capitalList.add("Ulaanbaatar");         countryList.add("Mongolia");
        capitalList.add("Naypyidaw");           countryList.add("Myanmar");
        capitalList.add("Kathmandu");           countryList.add("Nepal");
        capitalList.add("Pyongyang");           countryList.add("North Korea");
        capitalList.add("Muscat");              countryList.add("Oman");
        capitalList.add("Islamabad");           countryList.add("Pakistan");
        capitalList.add("Jerusalem");           countryList.add("Palestine");
        capitalList.add("Manila");              countryList.add("Philippines");
        capitalList.add("Doha");                countryList.add("Qatar");
        capitalList.add("Moscow");              countryList.add("Russia");
        capitalList.add("Riyadh"); 		        countryList.add("Saudi Arabia");
        capitalList.add("Singapore");           countryList.add("Singapore");
        capitalList.add("Seoul");               countryList.add("South Korea");
        capitalList.add("Sri Jayawardenepura Kotte");   countryList.add("Sri Lanka");
        capitalList.add("Damascus");                    countryList.add("Syria");
        capitalList.add("Taipei");              countryList.add("Taiwan");
        capitalList.add("Dushanbe");            countryList.add("Tajikistan");
        capitalList.add("Bangkok");             countryList.add("Thailand");
        capitalList.add("Dili");                countryList.add("Timor-Leste");
        capitalList.add("Ankara"); 		        countryList.add("Turkey");
        capitalList.add("Ashgabat");            countryList.add("Turkmenistan");
        capitalList.add("Abu Dhabi");           countryList.add("United Arab Emirates");
        capitalList.add("Tashkent"); 		    countryList.add("Uzbekistan");
        capitalList.add("Hanoi"); 		        countryList.add("Vietnam");
        capitalList.add("Sana'a");              countryList.add("Yemen");
    }

    /**
     * Included under both the "Australia" and the "All continents" region labels.
     */
    public void setUpAustralia() {
        capitalList.add("Canberra");                    countryList.add("Australia");
        capitalList.add("Suva");                        countryList.add("Fiji");
        capitalList.add("Tarawa");                      countryList.add("Kiribati");
        capitalList.add("Majuro");                      countryList.add("Marshall Islands");
        capitalList.add("Palikir");                     countryList.add("Micronesia");
        // The parenthesised text is part of the stored string, so it is shown and compared as part
        // of the answer.
        capitalList.add("Yaren District (de facto)");   countryList.add("Nauru");
        capitalList.add("Wellington");                  countryList.add("New Zealand");
        capitalList.add("Ngerulmud"); 		            countryList.add("Palau");
        capitalList.add("Apia"); 		                countryList.add("Samoa");
        capitalList.add("Honiara");                     countryList.add("Solomon Islands");
        capitalList.add("Nuku\u02bbalofa");             countryList.add("Tonga");
        capitalList.add("Funafuti");                    countryList.add("Tuvalu");
        capitalList.add("Port Vila");                   countryList.add("Vanuatu");
    }

    /**
     * Yerevan, Baku, Nicosia, Tbilisi, Nur-Sultan, Moscow and Ankara are also added by setUpAsia.
     * They pair with the same countries, so under "All continents" they only add extra copies to
     * the capital array.
     */
    public void setUpEurope() {
        capitalList.add("Tirana");                  countryList.add("Albania");
        capitalList.add("Andorra la Vella"); 		countryList.add("Andorra");
        capitalList.add("Yerevan");                 countryList.add("Armenia");
        capitalList.add("Vienna");                  countryList.add("Austria");
        capitalList.add("Baku"); 		            countryList.add("Azerbaijan");
        capitalList.add("Minsk"); 		            countryList.add("Belarus");
        capitalList.add("Brussels"); 		        countryList.add("Belgium");
        capitalList.add("Sarajevo");                countryList.add("Bosnia and Herzegovina");
        capitalList.add("Sofia"); 		            countryList.add("Bulgaria");
        capitalList.add("Zagreb");                  countryList.add("Croatia");
        capitalList.add("Nicosia");                 countryList.add("Cyprus");
        capitalList.add("Prague");                  countryList.add("Czechia");
        capitalList.add("Copenhagen");              countryList.add("Denmark");
        capitalList.add("Tallinn");                 countryList.add("Estonia");
        capitalList.add("Helsinki");                countryList.add("Finland");
        capitalList.add("Paris");                   countryList.add("France");
        capitalList.add("Tbilisi");                 countryList.add("Georgia");
        capitalList.add("Berlin");                  countryList.add("Germany");
        capitalList.add("Athens");                  countryList.add("Greece");
        capitalList.add("Budapest");                countryList.add("Hungary");
        capitalList.add("Reykjavik");               countryList.add("Iceland");
        capitalList.add("Dublin");                  countryList.add("Ireland");
        capitalList.add("Rome");                    countryList.add("Italy");
        capitalList.add("Nur-Sultan");              countryList.add("Kazakhstan");
        capitalList.add("Pristina");                countryList.add("Kosovo");
        capitalList.add("Riga");                    countryList.add("Latvia");
        capitalList.add("Vaduz");                   countryList.add("Liechtenstein");
        capitalList.add("Vilnius");                 countryList.add("Lithuania");
        capitalList.add("Luxembourg");              countryList.add("Luxembourg");
        capitalList.add("Valletta");                countryList.add("Malta");
        capitalList.add("Chisinau");                countryList.add("Moldova");
        capitalList.add("Monaco");                  countryList.add("Monaco");
        capitalList.add("Podgorica");               countryList.add("Montenegro");
        capitalList.add("Amsterdam");               countryList.add("Netherlands");
        capitalList.add("Skopje");                  countryList.add("North Macedonia");
        capitalList.add("Oslo");                    countryList.add("Norway");
        capitalList.add("Warsaw");                  countryList.add("Poland");
        capitalList.add("Lisbon");                  countryList.add("Portugal");
        capitalList.add("Bucharest");               countryList.add("Romania");
        capitalList.add("Moscow");                  countryList.add("Russia");
        capitalList.add("San Marino");              countryList.add("San Marino");
        capitalList.add("Belgrade");                countryList.add("Serbia");
        capitalList.add("Bratislava");              countryList.add("Slovakia");
        capitalList.add("Ljubljana");               countryList.add("Slovenia");
        capitalList.add("Madrid");                  countryList.add("Spain");
        capitalList.add("Stockholm");               countryList.add("Sweden");
        capitalList.add("Bern"); 		            countryList.add("Switzerland");
        capitalList.add("Ankara"); 		            countryList.add("Turkey");
        capitalList.add("Kyiv");                    countryList.add("Ukraine");
        capitalList.add("London"); 		            countryList.add("United Kingdom");
        capitalList.add("Vatican City");            countryList.add("Vatican City");
    }

    /**
     * Same parallel-append pattern as the other regions. These entries are used by "North America"
     * and "All continents".
     */
    public void setUpNorthAmerica() {
        capitalList.add("Saint John's");        countryList.add("Antigua and Barbuda");
        capitalList.add("Nassau");              countryList.add("Bahamas");
        capitalList.add("Bridgetown"); 		    countryList.add("Barbados");
        capitalList.add("Belmopan");            countryList.add("Belize");
        capitalList.add("Ottawa");              countryList.add("Canada");
        capitalList.add("San Jose");            countryList.add("Costa Rica");
        capitalList.add("Havana");              countryList.add("Cuba");
        capitalList.add("Roseau");              countryList.add("Dominica");
        capitalList.add("Santo Domingo"); 	    countryList.add("Dominican Republic");
        capitalList.add("San Salvador");        countryList.add("El Salvador");
        capitalList.add("Saint George's");      countryList.add("Grenada");
        capitalList.add("Guatemala City");      countryList.add("Guatemala");
        capitalList.add("Port-au-Prince");      countryList.add("Haiti");
        capitalList.add("Tegucigalpa");         countryList.add("Honduras");
        capitalList.add("Kingston");            countryList.add("Jamaica");
        capitalList.add("Mexico City");         countryList.add("Mexico");
        capitalList.add("Managua");             countryList.add("Nicaragua");
        capitalList.add("Panama City");         countryList.add("Panama");
        capitalList.add("Basseterre");          countryList.add("Saint Kitts and Nevis");
        capitalList.add("Castries");            countryList.add("Saint Lucia");
        capitalList.add("Kingstown"); 		    countryList.add("Saint Vincent and the Grenadines");
        capitalList.add("Port of Spain");       countryList.add("Trinidad and Tobago");
        // The comma belongs to the capital string itself; capital and country are stored as
        // separate list entries, so nothing splits on it.
        capitalList.add("Washington, D.C.");    countryList.add("USA");

    }

    /**
     * This is the last setUp method that setUpAll calls. For a capital shared between regions,
     * this method's entry would be the last one written to the map.
     */
    public void setUpSouthAmerica() {
        capitalList.add("Buenos Aires");        countryList.add("Argentina");
        capitalList.add("Sucre"); 		        countryList.add("Bolivia");
        capitalList.add("Brasilia"); 		    countryList.add("Brazil");
        capitalList.add("Santiago");            countryList.add("Chile");
        capitalList.add("Bogotá"); 		        countryList.add("Colombia");
        capitalList.add("Quito");               countryList.add("Ecuador");
        capitalList.add("Georgetown"); 		    countryList.add("Guyana");
        capitalList.add("Asunción"); 		    countryList.add("Paraguay");
        capitalList.add("Lima");               countryList.add("Peru");
        capitalList.add("Paramaribo");          countryList.add("Suriname");
        capitalList.add("Montevideo"); 		    countryList.add("Uruguay");
        capitalList.add("Caracas");            countryList.add("Venezuela");

    }
    /**
     * Pairs keysArray[i] with valuesArray[i] in a new HashMap. For a repeated key, the value from
     * the later index wins; for example, keys [Jerusalem, Jerusalem] with values [Israel,
     * Palestine] give {Jerusalem=Palestine}.
     */
    public static Map toMap(Object[] keysArray, Object[] valuesArray) {
        // A null array counts as length 0, so two nulls, or a null and an empty array, give an
        // empty map instead of an exception.
        int numKeys = keysArray != null ? keysArray.length : 0;
        int numValues = valuesArray != null ? valuesArray.length : 0;

        if (numKeys == 0 && numValues == 0) {
            return new HashMap();
        }

        // Lengths must match; one null array with a non-empty partner also ends up here.
        if (numKeys != numValues) {
            throw new IllegalArgumentException("The number of keys doesn't match the number of values.");
        }

        Map result = new HashMap();

        // Walks the arrays in order, which is what lets a later duplicate key overwrite an earlier
        // one.
        for (int i = 0; i < numKeys; i++) {

            result.put(keysArray[i], valuesArray[i]);
        }
        return result;
    }
}
