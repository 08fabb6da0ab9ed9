/*
 * Builds a flag quiz for one region. The constructor fills two parallel lists with country names
 * and integer flag ids from R.drawable, then turns them into the arrays country and flag and a
 * name-to-id map. getRandFlagAndAnswers then draws one country plus distinct wrong names from
 * those arrays. The name lists, arrays and last answer are static, so every instance shares them
 * and each construction replaces them; only countryFlagMap belongs to the instance. The region
 * setup methods only append, so the constructor must clear the lists before calling them and
 * convert them afterwards.
 */
package com.example.geo_bg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creating another instance replaces the static arrays that every instance draws names from, while
 * each instance keeps the map built by its own constructor.
 */
public class FlagAndCountry {
    /**
     * Names in drawing order; index i here pairs with index i of flag. Rebuilt from countryList at
     * the end of every constructor and read by getRandFlagAndAnswers.
     */
    private static String[] country;
    /**
     * Flag ids aligned by index with country; read only when countryFlagMap is built.
     */
    private static Integer[] flag;

    /**
     * Working list the setUp methods append to; it must be emptied before a region is loaded and
     * must grow in step with flagList so the index pairing holds.
     */
    private static ArrayList<String> countryList = new ArrayList<String>();
    /**
     * Integer ids parallel to countryList, copied into flag at the end of the constructor.
     */
    private static ArrayList<Integer> flagList = new ArrayList<Integer>();

    /**
     * Decimal text of the flag id from the latest getRandFlagAndAnswers call by any instance; null
     * until the first call.
     */
    private static String flagAns = null;

    /**
     * Name-to-id lookup for this instance, replaced at the end of the constructor. A name that
     * appears twice in the arrays keeps a single key, so the map can be smaller than
     * country.length.
     */
    private HashMap<String, Integer> countryFlagMap = new HashMap<>();

