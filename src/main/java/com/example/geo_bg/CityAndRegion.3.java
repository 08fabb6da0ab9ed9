package com.example.geo_bg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityAndRegion {
    private static String[] city;
    private static String[] region;
    /**
     * Static, so all instances share one city list and one region list.
     */
    private static ArrayList<String> cityList = new ArrayList<>();
    private static ArrayList<String> regionList = new ArrayList<>();
    /**
     * Per instance, maps a city name to its correct region. getRandomCityAndRegion reads answers
     * from it and sizes the history reset from it.
     */
    private HashMap<String, String> cityRegionMap = new HashMap<>();
    /**
     * Holds the city names already asked; stays null until assigned.
     */
    private ArrayList<String> previousQuestions = null;

    public void setUpBulgaria() {
        // The lists are static, so this resets them for every instance. Calling removeAll with the
        // list itself empties it, and clearing first keeps repeated calls from doubling the
        // entries.
        cityList.removeAll(cityList);
        regionList.removeAll(regionList);
        // Each line adds a city and its region at the same index. The two lists are parallel, so
        // any addition or removal must touch both together to keep the pairing.
        cityList.add("Sofia"); regionList.add("Sofia Central Province");
        cityList.add("Plovdiv"); regionList.add("Plovdiv Province");
        cityList.add("Varna"); regionList.add("Varna Province");
        cityList.add("Burgas"); regionList.add("Burgas Province");
        cityList.add("Ruse"); regionList.add("Ruse Province");
        cityList.add("Stara Zagora"); regionList.add("Stara Zagora Province");
        cityList.add("Pleven"); regionList.add("Pleven Province");
        cityList.add("Sliven"); regionList.add("Sliven Province");
        cityList.add("Dobrich"); regionList.add("Dobrich Province");
        cityList.add("Shumen"); regionList.add("Shumen Province");
        cityList.add("Pernik"); regionList.add("Pernik Province");
        cityList.add("Haskovo"); regionList.add("Haskovo Province");
        cityList.add("Yambol"); regionList.add("Yambol Province");
        cityList.add("Pazardzhik"); regionList.add("Pazardzhik Province");
        cityList.add("Blagoevgrad"); regionList.add("Blagoevgrad Province");
        cityList.add("Veliko Tarnovo"); regionList.add("Veliko Tarnovo Province");
        cityList.add("Vratsa"); regionList.add("Vratsa Province");
        cityList.add("Gabrovo"); regionList.add("Gabrovo Province");
        cityList.add("Asenovgrad"); regionList.add("Plovdiv Province");
        cityList.add("Vidin"); regionList.add("Vidin Province");
        cityList.add("Kazanlak"); regionList.add("Stara Zagora Province");
        cityList.add("Kyustendil"); regionList.add("Kyustendil Province");
        cityList.add("Kardzhali"); regionList.add("Kardzhali Province");
        cityList.add("Montana"); regionList.add("Montana Province");
        cityList.add("Dimitrovgrad"); regionList.add("Haskovo Province");
        cityList.add("Targovishte"); regionList.add("Targovishte Province");
        cityList.add("Lovech"); regionList.add("Lovech Province");
        cityList.add("Silistra"); regionList.add("Silistra Province");
        cityList.add("Dupnitsa"); regionList.add("Kyustendil Province");
        cityList.add("Svishtov"); regionList.add("Veliko Tarnovo Province");
        cityList.add("Razgrad"); regionList.add("Razgrad Province");
        cityList.add("Gorna Oryahovitsa"); regionList.add("Veliko Tarnovo Province");
        cityList.add("Smolyan"); regionList.add("Smolyan Province");
        cityList.add("Petrich"); regionList.add("Blagoevgrad Province");
        cityList.add("Sandanski"); regionList.add("Blagoevgrad Province");
        cityList.add("Samokov"); regionList.add("Sofia Province");
        cityList.add("Sevlievo"); regionList.add("Gabrovo Province");
        cityList.add("Lom"); regionList.add("Montana Province");
        cityList.add("Karlovo"); regionList.add("Plovdiv Province");
        cityList.add("Velingrad"); regionList.add("Pazardzhik Province");
        cityList.add("Nova Zagora"); regionList.add("Sliven Province");
        cityList.add("Troyan"); regionList.add("Lovech Province");
        cityList.add("Aytos"); regionList.add("Burgas Province");
        cityList.add("Botevgrad"); regionList.add("Sofia Province");
        cityList.add("Gotse Delchev"); regionList.add("Blagoevgrad Province");
        cityList.add("Peshtera"); regionList.add("Pazardzhik Province");
        cityList.add("Harmanli"); regionList.add("Haskovo Province");
        cityList.add("Karnobat"); regionList.add("Burgas Province");
        cityList.add("Svilengrad"); regionList.add("Haskovo Province");
        cityList.add("Panagyurishte"); regionList.add("Pazardzhik Province");
        cityList.add("Chirpan"); regionList.add("Stara Zagora Province");
        cityList.add("Popovo"); regionList.add("Targovishte Province");
        cityList.add("Rakovski"); regionList.add("Plovdiv Province");
        cityList.add("Radomir"); regionList.add("Pernik Province");
        cityList.add("Novi Iskar"); regionList.add("Sofia City");
        cityList.add("Kozloduy"); regionList.add("Vratsa Province");
        cityList.add("Parvomay"); regionList.add("Plovdiv Province");
        cityList.add("Berkovitsa"); regionList.add("Montana Province");
        cityList.add("Cherven Bryag"); regionList.add("Pleven Province");
        cityList.add("Pomorie"); regionList.add("Burgas Province");
        cityList.add("Ihtiman"); regionList.add("Sofia Province");
        cityList.add("Radnevo"); regionList.add("Stara Zagora Province");
        cityList.add("Provadiya"); regionList.add("Varna Province");
        cityList.add("Novi Pazar"); regionList.add("Shumen Province");
        cityList.add("Razlog"); regionList.add("Blagoevgrad Province");
        cityList.add("Byala Slatina"); regionList.add("Vratsa Province");
        cityList.add("Nesebar"); regionList.add("Burgas Province");
        cityList.add("Balchik"); regionList.add("Dobrich Province");
        cityList.add("Kostinbrod"); regionList.add("Sofia Province");
        cityList.add("Stamboliyski"); regionList.add("Plovdiv Province");
        cityList.add("Kavarna"); regionList.add("Dobrich Province");
        cityList.add("Knezha"); regionList.add("Pleven Province");
        cityList.add("Pavlikeni"); regionList.add("Veliko Tarnovo Province");
        cityList.add("Mezdra"); regionList.add("Vratsa Province");
        cityList.add("Etropole"); regionList.add("Sofia Province");
        cityList.add("Levski"); regionList.add("Pleven Province");
        cityList.add("Teteven"); regionList.add("Lovech Province");
        cityList.add("Elhovo"); regionList.add("Yambol Province");
        cityList.add("Bankya"); regionList.add("Sofia City");
        cityList.add("Tryavna"); regionList.add("Gabrovo Province");
        cityList.add("Lukovit"); regionList.add("Lovech Province");
        cityList.add("Tutrakan"); regionList.add("Silistra Province");
        cityList.add("Sredets"); regionList.add("Burgas Province");
        cityList.add("Sopot"); regionList.add("Plovdiv Province");
        cityList.add("Byala"); regionList.add("Rousse Province");
        cityList.add("Veliki Preslav"); regionList.add("Shumen Province");
        cityList.add("Isperih"); regionList.add("Razgrad Province");
        cityList.add("Belene"); regionList.add("Pleven Province");
        cityList.add("Omurtag"); regionList.add("Targovishte Province");
        cityList.add("Bansko"); regionList.add("Blagoevgrad Province");
        cityList.add("Krichim"); regionList.add("Plovdiv Province");
        cityList.add("Galabovo"); regionList.add("Stara Zagora Province");
        cityList.add("Devnya"); regionList.add("Varna Province");
        cityList.add("Septemvri"); regionList.add("Pazardzhik Province");
        cityList.add("Rakitovo"); regionList.add("Pazardzhik Province");
        cityList.add("Lyaskovets"); regionList.add("Veliko Tarnovo Province");
        cityList.add("Svoge"); regionList.add("Sofia Province");
        cityList.add("Aksakovo"); regionList.add("Varna Province");
        cityList.add("Kubrat"); regionList.add("Razgrad Province");
        cityList.add("Dryanovo"); regionList.add("Gabrovo Province");
        cityList.add("Beloslav"); regionList.add("Varna Province");
        cityList.add("Pirdop"); regionList.add("Sofia Province");
        cityList.add("Lyubimets"); regionList.add("Haskovo Province");
        cityList.add("Momchilgrad"); regionList.add("Kardzhali Province");
        cityList.add("Slivnitsa"); regionList.add("Sofia Province");
        cityList.add("Hisarya"); regionList.add("Plovdiv Province");
        cityList.add("Zlatograd"); regionList.add("Smolyan Province");
        cityList.add("Kostenets"); regionList.add("Sofia Province");
        cityList.add("Devin"); regionList.add("Smolyan Province");
        cityList.add("General Toshevo"); regionList.add("Dobrich Province");
        cityList.add("Simeonovgrad"); regionList.add("Haskovo Province");
        cityList.add("Simitli"); regionList.add("Blagoevgrad Province");
        cityList.add("Elin Pelin"); regionList.add("Sofia Province");
        cityList.add("Dolni Chiflik"); regionList.add("Varna Province");
        cityList.add("Tervel"); regionList.add("Dobrich Province");
        cityList.add("Dulovo"); regionList.add("Silistra Province");
        cityList.add("Varshets"); regionList.add("Montana Province");
        cityList.add("Kotel"); regionList.add("Sliven Province");
        cityList.add("Madan"); regionList.add("Smolyan Province");
        cityList.add("Straldzha"); regionList.add("Yambol Province");
        cityList.add("Saedinenie"); regionList.add("Plovdiv Province");
        cityList.add("Bobov Dol"); regionList.add("Kyustendil Province");
        cityList.add("Tsarevo"); regionList.add("Burgas Province");
        cityList.add("Kuklen"); regionList.add("Plovdiv Province");
        cityList.add("Tvarditsa"); regionList.add("Sliven Province");
        cityList.add("Yakoruda"); regionList.add("Blagoevgrad Province");
        cityList.add("Elena"); regionList.add("Veliko Tarnovo Province");
        cityList.add("Topolovgrad"); regionList.add("Haskovo Province");
        cityList.add("Bozhurishte"); regionList.add("Sofia Province");
        cityList.add("Chepelare"); regionList.add("Smolyan Province");
        cityList.add("Oryahovo"); regionList.add("Vratsa Province");
        cityList.add("Sozopol"); regionList.add("Burgas Province");
        cityList.add("Belogradchik"); regionList.add("Vidin Province");
        cityList.add("Perushtitsa"); regionList.add("Plovdiv Province");
        cityList.add("Zlatitsa"); regionList.add("Sofia Province");
        cityList.add("Strazhitsa"); regionList.add("Veliko Tarnovo Province");
        cityList.add("Krumovgrad"); regionList.add("Kardzhali Province");
        cityList.add("Kameno"); regionList.add("Burgas Province");
        cityList.add("Dalgopol"); regionList.add("Varna Province");
        cityList.add("Vetovo"); regionList.add("Rousse Province");
        cityList.add("Suvorovo"); regionList.add("Varna Province");
        cityList.add("Dolni Dabnik"); regionList.add("Pleven Province");
        cityList.add("Dolna Banya"); regionList.add("Sofia Province");
        cityList.add("Pravets"); regionList.add("Sofia Province");
        cityList.add("Nedelino"); regionList.add("Smolyan Province");
        cityList.add("Polski Trambesh"); regionList.add("Veliko Tarnovo Province");
        cityList.add("Trastenik"); regionList.add("Pleven Province");
        cityList.add("Bratsigovo"); regionList.add("Pazardzhik Province");
        cityList.add("Koynare"); regionList.add("Pleven Province");
        cityList.add("Godech"); regionList.add("Sofia Province");
        cityList.add("Slavyanovo"); regionList.add("Pleven Province");
        cityList.add("Dve Mogili"); regionList.add("Rousse Province");
        cityList.add("Kostandovo"); regionList.add("Pazardzhik Province");
        cityList.add("Debelets"); regionList.add("Veliko Tarnovo Province");
        cityList.add("Strelcha"); regionList.add("Pazardzhik Province");
        cityList.add("Sapareva Banya"); regionList.add("Kyustendil Province");
        cityList.add("Ignatievo"); regionList.add("Varna Province");
        cityList.add("Smyadovo"); regionList.add("Shumen Province");
        cityList.add("Breznik"); regionList.add("Pernik Province");
        cityList.add("Sveti Vlas"); regionList.add("Burgas Province");
        cityList.add("Nikopol"); regionList.add("Pleven Province");
        cityList.add("Shivachevo"); regionList.add("Sliven Province");
        cityList.add("Belovo"); regionList.add("Pazardzhik Province");
        cityList.add("Tsar Kaloyan"); regionList.add("Razgrad Province");
        cityList.add("Ivaylovgrad"); regionList.add("Haskovo Province");
        cityList.add("Valchedram"); regionList.add("Montana Province");
        cityList.add("Marten"); regionList.add("Rousse Province");
        cityList.add("Glodzhevo"); regionList.add("Rousse Province");
        cityList.add("Sarnitsa"); regionList.add("Pazardzhik Province");
        cityList.add("Letnitsa"); regionList.add("Lovech Province");
        cityList.add("Varbitsa"); regionList.add("Shumen Province");
        cityList.add("Iskar"); regionList.add("Pleven Province");
        cityList.add("Ardino"); regionList.add("Kardzhali Province");
        cityList.add("Shabla"); regionList.add("Dobrich Province");
        cityList.add("Rudozem"); regionList.add("Smolyan Province");
        cityList.add("Vetren"); regionList.add("Pazardzhik Province");
        cityList.add("Kresna"); regionList.add("Blagoevgrad Province");
        cityList.add("Banya"); regionList.add("Plovdiv Province");
        cityList.add("Batak"); regionList.add("Pazardzhik Province");
        cityList.add("Maglizh"); regionList.add("Stara Zagora Province");
        cityList.add("Valchi Dol"); regionList.add("Varna Province");
        cityList.add("Gulyantsi"); regionList.add("Pleven Province");
        cityList.add("Dragoman"); regionList.add("Sofia Province");
        cityList.add("Zavet"); regionList.add("Razgrad Province");
        cityList.add("Kran"); regionList.add("Stara Zagora Province");
        cityList.add("Miziya"); regionList.add("Vratsa Province");
        cityList.add("Primorsko"); regionList.add("Burgas Province");
        cityList.add("Sungurlare"); regionList.add("Burgas Province");
        cityList.add("Dolna Mitropoliya"); regionList.add("Pleven Province");
        cityList.add("Krivodol"); regionList.add("Vratsa Province");
        cityList.add("Kula"); regionList.add("Vidin Province");
        cityList.add("Kalofer"); regionList.add("Plovdiv Province");
        cityList.add("Slivo Pole"); regionList.add("Rousse Province");
        cityList.add("Kaspichan"); regionList.add("Shumen Province");
        cityList.add("Apriltsi"); regionList.add("Lovech Province");
        cityList.add("Belitsa"); regionList.add("Blagoevgrad Province");
        cityList.add("Roman"); regionList.add("Vratsa Province");
        cityList.add("Dzhebel"); regionList.add("Kardzhali Province");
        cityList.add("Dolna Oryahovitsa"); regionList.add("Veliko Tarnovo Province");
        cityList.add("Buhovo"); regionList.add("Sofia City");
        cityList.add("Gurkovo"); regionList.add("Stara Zagora Province");
        cityList.add("Pavel Banya"); regionList.add("Stara Zagora Province");
        cityList.add("Nikolaevo"); regionList.add("Stara Zagora Province");
        cityList.add("Yablanitsa"); regionList.add("Lovech Province");
        cityList.add("Kableshkovo"); regionList.add("Burgas Province");
        cityList.add("Opaka"); regionList.add("Targovishte Province");
        cityList.add("Rila"); regionList.add("Kyustendil Province");
        cityList.add("Ugarchin"); regionList.add("Lovech Province");
        cityList.add("Dunavtsi"); regionList.add("Vidin Province");
        cityList.add("Dobrinishte"); regionList.add("Blagoevgrad Province");
        cityList.add("Hadzhidimovo"); regionList.add("Blagoevgrad Province");
        cityList.add("Bregovo"); regionList.add("Vidin Province");
        cityList.add("Byala Cherkva"); regionList.add("Veliko Tarnovo Province");
        cityList.add("Zlataritsa"); regionList.add("Veliko Tarnovo Province");
        cityList.add("Kocherinovo"); regionList.add("Kyustendil Province");
        cityList.add("Dospat"); regionList.add("Smolyan Province");
        cityList.add("Tran"); regionList.add("Pernik Province");
        cityList.add("Sadovo"); regionList.add("Plovdiv Province");
        cityList.add("Laki"); regionList.add("Plovdiv Province");
        cityList.add("Koprivshtitsa"); regionList.add("Sofia Province");
        cityList.add("Malko Tarnovo"); regionList.add("Burgas Province");
        cityList.add("Loznitsa"); regionList.add("Razgrad Province");
        cityList.add("Obzor"); regionList.add("Burgas Province");
        cityList.add("Kilifarevo"); regionList.add("Veliko Tarnovo Province");
        cityList.add("Borovo"); regionList.add("Rousse Province");
        cityList.add("Batanovtsi"); regionList.add("Pernik Province");
        cityList.add("Chernomorets"); regionList.add("Burgas Province");
        cityList.add("Aheloy"); regionList.add("Burgas Province");
        // "Byala" appears a second time here with a different region; anything keyed by city name
        // can hold only one of the two.
        cityList.add("Byala"); regionList.add("Varna Province");
        cityList.add("Pordim"); regionList.add("Pleven Province");
        cityList.add("Suhindol"); regionList.add("Veliko Tarnovo Province");
        cityList.add("Merichleri"); regionList.add("Haskovo Province");
        cityList.add("Glavinitsa"); regionList.add("Silistra Province");
        cityList.add("Chiprovtsi"); regionList.add("Montana Province");
        cityList.add("Kermen"); regionList.add("Sliven Province");
        cityList.add("Brezovo"); regionList.add("Plovdiv Province");
        cityList.add("Plachkovtsi"); regionList.add("Gabrovo Province");
        cityList.add("Zemen"); regionList.add("Pernik Province");
        cityList.add("Balgarovo"); regionList.add("Burgas Province");
        cityList.add("Alfatar"); regionList.add("Silistra Province");
        cityList.add("Boychinovtsi"); regionList.add("Montana Province");
        cityList.add("Gramada"); regionList.add("Vidin Province");
        cityList.add("Senovo"); regionList.add("Rousse Province");
        cityList.add("Momin Prohod"); regionList.add("Sofia Province");
        cityList.add("Kaolinovo"); regionList.add("Shumen Province");
        cityList.add("Shipka"); regionList.add("Stara Zagora Province");
        cityList.add("Antonovo"); regionList.add("Targovishte Province");
        cityList.add("Ahtopol"); regionList.add("Burgas Province");
        cityList.add("Boboshevo"); regionList.add("Kyustendil Province");
        cityList.add("Bolyarovo"); regionList.add("Yambol Province");
        cityList.add("Brusartsi"); regionList.add("Montana Province");
        cityList.add("Klisura"); regionList.add("Plovdiv Province");
        cityList.add("Dimovo"); regionList.add("Vidin Province");
        cityList.add("Kiten"); regionList.add("Burgas Province");
        cityList.add("Pliska"); regionList.add("Shumen Province");
        cityList.add("Madzharovo"); regionList.add("Haskovo Province");
        cityList.add("Melnik"); regionList.add("Blagoevgrad Province");
    }

        /**
         * Returns the chosen city name at index 0 followed by numberOfRegions candidate regions,
         * or by one region when numberOfRegions is below 1, and records the city in the question
         * history. Relies on city, region and cityRegionMap being filled beforehand.
         */
        public List<String> getRandomCityAndRegion(int numberOfRegions) {
        //list that will contain city and all regions
        List list = new ArrayList<String>();
        //city names already asked; cleared when the map holds only five more cities than were asked
        List<String> previousQuestional = previousQuestions;
        boolean changed = false;
        String cityname = null;
        // Repeats until a city not in the history is drawn. Each pass rebuilds the list, so only
        // the last drawn city's region stays in it. A city absent from cityRegionMap puts null in
        // as its region.
        while (changed == false) {
            // The history is emptied exactly when it holds five fewer names than the map has
            // cities, so at least five unasked cities remain whenever a draw happens. With 200
            // mapped cities, the 195th distinct question makes the next call clear the history,
            // and the five cities never reached may then come up in the new round alongside the
            // rest.
            if (previousQuestional.size() == cityRegionMap.size() - 5)
                previousQuestional.removeAll(previousQuestional);
            // Math.random() is below 1.0, so the index stays within 0 to city.length - 1; an empty
            // city array makes this lookup fail with an index error.
            int valueOfCity = (int) (Math.random() * city.length);
            list = new ArrayList<String>();
            cityname = city[valueOfCity];
            String correctRegion = cityRegionMap.get(cityname);
            list.add(correctRegion);
            if (!previousQuestional.contains(cityname)) {
                previousQuestional.add(cityname);
                changed = true;
            }
        }
        // Starts at 1 because the correct region already fills the first slot, so numberOfRegions
        // counts the correct answer too. A region already in the list is drawn again, so the
        // region array must hold at least numberOfRegions distinct names or this loop never ends.
        // A value of 1 or less adds no other regions.
        for (int i = 1; i < numberOfRegions; i++) {
            int valueofregion = (int) (Math.random() * region.length);
            String regionname = region[valueofregion];
            if (list.contains(regionname)) {
                i--; //reduces i if region exist, therefore THE CODE guarantee you a new region in the list
            } else {
                list.add(regionname);
            }
        }
        // The shuffle covers only the regions, so the correct one lands at a random place among
        // them before the city is added.
        Collections.shuffle(list);
        list.add(cityname);
        // Adding the city after the shuffle and then reversing puts the city name at index 0, with
        // the regions after it still in random order. With numberOfRegions 4 the result has five
        // entries: the city, then four regions. Its correct region sits at a random position from
        // 1 to 4.
        Collections.reverse(list);
        return list;
    }

    /**
     * Returns this instance's own map rather than a copy, so changes made by the caller change the
     * answers this object uses.
     */
    public HashMap getCityRegionMap(){ return this.cityRegionMap;}

    /**
     * Builds a new HashMap pairing keys[i] with values[i]. A null array counts as empty, and a
     * repeated key keeps the value from its last occurrence.
     */
    public static Map toMap(Object[] keys, Object[] values){
        int kl = keys == null ? 0 : keys.length;
        int vl = values == null ? 0 : values.length;

        // A null and an empty array both count as length 0 here, so any mix of the two gives an
        // empty map instead of an exception.
        if(kl == 0 && vl == 0)
            return new HashMap();

        // Lengths must match once either side has entries, so a null array against a non-empty one
        // also throws.
        if (kl != vl)
            throw new IllegalArgumentException("The number of keys doesn't match the number of values.");

        Map map = new HashMap();

        for (int i = 0; i<kl; i++)
            map.put(keys[i], values[i]);

        return map;
    }
}
