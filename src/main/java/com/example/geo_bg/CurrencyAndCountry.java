/*
 * Builds a currency-to-country quiz for a chosen continent and serves multiple-choice questions
 * from it. The constructor resets the shared lists, fills them through one or all of the regional
 * setup methods, turns them into parallel arrays and then, through toMap, into a map keyed by
 * currency name. getRandCountryAndAnswers draws random currencies from the array and looks up
 * their country in the map. It skips recently asked countries using a per-instance history and
 * stores the question country in a static field that getCountryCurrencyAns reads. The arrays,
 * lists and that stored answer are static and shared by every instance, while the map and the
 * history belong to each instance.
 */
package com.example.geo_bg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurrencyAndCountry
{
    /**
     * Currency names in insertion order, aligned by index with country and rebuilt from
     * currencyList at the end of the constructor. Because the field is static, a later constructor
     * call replaces the array that getRandCountryAndAnswers draws from for every instance, not
     * just the new one.
     */
    private static String[] currency;
    /**
     * Country names aligned by index with currency; the constructor passes them to toMap as the
     * values, and nothing else in the class reads them.
     */
    private static String[] country;
    /**
     * The setup methods append to this list and to countryList in step, one pair per statement, so
     * position i in both lists always describes the same place; adding to only one list would
     * shift every later pair.
     */
    private static ArrayList<String> currencyList = new ArrayList<>();
    private static ArrayList<String> countryList = new ArrayList<>();
    /**
     * Holds the element at index 0 of the list last returned by getRandCountryAndAnswers, which is
     * the question country, not a currency. It is null until the first call, and the constructor
     * never resets it.
     */
    private static String countryCurrencyAns = null;
    /**
     * Maps currency name to country. The initial empty map is replaced in the constructor by the
     * result of toMap.
     */
    private HashMap<String, String> currencyCountriesMap = new HashMap<>();
    /**
     * Countries this instance has already asked about, checked with contains before a question is
     * accepted and emptied once it grows close to the map's size.
     */
    private ArrayList<String> previousQuestions = null;

    /**
     * The label must equal one of the seven case strings exactly, because a String switch compares
     * with equals. A null label throws NullPointerException.
     */
    public CurrencyAndCountry(String continentChoice)
    {
        // Resetting the static arrays and lists first discards pairs left by an earlier instance;
        // otherwise a second instance would append its continent to the previous one's entries.
        currency = new String[]{};
        country = new String[]{};
        currencyList = new ArrayList<>();
        countryList = new ArrayList<>();
        previousQuestions = new ArrayList<>();

        switch (continentChoice)
        {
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
            // An unmatched label leaves both lists empty, so the arrays have length zero and toMap
            // returns an empty map. A later getRandCountryAndAnswers call then computes index 0
            // and throws ArrayIndexOutOfBoundsException on currency[0].
            default:
                System.out.println("no match");
                break;
        }
        // The arrays and the map are built only here. A setup method called on the instance
        // afterwards grows the static lists but changes neither the arrays nor this instance's
        // map.
        currency = currencyList.toArray(new String[0]);
        country = countryList.toArray(new String[0]);
        // Currencies become keys and countries become values; the cast holds because toMap returns
        // a HashMap on every non-throwing path. Since many places share a currency name, each
        // later put with the same key replaces the earlier one, so the map keeps one entry per
        // distinct name, pointing at the last country added with it. Example: "Australia" adds 27
        // pairs but yields 6 keys, and "Dollar" maps to Wake Island.
        currencyCountriesMap = (HashMap) toMap(currency, country);
    }

    /**
     * Runs the six regional methods in this order, so the last continent to use a currency name
     * decides its country in the map. With all continents, "Dollar" maps to Suriname, the last
     * Dollar pair, added by setUpSouthAmerica. Places listed under two methods, such as Armenia or
     * Turkey, are appended twice.
     */
    public void setUpAll()
    {
        setUpAfrica();
        setUpAsia();
        setUpAustralia();
        setUpEurope();
        setUpNorthAmerica();
        setUpSouthAmerica();
    }

    /**
     * Each statement adds one currency and its place to the two lists together. Within a repeated
     * name, only the last line using it is kept in the map: "Franc" for Africa alone ends at Togo
     * and "Pound" at Tristan da Cunha.
     */
    public void setUpAfrica()
    {
        currencyList.add("Rial"); countryList.add("Yemen");
        currencyList.add("Dinar"); countryList.add("Algeria");
        currencyList.add("Kwanza"); countryList.add("Angola");
        currencyList.add("Pound"); countryList.add("Ascension Island");
        currencyList.add("Franc"); countryList.add("Benin");
        currencyList.add("Pula"); countryList.add("Botswana");
        currencyList.add("Franc"); countryList.add("Burkina Faso");
        currencyList.add("Franc"); countryList.add("Burundi");
        currencyList.add("Escudo"); countryList.add("Cabo Verde");
        currencyList.add("Franc"); countryList.add("Cameroon");
        currencyList.add("Franc"); countryList.add("Central African Republic");
        currencyList.add("Franc"); countryList.add("Chad");
        currencyList.add("Franc"); countryList.add("Comoros");
        currencyList.add("Franc"); countryList.add("Congo");
        currencyList.add("Franc"); countryList.add("Cote d’Ivoire");
        currencyList.add("Franc"); countryList.add("Djibouti");
        currencyList.add("Pound"); countryList.add("Egypt");
        currencyList.add("Franc"); countryList.add("Equatorial Guinea");
        currencyList.add("Nakfa"); countryList.add("Eritrea");
        currencyList.add("Lilangeni"); countryList.add("Eswatini");
        currencyList.add("Birr"); countryList.add("Ethiopia");
        currencyList.add("Franc"); countryList.add("Gabon");
        currencyList.add("Dalasi"); countryList.add("Gambia");
        currencyList.add("Cedi"); countryList.add("Ghana");
        currencyList.add("Franc"); countryList.add("Guinea");
        currencyList.add("Franc"); countryList.add("Guinea-Bissau");
        currencyList.add("Shilling"); countryList.add("Kenya");
        currencyList.add("Loti"); countryList.add("Lesotho");
        currencyList.add("Dollar"); countryList.add("Liberia");
        currencyList.add("Dinar"); countryList.add("Libya");
        currencyList.add("Ariary"); countryList.add("Madagascar");
        currencyList.add("Kwacha"); countryList.add("Malawi");
        currencyList.add("Franc"); countryList.add("Mali");
        currencyList.add("Ouguiya"); countryList.add("Mauritania");
        currencyList.add("Rupee"); countryList.add("Mauritius");
        currencyList.add("Euro"); countryList.add("Mayotte");
        currencyList.add("Dirham"); countryList.add("Morocco");
        currencyList.add("Metical"); countryList.add("Mozambique");
        currencyList.add("Dollar"); countryList.add("Namibia");
        currencyList.add("Franc"); countryList.add("Niger");
        currencyList.add("Naira"); countryList.add("Nigeria");
        currencyList.add("Euro"); countryList.add("Reunion");
        currencyList.add("Franc"); countryList.add("Rwanda");
        currencyList.add("Pound"); countryList.add("Saint Helena");
        currencyList.add("Dobra"); countryList.add("Sao Tome and Principe");
        currencyList.add("Franc"); countryList.add("Senegal");
        currencyList.add("Rupee"); countryList.add("Seychelles");
        currencyList.add("Leone"); countryList.add("Sierra Leone");
        currencyList.add("Shilling"); countryList.add("Somalia");
        currencyList.add("Rand"); countryList.add("South Africa");
        currencyList.add("Pound"); countryList.add("South Sudan");
        currencyList.add("Pound"); countryList.add("Sudan");
        currencyList.add("Shilling");countryList.add("Tanzania");
        currencyList.add("Franc"); countryList.add("Togo");
        currencyList.add("Pound"); countryList.add("Tristan da Cunha");
        currencyList.add("Dinar"); countryList.add("Tunisia");
        currencyList.add("Shilling"); countryList.add("Uganda");
        currencyList.add("Kwacha"); countryList.add("Zambia");
        currencyList.add("Dollar"); countryList.add("Zimbabwe");

    }

    /**
     * Appends the Asian pairs in the same paired manner. Multi-word names such as "Lao kip" are
     * whole keys, distinct from any single-word name, and Yemen also appears in setUpAfrica.
     */
    public void setUpAsia()
    {
        currencyList.add("Afghani"); countryList.add("Afghanistan");
        currencyList.add("Dram"); countryList.add("Armenia");
        currencyList.add("Manat"); countryList.add("Azerbaijan");
        currencyList.add("Dinar"); countryList.add("Bahrain");
        currencyList.add("Taka"); countryList.add("Bangladesh");
        currencyList.add("Ngultrum"); countryList.add("Bhutan");
        currencyList.add("Dollar"); countryList.add("British Indian Ocean Territory");
        currencyList.add("Dollar"); countryList.add("Brunei");
        currencyList.add("Riel"); countryList.add("Cambodia");
        currencyList.add("Yuan"); countryList.add("China");
        currencyList.add("Dollar"); countryList.add("Christmas Island");
        currencyList.add("Dollar"); countryList.add("Cocos (Keeling) Islands");
        currencyList.add("Euro"); countryList.add("Cyprus");
        currencyList.add("Lari"); countryList.add("Georgia");
        currencyList.add("Dollar"); countryList.add("Hong Kong");
        currencyList.add("Rupee"); countryList.add("India");
        currencyList.add("Rupiah"); countryList.add("Indonesia");
        currencyList.add("Rial"); countryList.add("Iran");
        currencyList.add("Dinar"); countryList.add("Iraq");
        currencyList.add("Shekel"); countryList.add("Israel");
        currencyList.add("Yen"); countryList.add("Japan");
        currencyList.add("Dinar"); countryList.add("Jordan");
        currencyList.add("Tenge"); countryList.add("Kazakhstan");
        currencyList.add("Dinar"); countryList.add("Kuwait");
        currencyList.add("Som"); countryList.add("Kyrgyzstan");
        currencyList.add("Lao kip"); countryList.add("Laos");
        currencyList.add("Pound"); countryList.add("Lebanon");
        currencyList.add("Pataca"); countryList.add("Macau");
        currencyList.add("Ringgit"); countryList.add("Malaysia");
        currencyList.add("Rufiyaa"); countryList.add("Maldives");
        currencyList.add("Tugrik"); countryList.add("Mongolia");
        currencyList.add("Kyat"); countryList.add("Myanmar");
        currencyList.add("Rupee"); countryList.add("Nepal");
        currencyList.add("Won"); countryList.add("North Korea");
        currencyList.add("Rial"); countryList.add("Oman");
        currencyList.add("Rupee"); countryList.add("Pakistan");
        currencyList.add("Shekel"); countryList.add("Palestine");
        currencyList.add("Peso"); countryList.add("Philippines");
        currencyList.add("Riyal"); countryList.add("Qatar");
        currencyList.add("Ruble"); countryList.add("Russia");
        currencyList.add("Riyal"); countryList.add("Saudi Arabia");
        currencyList.add("Dollar"); countryList.add("Singapore");
        currencyList.add("Won"); countryList.add("South Korea");
        currencyList.add("Rupee"); countryList.add("Sri Lanka");
        currencyList.add("Pound"); countryList.add("Syria");
        currencyList.add("Dollar"); countryList.add("Taiwan");
        currencyList.add("Somoni"); countryList.add("Tajikistan");
        currencyList.add("Baht"); countryList.add("Thailand");
        currencyList.add("Dollar"); countryList.add("Timor-Leste");
        currencyList.add("Lira"); countryList.add("Turkey");
        currencyList.add("Manat"); countryList.add("Turkmenistan");
        currencyList.add("Dirham"); countryList.add("United Arab Emirates");
        currencyList.add("Som"); countryList.add("Uzbekistan");
        currencyList.add("Dong"); countryList.add("Vietnam");
        currencyList.add("Rial"); countryList.add("Yemen");
    }

    /**
     * Adds 27 pairs using only six distinct names. That small key count is what makes the repeat
     * history in getRandCountryAndAnswers have no effect for this continent, as traced there.
     */
    public void setUpAustralia()
    {
        currencyList.add("Dollar"); countryList.add("American Samoa");
        currencyList.add("Dollar"); countryList.add("Australia");
        currencyList.add("Dollar"); countryList.add("Chatham Islands");
        currencyList.add("Dollar"); countryList.add("Cook Islands");
        currencyList.add("Dollar"); countryList.add("Fiji");
        currencyList.add("Franc"); countryList.add("French Polynesia");
        currencyList.add("Dollar"); countryList.add("Guam");
        currencyList.add("Dollar"); countryList.add("Kiribati");
        currencyList.add("Dollar"); countryList.add("Marshall Islands");
        currencyList.add("Dollar"); countryList.add("Micronesia");
        currencyList.add("Dollar"); countryList.add("Nauru");
        currencyList.add("Franc"); countryList.add("New Caledonia");
        currencyList.add("Dollar"); countryList.add("New Zealand");
        currencyList.add("Dollar"); countryList.add("Niue");
        currencyList.add("Dollar"); countryList.add("Norfolk Island");
        currencyList.add("Dollar"); countryList.add("Northern Mariana Islands");
        currencyList.add("Dollar"); countryList.add("Palau");
        currencyList.add("Kina"); countryList.add("Papua New Guinea");
        currencyList.add("Dollar"); countryList.add("Pitcairn Islands");
        currencyList.add("Tala"); countryList.add("Samoa");
        currencyList.add("Dollar"); countryList.add("Solomon Islands");
        currencyList.add("Dollar"); countryList.add("Tokelau");
        currencyList.add("Pa’anga"); countryList.add("Tonga");
        currencyList.add("Dollar"); countryList.add("Tuvalu");
        currencyList.add("Vatu"); countryList.add("Vanuatu");
        currencyList.add("Dollar"); countryList.add("Wake Island");
        currencyList.add("Franc"); countryList.add("Wallis and Futuna");
    }

    /**
     * Appends the European pairs. For Europe alone, "Euro" ends at Vatican City and "Krone" at
     * Svalbard and Jan Mayen, since each is the last line using that name.
     */
    public void setUpEurope()
    {
        currencyList.add("Euro"); countryList.add("Akrotiri and Dhekelia");
        currencyList.add("Euro"); countryList.add("Aland Islands");
        currencyList.add("Lek"); countryList.add("Albania");
        currencyList.add("Euro"); countryList.add("Andorra");
        currencyList.add("Dram"); countryList.add("Armenia");
        currencyList.add("Euro"); countryList.add("Austria");
        currencyList.add("Manat"); countryList.add("Azerbaijan");
        currencyList.add("Ruble"); countryList.add("Belarus");
        currencyList.add("Euro"); countryList.add("Belgium");
        currencyList.add("Convertible mark"); countryList.add("Bosnia and Herzegovina");
        currencyList.add("Lev"); countryList.add("Bulgaria");
        currencyList.add("Kuna"); countryList.add("Croatia");
        currencyList.add("Euro"); countryList.add("Cyprus");
        currencyList.add("Koruna"); countryList.add("Czechia");
        currencyList.add("Krone"); countryList.add("Denmark");
        currencyList.add("Euro"); countryList.add("Estonia");
        currencyList.add("Krona"); countryList.add("Faroe Islands");
        currencyList.add("Euro"); countryList.add("Finland");
        currencyList.add("Euro"); countryList.add("France");
        currencyList.add("Lari"); countryList.add("Georgia");
        currencyList.add("Euro"); countryList.add("Germany");
        currencyList.add("Pound"); countryList.add("Gibraltar");
        currencyList.add("Euro"); countryList.add("Greece");
        currencyList.add("Pound"); countryList.add("Guernsey");
        currencyList.add("Forint"); countryList.add("Hungary");
        currencyList.add("Krona"); countryList.add("Iceland");
        currencyList.add("Euro"); countryList.add("Ireland");
        currencyList.add("Pound"); countryList.add("Isle of Man");
        currencyList.add("Euro"); countryList.add("Italy");
        currencyList.add("Pound"); countryList.add("Jersey (UK)");
        currencyList.add("Tenge"); countryList.add("Kazakhstan");
        currencyList.add("Euro"); countryList.add("Kosovo");
        currencyList.add("Euro"); countryList.add("Latvia");
        currencyList.add("Franc"); countryList.add("Liechtenstein");
        currencyList.add("Euro"); countryList.add("Lithuania");
        currencyList.add("Euro"); countryList.add("Luxembourg");
        currencyList.add("Euro"); countryList.add("Malta");
        currencyList.add("Leu"); countryList.add("Moldova");
        currencyList.add("Euro"); countryList.add("Monaco");
        currencyList.add("Euro"); countryList.add("Montenegro");
        currencyList.add("Euro"); countryList.add("Netherlands");
        currencyList.add("Denar"); countryList.add("North Macedonia");
        currencyList.add("Krone"); countryList.add("Norway");
        currencyList.add("Zloty"); countryList.add("Poland");
        currencyList.add("Euro"); countryList.add("Portugal");
        currencyList.add("Leu"); countryList.add("Romania");
        currencyList.add("Ruble"); countryList.add("Russia");
        currencyList.add("Euro"); countryList.add("San Marino");
        currencyList.add("Dinar"); countryList.add("Serbia");
        currencyList.add("Euro"); countryList.add("Slovakia");
        currencyList.add("Euro"); countryList.add("Slovenia");
        currencyList.add("Euro"); countryList.add("Spain");
        currencyList.add("Krone"); countryList.add("Svalbard and Jan Mayen");
        currencyList.add("Krona"); countryList.add("Sweden");
        currencyList.add("Franc"); countryList.add("Switzerland");
        currencyList.add("Lira"); countryList.add("Turkey");
        currencyList.add("Hryvnia"); countryList.add("Ukraine");
        currencyList.add("Pound"); countryList.add("United Kingdom");
        currencyList.add("Euro"); countryList.add("Vatican City");
    }

    /**
     * Appends the North American pairs, mostly "Dollar", so when this continent is chosen alone,
     * "Dollar" resolves to US Virgin Islands, the final line.
     */
    public void setUpNorthAmerica()
    {
        currencyList.add("Dollar"); countryList.add("Anguilla");
        currencyList.add("Dollar"); countryList.add("Antigua and Barbuda");
        currencyList.add("Florin"); countryList.add("Aruba");
        currencyList.add("Dollar"); countryList.add("Bahamas");
        currencyList.add("Dollar"); countryList.add("Barbados");
        currencyList.add("Dollar"); countryList.add("Belize");
        currencyList.add("Dollar"); countryList.add("Bermuda");
        currencyList.add("Dollar"); countryList.add("Bonaire");
        currencyList.add("Dollar"); countryList.add("British Virgin Islands");
        currencyList.add("Dollar"); countryList.add("Canada");
        currencyList.add("Dollar"); countryList.add("Caribbean Netherlands");
        currencyList.add("Dollar"); countryList.add("Cayman Islands");
        currencyList.add("Colon"); countryList.add("Costa Rica");
        currencyList.add("Peso"); countryList.add("Cuba");
        currencyList.add("Guilder"); countryList.add("Curacao");
        currencyList.add("Dollar"); countryList.add("Dominica");
        currencyList.add("Peso"); countryList.add("Dominican Republic");
        currencyList.add("Dollar"); countryList.add("El Salvador");
        currencyList.add("Krone"); countryList.add("Greenland");
        currencyList.add("Dollar"); countryList.add("Grenada");
        currencyList.add("Euro"); countryList.add("Guadeloupe");
        currencyList.add("Quetzal"); countryList.add("Guatemala");
        currencyList.add("Gourde"); countryList.add("Haiti");
        currencyList.add("Lempira"); countryList.add("Honduras");
        currencyList.add("Dollar"); countryList.add("Jamaica");
        currencyList.add("Euro"); countryList.add("Martinique");
        currencyList.add("Peso"); countryList.add("Mexico");
        currencyList.add("Dollar"); countryList.add("Montserrat");
        currencyList.add("Cordoba"); countryList.add("Nicaragua");
        currencyList.add("Dollar"); countryList.add("Panama");
        currencyList.add("Dollar"); countryList.add("Puerto Rico");
        currencyList.add("Dollar"); countryList.add("Saba");
        currencyList.add("Euro"); countryList.add("Saint Barthelemy");
        currencyList.add("Dollar"); countryList.add("Saint Kitts and Nevis");
        currencyList.add("Dollar"); countryList.add("Saint Lucia");
        currencyList.add("Euro"); countryList.add("Saint Martin");
        currencyList.add("Euro"); countryList.add("Saint Pierre and Miquelon");
        currencyList.add("Dollar"); countryList.add("Saint Vincent and the Grenadines");
        currencyList.add("Dollar"); countryList.add("Sint Eustatius");
        currencyList.add("Guilder"); countryList.add("Sint Maarten");
        currencyList.add("Dollar"); countryList.add("Trinidad and Tobago");
        currencyList.add("Dollar"); countryList.add("Turks and Caicos Islands");
        currencyList.add("Dollar"); countryList.add("United States of America");
        currencyList.add("Dollar"); countryList.add("US Virgin Islands");
    }

    /**
     * Appends the South American pairs. As the last method run by setUpAll, its entries decide the
     * country for every name it shares with other continents, such as "Peso" ending at Uruguay.
     */
    public void setUpSouthAmerica()
    {
        currencyList.add("Peso"); countryList.add("Argentina");
        currencyList.add("Boliviano"); countryList.add("Bolivia");
        currencyList.add("Real"); countryList.add("Brazil");
        currencyList.add("Peso"); countryList.add("Chile");
        currencyList.add("Peso"); countryList.add("Colombia");
        currencyList.add("Dollar"); countryList.add("Ecuador");
        currencyList.add("Pound"); countryList.add("Falkland Islands");
        currencyList.add("Euro"); countryList.add("French Guiana");
        currencyList.add("Dollar"); countryList.add("Guyana");
        currencyList.add("Guarani"); countryList.add("Paraguay");
        currencyList.add("Sol"); countryList.add("Peru");
        currencyList.add("Pound"); countryList.add("South Georgia Island");
        currencyList.add("Dollar"); countryList.add("Suriname");
        currencyList.add("Peso"); countryList.add("Uruguay");
        currencyList.add("Bolivar"); countryList.add("Venezuela");
    }

    /**
     * Pairs keys[i] with values[i] in a new HashMap. A null array counts as length zero, so two
     * nulls or two empty arrays give an empty map. One null with one non-empty array, or arrays of
     * unequal length, throw IllegalArgumentException. A repeated key ends with the value at its
     * highest index, since put replaces.
     */
    public static Map toMap(Object[] keys, Object[] values) 
    {
        int length = (keys != null) ? keys.length : 0;
        int lengthValues = (values != null) ? values.length : 0;
        Map<Object, Object> map;

        // This early return takes the case where both lengths are zero, so the mismatch check
        // below only sees inputs with at least one element.
        if (length == 0 && lengthValues == 0) { return new HashMap<>(); }

        else
        {
            if (length != lengthValues)
            {
                throw new IllegalArgumentException("The number of keys doesn't match the number of values.");
            }
            map = new HashMap<>();
        }

        // Runs only after the lengths are known to be equal, so values[i] is always in range.
        for (int i = 0; i < length; i++)
        {
            map.put(keys[i], values[i]);
        }

        return map;
    }

    /**
     * Returns this instance's own map object as a raw type, so changes made through it also change
     * the lookups getRandCountryAndAnswers performs.
     */
    public HashMap getCurrencyCountriesMap() { return this.currencyCountriesMap; }

    /**
     * Reads the static field, so it reflects the latest getRandCountryAndAnswers call on any
     * instance, and it equals the first element of that call's returned list.
     */
    public String getCountryCurrencyAns() { return countryCurrencyAns; }

    // Returns the question country first, followed by the shuffled currency choices
    public List<String> getRandCountryAndAnswers(int number)
    {
        String countriesToCheck;
        List<String> answerChoices = new ArrayList<>();
        // The loop repeats until the drawn currency maps to a country not in previousQuestions.
        // That drawn currency is the correct answer and stays as the first element of
        // answerChoices until the shuffle.
        boolean newQuestion = false;
        String oneCountry = null;
        String anotherCurrency;

        while (!newQuestion)
        {
            // The history is cleared when its size equals the map size minus five, and this check
            // comes before the draw. Example: "Australia" has 6 keys, so the threshold is 1. The
            // first call leaves one country in the history, and every later call clears it before
            // drawing, so no country is ever excluded.
            if (this.previousQuestions.size() == this.currencyCountriesMap.size() - 5)
            {
                // Removing all of the list's own elements empties it.
                this.previousQuestions.removeAll(this.previousQuestions);
            }

            // A fresh list on each attempt keeps a rejected currency out of the final choices.
            answerChoices = new ArrayList<>();
            // Math.random() is in [0, 1), so the cast yields 0 to length-1. Draws are per entry,
            // not per name. In "Australia", "Dollar" fills 20 of 27 entries, so about 74% of draws
            // pick it, and every such draw asks about Wake Island.
            int index = (int)(Math.random()*currency.length);
            answerChoices.add(currency[index]);
            // The lookup goes by currency name, so the country can differ from country[index] when
            // that name is used more than once.
            countriesToCheck = this.currencyCountriesMap.get(answerChoices.get(0));
            if (!previousQuestions.contains(countriesToCheck))
            {
                oneCountry = countriesToCheck;
                this.previousQuestions.add(countriesToCheck);
                newQuestion = true;
            }
        }

        // Adds number-1 distinct distractor currencies. A repeated draw decrements i so the same
        // slot is tried again. The loop can only finish if number does not exceed the count of
        // distinct names in the array, 6 for "Australia". With a number of 1 or less, only the
        // correct currency remains.
        for(int i = 1; i < number; i++)
        {
            anotherCurrency = currency[(int)(Math.random()*currency.length)];
            if(answerChoices.contains(anotherCurrency)){i--; }
            else answerChoices.add(anotherCurrency);
        }

        // Shuffling, appending the country, then reversing puts the country at index 0 and keeps
        // the choices in random order. Example with number 4: shuffled [Tala, Dollar, Vatu, Kina]
        // plus Wake Island reverses to [Wake Island, Kina, Vatu, Dollar, Tala], so the list has
        // number+1 elements.
        Collections.shuffle(answerChoices);
        answerChoices.add(oneCountry);
        Collections.reverse(answerChoices);
        // Stores the country, not the correct currency. The correct currency is the one drawn in
        // the first loop, and the returned list does not mark it.
        countryCurrencyAns = String.valueOf(answerChoices.get(0));

        return answerChoices;
    }
}