    /**
     * Loads the countries for region, which must match a case label exactly, including case and
     * spacing. Any other string prints a message and leaves both arrays and the map empty, so a
     * later getRandFlagAndAnswers call fails on country[0] with ArrayIndexOutOfBoundsException. A
     * null region throws NullPointerException at the switch.
     */
    public FlagAndCountry(String region) {
        country = new String[]{};
        flag = new Integer[]{};

        // Fresh lists are needed because the setUp methods only append; without this, each new
        // instance would also carry the names of every earlier one.
        countryList = new ArrayList<String>();
        flagList = new ArrayList<Integer>();

        // These labels are the only region strings accepted; "All continents" loads all six
        // regions in one pass.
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
            default:
                System.out.println("no match");
                break;
        }
        // Copies the lists into arrays. For "All continents" this gives 199 names. Armenia,
        // Azerbaijan, Cyprus, Georgia, Kazakhstan, Russia and Turkey are listed in both Asia and
        // Europe, so each appears twice and is twice as likely to be drawn.
        country = countryList.toArray(new String[0]);
        flag = flagList.toArray(new Integer[0]);
        // The cast holds because toMap returns a HashMap on both paths that do not throw.
        // Duplicate names carry the same id in both copies, so the overwrite inside toMap changes
        // nothing, and the "All continents" map ends with 192 keys.
        countryFlagMap = (HashMap<String, Integer>) toMap(country, flag);
    }

    /**
     * Returns a list of Objects in which callers must tell the id from the names by position. It
     * also stores the id in flagAns. If answerCount is below 2, the loop never runs and the result
     * is just [flagId, correctName].
     */
    public List<Object> getRandFlagAndAnswers(int answerCount) {

        List<Object> answers = new ArrayList<>();

        // Math.random() is in [0, 1), so flooring its product with the length always gives a valid
        // index. With 11 names, 0.95 gives 10.45, which becomes index 10.
        int choice = (int) (Math.random() * country.length);
        answers.add(country[choice]);
        // Looked up before the shuffle, while index 0 still holds the correct name. A name
        // duplicated under "All continents" still finds its id because both copies share one.
        Integer flagId = countryFlagMap.get(answers.get(0));

        // Fills the list up to answerCount distinct country names, the correct one included. A
        // repeat pick is undone by stepping j back, so the loop never ends if answerCount
        // exceeds the number of distinct names in the region (for example, more than 11 for "South
        // America").
        for (int j = 1; j < answerCount; j++) {
            choice = (int) (Math.random() * country.length);
            // contains compares by equals, so a duplicated name counts as already used even when
            // it is drawn from its other index.
            if (answers.contains(country[choice])) {
                j--;
                continue;
            }
            answers.add(country[choice]);
        }

        // Mixes the correct name among the wrong ones so its position gives nothing away; the
        // later reverse keeps the order random.
        Collections.shuffle(answers);

        // The flag id is appended after the shuffle and then moved to the front by the reverse.
        // The result is always the Integer flag id at index 0, followed by answerCount country
        // names. With answerCount 4 it looks like [flagId, name, name, name, name].
        answers.add(flagId);
        Collections.reverse(answers);

        // The id is stored as decimal text, so an id of 42 becomes "42".
        flagAns = String.valueOf(answers.get(0));
        return answers;
    }

    /**
     * Returns the value left by the most recent getRandFlagAndAnswers call on any instance,
     * because the field is static; null if none has run yet.
     */
    public String getFlagAns(){
        return flagAns;
    }

    /**
     * Returns the instance's own map rather than a copy, so changes made through it affect later
     * getRandFlagAndAnswers lookups.
     */
    public HashMap getCountryFlagMap(){
        return countryFlagMap;
    }

    /**
     * Pairs keys[i] with values[i] in a new HashMap. A null array counts as length zero, so two
     * nulls or two empty arrays give an empty map, while unequal lengths throw
     * IllegalArgumentException. A repeated key keeps the value from its last position: keys {a, b,
     * a} with values {1, 2, 3} give {a=3, b=2}.
     */
    public static Map toMap(Object[] keys, Object[] values) {
        int keyCount = keys != null ? keys.length : 0;
        int valueCount = values != null ? values.length : 0;

        if (keyCount == 0 && valueCount == 0)
            return new HashMap();
        if (keyCount != valueCount)
            throw new IllegalArgumentException("The number of keys doesn't match the number of values.");

        Map map = new HashMap();
        for (int i = 0; i < keyCount; i++)
            map.put(keys[i], values[i]);
        return map;
    }



    /**
     * Appends every region in a fixed order: Africa 52, Asia 49, Australia 13, Europe 51, North
     * America 23, South America 11, for 199 entries. It only appends, so calling it outside the
     * constructor grows the lists without changing the arrays or map already built.
     */
    public void setUpAll(){
        setUpAfrica();
        setUpAsia();
        setUpAustralia();
        setUpEurope();
        setUpNorthAmerica();
        setUpSouthAmerica();
    }


    /**
     * Each country adds its name and then its id, one pair at a time; keeping the two calls
     * together is what keeps countryList and flagList aligned by index. Africa contributes 52
     * pairs.
     */
    public void setUpAfrica(){
        countryList.add("Algeria");
        flagList.add(R.drawable.m_algeria);
        countryList.add("Angola");
        flagList.add(R.drawable.m_angola);
        countryList.add("Benin");
        flagList.add(R.drawable.m_benin);
        countryList.add("Botswana");
        flagList.add(R.drawable.m_botswana);
        countryList.add("Burkina Faso");
        flagList.add(R.drawable.m_burkina_faso);
        countryList.add("Burundi");
        flagList.add(R.drawable.m_burundi);
        countryList.add("Cabo Verde");
        flagList.add(R.drawable.m_cape_verde);
        countryList.add("Cameroon");
        flagList.add(R.drawable.m_cameroon);
        countryList.add("Central African Republic");
        flagList.add(R.drawable.m_central_african_republic);
        countryList.add("Chad");
        flagList.add(R.drawable.m_chad);
        countryList.add("Comoros");
        flagList.add(R.drawable.m_comoros);
        countryList.add("Congo");
        flagList.add(R.drawable.m_republic_of_the_congo);
        countryList.add("Cote d'Ivoire");
        flagList.add(R.drawable.m_cote_divoire);
        countryList.add("Djibouti");
        flagList.add(R.drawable.m_djibouti);
        countryList.add("Egypt");
        flagList.add(R.drawable.m_egypt);
        countryList.add("Equatorial Guinea");
        flagList.add(R.drawable.m_equatorial_guinea);
        countryList.add("Eritrea");
        flagList.add(R.drawable.m_eritrea);
        countryList.add("Eswatini");
        flagList.add(R.drawable.m_swaziland);
        countryList.add("Ethiopia");
        flagList.add(R.drawable.m_ethiopia);
        countryList.add("Gabon");
        flagList.add(R.drawable.m_gabon);
        countryList.add("Gambia");
        flagList.add(R.drawable.m_gambia);
        countryList.add("Ghana");
        flagList.add(R.drawable.m_ghana);
        countryList.add("Guinea");
        flagList.add(R.drawable.m_guinea);
        countryList.add("Kenya");
        flagList.add(R.drawable.m_kenya);
        countryList.add("Lesotho");
        flagList.add(R.drawable.m_lesotho);
        countryList.add("Liberia");
        flagList.add(R.drawable.m_liberia);
        countryList.add("Libya");
        flagList.add(R.drawable.m_libya);
        countryList.add("Madagascar");
        flagList.add(R.drawable.m_madagascar);
        countryList.add("Malawi");
        flagList.add(R.drawable.m_malawi);
        countryList.add("Mali");
        flagList.add(R.drawable.m_mali);
        countryList.add("Mauritania");
        flagList.add(R.drawable.m_mauritania);
        countryList.add("Mauritius");
        flagList.add(R.drawable.m_mauritius);
        countryList.add("Morocco");
        flagList.add(R.drawable.m_morocco);
        countryList.add("Mozambique");
        flagList.add(R.drawable.m_mozambique);
        countryList.add("Namibia");
        flagList.add(R.drawable.m_namibia);
        countryList.add("Niger");
        flagList.add(R.drawable.m_niger);
        countryList.add("Nigeria");
        flagList.add(R.drawable.m_nigeria);
        countryList.add("Rwanda");
        flagList.add(R.drawable.m_rwanda);
        countryList.add("Sao Tome and Principe");
        flagList.add(R.drawable.m_sao_tome);
        countryList.add("Senegal");
        flagList.add(R.drawable.m_senegal);
        countryList.add("Seychelles");
        flagList.add(R.drawable.m_seychelles);
        countryList.add("Sierra Leone");
        flagList.add(R.drawable.m_sierra_leone);
        countryList.add("Somalia");
        flagList.add(R.drawable.m_somalia);
        countryList.add("South Africa");
        flagList.add(R.drawable.m_south_africa);
        countryList.add("South Sudan");
        flagList.add(R.drawable.m_south_sudan);
        countryList.add("Sudan");
        flagList.add(R.drawable.m_sudan);
        countryList.add("Tanzania");
        flagList.add(R.drawable.m_tanzania);
        countryList.add("Togo");
        flagList.add(R.drawable.m_togo);
        countryList.add("Tunisia");
        flagList.add(R.drawable.m_tunisia);
        countryList.add("Uganda");
        flagList.add(R.drawable.m_uganda);
        countryList.add("Zambia");
        flagList.add(R.drawable.m_zambia);
        countryList.add("Zimbabwe");
        flagList.add(R.drawable.m_zimbabwe);
    }

    /**
     * Asia's 49 pairs include seven names that setUpEurope also adds with the same ids, which
     * matters only when both run under "All continents".
     */
    public void setUpAsia(){
        countryList.add("Afghanistan");
        flagList.add(R.drawable.m_afghanistan);
        countryList.add("Armenia");
        flagList.add(R.drawable.m_armenia);
        countryList.add("Azerbaijan");
        flagList.add(R.drawable.m_azerbaijan);
        countryList.add("Bahrain");
        flagList.add(R.drawable.m_bahrain);
        countryList.add("Bangladesh");
        flagList.add(R.drawable.m_bangladesh);
        countryList.add("Bhutan");
        flagList.add(R.drawable.m_bhutan);
        countryList.add("Brunei");
        flagList.add(R.drawable.m_brunei);
        countryList.add("Cambodia");
        flagList.add(R.drawable.m_cambodia);
        countryList.add("China");
        flagList.add(R.drawable.m_china);
        countryList.add("Cyprus");
        flagList.add(R.drawable.m_cyprus);
        countryList.add("Georgia");
        flagList.add(R.drawable.m_georgia);
        countryList.add("India");
        flagList.add(R.drawable.m_india);
        countryList.add("Indonesia");
        flagList.add(R.drawable.m_indonesia);
        countryList.add("Iran");
        flagList.add(R.drawable.m_iran);
        countryList.add("Iraq");
        flagList.add(R.drawable.m_iraq);
        countryList.add("Israel");
        flagList.add(R.drawable.m_israel);
        countryList.add("Japan");
        flagList.add(R.drawable.m_japan);
        countryList.add("Jordan");
        flagList.add(R.drawable.m_jordan);
        countryList.add("Kazakhstan");
        flagList.add(R.drawable.m_kazakhstan);
        countryList.add("Kuwait");
        flagList.add(R.drawable.m_kuwait);
        countryList.add("Kyrgyzstan");
        flagList.add(R.drawable.m_kyrgyzstan);
        countryList.add("Laos");
        flagList.add(R.drawable.m_laos);
        countryList.add("Lebanon");
        flagList.add(R.drawable.m_lebanon);
        countryList.add("Malaysia");
        flagList.add(R.drawable.m_malaysia);
        countryList.add("Maldives");
        flagList.add(R.drawable.m_maldives);
        countryList.add("Mongolia");
        flagList.add(R.drawable.m_mongolia);
        countryList.add("Myanmar");
        flagList.add(R.drawable.m_myanmar);
        countryList.add("Nepal");
        flagList.add(R.drawable.m_nepal);
        countryList.add("North Korea");
        flagList.add(R.drawable.m_north_korea);
        countryList.add("Oman");
        flagList.add(R.drawable.m_oman);
        countryList.add("Pakistan");
        flagList.add(R.drawable.m_pakistan);
        countryList.add("Philippines");
        flagList.add(R.drawable.m_philippines);
        countryList.add("Qatar");
        flagList.add(R.drawable.m_qatar);
        countryList.add("Russia");
        flagList.add(R.drawable.m_russian_federation);
        countryList.add("Saudi Arabia");
        flagList.add(R.drawable.m_saudi_arabia);
        countryList.add("Singapore");
        flagList.add(R.drawable.m_singapore);
        countryList.add("South Korea");
        flagList.add(R.drawable.m_south_korea);
        countryList.add("Sri Lanka");
        flagList.add(R.drawable.m_sri_lanka);
        countryList.add("Syria");
        flagList.add(R.drawable.m_syria);
        countryList.add("Taiwan");
        flagList.add(R.drawable.m_taiwan);
        countryList.add("Tajikistan");
        flagList.add(R.drawable.m_tajikistan);
        countryList.add("Thailand");
        flagList.add(R.drawable.m_thailand);
        countryList.add("Timor-Leste");
        flagList.add(R.drawable.m_timor_leste);
        countryList.add("Turkey");
        flagList.add(R.drawable.m_turkey);
        countryList.add("Turkmenistan");
        flagList.add(R.drawable.m_turkmenistan);
        countryList.add("United Arab Emirates");
        flagList.add(R.drawable.m_uae);
        countryList.add("Uzbekistan");
        flagList.add(R.drawable.m_uzbekistan);
        countryList.add("Vietnam");
        flagList.add(R.drawable.m_vietnam);
        countryList.add("Yemen");
        flagList.add(R.drawable.m_yemen);
    }

    /**
     * 13 pairs, loaded for the "Australia" label.
     */
    public void setUpAustralia(){
        countryList.add("Australia");
        flagList.add(R.drawable.m_australia);
        countryList.add("Fiji");
        flagList.add(R.drawable.m_fiji);
        countryList.add("Kiribati");
        flagList.add(R.drawable.m_kiribati);
        countryList.add("Marshall Islands");
        flagList.add(R.drawable.m_marshall_islands);
        countryList.add("Micronesia");
        flagList.add(R.drawable.m_micronesia);
        countryList.add("Nauru");
        flagList.add(R.drawable.m_nauru);
        countryList.add("New Zealand");
        flagList.add(R.drawable.m_new_zealand);
        countryList.add("Palau");
        flagList.add(R.drawable.m_palau);
        countryList.add("Samoa");
        flagList.add(R.drawable.m_samoa);
        countryList.add("Solomon Islands");
        flagList.add(R.drawable.m_soloman_islands);
        countryList.add("Tonga");
        flagList.add(R.drawable.m_tonga);
        countryList.add("Tuvalu");
        flagList.add(R.drawable.m_tuvalu);
        countryList.add("Vanuatu");
        flagList.add(R.drawable.m_vanuatu);
    }

    /**
     * 51 pairs, including the seven names shared with setUpAsia.
     */
    public void setUpEurope(){
        countryList.add("Albania");
        flagList.add(R.drawable.m_albania);
        countryList.add("Andorra");
        flagList.add(R.drawable.m_andorra);
        countryList.add("Armenia");
        flagList.add(R.drawable.m_armenia);
        countryList.add("Austria");
        flagList.add(R.drawable.m_austria);
        countryList.add("Azerbaijan");
        flagList.add(R.drawable.m_azerbaijan);
        countryList.add("Belarus");
        flagList.add(R.drawable.m_belarus);
        countryList.add("Belgium");
        flagList.add(R.drawable.m_belgium);
        countryList.add("Bosnia and Herzegovina");
        flagList.add(R.drawable.m_bosnia);
        countryList.add("Bulgaria");
        flagList.add(R.drawable.m_bulgaria);
        countryList.add("Croatia");
        flagList.add(R.drawable.m_croatia);
        countryList.add("Cyprus");
        flagList.add(R.drawable.m_cyprus);
        countryList.add("Czechia");
        flagList.add(R.drawable.m_czech_republic);
        countryList.add("Denmark");
        flagList.add(R.drawable.m_denmark);
        countryList.add("Estonia");
        flagList.add(R.drawable.m_estonia);
        countryList.add("Finland");
        flagList.add(R.drawable.m_finland);
        countryList.add("France");
        flagList.add(R.drawable.m_france);
        countryList.add("Georgia");
        flagList.add(R.drawable.m_georgia);
        countryList.add("Germany");
        flagList.add(R.drawable.m_germany);
        countryList.add("Greece");
        flagList.add(R.drawable.m_greece);
        countryList.add("Hungary");
        flagList.add(R.drawable.m_hungary);
        countryList.add("Iceland");
        flagList.add(R.drawable.m_iceland);
        countryList.add("Ireland");
        flagList.add(R.drawable.m_ireland);
        countryList.add("Italy");
        flagList.add(R.drawable.m_italy);
        countryList.add("Kazakhstan");
        flagList.add(R.drawable.m_kazakhstan);
        countryList.add("Kosovo");
        flagList.add(R.drawable.m_kosovo);
        countryList.add("Latvia");
        flagList.add(R.drawable.m_latvia);
        countryList.add("Liechtenstein");
        flagList.add(R.drawable.m_liechtenstein);
        countryList.add("Lithuania");
        flagList.add(R.drawable.m_lithuania);
        countryList.add("Luxembourg");
        flagList.add(R.drawable.m_luxembourg);
        countryList.add("Malta");
        flagList.add(R.drawable.m_malta);
        countryList.add("Moldova");
        flagList.add(R.drawable.m_moldova);
        countryList.add("Monaco");
        flagList.add(R.drawable.m_monaco);
        countryList.add("Montenegro");
        flagList.add(R.drawable.m_montenegro);
        countryList.add("Netherlands");
        flagList.add(R.drawable.m_netherlands);
        countryList.add("North Macedonia");
        flagList.add(R.drawable.m_macedonia);
        countryList.add("Norway");
        flagList.add(R.drawable.m_norway);
        countryList.add("Poland");
        flagList.add(R.drawable.m_poland);
        countryList.add("Portugal");
        flagList.add(R.drawable.m_portugal);
        countryList.add("Romania");
        flagList.add(R.drawable.m_romania);
        countryList.add("Russia");
        flagList.add(R.drawable.m_russian_federation);
        countryList.add("San Marino");
        flagList.add(R.drawable.m_san_marino);
        countryList.add("Serbia");
        flagList.add(R.drawable.m_serbia);
        countryList.add("Slovakia");
        flagList.add(R.drawable.m_slovakia);
        countryList.add("Slovenia");
        flagList.add(R.drawable.m_slovenia);
        countryList.add("Spain");
        flagList.add(R.drawable.m_spain);
        countryList.add("Sweden");
        flagList.add(R.drawable.m_sweden);
        countryList.add("Switzerland");
        flagList.add(R.drawable.m_switzerland);
        countryList.add("Turkey");
        flagList.add(R.drawable.m_turkey);
        countryList.add("Ukraine");
        flagList.add(R.drawable.m_ukraine);
        countryList.add("United Kingdom");
        flagList.add(R.drawable.m_united_kingdom);
        countryList.add("Vatican City");
        flagList.add(R.drawable.m_vatican_city);
    }

    /**
     * 23 pairs, loaded for the "North America" label.
     */
    public void setUpNorthAmerica(){
        countryList.add("Antigua and Barbuda");
        flagList.add(R.drawable.m_antigua_and_barbuda);
        countryList.add("Bahamas");
        flagList.add(R.drawable.m_bahamas);
        countryList.add("Barbados");
        flagList.add(R.drawable.m_barbados);
        countryList.add("Belize");
        flagList.add(R.drawable.m_belize);
        countryList.add("Canada");
        flagList.add(R.drawable.m_canada);
        countryList.add("Costa Rica");
        flagList.add(R.drawable.m_costa_rica);
        countryList.add("Cuba");
        flagList.add(R.drawable.m_cuba);
        countryList.add("Dominica");
        flagList.add(R.drawable.m_dominica);
        countryList.add("Dominican Republic");
        flagList.add(R.drawable.m_dominican_republic);
        countryList.add("El Salvador");
        flagList.add(R.drawable.m_el_salvador);
        countryList.add("Grenada");
        flagList.add(R.drawable.m_grenada);
        countryList.add("Guatemala");
        flagList.add(R.drawable.m_guatemala);
        countryList.add("Haiti");
        flagList.add(R.drawable.m_haiti);
        countryList.add("Honduras");
        flagList.add(R.drawable.m_honduras);
        countryList.add("Jamaica");
        flagList.add(R.drawable.m_jamaica);
        countryList.add("Mexico");
        flagList.add(R.drawable.m_mexico);
        countryList.add("Nicaragua");
        flagList.add(R.drawable.m_nicaragua);
        countryList.add("Panama");
        flagList.add(R.drawable.m_panama);
        countryList.add("Saint Kitts and Nevis");
        flagList.add(R.drawable.m_saint_kitts_and_nevis);
        countryList.add("Saint Lucia");
        flagList.add(R.drawable.m_saint_lucia);
        countryList.add("Saint Vincent and the Grenadines");
        flagList.add(R.drawable.m_saint_vicent_and_the_grenadines);
        countryList.add("Trinidad and Tobago");
        flagList.add(R.drawable.m_trinidad_and_tobago);
        countryList.add("United States of America");
        flagList.add(R.drawable.m_united_states_of_america);
    }

    /**
     * 11 pairs, none of whose names appear in any other region.
     */
    public void setUpSouthAmerica(){
        countryList.add("Argentina");
        flagList.add(R.drawable.m_argentina);
        countryList.add("Bolivia");
        flagList.add(R.drawable.m_bolivia);
        countryList.add("Brazil");
        flagList.add(R.drawable.m_brazil);
        countryList.add("Chile");
        flagList.add(R.drawable.m_chile);
        countryList.add("Colombia");
        flagList.add(R.drawable.m_colombia);
        countryList.add("Ecuador");
        flagList.add(R.drawable.m_ecuador);
        countryList.add("Guyana");
        flagList.add(R.drawable.m_guyana);
        countryList.add("Paraguay");
        flagList.add(R.drawable.m_paraguay);
        countryList.add("Peru");
        flagList.add(R.drawable.m_peru);
        countryList.add("Suriname");
        flagList.add(R.drawable.m_suriname);
        countryList.add("Uruguay");
        flagList.add(R.drawable.m_uruguay);
    }
}
